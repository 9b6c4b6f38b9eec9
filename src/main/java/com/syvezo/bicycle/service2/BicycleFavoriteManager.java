/*
 * Singleton for bike stations and the current user's favorites, pairing REST calls with a local
 * ORMLite cache. Request methods build URLs from the "bike" server address, the area code and a
 * BicycleUrls pattern, and hand the results to small callback classes. Favorite callbacks write
 * back through saveFavorite, removeFavorite or saveFavorites. Local reads filter cached favorites
 * by user and area. It also holds UI state: a station list, a selected station and a selected
 * index.
 */
package com.syvezo.bicycle.service2;

import com.google.gson.reflect.TypeToken;
import com.syvezo.bicycle.model.BicycleFavorite;
import com.syvezo.bicycle.model.BicycleStation;
import com.syvezo.common.net.http.RestClient;
import com.syvezo.common.utils.DatabaseHelper;
import com.syvezo.common.utils.RegionManager;
import com.syvezo.common.utils.ResultCallback;
import com.syvezo.user.model.UserInfo;
import com.syvezo.user.utils.UserManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public class BicycleFavoriteManager {

	private RegionManager regionManager = RegionManager.getInstance();
	private UserManager manager = UserManager.getInstance();
	private DatabaseHelper helper = DatabaseHelper.getInstance();

	private List<BicycleStation> stations;
	private BicycleStation selectedStation;
	private int selectedIndex;
	BicycleListener listener;

	private static BicycleFavoriteManager instance = null;

	/**
	 * Creates the instance lazily on the first call, with no locking.
	 */
	public static BicycleFavoriteManager getInstance() {
		if (instance == null) {
			instance = new BicycleFavoriteManager();
		}
		return instance;
	}

	/**
	 * Saves the favorite's station, after generateGid, and then the favorite. Both use
	 * createOrUpdate, so saving again updates the existing rows.
	 */
	void saveFavorite(BicycleFavorite favorite) {
		RuntimeExceptionDao<BicycleStation, String> sdao = helper
				.getRuntimeExceptionDao(BicycleStation.class);
		BicycleStation station = favorite.getBikeStation();
		station.generateGid();
		sdao.createOrUpdate(station);

		RuntimeExceptionDao<BicycleFavorite, String> dao = helper
				.getRuntimeExceptionDao(BicycleFavorite.class);
		dao.createOrUpdate(favorite);
	}

	/**
	 * Deletes only the local row, by the favorite's id; deleteFavorite sends the server delete.
	 */
	void removeFavorite(BicycleFavorite favorite) {
		RuntimeExceptionDao<BicycleFavorite, String> dao = helper
				.getRuntimeExceptionDao(BicycleFavorite.class);
		dao.deleteById(favorite.getId());
	}

	/**
	 * Saves all the favorites' stations in one batch task, then the favorites in a second batch,
	 * each through its own DAO.
	 */
	void saveFavorites(List<BicycleFavorite> favorites) {
		RuntimeExceptionDao<BicycleStation, String> sdao = helper
				.getRuntimeExceptionDao(BicycleStation.class);

		sdao.callBatchTasks(new StationBatchSave(this, favorites, sdao));

        RuntimeExceptionDao<BicycleFavorite, String> dao = helper
				.getRuntimeExceptionDao(BicycleFavorite.class);

        dao.callBatchTasks(new FavoriteBatchSave(this, favorites, dao));
	}

	/**
	 * Synchronous fetch of the current user's favorites in this area, which FavoritesSyncCallback
	 * caches. For example, area 12 and user id "u1" fill the pattern as bikeFavorites/12/u1.
	 */
	public void fetchFavorites() {
		String url = String.format(RestClient.buildUrl(
				regionManager.getServerAddress("bike", 0), BicycleUrls.favoritesUrl),
				regionManager.getAreaCode(), manager.getCurrentUser().getId());
		RestClient.getSync(url, new FavoritesSyncCallback(this, new TypeToken<List<BicycleFavorite>>() {
        }.getType()));
	}

	public void fetchNearbyStations(double latitude, double longitude,
			double distance, ResultCallback callback) {
		// Locale.US keeps a decimal point in the %f slots on any device locale. For example, area
		// 21 at 31.2, 121.5 within 500 gives location/21/31.200000/121.500000/500.000000.
		String url = String.format(Locale.US, RestClient.buildUrl(
				regionManager.getServerAddress("bike", 0), BicycleUrls.nearbyUrl),
				regionManager.getAreaCode(), latitude, longitude, distance);
		RestClient.get(url, new NearbyStationCallback(this, new TypeToken<List<BicycleStation>>() {
        }.getType(), callback));
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	public void setListener(BicycleListener listener) {
		this.listener = listener;
	}

	public void setSelectedStation(BicycleStation station) {
		this.selectedStation = station;
	}

	/**
	 * Builds the favorite from the current user, the station's id and number and the area code,
	 * then posts it; AddFavoriteCallback does the local save.
	 */
	public void addFavorite(BicycleStation s, ResultCallback ca) {
		UserInfo user = manager.getCurrentUser();
		BicycleFavorite favorite = new BicycleFavorite(user.getUserName(),
				user.getId(), s.getId(), s.getStationNumber(),
				regionManager.getAreaCode());
		String url = RestClient.buildUrl(
				regionManager.getServerAddress("bike", 0),
				BicycleUrls.addFavoriteUrl);
		RestClient.post(url,favorite, new AddFavoriteCallback(this, BicycleFavorite.class, favorite, s,
				ca));
	}

	public void searchStations(String keyword, int page, int count,
			ResultCallback ca) throws UnsupportedEncodingException {
		// The keyword is URL-encoded as UTF-8 before it fills the %s slot, and page and count fill
		// the last two slots.
		String url = String.format(RestClient.buildUrl(
				regionManager.getServerAddress("bike", 0), BicycleUrls.searchUrl),
				regionManager.getAreaCode(),
				URLEncoder.encode(keyword, "UTF-8"), page, count);
		RestClient.get(url, new StationSearchCallback(this, new TypeToken<List<BicycleStation>>() {
        }.getType(), ca));
	}

	public void getStation(String stationId, final ResultCallback ca) {
		String url = String.format(RestClient.buildUrl(
				regionManager.getServerAddress("bike", 0), BicycleUrls.stationUrl),
				regionManager.getAreaCode(), stationId);
		RestClient.get(url, new StationCallback(this, BicycleStation.class, ca));
	}

	public void setStations(List<BicycleStation> stations) {
		this.stations = stations;
	}

	public void queryStationsByIds(List<String> stationIds, final ResultCallback ca) {
		String url = String.format(RestClient.buildUrl(
				regionManager.getServerAddress("bike", 0), BicycleUrls.stationIdsUrl),
				regionManager.getAreaCode());
		// The id list goes in the request body; only the area code goes in the URL.
		RestClient.post(url, stationIds, new StationIdsCallback(this, new TypeToken<List<BicycleStation>>() {
        }.getType(), ca));
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Matches cached favorites against an example built the same way as in addFavorite. ORMLite
	 * queryForMatching compares only the example's non-default fields.
	 */
	public List<BicycleFavorite> queryFavorites(BicycleStation station) {
		RuntimeExceptionDao<BicycleFavorite, String> dao = helper
				.getRuntimeExceptionDao(BicycleFavorite.class);
		UserInfo user = manager.getCurrentUser();
		BicycleFavorite favorite = new BicycleFavorite(user.getUserName(),
				user.getId(), station.getId(), station.getStationNumber(),
				regionManager.getAreaCode());
		return dao.queryForMatching(favorite);
	}

	public void deleteFavorite(BicycleStation s, final ResultCallback ca) {
		List<BicycleFavorite> favorites = queryFavorites(s);
		// Only the first cached match is deleted on the server. With no cached match, nothing is
		// sent and the callback is never called.
		if (favorites.size() > 0) {
			final BicycleFavorite favorite = favorites.get(0);
			String url = String.format(RestClient.buildUrl(
					regionManager.getServerAddress("bike", 0),
					BicycleUrls.deleteFavoriteUrl), favorite.getId());
			RestClient.delete(url, new DeleteFavoriteCallback(this, BicycleFavorite.class, favorite, ca));
		}
	}

	public List<BicycleStation> getStations() {
		return stations;
	}

	public BicycleStation getSelectedStation() {
		return selectedStation;
	}

	/**
	 * Reads from the local cache only, matching the current user and area; fields left unset on
	 * the filter are not compared.
	 */
	public List<BicycleFavorite> getFavorites() {
		RuntimeExceptionDao<BicycleFavorite, String> dao = helper
				.getRuntimeExceptionDao(BicycleFavorite.class);
		BicycleFavorite filter = new BicycleFavorite();
		filter.setUserId(manager.getCurrentUser().getId());
        filter.setArea(regionManager.getAreaCode());
		return dao.queryForMatching(filter);
	}

}
