/*
 * Feeds the bulletin list by reading the activity's bulletins list directly, so its row count and
 * contents follow whatever BusBulletinResponseCallback has stored there. Rows reuse recycled views
 * through a view holder kept in each view's tag.
 */
package com.syvezo.bus.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvezo.bus.R;
import com.syvezo.bus.model.BusBulletin;

class BusBulletinAdapter extends BaseAdapter {

    final BusBulletinActivity activity;

    BusBulletinAdapter(final BusBulletinActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.bulletins.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // A recycled view already carries its holder in its tag, so only a fresh inflate has to
        // look up the two text views; later binds just set their text.
        BusBulletinViewHolder holder;
        if (convertView != null) {
            holder = (BusBulletinViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(activity).inflate(R.layout.bus_bulletin_list_item, null);
            holder = new BusBulletinViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.bus_bulletin_title);
            holder.publishView = (TextView) convertView.findViewById(R.id.bus_bulletin_publish_info);
            convertView.setTag(holder);
        }

        BusBulletin bulletin=activity.bulletins.get(i);

        holder.titleView.setText(bulletin.getTitle());
        holder.publishView.setText(bulletin.getPublisher());

        return convertView;
    }
}
