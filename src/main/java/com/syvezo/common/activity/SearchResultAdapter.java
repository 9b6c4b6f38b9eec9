/*
 * Backs the result list with the search activity's shared POI list and reads it afresh on every
 * call, so changes appear after notifyDataSetChanged. Each row shows the POI name and a
 * description built from its address, with a prefix for transit types. Rows are recycled through a
 * view holder kept in each view's tag.
 */
package com.syvezo.common.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvezo.common.R;
import com.syvezo.common.model.PoiInfo;

class SearchResultAdapter extends BaseAdapter {

    final PoiSearchActivity activity;

    SearchResultAdapter(PoiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.poiList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.poiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different POI after the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SearchResultViewHolder holder = null;
        // A recycled row already carries its holder in its tag, which skips the findViewById
        // lookups.
        if (view != null) {
            holder = (SearchResultViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.search_result_item, null);
            holder = new SearchResultViewHolder(this);

            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.descView = (TextView) view.findViewById(R.id.desp);
            holder.arrowView = (ImageView) view.findViewById(R.id.right_arrow);
            // The description view is made visible once, when the row is inflated, and recycled
            // rows keep that state.
            holder.descView.setVisibility(View.VISIBLE);
            view.setTag(holder);
        }
        PoiInfo poi = activity.poiList.get(position);
        holder.nameView.setText(poi.getName());
        // Type 1 gets a bus-stop prefix and type 3 a subway-station prefix. Any other type shows
        // the bare address.
        switch (poi.getPoiType()) {
            case 1:
                holder.descView.setText("公交站: " + poi.getAddress());
                break;
            case 3:
                holder.descView.setText("地铁站: " + poi.getAddress());
                break;
            default:
                holder.descView.setText(poi.getAddress());
        }
        return view;
    }
}
