/*
 * Handles a loaded bus line. It dismisses the progress dialog, stores the line in the activity's
 * lines list and adds a quick-action entry titled with the start and end station names, as in
 * "A-B". The quick-action menu is then shown at the anchor view and lineAdded is set to true. A
 * failure only shows the message and dismisses the dialog.
 */
package com.syvezo.bus.activity;

import com.syvezo.bus.model.BusLine;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.ResultCallback;

class BusLineDetailCallback implements ResultCallback {
    final BusLineDetailActivity activity;

    BusLineDetailCallback(final BusLineDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Object resp) {
        activity.progressDialog.dismiss();
        BusLine line = (BusLine) resp;
        activity.lines.add(line);
        String end = line.getStartStationName() + "-" + line.getEndStationName();
        net.londatiga.android.ActionItem actionItem = new net.londatiga.android.ActionItem(activity, 1, 0, end);
        actionItem.setTitleSize(2, 18);
        activity.quickAction.addActionItem(actionItem);
        activity.quickAction.show(activity.anchorView);
        activity.lineAdded = true;
    }

    @Override
    public void onFailure(int reasonCode, String msg) {
        CommonUtils.showShortToast(msg);
        activity.progressDialog.dismiss();
    }
}
