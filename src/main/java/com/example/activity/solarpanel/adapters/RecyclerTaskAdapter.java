/*
 * Shows downloaded consumer records as RecyclerView cards. Each card carries identity, location,
 * tariff and load text, plus a status line whose wording and color come from a one-letter code.
 * Construction stores the context, the caller's list and a tap listener. onCreateViewHolder
 * inflates a card and passes that listener into its holder, and onBindViewHolder copies the record
 * at the bound position into the holder's views. A tap on a card sends the holder's adapter
 * position back through onTaskClick.
 */
package com.example.activity.solarpanel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.model.DownloadedConsumer;

import java.util.ArrayList;

public class RecyclerTaskAdapter extends RecyclerView.Adapter<RecyclerTaskAdapter.ViewHolder> {
    Context context;
    ArrayList<DownloadedConsumer> consumers;
    private onTaskListener onTaskListenerss;

    public RecyclerTaskAdapter(Context context, ArrayList<DownloadedConsumer> consumers, onTaskListener onTaskListenerss) {
        this.context = context;
        this.consumers = consumers;
        this.onTaskListenerss = onTaskListenerss;
    }

    @Override
    public ViewHolder onCreateViewHolder ( ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout parameters.
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_downloaded_consumer, parent, false);
        return new ViewHolder(v, onTaskListenerss);
    }

    @Override
    public void onBindViewHolder ( ViewHolder holder,  int position){
        // Each field re-fetches the record by position, and every text view is overwritten on each
        // bind, so a recycled holder shows nothing from its previous row here.
        holder.textView_phase.setText(consumers.get(position).getPHASE());
        holder.textView_mobileNo.setText(consumers.get(position).getMOBILENO());
        holder.textView_requestNo.setText(consumers.get(position).getSR_NO());
        holder.textView_consumerId.setText(consumers.get(position).getCON_ID());
        holder.textView_ackNo.setText(consumers.get(position).getACK_NO());
        holder.textView_division.setText(consumers.get(position).getDIV_NAME());
        holder.textView_subDivision.setText(consumers.get(position).getSUBDIVISIONNAME());
        holder.textview_section.setText(consumers.get(position).getSECTION_NAME());
        holder.textView_tariff.setText(consumers.get(position).getTARIFFID());
        holder.textView_load.setText(consumers.get(position).getLOAD());
        holder.textView_customerName.setText(consumers.get(position).getCNAME());
        // A null status throws NullPointerException at the first equalsIgnoreCase. The checks
        // ignore case, so "p" and "P" both give the red pending line, and the three codes differ,
        // so at most one branch runs. Any other code leaves the status text and color the recycled
        // holder showed for its previous row.
        String s=consumers.get(position).getSTATUS();
        if(s.equalsIgnoreCase("P")){
            holder.textView_status.setText("Pending for upload");
            holder.textView_status.setTextColor(Color.RED);
        }
        if(s.equalsIgnoreCase("U")){
            holder.textView_status.setText("Uploaded");
            // ContextCompat.getColor resolves the color resource to an ARGB int, which
            // setTextColor needs; passing the resource id itself would be taken as a color value.
            holder.textView_status.setTextColor(ContextCompat.getColor(context, R.color.green1));
        }
        if(s.equalsIgnoreCase("D")){
            holder.textView_status.setText("Downloaded");
            holder.textView_status.setTextColor(Color.BLACK);
        }

    }

    @Override
    public int getItemCount() {
        // Item count follows the caller's list, so changes to it need a notify call before the
        // view reflects them.
        return consumers.size();
    }

    /**
     * Looks up every view once when the holder is created, so binding does no findViewById work.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView_customerName;
        TextView textView_requestNo;
        TextView textView_ackNo;
        TextView textView_consumerId;
        TextView textView_mobileNo;
        TextView textView_division;
        TextView textView_subDivision;
        TextView textview_section;
        TextView textView_tariff;
        TextView textView_load;
        TextView textView_phase;
        TextView textView_status;
        CardView cardView_recyclerDownloadedConsumer ;
        private onTaskListener taskListener;

        public ViewHolder(View itemView, onTaskListener onTaskListeners) {
            super(itemView);
            this.textView_customerName = itemView.findViewById(R.id.textViesw_cName);
            this.textView_requestNo = itemView.findViewById(R.id.textView_requestNo);
            this.textView_ackNo = itemView.findViewById(R.id.textView_ackNo);
            this.textView_consumerId = itemView.findViewById(R.id.textView_conId);
            this.textView_mobileNo = itemView.findViewById(R.id.textView_mobileNo);
            this.textView_division = itemView.findViewById(R.id.textView_division);
            this.textView_subDivision = itemView.findViewById(R.id.textView_subDivision);
            this.textview_section = itemView.findViewById(R.id.textView_section);
            this.textView_tariff = itemView.findViewById(R.id.textView_tariff);
            this.textView_load = itemView.findViewById(R.id.textView_load);
            this.textView_phase = itemView.findViewById(R.id.textView_phase);
            this.textView_status = itemView.findViewById(R.id.textView_status);
            this.cardView_recyclerDownloadedConsumer=itemView.findViewById(R.id.cardView_recyclerDownloadedConsumer);
            this.taskListener = onTaskListeners;
            // Only the card view carries the click listener, with this holder as the handler.
            cardView_recyclerDownloadedConsumer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a removal is pending
            // layout; the listener receives it unchanged.
            taskListener.onTaskClick(getAdapterPosition());
        }
    }

    /**
     * Callback for card taps; the position refers to the consumers list given to the adapter.
     */
    public interface onTaskListener {
        void onTaskClick(int position);
    }
}
