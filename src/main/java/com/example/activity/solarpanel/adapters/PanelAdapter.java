/*
 * Shows one upload card per panel detail, each with the consumer ID, panel serial, installation
 * date, capacity and make, and reports taps on the card's upload button by row index. The consumer
 * ID is the same on every row and comes from the constructor, while the other values come from the
 * panel at that position. onCreateViewHolder passes the OnNoteListener into each holder, and
 * MyViewHoler.onClick calls onNoteClick with the adapter position, leaving the caller to look up
 * the panel in its own list.
 */
package com.example.activity.solarpanel.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.model.PanelDetail;
import com.example.activity.solarpanel.utlity.PanelItemListner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PanelAdapter extends RecyclerView.Adapter<PanelAdapter.MyViewHoler>{
    private ArrayList<PanelDetail> panelDetails;
    private Context context;
    private String consumerId;
    private Date date;
    private String solarMeterMake;
    /**
     * Click callback handed to every holder; the caller receives row indexes, not PanelDetail
     * objects.
     */
    private OnNoteListener mOnNoteListener;
    private PanelItemListner panelItemListner;

    public PanelAdapter(ArrayList<PanelDetail> panelDetails, Context context, String consumerId, Date date, String solarMeterMake, OnNoteListener onNoteListener) {
        this.panelDetails = panelDetails;
        this.context = context;
        this.consumerId = consumerId;
        this.date = date;
        this.solarMeterMake = solarMeterMake;
        this.mOnNoteListener = onNoteListener;
    }

    @NonNull
    @Override
    public MyViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_panel_upload, parent, false);

        return new MyViewHoler(v, mOnNoteListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHoler holder, final int position) {
        holder.textView_dialogConId.setText(consumerId);
        holder.textView_dialogMeterSlNo.setText(panelDetails.get(position).getPanelSlNo());
        // The date is formatted as two-digit day, two-digit month and four-digit year joined by
        // hyphens, with a new formatter built on each bind.
        holder.textView_dateOfInstallation.setText(new SimpleDateFormat("dd-MM-yyyy").format(panelDetails.get(position).getInstallationdate()));
        holder.textView_cap.setText(String.valueOf(panelDetails.get(position).getCapacity()));
        holder.textView_metermake.setText(panelDetails.get(position).getPanel_make());


    }

    @Override
    public int getItemCount() {
        return panelDetails.size();
    }

    /**
     * Keeps one card's views and routes clicks on its upload button, not on the whole card, to the
     * listener.
     */
    public class MyViewHoler extends RecyclerView.ViewHolder implements  View.OnClickListener {
        private TextView textView_cap,textView_dateOfInstallation,textView_metermake;
        private TextView textView_dialogConId,textView_dialogMeterSlNo;
        private Button button_dialogUploadPan;
        OnNoteListener mOnNoteListener;
        public MyViewHoler(View itemView, OnNoteListener onNoteListener) {
            super(itemView);
            button_dialogUploadPan = itemView.findViewById(R.id.button_dialogUploadPan);
            textView_dialogConId = itemView.findViewById(R.id.textView_dialogConIdPan);
            textView_dialogMeterSlNo = itemView.findViewById(R.id.textView_dialogMeterSlNoPan);
            textView_dateOfInstallation = itemView.findViewById(R.id.textView_dialogDateOfInstallationpan);
            textView_metermake = itemView.findViewById(R.id.textView_dialogMeterMakepan);
            textView_cap = itemView.findViewById(R.id.textView_ccap);

            mOnNoteListener = onNoteListener;

            button_dialogUploadPan.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Log.d("Location : ", "onClick: "+getAdapterPosition());
            // The position may be RecyclerView.NO_POSITION (-1) during layout changes and is
            // forwarded as it is.
            mOnNoteListener.onNoteClick(getAdapterPosition());

        }
    }


    /**
     * Callback receiving the adapter position of the card whose upload button was pressed.
     */
    public interface OnNoteListener{
        void onNoteClick(int position);
    }
}
