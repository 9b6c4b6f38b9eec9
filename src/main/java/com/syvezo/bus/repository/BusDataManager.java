package com.syvezo.bus.repository;

import android.text.TextUtils;

import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.syvezo.bus.model.BusFavorite;
import com.syvezo.bus.model.BusInfo;
import com.syvezo.bus.model.BusLine;
import com.syvezo.bus.model.BusLineRecord;
import com.syvezo.bus.model.BusProposal;
import com.syvezo.bus.model.BusStation;
import com.syvezo.bus.model.BusTransferRoute;
import com.syvezo.common.model.PoiInfo;
import com.syvezo.common.net.http.RestClient;
import com.syvezo.common.net.http.model.PagedResponse;
import com.syvezo.common.utils.CommonUtils;
import com.syvezo.common.utils.DatabaseHelper;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.user.model.UserInfo;
import com.syvezo.user.utils.UserManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Bus data of the app: the current line with its marked stations and live buses, line and station
 * queries against the bus server of the current region, and the line, station, place and favorite
 * records kept in the local database.
 */
public class BusDataManager {

    /**
     * Created on the first getInstance call, without a lock, and kept from then on.
     */
    private static BusDataManager instance;

    RegionManager cityManager;
    RefreshListener favoriteListener;

    private DatabaseHelper dbHelper;

    private BusLine currentLine;
    private BusStation currentStation;
    /**
     * Indexes of the marked stations of the current line (boarding first, then alighting), kept in
     * ascending order; the screens change it in place and then call notifyTargetsChanged.
     */
    private List<Integer> targets = new ArrayList<Integer>();
    private List<TargetListCallback> targetListeners = new ArrayList<TargetListCallback>();

    // Both are made on first use, on the main thread, since their handlers need its looper.
    private BusArrivalPoller poller;
    private BusAnnouncer announcer;
    private boolean updating;
    private String trackBusId;

    private BusTransferRoute transferRoute;
    private MKTransitRoutePlan transitPlan;

    private BusDataManager() {
        cityManager = RegionManager.getInstance();
        dbHelper = DatabaseHelper.getInstance();
    }

    public static BusDataManager getInstance() {
        if (instance == null) {
            instance = new BusDataManager();
        }
        return instance;
    }

    private String buildUrl(String path) {
        // Every request goes to the bus server of the current region, so changing the region
        // redirects all later calls.
        return RestClient.buildUrl(cityManager.getServerAddress("bus", 0), path);
    }

    private Integer getArea() {
        return cityManager.getAreaCode();
    }

    private static String encode(String text) throws UnsupportedEncodingException {
        // Keys and station names become part of the URL, so they are encoded as UTF-8.
        return URLEncoder.encode(text, "UTF-8");
    }

    /**
     * The logged-in user, or null.
     */
    UserInfo getCurrentUser() {
        return UserManager.getInstance().isLoggedIn() ? UserManager.getInstance().getCurrentUser() : null;
    }

    /********************** 当前线路与站点 *****************************/

    public BusLine getCurrentLine() {
        return currentLine;
    }

    public void setCurrentLine(BusLine line) {
        this.currentLine = line;
    }

    public void setCurrentStation(BusStation station) {
        this.currentStation = station;
    }

    /**
     * Forgets the marked stations and the tracked bus of the previous line.
     */
    public void resetBusInfo() {
        // Unlike clearMarkedStations, this also stops tracking a bus. Neither method tells the
        // listeners.
        targets.clear();
        trackBusId = null;
    }

    public List<Integer> getTargets() {
        return targets;
    }

    public void clearMarkedStations() {
        targets.clear();
    }

    /**
     * Sorts the marks, tells the listeners and, while polling, refreshes the buses at once so their
     * targets follow the new marks.
     */
    public void notifyTargetsChanged() {
        // Sorted in place, so the listeners and getTargets see the same ascending list.
        Collections.sort(targets);
        // The loop runs over a copy, so a listener may add or remove listeners while it is being
        // told.
        for (TargetListCallback listener : new ArrayList<TargetListCallback>(targetListeners)) {
            listener.onTargetsReady(targets);
        }
        // When not polling, no fetch is made here.
        if (updating) {
            getPoller().refreshNow();
        }
    }

