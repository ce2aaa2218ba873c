/*
 * Shows each downloaded consumer in the list as a card with its request, acknowledgement and
 * consumer numbers, contact, location, tariff, load and phase, plus a coloured status line. The
 * context given to the constructor is used both to inflate rows and to resolve the green colour
 * resource. onBindViewHolder fills eleven text views from the entry, then maps its one-letter
 * status code to a label and colour. The adapter handles no clicks.
 */
package com.example.activity.solarpanel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.model.DownloadedConsumer;

import java.util.ArrayList;

public class RecyclerDownloadedConsumerAdapter extends RecyclerView.Adapter<RecyclerDownloadedConsumerAdapter.ViewHolder> {
    Context context;
    ArrayList<DownloadedConsumer> consumers;

    public RecyclerDownloadedConsumerAdapter(Context context, ArrayList<DownloadedConsumer> consumers) {
        this.context = context;
        this.consumers = consumers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the constructor's context, with parent given only for layout parameters
        // and attachToRoot false so the RecyclerView adds the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_downloaded_consumer, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView_phase.setText(consumers.get(position).getPHASE());
        holder.textView_mobileNo.setText(consumers.get(position).getMOBILENO());
        // The request number shown is the consumer's SR_NO value.
        holder.textView_requestNo.setText(consumers.get(position).getSR_NO());
        holder.textView_consumerId.setText(consumers.get(position).getCON_ID());
        holder.textView_ackNo.setText(consumers.get(position).getACK_NO());
        holder.textViesw_cName.setText(consumers.get(position).getCNAME());
        holder.textView_division.setText(consumers.get(position).getDIV_NAME());
        holder.textView_subDivision.setText(consumers.get(position).getSUBDIVISIONNAME());
        holder.textview_section.setText(consumers.get(position).getSECTION_NAME());
        holder.textView_tariff.setText(consumers.get(position).getTARIFFID());
        holder.textView_load.setText(consumers.get(position).getLOAD());
        // Status codes compare without regard to case, so p and P both read as pending: P gives
        // red "Pending for upload", U gives "Uploaded" in the green1 colour, and D gives black
        // "Downloaded".
        String s = consumers.get(position).getSTATUS();
        if (s.equalsIgnoreCase("P")) {
            holder.textView_status.setText("Pending for upload");
            holder.textView_status.setTextColor(Color.RED);

        }
        // These are separate ifs, but the codes differ, so at most one runs; a code other than P,
        // U or D sets neither text nor colour in this method.
        if (s.equalsIgnoreCase("U")) {
            holder.textView_status.setText("Uploaded");
            holder.textView_status.setTextColor(ContextCompat.getColor(context, R.color.green1));

        }
        if (s.equalsIgnoreCase("D"))
        {
            holder.textView_status.setText("Downloaded");
            holder.textView_status.setTextColor(Color.BLACK);

        }


    }

    @Override
    public int getItemCount() {
        return consumers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView_recyclerDownloadedConsumer;
        /**
         * View references are looked up once in the constructor and reused on every bind of this
         * holder.
         */
        TextView textView_requestNo, textView_ackNo, textView_consumerId, textView_mobileNo, textView_division, textView_subDivision, textview_section, textView_tariff, textView_load, textView_phase, textView_status, textViesw_cName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textView_requestNo = itemView.findViewById(R.id.textView_requestNo);
            textView_ackNo = itemView.findViewById(R.id.textView_ackNo);
            textView_consumerId = itemView.findViewById(R.id.textView_conId);
            textView_mobileNo = itemView.findViewById(R.id.textView_mobileNo);
            textView_division = itemView.findViewById(R.id.textView_division);
            textView_subDivision = itemView.findViewById(R.id.textView_subDivision);
            textview_section = itemView.findViewById(R.id.textView_section);
            textView_tariff = itemView.findViewById(R.id.textView_tariff);
            textView_load = itemView.findViewById(R.id.textView_load);
            textView_phase = itemView.findViewById(R.id.textView_phase);
            textView_status = itemView.findViewById(R.id.textView_status);
            textViesw_cName = itemView.findViewById(R.id.textViesw_cName);

            cardView_recyclerDownloadedConsumer = itemView.findViewById(R.id.recyclerView_downloadedConsumer);
        }
    }
}
