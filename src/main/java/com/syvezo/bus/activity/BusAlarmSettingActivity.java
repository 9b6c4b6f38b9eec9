/*
 * Edits the shared alarm settings. onCreate copies the stored mode, thresholds, voice, vibrate and
 * refresh mode into radio groups, check boxes and text views. onBackPressed writes them back
 * before leaving, so edits are saved only when the screen is left through back. Each threshold is
 * kept as an Integer tag on its text view. One WheelPopup edits all three thresholds:
 * showNotifySettingDialog loads the matching adapter, and onWheelValueChanged writes the picked
 * option back to the text view chosen by that adapter's type.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.repository.BusAlarmSettings;
import com.syvezo.common.views.OnWheelChangedListener;
import com.syvezo.common.views.WheelPopup;

import java.util.ArrayList;
import java.util.List;

public class BusAlarmSettingActivity extends Activity implements OnWheelChangedListener {

    /**
     * A mode of 0 or below means the alarm is off. A mode n of 1 or more selects the check box at
     * index n-1 of alarmTypeBoxes.
     */
    private BusAlarmSettings alarmConfig;
    
	private RadioGroup alarmSwitch;
	RadioButton alarmOnButton;
	RadioButton alarmOffButton;
	
	/**
	 * Set in onCreate to the box matching the stored mode. It stays null when the mode matches
	 * none of the three boxes.
	 */
	CheckBox selectedAlarmType;
    private TextView notifyStationText;
    private TextView notifyDistanceText;
    private TextView notifyTimeText;
	/**
	 * The order is distance, time, station, matching modes 1, 2 and 3.
	 */
	List<CheckBox> alarmTypeBoxes;
    
    private RadioGroup voiceSwitch;
    private RadioGroup vibrateSwitch;
    /**
     * The index of a box in this list is the refresh mode that gets stored: 0 for high, 1 for
     * median, 2 for low.
     */
    List<CheckBox> freqBoxes;

    private WheelPopup wheelDialog;
    private NotifyOptionWheelAdapter stationAdapter;
    private NotifyOptionWheelAdapter distanceAdapter;
    private NotifyOptionWheelAdapter timeAdapter;
    
    public void back(View v) {
        onBackPressed();
    }
    
    @Override
    public void onBackPressed() {
        // Off takes priority whatever the boxes show. If the alarm is on but no type box is
        // checked, the stored mode keeps its old value.
        if (alarmOffButton.isChecked()) {
            alarmConfig.setMode(0);
        } else {
            for (int i = 0; i < alarmTypeBoxes.size(); i ++) {
                if (alarmTypeBoxes.get(i).isChecked()) {
                    alarmConfig.setMode(i + 1);
                    break;
                }
            }
        }
        // The tags always hold Integers: onCreate sets them, and later the wheel replaces them
        // with the chosen option.
        alarmConfig.setStationThreshold(((Integer) notifyStationText.getTag()).intValue());
        alarmConfig.setDistanceThreshold(((Integer) notifyDistanceText.getTag()).intValue());
        alarmConfig.setTimeThreshold(((Integer) notifyTimeText.getTag()).intValue());
                
        if (this.voiceSwitch.getCheckedRadioButtonId() == R.id.voice_on_btn) {
            alarmConfig.setSpeakEnabled(true);
        } else {
            alarmConfig.setSpeakEnabled(false);
        }
        if (this.vibrateSwitch.getCheckedRadioButtonId() == R.id.vibrate_on_btn) {
            alarmConfig.setVibrateEnabled(true);
        } else {
            alarmConfig.setVibrateEnabled(false);
        }
        // The first checked box wins. If none is checked, the refresh mode keeps its stored value.
        for (int i = 0; i < freqBoxes.size(); i ++) {
            if (freqBoxes.get(i).isChecked()) {
                alarmConfig.setRefreshMode(i);
                break;
            }
        }
        // super runs last so every value is written before the activity finishes.
        super.onBackPressed();
    }
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_alarm_setting);
        
        alarmConfig = BusAlarmSettings.getInstance();
        
        alarmSwitch = (RadioGroup) findViewById(R.id.bus_alarm_switch);
        alarmOnButton = (RadioButton) findViewById(R.id.alarm_on_btn);
        alarmOffButton = (RadioButton) findViewById(R.id.alarm_off_btn);
        int mode = alarmConfig.getMode();
        // Only the off state is set explicitly. Otherwise the group keeps the state given by the
        // layout.
        if (mode <= 0) {
            alarmSwitch.check(R.id.alarm_off_btn);
        }
        // The listener is attached after the initial check, so restoring the stored state does not
        // notify it.
        alarmSwitch.setOnCheckedChangeListener(new AlarmRadioListener(this));
        
        AlarmCheckListener listener = new AlarmCheckListener(this);
        alarmTypeBoxes = new ArrayList<CheckBox>();
        int[] boxIds = new int[] {R.id.alarm_by_distance, R.id.alarm_by_time, R.id.alarm_by_station};
        // Here the listener is attached before setChecked, so restoring the stored type does
        // notify AlarmCheckListener. For example, a mode of 3 matches i == 2, the station box, and
        // a mode of 0 matches no box.
        for (int i = 0; i < boxIds.length; i ++) {
            CheckBox alarmTypeBox = (CheckBox) findViewById(boxIds[i]);
            alarmTypeBox.setOnCheckedChangeListener(listener);
            if (i == (mode - 1)) {
                alarmTypeBox.setChecked(true);
                selectedAlarmType = alarmTypeBox;
            }
            alarmTypeBoxes.add(alarmTypeBox);
        }
        
        notifyStationText = (TextView) findViewById(R.id.notify_station);
        Integer stationThreshold = alarmConfig.getStationThreshold();
        // The Integer tag is the value that onBackPressed and showNotifySettingDialog read back.
        // The text is only the formatted label.
        notifyStationText.setTag(stationThreshold);
        notifyStationText.setText(String.format(getString(R.string.bus_notify_station), stationThreshold));
        notifyDistanceText = (TextView) findViewById(R.id.notify_distance);
        Integer distanceThreshold = alarmConfig.getDistanceThreshold();
        notifyDistanceText.setTag(distanceThreshold);
        notifyDistanceText.setText(String.format(getString(R.string.bus_notify_distance), distanceThreshold));
        notifyTimeText = (TextView) findViewById(R.id.notify_time);
        Integer timeThreshold = alarmConfig.getTimeThreshold();
        notifyTimeText.setTag(timeThreshold);
        notifyTimeText.setText(String.format(getString(R.string.bus_notify_time), timeThreshold));
        
        // adapter types: 1 = distance, 2 = time, 3 = station
        stationAdapter = new NotifyOptionWheelAdapter(this, 3);
        distanceAdapter = new NotifyOptionWheelAdapter(this, 1);
        timeAdapter = new NotifyOptionWheelAdapter(this, 2);
        // One popup is shared by all three thresholds, and its adapter is swapped each time it
        // opens.
        wheelDialog = new WheelPopup(this);
        wheelDialog.setOnWheelChangedListener(this);
        
        voiceSwitch = (RadioGroup) findViewById(R.id.voice_play_switch);
        if (!alarmConfig.isSpeakEnabled()) {
            voiceSwitch.check(R.id.voice_off_btn);
        }
        vibrateSwitch = (RadioGroup) findViewById(R.id.vibrate_switch);
        if (!alarmConfig.isVibrateEnabled()) {
            vibrateSwitch.check(R.id.vibrate_off_btn);
        }
        
        FreqCheckListener freqListener = new FreqCheckListener(this);
        int refreshMode = alarmConfig.getRefreshMode();
        freqBoxes = new ArrayList<CheckBox>();
        int[] freqBoxIds = new int[] {R.id.bus_freq_high, R.id.bus_freq_median, R.id.bus_freq_low};
        for (int i = 0; i < freqBoxIds.length; i ++) {
            CheckBox freqBox = (CheckBox) findViewById(freqBoxIds[i]);
            freqBox.setOnCheckedChangeListener(freqListener);
            // A stored refresh mode outside 0 to 2 leaves every box unchecked. The listener is
            // already attached, so a matching box notifies it.
            if (i == refreshMode) {
                freqBox.setChecked(true);
            }
            freqBoxes.add(freqBox);
        }
    }
	
	@Override
    public void onWheelValueChanged(WheelPopup wheel, int newValue) {
        // The cast holds because the only adapters ever set on this popup are the three
        // NotifyOptionWheelAdapters.
        NotifyOptionWheelAdapter adapter = (NotifyOptionWheelAdapter) wheel.getAdapter();
        // The option value goes into the tag for saving, and the adapter's label text goes on
        // screen.
        Integer option = adapter.getOption(newValue);
        CharSequence label = adapter.getItemText(newValue);
        
        // For example, a pick made with the time adapter (type 2) updates only notifyTimeText.
        switch (adapter.getType()) {
        case 1:
            notifyDistanceText.setTag(option);
            notifyDistanceText.setText(label);
            break;
        case 2:
            notifyTimeText.setTag(option);
            notifyTimeText.setText(label);
            break;
        case 3:
            notifyStationText.setTag(option);
            notifyStationText.setText(label);
            break;
        default:
            break;
        }
    }
    
    public void showNotifySettingDialog(View v) {
        int viewId = v.getId();
        if (viewId == R.id.notify_station) {
            // The wheel opens positioned on the current value. For example, a station tag of 3
            // selects the index of 3 in stationAdapter.
            int stationThreshold = ((Integer) notifyStationText.getTag()).intValue();
            int index = stationAdapter.indexOf(stationThreshold);
            wheelDialog.setCurrentIndex(index);
            wheelDialog.setAdapter(stationAdapter);
            
        } else if (viewId == R.id.notify_distance) {
            int distanceThreshold = ((Integer) notifyDistanceText.getTag()).intValue();
            int index = distanceAdapter.indexOf(distanceThreshold);
            wheelDialog.setCurrentIndex(index);
            wheelDialog.setAdapter(distanceAdapter);
            
        } else if (viewId == R.id.notify_time) {
            int timeThreshold = ((Integer) notifyTimeText.getTag()).intValue();
            int index = timeAdapter.indexOf(timeThreshold);
            wheelDialog.setCurrentIndex(index);
            wheelDialog.setAdapter(timeAdapter);
        }
        // This runs for every view id, so a view that matches none of the branches opens the popup
        // with whatever adapter it held last.
        showWheelDialog(v);
    }
    
    public void showWheelDialog(View v) {
        // The check keeps the popup from being shown a second time while it is already open.
        if (!wheelDialog.isShowing()) {
            wheelDialog.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
    
}
