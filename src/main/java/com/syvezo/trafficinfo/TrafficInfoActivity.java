/*
 * Lists traffic notices with pull-to-refresh and a load-more footer, requesting twenty rows at a
 * time. Both refresh and load-more go through loadPage. Its ListPageCallback writes into the
 * shared trafficInfos list that the adapter reads, then toggles the footer views this activity
 * owns. Tapping a row opens the detail screen with that row's id. onCreate must build the footer
 * before the first refresh, since the callback touches its views.
 */
package com.syvezo.trafficinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TrafficInfoActivity extends Activity implements
		OnItemClickListener, OnRefreshListener<ListView> {

	BaseAdapter adapter = new TrafficInfoAdapter(this);
	List<TrafficInfo> trafficInfos = new ArrayList<TrafficInfo>();
	PullToRefreshListView pullRefreshList;
	private ListView listView;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;

	private View footerView;
	TextView loadMoreText;
	LinearLayout loadingLayout;

	void loadNextPage() {
		loadMoreText.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		// The current row count is the next offset: with 40 rows loaded, rows 40 to 59 are
		// requested.
		loadPage(trafficInfos.size());
	}

	private void loadPage(int start) {
		// The start offset also goes to the callback, which clears the list only when the offset
		// is zero or less.
		TrafficInfoApi.queryTrafficInfos(start, 20, new ListPageCallback(this,
				start));
	}

	void showFooter() {
		// The footer is added only while at most one footer is present, and removed only when more
		// than one is. Repeated calls therefore neither stack it nor remove it twice.
		if (listView.getFooterViewsCount() <= 1) {
			listView.addFooterView(footerView, null, true);
		}
	}

	void hideFooter() {
		if (listView.getFooterViewsCount() > 1) {
			listView.removeFooterView(footerView);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Hiding the footer before reloading from offset 0 lets the callback re-add it only if
		// more rows remain.
		hideFooter();
		loadPage(0);
	}

	public void back(View view) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trafficinfo);

		pullRefreshList = (PullToRefreshListView) findViewById(R.id.traffic_list);
		pullRefreshList.setOnRefreshListener(this);
		pullRefreshList.setOnItemClickListener(this);

		listView = pullRefreshList.getRefreshableView();
		listView.setAdapter(adapter);
		footerView = LayoutInflater.from(this).inflate(
				R.layout.list_page_load, null);
		loadMoreText = (TextView) footerView.findViewById(R.id.more_id);
		loadingLayout = (LinearLayout) footerView.findViewById(R.id.load_id);

		loadMoreText.setOnClickListener(new LoadMoreClickListener(this));

		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().build();
		onRefresh(pullRefreshList);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int headerViewCount = listView.getHeaderViewsCount();
		// Positions include the list's header views, so they are subtracted. Taps whose index
		// falls past the data rows, such as on the footer, are ignored.
		if ((position - headerViewCount) < trafficInfos.size()) {
			TrafficInfo trafficInfo = trafficInfos.get(position
					- headerViewCount);
			String infoId = trafficInfo.getId();
			Intent intent = new Intent(this, TrafficInfoDetailActivity.class);
			intent.putExtra("infoid", infoId);
			startActivity(intent);
		}
	}

}
