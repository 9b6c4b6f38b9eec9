/*
 * Background IntentService that refreshes the signed-in user's bicycle favorites. startUpdate
 * sends an intent tagged updateBicycleFavorite, and onHandleIntent, on the worker thread, asks the
 * favorites manager to fetch only when that tag matches and a user is logged in.
 */
package com.syvezo.bicycle.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvezo.bicycle.service2.BicycleFavoriteManager;
import com.syvezo.user.utils.UserManager;

public class UpdateBicycleDataService extends IntentService {

    private BicycleFavoriteManager favoriteManager;

    public UpdateBicycleDataService() {
        super("UpdateBusDataService");
    }

    public static void startUpdate(Context context) {
        Intent intent = new Intent(context.getApplicationContext(), UpdateBicycleDataService.class);
        intent.putExtra("param", "updateBicycleFavorite");
        context.startService(intent);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Looked up once per service instance, before any intent is handled.
        favoriteManager = BicycleFavoriteManager.getInstance();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();

        String action = bundle.getString("param");
        if (action.equals("updateBicycleFavorite") && UserManager.getInstance().isLoggedIn()) {
            favoriteManager.fetchFavorites();
        }
    }
}
