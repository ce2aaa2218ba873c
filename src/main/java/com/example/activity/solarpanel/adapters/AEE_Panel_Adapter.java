/*
 * Binds a list of panel records into table rows, each showing a panel's serial number and
 * capacity. It handles no clicks and only reads the list the caller supplies.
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
import com.example.activity.solarpanel.model.AEE_Panel_Model;

import java.util.ArrayList;

public class AEE_Panel_Adapter extends RecyclerView.Adapter<AEE_Panel_Adapter.PanelViewHolder> {

    Context context;
    private ArrayList<AEE_Panel_Model> panel_models;

    public AEE_Panel_Adapter(ArrayList<AEE_Panel_Model> panel_models, Context context) {
        this.panel_models = panel_models;
        this.context = context;
    }

    @NonNull
    @Override
    public PanelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_item, parent, false);
        return new PanelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PanelViewHolder holder, int position) {
        // Concatenating with a leading space always hands setText a String, whatever type the
        // getter returns, and a null value prints as the text null.
        holder.panelsrno.setText(" "+panel_models.get(position).getPanelSlno());
        holder.panel_cap.setText(" "+panel_models.get(position).getPanelCapacity());
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the list, so unlike DialogPanelAdapter there is no null
        // check here.
        return panel_models.size();
    }

    class PanelViewHolder extends RecyclerView.ViewHolder{
        private TextView panelsrno;
        private TextView panel_cap;

        public PanelViewHolder(@NonNull View itemView) {
            super(itemView);
            panelsrno = itemView.findViewById(R.id.aee_panel_srno);
            panel_cap = itemView.findViewById(R.id.aee_panel_cap);
        }
    }
}
