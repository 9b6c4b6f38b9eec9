/*
 * Shows one station already selected in BicycleFavoriteManager and lets the user call its contact,
 * open street view, refresh its bike counts and add or remove it as a favorite. Each network
 * action shows a progress dialog, stores it in the package-visible progressDialog field and passes
 * this activity to a Detail callback. updateStatusViews renders the station's counts and update
 * time.
 */
package com.syvezo.bicycle.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syvezo.bicycle.R;
import com.syvezo.bicycle.model.BicycleFavorite;
import com.syvezo.bicycle.model.BicycleStation;
import com.syvezo.bicycle.service2.BicycleFavoriteManager;
import com.syvezo.common.activity.StreetViewActivity;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.user.utils.UserManager;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BicycleDetailActivity extends Activity {
    TextView phoneView;
    ProgressDialog progressDialog;
    Button favoriteButton;
    private TextView statusInfoView;
    private TextView updateTimeView;
    private BicycleFavoriteManager bicycleService;
    BicycleStation station;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycle_detail);

        bicycleService = BicycleFavoriteManager.getInstance();
        // The manager must already hold a selected station; a null one fails on the first getter
        // below.
        station = bicycleService.getSelectedStation();

        ((TextView) findViewById(R.id.bicycle_station_number)).setText(station.getStationNumber());
        ((TextView) findViewById(R.id.bicycle_station_name)).setText(station.getStationName());
        statusInfoView = (TextView) findViewById(R.id.bicycle_status_info);
        updateTimeView = (TextView) findViewById(R.id.bicycle_update);
        ((TextView) findViewById(R.id.bicycle_station_address)).setText(station.getLocation());
        ((TextView) findViewById(R.id.bicycle_station_service)).setText(station.getServiceTime());

        String contact = station.getContact();
        // A null or "-" contact shows the unknown text and leaves the phone row without the call
        // indicator or a click listener.
        if (null == contact || "-".equals(contact)) {
            contact = getString(R.string.unknown);
        }
        else {
            findViewById(R.id.bicycle_station_called).setVisibility(View.VISIBLE);
            View phoneLineView = findViewById(R.id.bicycle_phone_line);
            phoneLineView.setBackgroundResource(R.drawable.base_selector);
            phoneLineView.setOnClickListener(new PhoneCallListener(this));
        }

        phoneView = (TextView) findViewById(R.id.bicycle_station_phone);
        phoneView.setText(contact);
        favoriteButton = (Button) findViewById(R.id.bicycle_favorite_btn);

        UserManager userManager = UserManager.getInstance();
        // The favorite button's Boolean tag is set only for logged-in users;
        // operateBicycleFavorite checks login again before reading it.
        if (userManager.isLoggedIn()) {
            updateFavoriteButton();
        }

        refreshBicycleStatus(null);
    }

    /**
     * The tag is true when the manager has at least one favorite for this station, and the label
     * then offers to cancel it.
     */
    private void updateFavoriteButton() {
        List<BicycleFavorite> favorites = bicycleService.queryFavorites(station);
        if (favorites.size() > 0) {
            favoriteButton.setTag(true);
            favoriteButton.setText(R.string.bicycle_favorite_cancel);
        }
        else {
            favoriteButton.setTag(false);
            favoriteButton.setText(R.string.bicycle_favorite);
        }
    }

    /**
     * Fills the status template with the station's last and free numbers; when the station has no
     * update time, the current time is shown instead.
     */
    final void updateStatusViews() {
        statusInfoView.setText(String.format(getString(R.string.bicycle_status), station.getLastNumber(), station.getFreeNumber()));
        String time;
        if (null != station.getUpdateTime()) {
            time = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.CHINA).format(station.getUpdateTime());
        }
        else {
            time = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.CHINA).format(new Date());
        }
        updateTimeView.setText(String.format(getString(R.string.bicycle_update_time), time));
    }

    private void createFavorite() {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.bicycle_progress_favorite_creating), false, false);
        bicycleService.addFavorite(station, new DetailFavoriteCreateCallback(this));
    }

    final void deleteFavorite() {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.bicycle_progress_favorite_deleting), false, false);
        bicycleService.deleteFavorite(station, new DetailFavoriteDeleteCallback(this));
    }

    public void operateBicycleFavorite(View view) {
        if (UserManager.getInstance().isLoggedIn()) {
            // Unboxes the tag written by updateFavoriteButton. Deleting a favorite requires
            // confirming in a dialog, while adding happens at once.
            boolean isFavorite = (Boolean) favoriteButton.getTag();
            if (isFavorite) {
                AlertDialog deleteDialog = new AlertDialog.Builder(this).setTitle(R.string.alert)
                        .setMessage(R.string.alert_bicycle_favorite_delete)
                        .setPositiveButton(R.string.confirm, new DetailCancelListener(this))
                        .setNegativeButton(R.string.cancel, null).create();
                deleteDialog.show();
            }
            else {
                createFavorite();
            }
        }
        else {
            CommonUtils.showShortToast(R.string.toast_bicycle_favorite_unlogin);
        }
    }

    public void onStreetViewClick(View view) {
        Intent intent = new Intent(this, StreetViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putDouble("longitude", station.getLng());
        bundle.putDouble("latitude", station.getLat());
        bundle.putString("title", station.getStationName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void back(View view) {
        onBackPressed();
    }

    /**
     * Called from onCreate with a null view, which is not used; each call replaces progressDialog
     * with a new dialog and asks the manager for the station by its number.
     */
    public void refreshBicycleStatus(View view) {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.bicycle_progress_querying), false, false);
        bicycleService.getStation(station.getStationNumber(), new DetailStationCallback(this));
    }
}
