/*
 * Presents the activity's companies as rows of short name, car count, address and complaint
 * number. It reads activity.companies on every call, so it follows whatever reference the query
 * callback swaps in. Rows are recycled, with their child views cached in a holder stored in the
 * view's tag.
 */
package com.syvezo.taxi.company;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvezo.taxi.R;

class TaxiCompanyAdapter extends BaseAdapter {
    final TaxiCompanyActivity activity;

    TaxiCompanyAdapter(TaxiCompanyActivity taxicompanyactivity) {
        super();
        activity = taxicompanyactivity;
    }

    public int getCount() {
        return activity.companies.size();
    }

    public Object getItem(int i) {
        return activity.companies.get(i);
    }

    /**
     * Positions serve as ids.
     */
    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        TaxiCompanyViewHolder holder = null;
        // The view lookups run only for newly inflated rows.
        if (view != null) {
            holder = (TaxiCompanyViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.taxi_company_item, null);
            holder = new TaxiCompanyViewHolder(this);
            holder.nameText = (TextView) view.findViewById(R.id.taxi_company_name);
            holder.carCountText = (TextView) view.findViewById(R.id.taxi_company_car_count);
            holder.addressText = (TextView) view.findViewById(R.id.taxi_company_address);
            holder.telText = (TextView) view.findViewById(R.id.taxi_company_tel);
            view.setTag(holder);
        }
        TaxiCompany company = activity.companies.get(i);
        holder.nameText.setText(company.getShortName());
        // The count is the size of the company's car list; three cars format as 共3辆车.
        holder.carCountText.setText(String.format("共%d辆车", company.getCompanyCars().size()));
        holder.addressText.setText(company.getAddress());
        holder.telText.setText(company.getComplaintTelNo());
        return view;
    }
}
