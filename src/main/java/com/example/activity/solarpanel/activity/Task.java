/*
 * Lists locally stored consumers whose status is D, opens a detail screen for the tapped one, and
 * drops it from the list when that screen reports it was handled. onCreate looks up the views and
 * a DBHelper, then setDownloadedConsumerList fills arrConsumers and wires the adapter. onTaskClick
 * launches MainActivity for a result, and onActivityResult reads the returned code and row
 * position to remove the entry. arrConsumers is the shared state, because row positions from the
 * adapter index into it.
 */
package com.example.activity.solarpanel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.solarpanel.MainActivity;
import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.adapters.RecyclerTaskAdapter;
import com.example.activity.solarpanel.database.DBHelper;
import com.example.activity.solarpanel.model.DownloadedConsumer;

import java.util.ArrayList;

public class Task extends AppCompatActivity implements RecyclerTaskAdapter.onTaskListener {
    RecyclerView recyclerView_downloadedConsumer;
    DBHelper dbHelper;
    TextView textView_noRecord;
    private RecyclerTaskAdapter adapter;
    ArrayList<DownloadedConsumer> arrConsumers = new ArrayList<>();
    /**
     * Request code that ties MainActivity's result back to this screen; onActivityResult ignores
     * any other code.
     */
    int RETURNCODE = 10000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        textView_noRecord = findViewById(R.id.textView_noRecord);
        recyclerView_downloadedConsumer = findViewById(R.id.recyclerView_downloadedConsumer);
        dbHelper = new DBHelper(this);
        setDownloadedConsumerList();
    }

    private void setDownloadedConsumerList() {
        arrConsumers = dbHelper.getDownloadedConsumerList("status='D'");
        // An empty result shows the no-record text instead of leaving a blank list.
        if (arrConsumers.size() > 0) {
            textView_noRecord.setVisibility(View.GONE);
        } else {
            textView_noRecord.setVisibility(View.VISIBLE);
        }
        recyclerView_downloadedConsumer = findViewById(R.id.recyclerView_downloadedConsumer);
        recyclerView_downloadedConsumer.setLayoutManager(new LinearLayoutManager(this));

        // This activity is both the context and the click listener, so taps arrive in onTaskClick
        // with the row index.
        adapter = new RecyclerTaskAdapter(this, arrConsumers, this);

        recyclerView_downloadedConsumer.setAdapter(adapter);
    }

    @Override
    public void onTaskClick(int position) {
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtra("CONSUMER", arrConsumers.get(position));
        mainIntent.putExtra("position", position);
        startActivityForResult(mainIntent, RETURNCODE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RETURNCODE) {
            if (resultCode == RESULT_OK) {
                System.out.println(data.getIntExtra("GETTINGRESULT",777));
                // Missing extras fall back to 0, so a result without ARRAYPOSITION targets the
                // first row.
                int status = data.getIntExtra("GETTINGRESULT", 0);
                int myposition = data.getIntExtra("ARRAYPOSITION", 0);
                // a result of 1 means the consumer was handled and leaves the list
                if (status == 1) {
                    deleteAtIndex(arrConsumers.get(myposition));

                }
            }
        }
    }

    private void deleteAtIndex(DownloadedConsumer downloadedConsumer) {
        // remove(Object) drops the first element equal to this consumer, and notifyDataSetChanged
        // then makes the adapter rebind every visible row.
        arrConsumers.remove(downloadedConsumer);
        adapter.notifyDataSetChanged();

    }
}
