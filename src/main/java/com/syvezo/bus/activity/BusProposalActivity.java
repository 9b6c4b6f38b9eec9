/*
 * Shows the bus proposal list with pull-to-refresh and opens a proposal's detail screen when one
 * is tapped. A refresh queries all proposals through ProposalQueryCallback. The first refresh
 * starts in onCreate. For a proposal in state "2", the replies are fetched before the detail
 * screen opens. Otherwise the detail screen opens directly. A proposal created in the edit screen
 * comes back as an activity result and is put at the top without a new query.
 */
package com.syvezo.bus.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syvezo.bus.R;
import com.syvezo.bus.model.BusProposal;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.user.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class BusProposalActivity extends Activity implements OnItemClickListener,
        OnRefreshListener<ListView> {

    PullToRefreshListView proposalListView;
    private ListView listView;

    ProgressDialog progressDialog;

    // 用户管理
    private UserManager userManager;

    // 事项管理
    private BusDataManager busManager;

    List<BusProposal> proposals = new ArrayList<BusProposal>();
    /**
     * Built during field initialization with this activity; it is attached to the list in
     * onCreate.
     */
    BaseAdapter adapter = new ProposalListAdapter(this);

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Also called directly from onCreate, which loads the list the first time.
        busManager.queryProposals(new ProposalQueryCallback(this));
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and then the data must carry a "proposal" extra; it is
        // inserted at index 0 so the newest proposal shows first.
        if (resultCode == RESULT_OK) {
            BusProposal proposal = (BusProposal) data.getSerializableExtra("proposal");
            proposals.add(0, proposal);
            adapter.notifyDataSetChanged();
            CommonUtils.showShortToast(R.string.toast_bus_proposal_create);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_proposal);

        userManager = UserManager.getInstance();
        busManager = BusDataManager.getInstance();

        proposalListView = (PullToRefreshListView) findViewById(R.id.bus_proposal_list);
        listView = proposalListView.getRefreshableView();

        proposalListView.setAdapter(adapter);
        proposalListView.setOnRefreshListener(this);
        proposalListView.setOnItemClickListener(this);

        onRefresh(proposalListView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include the refresh list's header views: with one header, position 1 maps to
        // proposals index 0.
        int offset = listView.getHeaderViewsCount();
        BusProposal proposal = proposals.get(position - offset);
        Intent intent = new Intent(this, BusProposalDetailActivity.class);
        intent.putExtra("proposal", proposal);
        // 状态为 "2" 时先加载回复再打开详情
        if ("2".equalsIgnoreCase(proposal.getState())) {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.bus_progress_loading), false, false);
            busManager.queryProposalReplies(proposal.getId(), new ProposalReplyCallback(this, intent));
        } else {
            startActivity(intent);
        }
    }

    public void toEditBusProposal(View view) {
        // Request code 0; the created proposal arrives in onActivityResult.
        startActivityForResult(new Intent(this, BusProposalEditActivity.class), 0);
    }
}
