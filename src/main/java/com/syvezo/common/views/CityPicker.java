/*
 * Lets the user pick a province and then one of its cities from RegionManager data. Turning the
 * province wheel rebuilds the city wheel from that province's cities. A change of either wheel
 * reports the pair now shown to the listener. setSelectedCity moves both wheels while the listener
 * is cleared.
 */
package com.syvezo.common.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syvezo.common.R;
import com.syvezo.common.utils.RegionManager;

import java.util.ArrayList;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * A popup with a province wheel and a city wheel over the known regions; each turn of a wheel
 * reports the province and city shown to the listener.
 */
public class CityPicker extends PopupWindow implements OnWheelChangedListener {

	private final Context context;

	private final RegionManager regions = RegionManager.getInstance();

	private final WheelView provinceWheel;

	private final WheelView cityWheel;

	/**
	 * Read once in the constructor; the province wheel's indexes match this list.
	 */
	private ArrayList<String> provinces;

	/**
	 * Cities of the province now shown, replaced by each loadCities call; the city wheel's indexes
	 * match it.
	 */
	private ArrayList<String> cities;

	private OnCitySelectedListener listener;

	public CityPicker(Context context) {
		super(LayoutInflater.from(context).inflate(R.layout.city_select_view, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.context = context;
		setBackgroundDrawable(new ColorDrawable(0xffffffff));
		setOutsideTouchable(true);
		View view = getContentView();
		provinceWheel = (WheelView) view.findViewById(R.id.province);
		cityWheel = (WheelView) view.findViewById(R.id.city);
		provinces = regions.getProvinces();
		provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, provinces.toArray(new String[0])));
		// The first province's cities are loaded before the change listeners are added, so
		// construction reports nothing.
		loadCities(0);
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
	}

	public void setOnCitySelectedListener(OnCitySelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Turns the wheels to the given province and city without telling the listener.
	 */
	public void setSelectedCity(String province, String city) {
		// Moving a wheel calls onChanged, so clearing the listener keeps these moves silent; it is
		// restored at the end.
		OnCitySelectedListener l = listener;
		listener = null;
		int p = provinces.indexOf(province);
		if (p >= 0) {
			provinceWheel.setCurrentItem(p);
			// Loaded here as well, because the wheel may not report a change when p is already
			// current, and cities must belong to p before indexOf.
			loadCities(p);
			// An unknown city leaves the wheel at the province's first city, where loadCities put
			// it.
			int c = cities.indexOf(city);
			if (c >= 0) {
				cityWheel.setCurrentItem(c);
			}
		}
		listener = l;
	}

	private void loadCities(int province) {
		// With no provinces, the city list is empty, so provinces.get(0) is never reached.
		cities = provinces.isEmpty() ? new ArrayList<String>() : regions.getCities(provinces.get(province));
		cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, cities.toArray(new String[0])));
		// The new list may be shorter than the old one, so the city index goes back to 0.
		cityWheel.setCurrentItem(0);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == provinceWheel) {
			loadCities(newValue);
		}
		// Turning the province wheel from 0 to 2 loads the cities of province 2 at index 0 and
		// reports that province with its first city; a province with no cities reports nothing.
		if (listener != null && !cities.isEmpty()) {
			listener.onCitySelected(provinces.get(provinceWheel.getCurrentItem()),
					cities.get(cityWheel.getCurrentItem()));
		}
	}
}
