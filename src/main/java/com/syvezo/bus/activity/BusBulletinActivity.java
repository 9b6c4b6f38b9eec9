/*
 * Shows bus bulletins in a pull-to-refresh list, requested in pages of 20 from BusDataManager.
 * Each request passes its offset to a BusBulletinResponseCallback. Pulling down removes the footer
 * and reloads from offset 0. Tapping the footer's "more" text calls loadMore, which requests the
 * page starting at the current count. Tapping a bulletin opens BusBulletinDetailActivity with its
 * title, content and publisher.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syvezo.bus.R;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.bus.model.BusBulletin;

import java.util.ArrayList;
import java.util.List;

public class BusBulletinActivity extends Activity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    private BusDataManager dataManager;
    
    PullToRefreshListView refreshListView;
    private ListView listView;
    private View footerView;
    TextView moreText;
    LinearLayout loadLayout;
    
    List<BusBulletin> bulletins;
    BaseAdapter adapter;
    
    {
        // The instance initializer creates the list and the adapter before onCreate, so the
        // adapter already exists when it is set on the ListView.
        bulletins = new ArrayList<BusBulletin>();
        adapter = new BusBulletinAdapter(BusBulletinActivity.this);
    }
    
    final void loadMore() {
        moreText.setVisibility(View.GONE);
        loadLayout.setVisibility(View.VISIBLE);
        // The offset is the number already loaded. For example, with 40 bulletins shown, the
        // request asks for 20 starting at 40.
        loadPage(bulletins.size());
    }
    
    private void loadPage(int offset) {
        dataManager.fetchBulletins(offset, 20, new BusBulletinResponseCallback(BusBulletinActivity.this, offset));
    }
    
    final void addFooter() {
        // The list is expected to hold one other footer already, so a count of one means
        // footerView is absent. This keeps footerView from being added twice.
        if (listView.getFooterViewsCount() <= 1) {
            listView.addFooterView(footerView);
        }
    }
    
    final void removeFooter() {
        if (listView.getFooterViewsCount() > 1) {
            listView.removeFooterView(footerView);
        }
    }
    
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The footer is removed before reloading from the first page.
        removeFooter();
        loadPage(0);
    }
    
    public void back(View v) {
        onBackPressed();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_bulletin);
        
        dataManager = BusDataManager.getInstance();
        
        refreshListView = (PullToRefreshListView) findViewById(R.id.bus_bulletin_list);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnItemClickListener(this);
        listView = refreshListView.getRefreshableView();
        listView.setAdapter(adapter);
        
        footerView = LayoutInflater.from(this).inflate(R.layout.list_page_load, null);
        moreText = (TextView) footerView.findViewById(R.id.more_id);
        loadLayout = (LinearLayout) footerView.findViewById(R.id.load_id);
        moreText.setOnClickListener(new BusBulletinMoreListener(this));
        // the first page is loaded like a pull-to-refresh
        onRefresh(refreshListView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Positions count the header rows, so they are subtracted. For example, with one header,
        // position 1 maps to bulletins[0]. A tap on the footer gives an index at or past size and
        // is ignored.
        int hc = listView.getHeaderViewsCount();
        if (position - hc < bulletins.size()) {
            BusBulletin bulletin = bulletins.get(position - hc);
            Intent intent = new Intent(this, BusBulletinDetailActivity.class);
            intent.putExtra("title", bulletin.getTitle());
            intent.putExtra("content", bulletin.getContent());
            intent.putExtra("publish", bulletin.getPublisher());
            startActivity(intent);
        }
    }
    
}
