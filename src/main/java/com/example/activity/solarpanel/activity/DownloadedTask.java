/*
 * Lists the consumers stored in the local database. onCreate binds the views and a DBHelper, then
 * setDownloadedConsumerList reads the stored list once, shows the "no record" text when it is
 * empty and attaches a RecyclerDownloadedConsumerAdapter. The list is read only in onCreate, so
 * rows added or removed elsewhere appear only when the activity is created again.
 */
package com.example.activity.solarpanel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.adapters.RecyclerDownloadedConsumerAdapter;
import com.example.activity.solarpanel.database.DBHelper;
import com.example.activity.solarpanel.model.DownloadedConsumer;

import java.util.ArrayList;

public class DownloadedTask extends AppCompatActivity {

    TextView  textView_noRecord;
    ArrayList<DownloadedConsumer> arrConsumers = new ArrayList<>();
    DBHelper dbHelper;
    RecyclerView recyclerView_downloadedConsumer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_task);

        textView_noRecord = findViewById(R.id.textView_noRecord);
        recyclerView_downloadedConsumer = findViewById(R.id.recyclerView_downloadedConsumer);
        dbHelper  = new DBHelper(this);
        setDownloadedConsumerList();
    }

    private void setDownloadedConsumerList() {
        arrConsumers = dbHelper.getDownloadedConsumerList();
        // The size only switches the empty label. The adapter is attached either way, so an empty
        // list shows the label with a list that has no rows.
        if(arrConsumers.size() > 0) {
            textView_noRecord.setVisibility(View.GONE);
        } else {
            textView_noRecord.setVisibility(View.VISIBLE);
        }
        recyclerView_downloadedConsumer = findViewById(R.id.recyclerView_downloadedConsumer);
        recyclerView_downloadedConsumer.setLayoutManager(new LinearLayoutManager(this));
        RecyclerDownloadedConsumerAdapter recyclerDownloadedConsumerAdapter = new RecyclerDownloadedConsumerAdapter(this, arrConsumers);
        recyclerView_downloadedConsumer.setAdapter(recyclerDownloadedConsumerAdapter);
    }
}
