/*
 * Handles a choice in the option dialog for one row of the route fragment's list. Row 2 stands for
 * the current location, and every other row is a history POI. Choice 2 saves the place as home, 3
 * saves it as company, 4 does nothing, and any other value sets a route node from it.
 */
package com.syvezo.bus.activity;

import android.content.DialogInterface;

import com.syvezo.common.model.PoiInfo;

class NotifyOptionClickListener implements DialogInterface.OnClickListener
{
	final BusRouteFragment fragment;
	private final int position;
	private final int baseIndex;

	/**
	 * Position 2 is the "my location" row; any other position is a history row, offset by baseIndex.
	 */
	NotifyOptionClickListener(BusRouteFragment fragment, int position, int baseIndex)
	{
		this.fragment = fragment;
		this.position = position;
		this.baseIndex = baseIndex;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (this.position == 2)
		{
			// If the location is not ready, the choice is dropped without feedback.
			if (this.fragment.isLocationReady())
			{
				switch (which)
				{
				case 2:
					this.fragment.poiManager.setHomeLocation(new PoiInfo("我的家", this.fragment.locationHelper.getLastLocation()));
					break;
				case 3:
					this.fragment.poiManager.setCompanyLocation(new PoiInfo("我的公司", this.fragment.locationHelper.getLastLocation()));
					break;
				case 4:
					break;
				default:
					this.fragment.setNodeToMyLocation(which);
					break;
				}
			}
		}
		else
		{
			// The history index is the row minus the offset; for example, position 5 with
			// baseIndex 3 reads historyPois[2].
			PoiInfo poi = (PoiInfo) this.fragment.historyPois.get(this.position - this.baseIndex);
			// The POI is recorded in search history before the branch, so even choice 4 records
			// it.
			this.fragment.searchManager.addPoiHistory(poi);
			switch (which)
			{
			case 2:
				// Renaming changes the same PoiInfo object that historyPois holds, so the list
				// shows the new name after reloading.
				poi.setName("我的家");
				this.fragment.poiManager.setHomeLocation(poi);
				break;
			case 3:
				poi.setName("我的公司");
				this.fragment.poiManager.setCompanyLocation(poi);
				break;
			case 4:
				break;
			default:
				this.fragment.setNodeFromPoi(poi, which);
				break;
			}
			// Reloading after every history-row choice makes the list reflect the history change
			// made above.
			this.fragment.reloadHistory();
		}
	}
}
