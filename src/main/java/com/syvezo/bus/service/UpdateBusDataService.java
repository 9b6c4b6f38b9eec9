package com.syvezo.bus.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.syvezo.bus.repository.BusDataManager;

/**
 * Background worker that brings the stored bus lines and the logged-in user's bus favorites up to
 * date; requests run one at a time on the IntentService thread.
 */
public class UpdateBusDataService extends IntentService {

    private static final String ACTION_UPDATE_LINES = "updateBusLines";
    private static final String ACTION_UPDATE_FAVORITES = "updateBusFavorites";

    public UpdateBusDataService() {
        super("UpdateBusDataService");
    }

    public static void startUpdate(Context context) {
        start(context, ACTION_UPDATE_LINES);
    }

    public static void startUserUpdate(Context context) {
        start(context, ACTION_UPDATE_FAVORITES);
    }

    private static void start(Context context, String action) {
        // The application context is used here; the intent only needs it to name this service.
        Intent intent = new Intent(context.getApplicationContext(), UpdateBusDataService.class);
        // The "param" extra is the key that onHandleIntent reads, so the two must change together.
        intent.putExtra("param", action);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getStringExtra("param");
        // An intent whose "param" is missing or unknown does nothing.
        if (ACTION_UPDATE_LINES.equals(action)) {
            BusDataManager.getInstance().syncLines();
        } else if (ACTION_UPDATE_FAVORITES.equals(action)) {
            BusDataManager.getInstance().syncFavorites();
        }
    }
}
