/*
 * Turns the activity's cars list into rows showing each car's plate and its company's name,
 * certification level, address and complaint number. Count and items are read from the activity's
 * list on each call, so the adapter keeps no copy to sync. Rows are recycled through a view holder
 * kept in the view's tag.
 */
package com.syvezo.taxi.company;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvezo.taxi.R;

class TaxiCarAdapter extends BaseAdapter {
    final TaxiCarActivity activity;

    TaxiCarAdapter(TaxiCarActivity taxicaractivity) {
        super();
        activity = taxicaractivity;
    }

    public int getCount() {
        return activity.cars.size();
    }

    public Object getItem(int i) {
        return activity.cars.get(i);
    }

    /**
     * The position doubles as the id, so ids follow list order rather than the car.
     */
    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        TaxiCarViewHolder holder = null;
        // A recycled row already carries its holder in its tag, so the lookups below run only for
        // newly inflated rows.
        if (view != null) {
            holder = (TaxiCarViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.taxi_car_item, null);
            holder = new TaxiCarViewHolder(this);
            holder.plateText = (TextView) view.findViewById(R.id.taxi_car_plate);
            holder.companyNameText = (TextView) view.findViewById(R.id.taxi_car_company_name);
            holder.certLevelText = (TextView) view.findViewById(R.id.taxi_car_cert_level);
            holder.addressText = (TextView) view.findViewById(R.id.taxi_car_company_address);
            holder.telText = (TextView) view.findViewById(R.id.taxi_car_company_tel);
            holder.complaintLayout = (LinearLayout) view.findViewById(R.id.taxi_car_company_complaint);
            view.setTag(holder);
        }
        TaxiCar car = activity.cars.get(i);
        String tel = car.getTaxiCompany().getComplaintTelNo().trim();
        holder.plateText.setText(car.getPlate());
        holder.companyNameText.setText(car.getTaxiCompany().getName());
        holder.certLevelText.setText(car.getTaxiCompany().getCertLevel());
        holder.addressText.setText(car.getTaxiCompany().getAddress());
        holder.telText.setText(car.getTaxiCompany().getComplaintTelNo());
        // This clears any listener left from the row's previous car, so a recycled row whose
        // company has a blank number does not dial the old number. The trimmed copy decides
        // clickability, while the untrimmed number is what gets displayed.
        holder.complaintLayout.setOnClickListener(null);
        if (tel.length() != 0)
            holder.complaintLayout.setOnClickListener(new ComplaintTelClickListener(this, tel));
        return view;
    }
}
