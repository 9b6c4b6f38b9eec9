/*
 * Creates a saved favorite trip on the current line from a name and the indexes of the get-on and
 * get-off stations. onCreate pre-fills the indexes from the first two entries of
 * dataManager.getTargets(), falling back to the first and last stations. One WheelPopup over the
 * station list serves both choices, and its tag tells onWheelValueChanged which index to update.
 * attemptCreateBusFavorite validates the name and the station order, then shows a progress dialog
 * and calls createFavorite.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.model.BusStation;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.views.OnWheelChangedListener;
import com.syvezo.common.views.WheelPopup;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class BusFavoriteSettingActivity extends Activity implements OnWheelChangedListener {

    private BusDataManager dataManager;
    
    private BusLine line;
    private List<BusStation> stations;
    /**
     * These are indexes into stations. The trip can be submitted only when getOnIndex is below
     * getOffIndex.
     */
    private int getOnIndex;
    private int getOffIndex;
    
    private TextView nameText;
    private TextView getOnText;
    private TextView getOffText;
    
    private WheelPopup wheelDialog;
    
    ProgressDialog progressDialog;
    
    private boolean isValidName(String name) {
        if (name == null) {
            return false;
        } else {
            // The name must be 1 to 18 characters, each a \w character, a parenthesis or a hyphen,
            // and matches() requires the whole string to fit. In Java, \w covers only ASCII
            // letters, digits and underscore, so "K1(home)" passes while a name containing a space
            // or non-ASCII text fails.
            Pattern p = Pattern.compile("[\\w()\\-]{1,18}$");
            Matcher m = p.matcher(name);
            return m.matches();
        }
    }
    
    @Override
    public void onWheelValueChanged(WheelPopup wheel, int newIndex) {
        // tag 1: get-on station, tag 2: get-off station
        int type = (Integer) wheelDialog.getTag();
        switch (type) {
        case 1:
            getOnIndex = newIndex;
            getOnText.setText(stations.get(getOnIndex).getStationName());
            break;
        case 2:
            getOffIndex = newIndex;
            getOffText.setText(stations.get(getOffIndex).getStationName());
            break;
        }
    }
    
    public void attemptCreateBusFavorite(View v) {
        nameText.setError(null);
        // The name is not trimmed, so leading or trailing spaces make it fail the pattern.
        String name = nameText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            nameText.setError(getString(R.string.error_field_required));
            nameText.requestFocus();
            return;
        } else if (!isValidName(name)) {
            nameText.setError(getString(R.string.error_bus_favorite_name));
            nameText.requestFocus();
            return;
        } else if (getOnIndex >= getOffIndex) {
            CommonUtils.showShortToast(R.string.toast_bus_on_off_error);
            return;
        }
        
        progressDialog = ProgressDialog.show(this, null, getString(R.string.bus_progress_favorite_creating), false, false);
        dataManager.createFavorite(name, line, getOnIndex, getOffIndex, new BusFavoriteCreateCallback(BusFavoriteSettingActivity.this));
    }
    
    public void back(View v) {
        onBackPressed();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_favorite_setting);
        
        dataManager = BusDataManager.getInstance();
        
        line = dataManager.getCurrentLine();
        stations = line.getStations();
        List<Integer> selectedIndexes = dataManager.getTargets();
        // The targets list may hold zero, one or more entries. For example, [4] gives get-on 4 and
        // get-off at the last station.
        if (selectedIndexes.size() > 0) {
            getOnIndex = selectedIndexes.get(0).intValue();
        } else {
            getOnIndex = 0;
        }
        if (selectedIndexes.size() > 1) {
            getOffIndex = selectedIndexes.get(1).intValue();
        } else {
            getOffIndex = stations.size() - 1;
        }
        
        nameText = (TextView) findViewById(R.id.bus_favorite_name);
        nameText.setText(line.getLineName());
        
        TextView lineNameText = (TextView) findViewById(R.id.bus_line_name);
        lineNameText.setText(line.getLineName());
        TextView lineInfoText = (TextView) findViewById(R.id.bus_line_info);
        lineInfoText.setText(new StringBuilder(String.valueOf(line.getStartStationName())).append("-").append(line.getEndStationName()).toString());
        
        getOnText = (TextView) findViewById(R.id.get_on_station);
        getOnText.setText(stations.get(getOnIndex).getStationName());
        
        getOffText = (TextView) findViewById(R.id.get_off_station);
        getOffText.setText(stations.get(getOffIndex).getStationName());
        
        wheelDialog = new WheelPopup(BusFavoriteSettingActivity.this);
        // The array is built in the same order as stations, so a wheel index is directly a station
        // index.
        ArrayWheelAdapter<BusStation> adapter = new ArrayWheelAdapter<BusStation>(this, line.getStations().toArray(new BusStation[0]));
        wheelDialog.setAdapter(adapter);
        wheelDialog.setOnWheelChangedListener(BusFavoriteSettingActivity.this);
    }
    
    public void showGetOnOffSettingDialog(View v) {
        int viewId = v.getId();
        if (viewId == R.id.get_on_station) {
            // The tag is set before the popup opens so that the change callback updates the right
            // index.
            wheelDialog.setTag(Integer.valueOf(1));
            wheelDialog.setCurrentIndex(getOnIndex);
        } else if (viewId == R.id.get_off_station) {
            wheelDialog.setTag(Integer.valueOf(2));
            wheelDialog.setCurrentIndex(getOffIndex);
        }
        // The check keeps the popup from being shown again while it is already open.
        if (!wheelDialog.isShowing()) {
            wheelDialog.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
    
    
}
