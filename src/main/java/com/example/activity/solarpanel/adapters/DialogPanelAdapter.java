/*
 * Lists panel details inside a dialog, each row showing a labelled serial number and capacity. It
 * only reads the list it is given and handles no clicks.
 */
package com.example.activity.solarpanel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.model.PanelDetail;

import java.util.ArrayList;

public class DialogPanelAdapter extends RecyclerView.Adapter<DialogPanelAdapter.PanelItemHolder> {
    private ArrayList<PanelDetail> panelDetails;
    private Context context;

    public DialogPanelAdapter(ArrayList<PanelDetail> panelDetails, Context context) {
        this.panelDetails = panelDetails;
        this.context = context;
    }

    @NonNull
    @Override
    public PanelItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dynamic_itemview,parent,false) ;
        return new PanelItemHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull PanelItemHolder holder, int position) {
        // Labels are joined to the values, so serial ABC with capacity 5 shows as "Serial NO :
        // ABC" and "Capacity : 5".
        holder.panelslno.setText("Serial NO : "+panelDetails.get(position).getPanelSlNo());
        holder.panelcap.setText("Capacity : "+panelDetails.get(position).getCapacity());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any details exist
        // and onBindViewHolder is never called.
        return panelDetails == null ? 0 : panelDetails.size();
    }

    public class PanelItemHolder extends RecyclerView.ViewHolder{
        public TextView panelcount,panelslno,panelcap;
        public PanelItemHolder(View itemView) {
            super(itemView);
            panelslno=itemView.findViewById(R.id.panel_slno);
            panelcap=itemView.findViewById(R.id.panel_cap);
        }
    }

}
