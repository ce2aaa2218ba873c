/*
 * Declares an adapter and view holder for editing panels that hold no data: getItemCount reports
 * zero rows and onBindViewHolder does nothing.
 */
package com.example.activity.solarpanel.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PanelEditAdapter extends RecyclerView.Adapter<PanelEditAdapter.PanelViewHolder> {
    @NonNull
    @Override
    public PanelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull PanelViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With zero items RecyclerView has no positions to bind, so the list stays empty.
        return 0;
    }

    public class PanelViewHolder extends RecyclerView.ViewHolder{

        public PanelViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }




}
