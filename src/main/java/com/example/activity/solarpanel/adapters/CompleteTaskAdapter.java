/*
 * Displays completed task entries, one row per model, showing acknowledgement number, consumer ID,
 * name, serial number and mobile number. Rows are read-only: no click handling is attached, and
 * the caller owns the list passed in.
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
import com.example.activity.solarpanel.model.TaskCompletedModel;

import java.util.ArrayList;

public class CompleteTaskAdapter extends RecyclerView.Adapter<CompleteTaskAdapter.MyViewHolder> {

    private ArrayList<TaskCompletedModel> models;
    private Context context;

    public CompleteTaskAdapter(ArrayList<TaskCompletedModel> models, Context context) {
        this.models = models;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_completed, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The acknowledgement number goes into the view with id tv_cust, held in the field named
        // textView.
        holder.textView.setText(models.get(position).getAckNo());
        holder.tv_conIds.setText(models.get(position).getConId());
        holder.tv_con_name.setText(models.get(position).getCname());
        holder.tv_serialno.setText(models.get(position).getSrNo());
        holder.tv_mob.setText(models.get(position).getMobileno());
    }

    @Override
    public int getItemCount() {
        // Size is read on every call, so after the caller changes the list it must notify the
        // adapter for the change to show.
        return models.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are found once per holder in the constructor and reused each time the row is
         * rebound.
         */
        TextView tv_serialno,tv_con_name,tv_conIds,textView,tv_mob;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_serialno = itemView.findViewById(R.id.tv_serialno);
            tv_con_name = itemView.findViewById(R.id.tv_con_name);
            tv_conIds = itemView.findViewById(R.id.tv_conIds);
            textView = itemView.findViewById(R.id.tv_cust);
            tv_mob =itemView.findViewById(R.id.tv_mob);

        }
    }
}
