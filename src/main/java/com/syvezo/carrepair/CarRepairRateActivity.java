/*
 * Shows a shop's ratings in a pull-to-refresh list and lets a logged-in user post one rating. On
 * start it loads the shared list and, for a logged-in user, that user's earlier rating, which
 * UserRateCallback uses to prefill the form and disable submitting. RateListCallback,
 * RateRefreshListener and RateSubmitCallback all reach back into the package-visible fields here.
 */
package com.syvezo.carrepair;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.user.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class CarRepairRateActivity extends Activity {
    /**
     * Filled in place by RateListCallback, which clears it and then adds the returned page.
     */
    List<CarRepairRate> rates = new ArrayList<CarRepairRate>();
    
    RatingBar ratingBar;
    
    EditText commentInput;
    
    Button submitButton;
    
    BaseAdapter adapter = new RateListAdapter(CarRepairRateActivity.this);
    private CarRepair repair;
    
    PullToRefreshListView listView;
    
    /**
     * Always asks for the same window, passing 0 and 50 as the paging arguments, so each refresh
     * replaces the list rather than appending to it.
     */
    public void loadRates() {
    	CarRepairApi.getInstance().loadSimpleComments(repair.getId(), 0, 50, new RateListCallback(CarRepairRateActivity.this));
    }
    
    public void back(View view) {
        onBackPressed();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);

        //get selected repair info object from intent
        repair = (CarRepair) getIntent().getSerializableExtra("item");
        
        ratingBar = (RatingBar) this.findViewById(R.id.rating_bar);
        commentInput = (EditText) this.findViewById(R.id.comment_input);
        submitButton = (Button) this.findViewById(R.id.submit_btn);
        
        // The repair from the "item" extra must be present, since its id keys this lookup and the
        // list load; guests skip only the lookup of their own rating.
        if (UserManager.getInstance().isLoggedIn()) {
            CarRepairApi.getInstance().loadCommentsByShopAndUser(repair.getId(),
            		UserManager.getInstance().getCurrentUser().getId(), new UserRateCallback(
                    CarRepairRateActivity.this));
        }
        
        listView = (PullToRefreshListView)this.findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new RateRefreshListener(CarRepairRateActivity.this));
        
        loadRates();
    }

	public void onRate(View view) {
		if (!UserManager.getInstance().isLoggedIn()) {
			CommonUtils.showShortToast("未登陆，无法评价");
			return;
		}
		
		CarRepairRate rate = new CarRepairRate();
		rate.setShopId(repair.getId().longValue());
		rate.setUserId(UserManager.getInstance().getCurrentUser().getId());
		// The cast drops any half star, e.g. a rating of 3.5 is sent as score 3.
		rate.setScore((int) ratingBar.getRating());
		rate.setComments(commentInput.getText().toString());
		
		CarRepairApi.getInstance().postComment(rate, new RateSubmitCallback(CarRepairRateActivity.this));
	}
}
