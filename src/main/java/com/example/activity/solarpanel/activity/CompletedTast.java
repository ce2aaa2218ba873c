/*
 * Shows the completed tasks that the web service returns for the vendor and circle saved in the
 * "solar_preference" preferences. onCreate reads those three values, binds the list and the
 * progress bar, and starts getCompletedList. Its background step fetches the reply text.
 * onPostExecute then runs on the main thread, parses a JSON array of task objects into
 * taskCompletedModels and attaches a CompleteTaskAdapter. Every outcome of onPostExecute hides the
 * progress bar, and only a reply that is handled without an exception gets an adapter.
 */
package com.example.activity.solarpanel.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.adapters.CompleteTaskAdapter;
import com.example.activity.solarpanel.model.TaskCompletedModel;
import com.example.activity.solarpanel.webServices.WebServices;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CompletedTast extends AppCompatActivity {
    RecyclerView reccompleteds;
    CompleteTaskAdapter adapter;


    //shared preferences values :
    private SharedPreferences sharedPreferences;
    /**
     * Read once in onCreate. A missing key gives DEFAULT, "N/A", and that text is sent to the
     * service unchanged.
     */
    private String vendorid, circleId, circleName;
    private ProgressBar progressBar;
    String DEFAULT = "N/A";
    /**
     * Only ever appended to and never cleared, so a second run of getCompletedList in the same
     * activity adds its rows after the first run's rows.
     */
    private ArrayList<TaskCompletedModel> taskCompletedModels = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_tast);
        sharedPreferences = getSharedPreferences("solar_preference", Context.MODE_PRIVATE);
        vendorid = sharedPreferences.getString("vernorid", DEFAULT);
        circleId = sharedPreferences.getString("circleid", DEFAULT);
        circleName = sharedPreferences.getString("circlename", DEFAULT);
        reccompleteds = findViewById(R.id.reccom);
        progressBar = findViewById(R.id.progress_rec);
        // Set before the task starts, so the adapter attached later in onPostExecute has a
        // vertical list to fill.
        reccompleteds.setLayoutManager(new LinearLayoutManager(this));
        callApi();
    }

    private void callApi() {
        new getCompletedList().execute();
    }

    /**
     * result is written in doInBackground and read in onPostExecute. AsyncTask runs those two in
     * that order, so the read sees the finished call.
     */
    public class getCompletedList extends AsyncTask<Void,Void,Void> {


        private String result;
        private Object object;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread, so the blocking web call does not freeze the screen. It
            // reads the activity's preference fields directly.
            result = WebServices.getCompletedList(vendorid,circleName, circleId);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // A null reply hides the progress bar and tells the user; no adapter is attached.
            if (result != null){
                try {

                    // nextValue only looks at the type of the reply, so a JSON object or plain
                    // text goes to the else branch instead of throwing. An array reply is then
                    // parsed a second time.
                    object = new JSONTokener(result).nextValue();
                    if (object instanceof JSONArray) {
                        JSONArray jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            TaskCompletedModel completedTast = new TaskCompletedModel();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // getString throws if a key is absent. That jumps to the catch,
                            // skipping the adapter lines below for the whole list; the catch
                            // hides the progress bar and tells the user.
                            completedTast.setAckNo(jsonObject.getString("ACK_NO"));
                            completedTast.setConId(jsonObject.getString("CON_ID"));
                            completedTast.setSrNo(jsonObject.getString("SR_NO"));
                            completedTast.setCname(jsonObject.getString("CNAME"));
                            completedTast.setMobileno(jsonObject.getString("MOBILENO"));
                            taskCompletedModels.add(completedTast);
                            System.out.println(taskCompletedModels);
                        }
                    } else{
                        Log.d("AsyncGetConsumerList:", "JSON Array not found....");
                    }
                    // Reached for array and non-array replies alike, so a non-array reply still
                    // attaches an adapter over whatever the list already holds, which is empty on
                    // a first run.
                    progressBar.setVisibility(View.GONE);
                    adapter = new CompleteTaskAdapter(taskCompletedModels,CompletedTast.this);
                    reccompleteds.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Exception AsyncGetConsumerList:",e.getMessage());
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(CompletedTast.this, "Somthing went wrong", Toast.LENGTH_SHORT).show();
                }
            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(CompletedTast.this, "Somthing went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
