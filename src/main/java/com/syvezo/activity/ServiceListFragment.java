/*
 * Builds the home tab: an advert pager over three bundled images and a grid of service cells. A
 * grid tap reads the cell's key and starts the matching screen; the weather and bike keys open
 * WebViewActivity with a title and page address. A result for request code 1 carrying a phone
 * number starts sending a verify code. A progress dialog is kept in progressDialog while it runs,
 * and VerifyCodeCallback closes it.
 */
package com.syvezo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.syvezo.advert.AdvertPagerAdapter;
import com.syvezo.advert.AdvertViewPager;
import com.syvezo.bus.activity.BusActivity;
import com.syvezo.carrepair.CarRepairActivity;
import com.syvezo.coach.CoachQueryActivity;
import com.syvezo.coach.CoachStation;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.drivingschool.DrivingSchoolActivity;
import com.syvezo.flight.FlightActivity;
import com.syvezo.poi.PoiNearbyActivity;
import com.syvezo.taxi.company.TaxiCarActivity;
import com.syvezo.trafficinfo.TrafficInfoActivity;
import com.syvezo.train.TrainActivity;
import com.syvezo.user.utils.UserManager;

import java.util.List;

public class ServiceListFragment extends Fragment implements AdapterView.OnItemClickListener {
	/**
	 * Set by sendVerifyCode before the request starts, so VerifyCodeCallback can dismiss it.
	 */
	ProgressDialog progressDialog;
	UserManager userManager = UserManager.getInstance();
	RegionManager appConfig = RegionManager.getInstance();

	/**
	 * Built when the fragment is constructed; the grid adapter and onItemClick both read this one
	 * list, so grid positions match.
	 */
	List<ServiceItem> serviceItems = new ServiceItemList(this);
	private ServiceListAdapter serviceAdapter;

	private AdvertViewPager advertPager;

	private void sendVerifyCode(String phone) {
		// The last argument makes it not cancelable, so it stays until VerifyCodeCallback
		// dismisses it.
		progressDialog = ProgressDialog.show(getActivity(), null,
				getString(R.string.message_send_verify_code), false, false);
		userManager.updateCellphone(phone, new VerifyCodeCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			// Only a successful result is used, and its data must then carry the phone extra.
			if (resultCode == Activity.RESULT_OK) {
				String phone = data.getStringExtra("phone");
				sendVerifyCode(phone);
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.service_list_activity, container,
				false);

		// The pager shows these three drawables, and its page count follows the length of this
		// array.
		int[] advertDrawables = new int[] { R.drawable.home_picture1, R.drawable.home_picture2, R.drawable.home_picture3 };
		// The pager adapter gets the activity, a fixed string, the page count and the images.
		AdvertPagerAdapter adapter = new AdvertPagerAdapter(getActivity(),
				"level-20", advertDrawables.length, advertDrawables);

		advertPager = (AdvertViewPager) v.findViewById(R.id.advert_pager);
		advertPager.setAdapter(adapter);

		serviceAdapter = new ServiceListAdapter(this, serviceItems);
		GridView gridView = (GridView) v.findViewById(R.id.service_grid);
		gridView.setAdapter(serviceAdapter);

		gridView.setOnItemClickListener(this);
		return v;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes serviceItems, the same list the grid adapter shows, so the tapped
		// cell's key is read directly.
		ServiceItem item = serviceItems.get(position);
		String key = item.key;
		// Keys are compared ignoring case; a key with no branch, such as the blank last cell,
		// starts nothing.
		if (key.equalsIgnoreCase("bus")) {
			Intent intent = new Intent(getActivity(), BusActivity.class);
			startActivity(intent);
		} else if (key.equalsIgnoreCase("longdistance_bus")) {
			Intent intent = new Intent(getActivity(), CoachQueryActivity.class);
			// The coach search opens with a preset origin station: no area id, and one fixed name
			// as both id and display name.
			CoachStation org = new CoachStation();
			org.setAreaId(null);
			org.setStationId("济宁");
			org.setStationName("济宁");
			intent.putExtra("org", org);
			startActivity(intent);
		} else if (key.equalsIgnoreCase("yunhekuaixiu")) {
			Intent intent = new Intent(getActivity(), CarRepairActivity.class);
			startActivity(intent);
		} else if (key.equalsIgnoreCase("trafficinfo")) {
			Intent intent = new Intent(getActivity(),
					TrafficInfoActivity.class);
			startActivity(intent);

		} else if (key.equalsIgnoreCase("jiapei")) {
			Intent intent = new Intent(getActivity(),
					DrivingSchoolActivity.class);
			startActivity(intent);
		} else if (key.equalsIgnoreCase("taxi")) {
			Intent intent = new Intent(getActivity(), TaxiCarActivity.class);
			startActivity(intent);
		} else if (key.equalsIgnoreCase("train")) {
			Intent intent = new Intent(getActivity(), TrainActivity.class);
			startActivity(intent);
		} else if (key.equalsIgnoreCase("flight")) {
			Intent intent = new Intent(getActivity(), FlightActivity.class);
			startActivity(intent);
		} else if (key.equalsIgnoreCase("weather")) {
			// WebViewActivity reads the title and url extras set here: the title sets its header
			// and the url is loaded.
			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra("title", "天气");
			intent.putExtra("url",
					"http://jining.transit-portal.example/server-ue2/weather.jsp");
			startActivity(intent);
		} else if (key.equalsIgnoreCase("bike")) {
			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra("title", "公共自行车");
			intent.putExtra("url",
					"http://www.jnbike.cn/do/alonepage.php?id=10");
			startActivity(intent);
		} else if (key.equalsIgnoreCase("more")) {
			Intent intent = new Intent(getActivity(), PoiNearbyActivity.class);
			startActivity(intent);
		}
	}
}
