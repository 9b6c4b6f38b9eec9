/*
 * Hosts a menu of three buttons that open the bulletin, proposal and alarm-setting screens. Clicks
 * are routed by view id through one listener. Before the proposal screen opens, the user must be
 * logged in.
 */
package com.syvezo.bus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.syvezo.bus.R;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.user.utils.UserManager;

public class BusMoreFragment extends Fragment implements OnClickListener {

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through and do nothing.
        int id = v.getId();
        if (id == R.id.bus_bulletin_btn) {
            startActivity(new Intent(getActivity(), BusBulletinActivity.class));
        } else if (id == R.id.bus_proposal_btn) {
            // Without a logged-in user, a toast is shown instead of opening the proposal screen.
            if (UserManager.getInstance().isLoggedIn()) {
                startActivity(new Intent(getActivity(), BusProposalActivity.class));
            } else {
                CommonUtils.showShortToast(R.string.toast_bus_proposal_unlogin);
            }
        } else if (id == R.id.bus_alarm_btn) {
            startActivity(new Intent(getActivity(), BusAlarmSettingActivity.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bus_more_fragment, container, false);

        view.findViewById(R.id.bus_bulletin_btn).setOnClickListener(this);
        view.findViewById(R.id.bus_proposal_btn).setOnClickListener(this);
        Button alarmButton = (Button) view.findViewById(R.id.bus_alarm_btn);
        alarmButton.setOnClickListener(this);

        return view;
    }

}
