/*
 * Reads and writes user settings in the application's default SharedPreferences through one lazily
 * created instance. Each setter opens an editor, writes one key and commits synchronously; each
 * getter reads the same key with a fallback, so the key strings in a setter and its getter must
 * stay identical. Bus notification defaults come from integer resources, looked up on every read.
 * Home and company locations are stored as JSON text.
 */
package com.syvezo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.syvezo.common.R;
import com.syvezo.common.WaybookApp;
import com.syvezo.common.model.PoiInfo;

public class SettingsStore {
    private static SettingsStore instance = null;
    private SharedPreferences prefs;

    public static SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    private SettingsStore() {
        Context context = WaybookApp.getInstance();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public Integer getCity() {
        // Returns 0 when no city has been stored.
        return prefs.getInt("city", 0);
    }

    public void setBusNotifyType(int type) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("bus_notify_type", type);
        // commit writes synchronously and returns whether it succeeded; the setters here discard
        // that result.
        editor.commit();
    }

    public void setHomeLocation(PoiInfo location) {
        SharedPreferences.Editor editor = prefs.edit();
        // Serialised with Gson, and getHomeLocation parses it back as PoiInfo, so the fields of
        // PoiInfo define the stored format.
        editor.putString("my_home", JsonUtils.toJson(location));
        editor.commit();
    }

    public void setAutoLogin(Boolean status) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("auto_login", status);
        editor.commit();
    }

    public void setUsername(String username) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("username", username);
        editor.commit();
    }

    public Boolean getAutoLogin() {
        // Defaults to false, while voice_play and vibrate default to true.
        return prefs.getBoolean("auto_login", false);
    }

    public void setBusRefreshRate(int rate) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("bus_refresh_rate", rate);
        editor.commit();
    }

    public String getUsername() {
        // Null when no username has been stored; getPassword behaves the same way.
        return prefs.getString("username", null);
    }

    public int getBusNotifyType() {
        Resources resources = WaybookApp.getInstance().getResources();
        // The resource value is only the fallback; a stored bus_notify_type always takes
        // precedence.
        int defType = resources.getInteger(R.integer.bus_default_notify_type);
        return prefs.getInt("bus_notify_type", defType);
    }

    public void setVoicePlay(Boolean status) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("voice_play", status);
        editor.commit();
    }

    public void setCompanyLocation(PoiInfo location) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("my_company", JsonUtils.toJson(location));
        editor.commit();
    }

    public void setBusNotifyDistance(int distance) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("bus_notify_distance", distance);
        editor.commit();
    }

    public void setBusNotifyTime(int time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("bus_notify_time", time);
        editor.commit();
    }

    public void setVibrate(Boolean status) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("vibrate", status);
        editor.commit();
    }

    public void setBusNotifyStation(int station) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("bus_notify_station", station);
        editor.commit();
    }

    public void setPassword(String password) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("password", password);
        editor.commit();
    }

    public int getBusNotifyStation() {
        Resources resources = WaybookApp.getInstance().getResources();
        int defStation = resources.getInteger(R.integer.bus_default_notify_station);
        return prefs.getInt("bus_notify_station", defStation);
    }

    public boolean getVoicePlay() {
        return prefs.getBoolean("voice_play", true);
    }

    public String getPassword() {
        return prefs.getString("password", null);
    }

    public int getBusNotifyDistance() {
        Resources resources = WaybookApp.getInstance().getResources();
        int defDistance = resources.getInteger(R.integer.bus_default_notify_distance);
        return prefs.getInt("bus_notify_distance", defDistance);
    }

    public int getBusNotifyTime() {
        Resources resources = WaybookApp.getInstance().getResources();
        int defTime = resources.getInteger(R.integer.bus_default_notify_time);
        return prefs.getInt("bus_notify_time", defTime);
    }

    public boolean getVibrate() {
        return prefs.getBoolean("vibrate", true);
    }

    public int getBusRefreshRate() {
        Resources resources = WaybookApp.getInstance().getResources();
        int defRate = resources.getInteger(R.integer.bus_default_refresh_rate);
        return prefs.getInt("bus_refresh_rate", defRate);
    }

    public PoiInfo getHomeLocation() {
        String content = prefs.getString("my_home", null);
        // A missing key gives null and an empty string is treated the same way, so both return
        // null without parsing.
        if (!TextUtils.isEmpty(content))
            return JsonUtils.fromJson(content, PoiInfo.class);
        return null;
    }

    public PoiInfo getCompanyLocation() {
        String content = prefs.getString("my_company", null);
        if (!TextUtils.isEmpty(content))
            return JsonUtils.fromJson(content, PoiInfo.class);
        return null;
    }

    public void enableNotify() {
        SharedPreferences.Editor editor = prefs.edit();
        // Nothing in this class sets it back to false, and getNotify reports false until this has
        // been called.
        editor.putBoolean("notify", true);
        editor.commit();
    }

    public Boolean getNotify() {
        return prefs.getBoolean("notify", false);
    }
}
