/*
 * Lists the logged-in user's favourite bus lines taken from BusDataManager. Tapping a favourite
 * opens the line's detail screen with its boarding and alighting stations marked as targets. While
 * its view exists the fragment is the manager's refresh listener, so refresh() reloads the list
 * whenever the manager calls it; onDestroyView unregisters it. Edit mode swaps the button text and
 * shows a bottom delete bar. deleteFavorites shows a progress dialog and hands the ids to the
 * manager with a callback bound to this fragment.
 */
package com.syvezo.bus.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusFavorite;
import com.syvezo.bus.repository.BusDataManager;
import com.syvezo.bus.repository.RefreshListener;
import com.syvezo.user.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class BusStoreFragment extends Fragment implements AdapterView.OnItemClickListener, RefreshListener {

	private UserManager userSession;
	private BusDataManager busManager;
	BusStoreAdapter favoriteAdapter;

	/**
	 * Refilled in place with clear/addAll and never reassigned, so anything holding this list sees
	 * each reload.
	 */
	List<BusFavorite> favorites = new ArrayList<BusFavorite>();
	ProgressDialog progressDialog;

	/**
	 * Flipped only by toggleEditMode; true exactly while the delete bar has been shown and not yet
	 * dismissed.
	 */
	Boolean editing = false;

	private PopupWindow deletePopup;
	private Button editButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		userSession = UserManager.getInstance();
		busManager = BusDataManager.getInstance();

		// Cleared first because onCreateView can run again on the same fragment instance when its
		// view is recreated. When logged out the list stays empty and no refresh listener is set.
		favorites.clear();
		if (userSession.isLoggedIn()) {
			busManager.setRefreshListener(this);
			favorites.addAll(busManager.getFavorites());
		}

		View view = inflater.inflate(R.layout.bus_store_fragment, container, false);

		editButton = (Button) view.findViewById(R.id.bus_store_edit_btn);
		editButton.setOnClickListener(new BusStoreEditClickListener(this));

		favoriteAdapter = new BusStoreAdapter(this);
		ListView listView = (ListView) view.findViewById(R.id.bus_favorite_list);
		listView.setAdapter(favoriteAdapter);
		listView.setOnItemClickListener(this);
		// Inflated with no parent because the PopupWindow hosts it. Matching parent width and
		// wrapping height makes the bar span the bottom edge.
		View deletePopupView = LayoutInflater.from(getActivity()).inflate(R.layout.bus_favorite_delete_button_bar, null);
		Button deleteButton = (Button) deletePopupView.findViewById(R.id.bus_favorite_delete_btn);
		deleteButton.setOnClickListener(new BusStoreClearClickListener(this));
		deletePopup = new PopupWindow(deletePopupView);
		deletePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		deletePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistering keeps the manager from calling refresh() on this fragment's adapter after
		// its view is gone.
		busManager.setRefreshListener((RefreshListener) null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position indexes favorites directly, so the adapter must show the list in the
		// same order.
		BusFavorite favorite = favorites.get(position);
		busManager.setCurrentLine(favorite.getBusLine());
		busManager.clearMarkedStations();
		// Boarding station goes first and alighting second; BusTrackActivity and
		// BusTrackMapActivity read index 0 as start and index 1 as end.
		busManager.getTargets().add(favorite.getGetOnStationNum());
		busManager.getTargets().add(favorite.getGetOffStationNum());
		Intent intent = new Intent(getActivity(), BusLineDetailActivity.class);
		intent.putExtra("favorite", true);
		// The list position doubles as the request code, so onActivityResult can find the same
		// favourite again.
		startActivityForResult(intent, position);
	}

	private void showDeletePopup(View parent) {
		// The isShowing check stops a repeated call from showing the popup a second time.
		if (!deletePopup.isShowing()) {
			deletePopup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}

	/**
	 * 取消收藏线路
	 * 
	 * @param selectedIds
	 */
	void deleteFavorites(List<String> selectedIds) {
		// The last two arguments make the dialog determinate and not cancelable. Nothing in this
		// method dismisses it, so it stays up until progressDialog is dismissed elsewhere.
		progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.bus_progress_favorite_deleting), false, false);
		busManager.deleteFavorites(selectedIds, new BusStoreDeleteCallback(this));
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	final void toggleEditMode() {

		// Leaving edit mode keeps the selection and just redraws. Entering it clears the selection
		// first, so no rows stay selected from an earlier edit session.
		if (editing) {
			editButton.setText(R.string.edit);
			favoriteAdapter.notifyDataSetChanged();
			deletePopup.dismiss();
			editing = false;
		} else {
			editButton.setText(R.string.cancel);
			favoriteAdapter.clearSelection();
			favoriteAdapter.notifyDataSetChanged();
			showDeletePopup(editButton);
			editing = true;
		}
	}

	final void showDeleteDialog() {
		// Delete is item 0 and cancel is item 1; the listener receives the tapped index.
		final String[] items = new String[2];
		items[0] = getString(R.string.bus_favorite_delete);
		items[1] = getString(R.string.cancel);

		// 初始化AlertDialog
		new AlertDialog.Builder(getActivity()).setTitle(R.string.bus_favorite).setItems(items, new BusStoreDeleteConfirmListener(this)).create().show();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void refresh() {
		// Called by BusDataManager through RefreshListener; reloads the manager's current
		// favourites and redraws.
		favorites.clear();
		favorites.addAll(busManager.getFavorites());
		favoriteAdapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is the position sent in onItemClick. That favourite is handed back to the
		// manager whatever resultCode is.
		busManager.updateFavorite(favorites.get(requestCode));
	}
}
