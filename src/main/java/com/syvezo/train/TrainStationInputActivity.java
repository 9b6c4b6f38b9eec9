/*
 * Lets the user find a station by typing and returns the chosen TrainStation as the "station"
 * result. The station text loaded through TrainApi.loadStations is kept in responseText. Each time
 * the keyword changes, filterStations scans that text with a regular expression and refills
 * stations for the list adapter. While responseText is null, filtering leaves the list empty.
 */
package com.syvezo.train;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrainStationInputActivity extends Activity implements AdapterView.OnItemClickListener {
	String responseText;
	EditText searchEdit;
	List<TrainStation> stations = new ArrayList<TrainStation>();
	Handler handler = new StationSearchHandler(this);

	BaseAdapter adapter = new StationAdapter(this);

	final void filterStations(String keyWord) {
		stations.clear();
		if (responseText == null) {
			return;
		}

		int length = keyWord.length();
		// The first alternative matches entries whose fourth field holds the keyword's characters
		// in order, each followed by any word characters, so "bj" matches a field like "beijing".
		// The second alternative matches entries whose Chinese name starts with the keyword. An
		// empty keyword lets the second alternative match every entry with an all-Chinese name.
		String pyRegExpStr = "(@\\w+\\|([\\u4e00-\\u9fa5]+)\\|\\w+\\|(";
		for (int i = 0; i < length; i++) {
			pyRegExpStr += Pattern.quote(String.valueOf(keyWord.charAt(i))) + "\\w*";;
		}
		pyRegExpStr += ")\\|\\w+\\|\\d+)";
		pyRegExpStr += "|(@\\w+\\|(" + Pattern.quote(keyWord) + "[\\u4e00-\\u9fa5]*)\\|\\w+\\|\\w+\\|\\w+\\|\\d+)";
		Pattern pattern = Pattern.compile(pyRegExpStr);
		Matcher matcher = pattern.matcher(responseText);
		while (matcher.find()) {
			String result = matcher.group();
			// Removing "@" and splitting on "|" gives six fields for a full entry: index 1 is the
			// name, 2 the code, 3 the pinyin and 4 the short name. Results with fewer fields are
			// skipped.
			String[] info = result.replace("@", "").split("\\|");
			if (info == null || info.length < 6) {
				continue;
			}
			TrainStation station = new TrainStation();
			station.setStationName(info[1]);
			station.setStationCode(info[2]);
			station.setPinyin(info[3]);
			station.setShortName(info[4]);
			stations.add(station);
		}
		adapter.notifyDataSetChanged();
	}

	public void back(View v) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_input_layout);
		findViewById(R.id.search_map_btn).setVisibility(View.GONE);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		// The tag sent by TrainActivity only picks the hint; any other value keeps the layout's
		// default hint.
		String tag = getIntent().getStringExtra("tag");
		if ("start".equalsIgnoreCase(tag)) {
			searchEdit.setHint(R.string.prompt_train_start);
		} else if ("end".equalsIgnoreCase(tag)) {
			searchEdit.setHint(R.string.prompt_train_end);
		}
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

		ListView trainStationListView = (ListView) findViewById(R.id.result_list);
		trainStationListView.setAdapter(adapter);
		trainStationListView.setOnItemClickListener(this);

		// The dialog cannot be cancelled by the user, and it is handed to StationInputCallback
		// together with this activity.
		final ProgressDialog progress = ProgressDialog.show(this, null, getString(R.string.train_progress_station_info_getting), false, false);
		TrainApi.loadStations(new StationInputCallback(this, progress));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TrainStation selectedStation = stations.get(position);
		Intent intent = new Intent();
		// Sent back as a Serializable extra under "station", which TrainActivity reads in
		// onActivityResult.
		intent.putExtra("station", selectedStation);
		setResult(RESULT_OK, intent);
		finish();
	}
}