    /**
     * Index of the first station of the line with this name, or -1.
     */
    public Integer getStationIndex(BusLine line, String stationName) {
        List<BusStation> stations = line.getStations();
        // Returns -1 for a null station list or a name not on the line. If a name repeats, only
        // its first index is returned.
        for (int i = 0; stations != null && i < stations.size(); i++) {
            if (stations.get(i).getStationName().equals(stationName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the station of the line with this id, or -1.
     */
    public int getStationNum(BusLine line, String stationId) {
        List<BusStation> stations = line.getStations();
        for (int i = 0; stations != null && i < stations.size(); i++) {
            // A station without an id never matches, even when stationId is null.
            if (stations.get(i).getId() != null && stations.get(i).getId().equals(stationId)) {
                return i;
            }
        }
        return -1;
    }

    /********************** 监听 *****************************/

    public void addListener(TargetListCallback listener) {
        targetListeners.add(listener);
    }

    public void removeListener(TargetListCallback listener) {
        targetListeners.remove(listener);
    }

    public void addListener(BusInfoListener listener) {
        getPoller().addListener(listener);
    }

    public void removeListener(BusInfoListener listener) {
        getPoller().removeListener(listener);
    }

    public void addAnnounceListener(BusAnnounceListener listener) {
        getAnnouncer().addListener(listener);
    }

    public void removeAnnounceListener(BusAnnounceListener listener) {
        getAnnouncer().removeListener(listener);
    }

    public void setRefreshListener(RefreshListener listener) {
        this.favoriteListener = listener;
    }

    /********************** 实时公交 *****************************/

    private BusArrivalPoller getPoller() {
        if (poller == null) {
            poller = new BusArrivalPoller(this);
        }
        return poller;
    }

    private BusAnnouncer getAnnouncer() {
        if (announcer == null) {
            announcer = new BusAnnouncer(this);
        }
        return announcer;
    }

    public void startBusInfoUpdates() {
        updating = true;
        getPoller().start();
    }

    public void stopBusInfoUpdates() {
        updating = false;
        getPoller().stop();
    }

    public void setTrackBusId(String busId) {
        this.trackBusId = busId;
    }

    public void startAnnounce() {
        getAnnouncer().setLineId(trackBusId);
        getAnnouncer().start();
    }

    public void stopAnnounce() {
        getAnnouncer().stop();
    }

    /**
     * Fetches the buses of the current line; blocking, for the poller's background task.
     */
    public void fetchLineBusInfos(ResultCallback callback) {
        if (currentLine == null) {
            // With no current line, the call fails with code 0 and no result, and no request is
            // sent.
            callback.onFailure(0, null);
            return;
        }
        String url = buildUrl(String.format(BusApiUrls.busLineBusesUrl, getArea(), currentLine.getId()));
        RestClient.getSync(url, new BusInfoListCallback(this, new TypeToken<List<BusInfo>>() {
        }.getType(), callback));
    }

    /**
     * Fetches one bus; blocking, for the announcer's background task.
     */
    public void fetchBusInfo(String busId, ResultCallback callback) {
        String url = buildUrl(String.format(BusApiUrls.busesUrl, getArea(), busId));
        RestClient.getSync(url, new BusInfoCallback(this, BusInfo.class, callback));
    }

    public boolean isValidBusInfo(BusInfo info) {
        // A bus at latitude or longitude exactly 0 counts as having no position.
        return !TextUtils.isEmpty(info.getBusId()) && info.getLat() != 0 && info.getLng() != 0;
    }

    /**
     * Drops buses that cannot be placed on the current line: another line's, or one whose station
     * number lies outside the line.
     */
    public void processBusInfos(List<BusInfo> infos) {
        BusLine line = currentLine;
        // Walking backwards means a removal does not shift the items still to be checked.
        for (int i = infos.size() - 1; i >= 0; i--) {
            BusInfo info = infos.get(i);
            // A bus without a line id is kept and treated as this line's.
            boolean otherLine = info.getBusLineId() != null && !info.getBusLineId().equals(line.getId());
            // The server counts stations from 1, so 1..size lies on the line. With 12 stations, 1
            // to 12 are kept. This needs a current line.
            if (otherLine || info.getStationSeqNum() < 1 || info.getStationSeqNum() > line.getStations().size()) {
                infos.remove(i);
            }
        }
    }

    /**
     * Sets the index of the last station the bus reached (the server counts from 1) and its
     * position: that index plus the part of the way to the next station already covered.
     */
    public void fillStationInfo(BusInfo info) {
        List<BusStation> stations = currentLine.getStations();
        int last = stations.size() - 1;
        // Clamped to 0..last. With 10 stations, seq 0 gives 0 and seq 15 gives 9.
        int num = Math.max(0, Math.min(last, info.getStationSeqNum() - 1));
        info.setArrvStationNum(num);
        float position = num;
        // The last station has no next span, so the position is the index itself.
        if (num < last) {
            float span = distance(stations.get(num), stations.get(num + 1));
            // Two stations at the same spot give a zero span, so the fraction is skipped rather
            // than dividing by 0.
            if (span > 0) {
                // Capped at 0.99, so a bus never shows at the next station early. For example, at
                // station 3, 400 m into a 500 m span gives 3.8.
                position += Math.min(distanceFrom(stations.get(num), info) / span, 0.99f);
            }
        }
        info.setPositionNum(position);
    }

    /**
     * Stations, metres and seconds from the bus to its target, or to the terminal when it has
     * none.
     */
    public void fillLeftInfo(BusInfo info) {
        List<BusStation> stations = currentLine.getStations();
        int arrived = info.getArrvStationNum();
        // Without a target, the terminal is used. With 10 stations and arrival at 4, that gives 5
        // stations left.
        int target = info.getTarget() != null ? info.getTarget() : stations.size() - 1;
        info.setLeftStation(target - arrived);
        float[] distances = currentLine.getStationDistances();
        // Without distances, only the station count is set; the metres and time stay as they were.
        if (distances == null) {
            return;
        }
        // The distance along the line to the last station reached, plus the straight line from
        // that station to the bus.
        float covered = distances[arrived] + distanceFrom(stations.get(arrived), info);
        if (arrived + 1 < distances.length) {
            // Capped at the next station's distance. For example, with distances 0, 800 and 1500
            // m, arrival at 1 and the bus 900 m away, covered is 1500, not 1700.
            covered = Math.min(covered, distances[arrived + 1]);
        }
        // A target behind the bus gives 0 rather than a negative distance.
        int left = (int) Math.max(0, distances[target] - covered);
        info.setLeftDistance(left);
        // The average speed is used when it is above 0, otherwise the current speed. left / speed
        // gives seconds only if speed is in metres per second.
        double speed = info.getAverageVelocity() != null && info.getAverageVelocity() > 0 ? info.getAverageVelocity() : info.getVelocity();
        // With no usable speed, the time is null instead of a division by 0.
        info.setLeftTime(speed > 0 ? Integer.valueOf((int) (left / speed)) : null);
    }

    public void setTargetStation(BusInfo info, Integer target) {
        // The remaining stations, distance and time are worked out again for the new target.
        info.setTarget(target);
        fillLeftInfo(info);
    }

    private static float distance(BusStation a, BusStation b) {
        return CommonUtils.distanceMeters(a.getLat(), a.getLng(), b.getLat(), b.getLng());
    }

    private static float distanceFrom(BusStation station, BusInfo info) {
        return CommonUtils.distanceMeters(station.getLat(), station.getLng(), info.getLat(), info.getLng());
    }

    /********************** 线路查询 *****************************/

    public void queryBusLine(String id, ResultCallback callback) {
        String url = buildUrl(String.format(BusApiUrls.busLineUrl, getArea(), id));
        RestClient.get(url, new BusLineDetailHandler(this, BusLine.class, callback));
    }

    /**
     * The line of this code that runs from the start station towards the end station.
     */
    public void queryBusLine(String code, String start, String end, ResultCallback callback) throws UnsupportedEncodingException {
        // All three texts are URL-encoded, and an encoding failure is passed up to the caller.
        String url = buildUrl(String.format(BusApiUrls.busLineByStopsUrl, getArea(), encode(code), encode(start), encode(end)));
        RestClient.get(url, new BusLineValidatingHandler(this, BusLine.class, callback));
    }

    /**
     * The same line in the other direction.
     */
    public void queryOppositeLine(String id, ResultCallback callback) {
        String url = buildUrl(String.format(BusApiUrls.busLineOppositeUrl, getArea(), id));
        RestClient.get(url, new LineCheckCallback(this, BusLine.class, callback));
    }

    public void searchBusLines(String key, int offset, int count, ResultCallback callback) throws UnsupportedEncodingException {
        String url = buildUrl(String.format(BusApiUrls.busLinesSimpleUrl, getArea(), encode(key), offset, count));
        RestClient.get(url, new PassThroughCallback(this, new TypeToken<PagedResponse<BusLine>>() {
        }.getType(), callback));
    }

    /**
     * A line can be shown only with an id, a name and at least two named stations.
     */
    public boolean isBusLineValid(BusLine line) {
        if (line == null || TextUtils.isEmpty(line.getId()) || TextUtils.isEmpty(line.getLineName())) {
            return false;
        }
        List<BusStation> stations = line.getStations();
        if (stations == null || stations.size() < 2) {
            return false;
        }
        for (BusStation station : stations) {
            if (TextUtils.isEmpty(station.getStationName())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gives the line its area and key, stores its stations as bytes and works out each station's
     * distance from the first one along the line.
     */
    public void prepareBusLine(BusLine line) {
        if (line.getArea() == null) {
            // A line the server sent without an area takes the current one.
            line.setArea(getArea());
        }
        line.generateGid();
        ArrayList<BusStation> stations = line.getStations();
        line.setStations(stations);
        // distances[0] stays 0, and each later entry adds the straight line from the previous
        // station. Gaps of 300 and 500 m give 0, 300, 800.
        float[] distances = new float[stations.size()];
        for (int i = 1; i < stations.size(); i++) {
            distances[i] = distances[i - 1] + distance(stations.get(i - 1), stations.get(i));
        }
        line.setStationDistances(distances);
    }

    public void saveBusLine(BusLine line) {
        RuntimeExceptionDao<BusLine, String> dao = dbHelper.getRuntimeExceptionDao(BusLine.class);
        // createOrUpdate works by id, so saving a line again replaces its row.
        dao.createOrUpdate(line);
    }

    public void saveLines(List<BusLine> lines) {
        RuntimeExceptionDao<BusLine, String> dao = dbHelper.getRuntimeExceptionDao(BusLine.class);
        // callBatchTasks runs all the saves as one batch instead of one write per line.
        dao.callBatchTasks(new LineSaveTask(this, lines, dao));
    }

    /**
     * A line that came back from a sync replaces the current one if it is the same line.
     */
    public void updateLine(BusLine line) {
        // Only a valid reply for the same line replaces it, so a sync never swaps in another or
        // broken line.
        if (currentLine != null && line.getGid() != null && line.getGid().equals(currentLine.getGid()) && isBusLineValid(line)) {
            currentLine = line;
        }
    }

    /**
     * Fetches the stored lines of the area again (blocking, for UpdateBusDataService) and stores
     * what comes back.
     */
    public void syncLines() {
        RuntimeExceptionDao<BusLine, String> dao = dbHelper.getRuntimeExceptionDao(BusLine.class);
        List<BusLine> lines = dao.queryForEq(BusLine.FIELD_AREA, getArea());
        // With no stored lines for the area, no request is made.
        if (lines.isEmpty()) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (BusLine line : lines) {
            // The ids are joined with commas and no spaces, e.g. "a,b,c".
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(line.getId());
        }
        String url = buildUrl(String.format(BusApiUrls.busLinesSyncUrl, ids));
        RestClient.getSync(url, new LineListSyncCallback(this, new LineListType(this).getType()));
    }

    /********************** 线路记录 *****************************/

    public List<BusLine> getLineHistory() {
        List<BusLine> lines = new ArrayList<BusLine>();
        RuntimeExceptionDao<BusLineRecord, String> dao = dbHelper.getRuntimeExceptionDao(BusLineRecord.class);
        try {
            for (BusLineRecord record : dao.queryBuilder().orderBy(BusLineRecord.FIELD_ACTIVE_TIME, false).where()
                    .eq(BusLineRecord.FIELD_AREA, getArea()).query()) {
                lines.add(record.getBusLine());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lines;
    }

    /**
     * Puts the line at the top of the history; the line is stored first, since the record refers
     * to it.
     */
    public void recordLine(BusLine line) {
        if (line.getGid() == null) {
            // A line that was never prepared has no key, and it needs one before it can be stored.
            prepareBusLine(line);
        }
        saveBusLine(line);
        RuntimeExceptionDao<BusLineRecord, String> dao = dbHelper.getRuntimeExceptionDao(BusLineRecord.class);
        dao.createOrUpdate(new BusLineRecord(new Date(), line));
    }

    public void clearLineHistory() {
        deleteWhere(BusLineRecord.class, BusLineRecord.FIELD_AREA, getArea());
    }

    private <T> void deleteWhere(Class<T> type, String column, Object value) {
        RuntimeExceptionDao<T, String> dao = dbHelper.getRuntimeExceptionDao(type);
        try {
            DeleteBuilder<T, String> delete = dao.deleteBuilder();
            delete.where().eq(column, value);
            delete.delete();
        } catch (Exception e) {
            // Errors are printed and otherwise ignored; in that case no row is deleted.
            e.printStackTrace();
        }
    }

    /********************** 站点查询与记录 *****************************/

    public void queryNearbyStations(double lng, double lat, double radius, ResultCallback callback) {
        // Locale.US keeps the decimal point a dot whatever the device language. The order is
        // longitude, latitude, then radius.
        String url = buildUrl(String.format(Locale.US, BusApiUrls.busStationsNearbyUrl, getArea(), lng, lat, radius));
        RestClient.get(url, new BusStationResponseHandler(this, new BusStationListType(this).getType(), callback));
    }

    public void searchStations(String key, int offset, int count, ResultCallback callback) throws UnsupportedEncodingException {
        String url = buildUrl(String.format(BusApiUrls.busStationsSimpleUrl, getArea(), encode(key), offset, count));
        RestClient.get(url, new BusStationResponseHandler(this, new StationPageType(this).getType(), callback));
    }

    public List<BusStation> getStationHistory() {
        RuntimeExceptionDao<BusStation, String> dao = dbHelper.getRuntimeExceptionDao(BusStation.class);
        try {
            return dao.queryBuilder().orderBy(BusStation.FIELD_ACTIVE_TIME, false).where()
                    .eq(BusStation.FIELD_AREA, getArea()).query();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<BusStation>();
        }
    }

    /**
     * Puts the station at the top of the history; a station of the same name replaces its record.
     */
    public void addStationHistory(BusStation station) {
        BusStation record = new BusStation(station);
        // The copy gets the current area and time, so the caller's station stays unchanged.
        record.setArea(getArea());
        record.setActiveTime(new Date());
        // The key is built after the area and name are set, so the same name in this area keeps
        // updating a single row.
        record.generateGid();
        RuntimeExceptionDao<BusStation, String> dao = dbHelper.getRuntimeExceptionDao(BusStation.class);
        dao.createOrUpdate(record);
    }

    public void clearStationHistory() {
        deleteWhere(BusStation.class, BusStation.FIELD_AREA, getArea());
    }

    /********************** 地点记录 *****************************/

    public List<PoiInfo> getSearchHistory() {
        RuntimeExceptionDao<PoiInfo, String> dao = dbHelper.getRuntimeExceptionDao(PoiInfo.class);
        try {
            return dao.queryBuilder().orderBy(PoiInfo.FIELD_ACTIVE_TIME, false).where()
                    .eq(PoiInfo.FIELD_CITY, cityManager.getCity()).query();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<PoiInfo>();
        }
    }

    /**
     * Puts the place at the top of the history, kept under the current city; a place without a uid
     * is keyed by its name and position.
     */
    public void addPoiHistory(PoiInfo poi) {
        if (poi.getUid() == null) {
            // For example, "Park@39912345,116412345". The caller's object is changed: its uid,
            // city and time are set here.
            poi.setUid(poi.getName() + "@" + poi.getLatE6() + "," + poi.getLngE6());
        }
        poi.setCity(cityManager.getCity());
        poi.setActiveTime(new Date());
        RuntimeExceptionDao<PoiInfo, String> dao = dbHelper.getRuntimeExceptionDao(PoiInfo.class);
        dao.createOrUpdate(poi);
    }

    public void clearSearchHistory() {
        deleteWhere(PoiInfo.class, PoiInfo.FIELD_CITY, cityManager.getCity());
    }

    /********************** 换乘 *****************************/

    public void queryTransferRoutes(double lng1, double lat1, double lng2, double lat2, ResultCallback callback) {
        // Locale.US keeps dot decimals. The start longitude and latitude come before those of the
        // end.
        String url = buildUrl(String.format(Locale.US, BusApiUrls.busTransferUrl, getArea(), lng1, lat1, lng2, lat2));
        RestClient.get(url, new BusTransferResponseHandler(this, new BusTransferRouteListType(this).getType(), callback));
    }

    public BusTransferRoute getTransferRoute() {
        return transferRoute;
    }

    public void setTransferRoute(BusTransferRoute route) {
        this.transferRoute = route;
    }

    public MKTransitRoutePlan getTransitRoutePlan() {
        return transitPlan;
    }

    public void setTransitPlan(MKTransitRoutePlan plan) {
        this.transitPlan = plan;
    }

    /********************** 收藏 *****************************/

    /**
     * The logged-in user's favorites of the area, the most used first.
     */
    public List<BusFavorite> getFavorites() {
        UserInfo user = getCurrentUser();
        // With no login, the result is an empty list and no query is run.
        if (user == null) {
            return new ArrayList<BusFavorite>();
        }
        RuntimeExceptionDao<BusFavorite, String> dao = dbHelper.getRuntimeExceptionDao(BusFavorite.class);
        try {
            return dao.queryBuilder().orderBy(BusFavorite.FIELD_ACTIVE, false).where().eq(BusFavorite.FIELD_AREA, getArea())
                    .and().eq(BusFavorite.FIELD_USER_ID, user.getId()).query();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<BusFavorite>();
        }
    }

    public void createFavorite(String name, BusLine line, int getOnIndex, int getOffIndex, ResultCallback callback) {
        UserInfo user = getCurrentUser();
        List<BusStation> stations = line.getStations();
        // getOnIndex and getOffIndex must be 0-based indexes into the line's stations. Without a
        // login, the user id is sent as null.
        BusFavorite favorite = new BusFavorite(name, user == null ? null : user.getId(), line.getId(),
                stations.get(getOnIndex).getId(), stations.get(getOffIndex).getId(), getArea());
        RestClient.post(buildUrl(BusApiUrls.busFavoritesRootUrl), favorite,
                new FavoriteSaveCallback(this, BusFavorite.class, line, getOnIndex, getOffIndex, callback));
    }

    /**
     * Deletes the favorites on the server; the rest are then stored as the user's favorites.
     */
    public void deleteFavorites(List<String> ids, ResultCallback callback) {
        List<BusFavorite> remaining = new ArrayList<BusFavorite>();
        // The remaining list is taken from the stored favorites when the call is made, not when
        // the reply arrives.
        for (BusFavorite favorite : getFavorites()) {
            if (!ids.contains(favorite.getId())) {
                remaining.add(favorite);
            }
        }
        RestClient.post(buildUrl(BusApiUrls.busFavoritesDeleteUrl), ids,
                new FavoriteListRefreshCallback(this, Object.class, remaining, callback));
    }

    /**
     * Counts one more use of the favorite.
     */
    public void updateFavorite(BusFavorite favorite) {
        favorite.addActiveTimes();
        saveFavorite(favorite);
    }

    public void saveFavorite(BusFavorite favorite) {
        // The line is saved first, so the favorite's reference to it points at a stored row.
        if (favorite.getBusLine() != null) {
            saveBusLine(favorite.getBusLine());
        }
        RuntimeExceptionDao<BusFavorite, String> dao = dbHelper.getRuntimeExceptionDao(BusFavorite.class);
        dao.createOrUpdate(favorite);
    }

    /**
     * Replaces the stored favorites of the logged-in user in the current area with these.
     */
    public void saveFavorites(List<BusFavorite> favorites) {
        UserInfo user = getCurrentUser();
        // Without a login nothing is deleted, and these favorites are added to what is already
        // stored.
        if (user != null) {
            deleteFavoritesOf(user);
        }
        for (BusFavorite favorite : favorites) {
            saveFavorite(favorite);
        }
    }

    /**
     * Forgets the stored favorites of the user in the current area; those of other areas stay.
     */
    private void deleteFavoritesOf(UserInfo user) {
        RuntimeExceptionDao<BusFavorite, String> dao = dbHelper.getRuntimeExceptionDao(BusFavorite.class);
        try {
            DeleteBuilder<BusFavorite, String> delete = dao.deleteBuilder();
            // A row goes only when both the user and the area match.
            delete.where().eq(BusFavorite.FIELD_USER_ID, user.getId()).and().eq(BusFavorite.FIELD_AREA, getArea());
            delete.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user's favorites (blocking, for UpdateBusDataService), replaces the stored ones
     * unless the fetch fails, and completes each with its line.
     */
    public void syncFavorites() {
        UserInfo user = getCurrentUser();
        if (user == null) {
            return;
        }
        List<BusFavorite> favorites = new ArrayList<BusFavorite>();
        String url = buildUrl(String.format(BusApiUrls.busFavoritesUrl, getArea(), user.getId()));
        ListAppendCallback fetch = new ListAppendCallback(this, new FavoriteListType(this).getType(), favorites);
        RestClient.getSync(url, fetch);
        // A failed fetch leaves the stored favorites untouched.
        if (fetch.failed) {
            return;
        }
        deleteFavoritesOf(user);
        for (BusFavorite favorite : favorites) {
            String lineUrl = buildUrl(String.format(BusApiUrls.busLineUrl, getArea(), favorite.getBusLineId()));
            // One blocking request per favorite, made one after another.
            RestClient.getSync(lineUrl, new BusLineDetailHandler(this, BusLine.class, new FavoriteLineCallback(this, favorite)));
        }
    }

    /********************** 公告、建议与投诉 *****************************/

    public void fetchBulletins(int offset, int count, ResultCallback callback) {
        String url = buildUrl(String.format(BusApiUrls.busAnnouncementsUrl, getArea(), "all", offset, count));
        RestClient.get(url, new ForwardResultCallback(this, new BulletinPageType(this).getType(), callback));
    }

    public void queryProposals(ResultCallback callback) {
        UserInfo user = getCurrentUser();
        // Without a login, the user part of the URL is the text "null".
        String url = buildUrl(String.format(BusApiUrls.busProposalsUrl, getArea(), user == null ? null : user.getId()));
        RestClient.get(url, new ProposalForwardCallback(this, new ProposalListType(this).getType(), callback));
    }

    public void queryProposalReplies(String proposalId, ResultCallback callback) {
        String url = buildUrl(String.format(BusApiUrls.busProposalRepliesUrl, proposalId));
        RestClient.get(url, new ReplyForwardCallback(this, new ProposalReplyListType(this).getType(), callback));
    }

    public void createProposal(String title, String content, ResultCallback callback) {
        UserInfo user = getCurrentUser();
        BusProposal proposal = new BusProposal(user == null ? null : user.getUserName(), getArea(), title, content);
        RestClient.post(buildUrl(BusApiUrls.busProposalsPath), proposal, new ResultForwardCallback(this, BusProposal.class, callback));
    }

    public void submitComplaint(double lat, double lng, String lineId, String content, ResultCallback callback) {
        // LinkedHashMap keeps the fields in this order when the body is written.
        Map<String, Object> complaint = new LinkedHashMap<String, Object>();
        complaint.put("lat", lat);
        complaint.put("lng", lng);
        complaint.put("lineId", lineId);
        complaint.put("content", content);
        RestClient.post(buildUrl(BusApiUrls.busComplaintsPath), complaint, new DataForwardCallback(this, Object.class, callback));
    }
}
