/*
 * Shows a list of consumer records, one card per entry, and reports taps on a card to a listener
 * by row index. onCreateViewHolder inflates the row layout and hands each holder the listener
 * given to the constructor. onBindViewHolder copies twelve text fields from the entry at that
 * position into the holder's views. A click runs from the layout_aee view through
 * AEEViewHolder.onClick to OnConsumerListner.onCustClick, so the caller maps the index back to its
 * own list.
 */
package com.example.activity.solarpanel.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.model.AEE_ConsumerList;

import java.util.ArrayList;

public class AEE_ConsumerAdapter extends RecyclerView.Adapter<AEE_ConsumerAdapter.AEEViewHolder> {

    /**
     * Backing list; its size sets the row count, and positions passed to onCustClick index into
     * it.
     */
    private ArrayList<AEE_ConsumerList> consumerLists;
    private Context context;
    private OnConsumerListner onConsumerListner;

    public AEE_ConsumerAdapter(ArrayList<AEE_ConsumerList> consumerLists, Context context, OnConsumerListner onConsumerListner) {
        this.consumerLists = consumerLists;
        this.context = context;
        this.onConsumerListner = onConsumerListner;
    }

    @NonNull
    @Override
    public AEEViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aee_consumer_item, parent, false);
        return new AEEViewHolder(view, onConsumerListner );
    }

    @Override
    public void onBindViewHolder(@NonNull AEEViewHolder holder, int position) {
        // Every view is overwritten on each bind, so a recycled holder shows nothing left over
        // from its previous row.
        holder.CName.setText(consumerLists.get(position).getCname());
        holder.CID.setText(consumerLists.get(position).getConId());
        holder.ACKNO.setText(consumerLists.get(position).getAckNo());
        holder.SRNO.setText(consumerLists.get(position).getSrNo());
        holder.MOBNO.setText(consumerLists.get(position).getMobileno());
        holder.DIVNO.setText(consumerLists.get(position).getDivName());
        holder.SUBDIV.setText(consumerLists.get(position).getSubdivisionname());
        holder.SEC.setText(consumerLists.get(position).getSectionName());
        holder.TARRIF.setText(consumerLists.get(position).getTariffid());
        holder.PHASE.setText(consumerLists.get(position).getPhase());
        holder.LOAD.setText(consumerLists.get(position).getLoad());
        holder.VENDERNAME.setText(consumerLists.get(position).getVendorName());
    }

    @Override
    public int getItemCount() {
        return consumerLists.size();
    }

    /**
     * Holds the looked-up views of one row so binding avoids repeated findViewById calls, and
     * forwards clicks on the row layout to the listener.
     */
    class AEEViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView CName;
        private TextView CID;
        private TextView ACKNO;
        private RelativeLayout layout;
        private TextView SRNO;
        private TextView MOBNO;
        private TextView DIVNO;
        private TextView SUBDIV;
        private TextView SEC;
        private TextView TARRIF;
        private TextView PHASE;
        private TextView LOAD;
        private TextView VENDERNAME;
        OnConsumerListner monConsumerListner;


        public AEEViewHolder(@NonNull View itemView, OnConsumerListner onConsumerListner) {
            super(itemView);

            CName = itemView.findViewById(R.id.tv_cname);
            CID = itemView.findViewById(R.id.textView_conId);
            ACKNO = itemView.findViewById(R.id.textView_ackNo);
            layout = itemView.findViewById(R.id.layout_aee);
            SRNO = itemView.findViewById(R.id.textView_srNo);
            MOBNO = itemView.findViewById(R.id.textView_mobileNo);
            DIVNO = itemView.findViewById(R.id.textView_division);
            SUBDIV = itemView.findViewById(R.id.textView_subDivision);
            SEC = itemView.findViewById(R.id.textView_section);
            TARRIF = itemView.findViewById(R.id.textView_tariff);
            PHASE = itemView.findViewById(R.id.textView_phase);
            LOAD  = itemView.findViewById(R.id.textView_load);
            VENDERNAME  = itemView.findViewById(R.id.vender_names);
            monConsumerListner = onConsumerListner;
            // The click listener is set on layout_aee only, not on itemView.
            layout.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            Log.d("Location : ", "onClick: " + getAdapterPosition());
            // getAdapterPosition yields RecyclerView.NO_POSITION (-1) when the row's position is
            // not yet known, and that value is passed through unchanged.
            monConsumerListner.onCustClick(getAdapterPosition());

        }
    }

    /**
     * Callback for row taps; the int is the adapter position of the tapped row.
     */
    public interface OnConsumerListner {
        void onCustClick(int position);
    }
}
