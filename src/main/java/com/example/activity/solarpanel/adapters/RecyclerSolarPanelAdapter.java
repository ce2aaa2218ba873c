/*
 * Binds a list of SolarPanelDetails records into RecyclerView cards and reports card taps back to
 * the caller by position. onCreateViewHolder inflates one card layout and hands the new holder the
 * listener given at construction. onBindViewHolder then fills that card's text views from the
 * record at the bound position. The adapter reads the caller's list directly, so the rows shown
 * stay in step with the list only if the caller notifies the adapter after changing it.
 */
package com.example.activity.solarpanel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.model.SolarPanelDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class RecyclerSolarPanelAdapter extends RecyclerView.Adapter<RecyclerSolarPanelAdapter.ViewHolder> {
    Context context;
    /**
     * Stored as the same reference the constructor received; getItemCount and onBindViewHolder
     * both index into it.
     */
    ArrayList<SolarPanelDetails> arrSolarPanelDetails;
    private RecyclerSolarPanelAdapter.OnSolarPanelListener onSolarPanelListener;

    public RecyclerSolarPanelAdapter(Context context, ArrayList<SolarPanelDetails> arrSolarPanelDetails, RecyclerSolarPanelAdapter.OnSolarPanelListener onSolarPanelListener) {
        this.context = context;
        this.arrSolarPanelDetails = arrSolarPanelDetails;
        this.onSolarPanelListener = onSolarPanelListener;
    }

    @Override
    public ViewHolder onCreateViewHolder ( ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout's size parameters resolve against it.
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_solar_panel_details, parent, false);
        return new ViewHolder(v, onSolarPanelListener);
    }

    @Override
    public void onBindViewHolder (final ViewHolder holder,final int position){
        holder.textView_requestNo.setText(arrSolarPanelDetails.get(position).getRequestNo());
        holder.textView_consumerId.setText(arrSolarPanelDetails.get(position).getConsumerId());

        // Day and month print as two digits. A year field of any length other than two prints the
        // full year, so three y letters give the same output as four. The formatter uses the
        // default locale and time zone and is rebuilt on every bind.
        String pattern = "dd-MM-yyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds; anything else,
        // null included, throws IllegalArgumentException.
        String date = simpleDateFormat.format(arrSolarPanelDetails.get(position).getDateOfInstallation());
        holder.textView_dateOfInstallation.setText(date);
        holder.textView_meterMake.setText(arrSolarPanelDetails.get(position).getSolarMeterMake());
        // String.valueOf turns the capacity into text, since an int passed straight to setText
        // would be read as a string resource id.
        holder.textView_capacityOfSolarPlant.setText(String.valueOf(arrSolarPanelDetails.get(position).getCapacityOfSolarPlant()));
        holder.textView_srNo.setText(arrSolarPanelDetails.get(position).getSolarMeterSerialNo());
    }

    @Override
    public int getItemCount() {
        return arrSolarPanelDetails.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        TextView textViewName;
        TextView textView_requestNo;
        TextView textView_consumerId;
        TextView textView_meterSlNo;
        TextView textView_dateOfInstallation;
        TextView textView_meterMake;
        TextView textView_capacityOfSolarPlant;
        ImageView imageView_solarPanel;
        CardView cardView_recyclerSolarPanelDetails;
        TextView textView_srNo;
        OnSolarPanelListener onSolarPanelListener;

        public ViewHolder(View itemView, OnSolarPanelListener onSolarPanelListener) {
            super(itemView);
            this.textViewName=itemView.findViewById(R.id.tv_cnames);
            this.textView_requestNo =itemView.findViewById(R.id.textView_requestNo);
            this.textView_consumerId =itemView.findViewById(R.id.textView_conId);
            this.textView_meterSlNo=itemView.findViewById(R.id.textView_mobileNo);
            this.textView_dateOfInstallation=itemView.findViewById(R.id.textView_division);
            this.textView_meterMake=itemView.findViewById(R.id.textView_subDivision);
            this.textView_capacityOfSolarPlant=itemView.findViewById(R.id.textView_capacityOfSolarPlant);
            this.imageView_solarPanel=itemView.findViewById(R.id.imageView_solarPanel);
            this.cardView_recyclerSolarPanelDetails=itemView.findViewById(R.id.cardView_recyclerSolarPanelDetails);
            this.textView_srNo=itemView.findViewById(R.id.textView_srNo);
            this.onSolarPanelListener=onSolarPanelListener;
            // Taps register on the card view found by id, which forwards them to onClick below.
            cardView_recyclerSolarPanelDetails.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the item has been
            // removed but layout has not yet run, and that value reaches the listener unchanged.
            onSolarPanelListener.onSolarPanelClick(getAdapterPosition());
        }
    }
    /**
     * Implemented by the owner of the list; the position it receives indexes the same list passed
     * to the constructor.
     */
    public interface OnSolarPanelListener{
        void onSolarPanelClick(int position);
    }
}
