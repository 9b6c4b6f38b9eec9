/*
 * Lets the user pick a driving start point and end point, either from a search list or from a map
 * picker, and keeps each choice as a PoiInfo. Once both points are set and the navigation engine
 * reports ready, it opens the route-plan screen. Request code 0 always means the start point and 1
 * always means the end point, so onClick and onActivityResult must agree on them. onCreate reads
 * the API key from manifest metadata before it initialises the navigation engine with the external
 * storage path.
 */
package com.syvezo.poi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.util.verify.BNKeyVerifyListener;
import com.syvezo.common.activity.PoiInputMapActivity;
import com.syvezo.common.model.PoiInfo;
import com.syvezo.common.utils.CommonUtils;

/**
 * This class takes charge of driving navigation plan.
 */
public class DrivingNaviActivity extends Activity implements OnClickListener {
	
	/**
	 * Returns the external storage root when media is mounted and null otherwise, and that value
	 * is passed to initEngine as the storage path.
	 */
	private String getSdcardPath() {
		String sdcardPath = null;
		boolean sdCardExist = Environment.getExternalStorageState() .equalsIgnoreCase(Environment.MEDIA_MOUNTED);
		if(sdCardExist) {  
			sdcardPath =  Environment.getExternalStorageDirectory().toString();                 
		} 
		
		return sdcardPath;
	}
	
	public void back(View view) {
		onBackPressed();
	}
	
	private EditText startEdit;
	private EditText endEdit;
	private Button startMapButton;
	private Button endMapButton;
	
	private PoiInfo startPoi;
	private PoiInfo endPoi;
	
	/**
	 * onCreate overwrites this with the manifest's com.baidu.lbsapi.API_KEY metadata. It is kept
	 * only if the package lookup throws.
	 */
	String apiKey = "YOUR_BAIDU_API_KEY";
	boolean engineInited = false;
	
	private BNaviEngineManager.NaviEngineInitListener engineInitListener = new EngineInitListener(DrivingNaviActivity.this);
	private BNKeyVerifyListener keyVerifyListener = new KeyVerifyListener(DrivingNaviActivity.this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker changes nothing. A missing coordinate extra becomes 0.
		if(resultCode == RESULT_OK) {
			switch(requestCode) {
			// Both pickers use the same codes, so a result from either one fills the start here
			// and the end in case 1.
			case 0:
			    startPoi = new PoiInfo();
			    startPoi.setName(data.getStringExtra("name"));
			    startPoi.setLatE6(data.getIntExtra("latE6", 0));
			    startPoi.setLngE6(data.getIntExtra("lngE6", 0));
			    startEdit.setText(startPoi.getName());
				break;
			case 1:
				endPoi = new PoiInfo();
				endPoi.setName(data.getStringExtra("name"));
				endPoi.setLatE6(data.getIntExtra("latE6", 0));
				endPoi.setLngE6(data.getIntExtra("lngE6", 0));
				endEdit.setText(endPoi.getName());
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The edits are not focusable, so a tap opens the search screen instead of the keyboard.
		// The "tag" extra only chooses that screen's hint.
		if(v.equals(startEdit)) {
			Intent plan = new Intent(this, DrivingPoiInputActivity.class);
			plan.putExtra("tag", "start");
			startActivityForResult(plan, 0);
		} else if(v.equals(endEdit)) {
			Intent plan = new Intent(this, DrivingPoiInputActivity.class);
			plan.putExtra("tag", "end");
			startActivityForResult(plan, 1);
		} else if(v.equals(startMapButton)) {
			Intent plan = new Intent(this, PoiInputMapActivity.class);
			startActivityForResult(plan, 0);
		} else if(v.equals(endMapButton)) {
			Intent plan = new Intent(this, PoiInputMapActivity.class);
			startActivityForResult(plan, 1);
		} else if(v.getId() == R.id.driving_navi_search_btn) {
			// Start is checked before end, so at most one toast appears per click.
			if(startPoi == null) {
				CommonUtils.showShortToast(R.string.toast_driving_navi_start_empty);
			} else if(endPoi == null) {
				CommonUtils.showShortToast(R.string.toast_driving_navi_end_empty);
			} else {
				// If the engine status check fails, the click does nothing more.
				if(BaiduNaviManager.getInstance().checkEngineStatus(this.getApplicationContext()))
				{
					Intent resultIntent = new Intent(this, DrivingRoutePlanActivity.class);
					resultIntent.putExtra("start", startPoi);
					resultIntent.putExtra("end", endPoi);
					startActivity(resultIntent);
				}
			}
		} else if(v.getId() == R.id.driving_navi_switch_btn) {
			// After the swap, a side whose point is null shows an empty field.
			PoiInfo tmpPoi = startPoi;
			startPoi = endPoi;
			endPoi = tmpPoi;
			if(startPoi != null) {
			    startEdit.setText(startPoi.getName());
			} else {
				startEdit.setText(null);
			}
			if(endPoi != null) {
				endEdit.setText(endPoi.getName());
			} else {
				endEdit.setText(null);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driving_navi);
		
		try {
			PackageManager manager = getPackageManager();
			// GET_META_DATA is needed here, otherwise info.metaData is not filled.
			ApplicationInfo info = manager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			apiKey = info.metaData.getString("com.baidu.lbsapi.API_KEY");
		} catch(NameNotFoundException e) {
			e.printStackTrace();
		}
		
		BaiduNaviManager.getInstance().initEngine(this, getSdcardPath(), engineInitListener, apiKey, keyVerifyListener);
		
		// The start row and end row share one layout. The icon is hidden, the label is shown, and
		// both the edit and the map button send clicks to onClick.
		View startView = findViewById(R.id.driving_navi_start);
		ImageView iconView = (ImageView) startView.findViewById(R.id.search_icon);
		iconView.setVisibility(View.GONE);
		TextView labelView = (TextView) startView.findViewById(R.id.search_label);
		labelView.setText(R.string.driving_navi_label_start);
		labelView.setVisibility(View.VISIBLE);
		startEdit = (EditText) startView.findViewById(R.id.search_edit);
		startEdit.setFocusable(false);
		startEdit.setOnClickListener(this);
		startMapButton = (Button) startView.findViewById(R.id.search_map_btn);
		startMapButton.setOnClickListener(this);
		View endView = findViewById(R.id.driving_navi_end);
		iconView = (ImageView) endView.findViewById(R.id.search_icon);
		iconView.setVisibility(View.GONE);
		labelView = (TextView) endView.findViewById(R.id.search_label);
		labelView.setText(R.string.driving_navi_label_end);
		labelView.setVisibility(View.VISIBLE);
		endEdit = (EditText) endView.findViewById(R.id.search_edit);
		endEdit.setFocusable(false);
		endEdit.setOnClickListener(this);
		endMapButton = (Button) endView.findViewById(R.id.search_map_btn);
		endMapButton.setOnClickListener(this);
		
		Button switchBtn = (Button) findViewById(R.id.driving_navi_switch_btn);
		switchBtn.setOnClickListener(this);
		Button searchBtn = (Button) findViewById(R.id.driving_navi_search_btn);
		searchBtn.setOnClickListener(this);
	}

}
