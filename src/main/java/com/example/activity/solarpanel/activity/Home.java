/*
 * Acts as the main screen. It reads the vendor and circle from the "solar_preference" preferences,
 * loads the user from DBHelper, sends each card to another screen and then asks for camera,
 * location and storage or media permissions. onResume refreshes three counters from the database,
 * so they change whenever the user comes back from another screen. AsyncGetConsumerList fetches
 * the consumer list for the stored vendor and circle, replaces the rows with status 'D' in the
 * "consumerdownloaded" table and refreshes the counters. Logout removes the stored preference keys
 * and deletes the database before it opens Login.
 */
package com.example.activity.solarpanel.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.database.DBHelper;
import com.example.activity.solarpanel.model.DownloadedConsumer;
import com.example.activity.solarpanel.model.User;
import com.example.activity.solarpanel.utlity.Utility;
import com.example.activity.solarpanel.webServices.WebServices;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Home extends AppCompatActivity {
    /**
     * Read once in onCreate. Its id is shown right after the views are bound, so a null result
     * from getUserDetails would throw there.
     */
    User user;
    DBHelper dbHelper;
    CardView button_addPanelDetails, button_downloadConsumerList, button_viewDownloads, button_viewTask;
    ImageButton button_exit;
    TextView textView_pendingUpload, textView_downloadedTask, textView_pendingWork, textView_userId,textView_circle;

    SharedPreferences sharedPreferences;
    //SHARED PREFERENCES VALUES
    private String vendorid, circleId,circleName;

    String DEFAULT = "N/A";
    TextView tv_circlename;
    private CardView uploadedCard;

    @Override
    protected void onResume() {
        super.onResume();
        setTaskNumber();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        sharedPreferences = getSharedPreferences("solar_preference", Context.MODE_PRIVATE);
        //fetch values from shared preferences
        vendorid = sharedPreferences.getString("vernorid", DEFAULT);
        circleId = sharedPreferences.getString("circleid", DEFAULT);
        circleName = sharedPreferences.getString("circlename", DEFAULT);
        Log.v("Location : ", "vendor id  is " +vendorid);
        Log.d("My vendor is",vendorid);
        circleId = sharedPreferences.getString("circleid", DEFAULT);

        dbHelper = new DBHelper(this);
        user  = dbHelper.getUserDetails();

        button_addPanelDetails = findViewById(R.id.button_addPanelDetails);
        button_downloadConsumerList = findViewById(R.id.button_downloadConsumerList);
        button_viewDownloads = findViewById(R.id.button_viewDownloads);
        button_viewTask = findViewById(R.id.button_viewTask);
        button_exit = findViewById(R.id.button_exit);

        textView_pendingUpload = findViewById(R.id.textView_uploadPending);
        textView_downloadedTask = findViewById(R.id.textView_downloadedTask);
        textView_pendingWork = findViewById(R.id.textView_pendingWork);
        textView_userId = findViewById(R.id.textView_userId);
        textView_circle = findViewById(R.id.textView_circle);
        tv_circlename = findViewById(R.id.tv_circlename);
        uploadedCard = findViewById (R.id.uploadedCard);

        // Shows the stored circle name, or "N/A" when the key is missing.
        tv_circlename.setText(circleName);
        textView_userId.setText(user.getUserId());
        textView_circle.setText(circleName);

        uploadedCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Home.this, CompletedTast.class));
            }
        });


        button_addPanelDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent mainActivityIntent = new Intent(Home.this, Task.class);
                startActivity(mainActivityIntent);


            }
        });

        button_viewTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent pendingTaskIntent = new Intent(Home.this, PendingTask.class);
                startActivity(pendingTaskIntent);


            }
        });

        button_viewDownloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent viewDownloadsIntent = new Intent(Home.this, DownloadedTask.class);
                startActivity(viewDownloadsIntent);



            }
        });

        button_downloadConsumerList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click builds a new task. The progress dialog it shows cannot be cancelled
                // and covers the screen, so this card cannot start a second download until the
                // first one ends.
                new AsyncGetConsumerList().execute();
            }
        });

        button_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitProgram();
            }
        });


        // Runs last in onCreate, after every listener is set. The location request starts only
        // when the user grants every asked permission.
        permissionCheck();
    }

    private void permissionCheck() {
        // Android 13 (API 33) replaced the broad storage permissions with READ_MEDIA_IMAGES and
        // READ_MEDIA_VIDEO, so the permission set depends on the SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionAsk13();
        } else{
            permissionAsk();
        }
    }

    private void permissionAsk13() {
        // PermissionX first shows the reason dialog for denied permissions, then the system
        // prompt. For permissions denied for good it offers a dialog that leads to settings. The
        // callback only acts when allGranted is true, so a partial grant does nothing.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) ->
                        scope.showRequestReasonDialog(deniedList, "Solar App needs following permissions to continue", "Allow"))
                .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> scope.showForwardToSettingsDialog(deniedList, "Please allow following permissions in settings", "Allow"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted){
                        getLocation();
                    }
                });
    }

    private void permissionAsk() {
        // Same flow as permissionAsk13, but it asks for the storage read and write permissions
        // that apply below Android 13.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) ->
                        scope.showRequestReasonDialog(deniedList, "Solar App needs following permissions to continue", "Allow"))
                .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> scope.showForwardToSettingsDialog(deniedList, "Please allow following permissions in settings", "Allow"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted){
                        getLocation();
                    }
                });
    }

    private void getLocation(){
        // Asks for updates every 10000 ms, at most every 3000 ms, at high accuracy.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(3000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        // requestLocationUpdates needs a location permission. If neither fine nor coarse is
        // granted, the method returns quietly and asks for nothing.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.getFusedLocationProviderClient(getApplicationContext())
                .requestLocationUpdates(locationRequest, new LocationCallback() {
                    @Override
                    public void onLocationResult(@NonNull LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        // The callback removes itself on its first result, so the request delivers
                        // one batch of locations and then stops.
                        LocationServices.getFusedLocationProviderClient(getApplicationContext())
                                .removeLocationUpdates(this);

                        if (locationResult !=null && locationResult.getLocations().size() > 0){
                            int latestLocationIndex = locationResult.getLocations().size() -1;
                        }
                    }
                }, Looper.getMainLooper());
    }


    /**
     * Each call queries DBHelper afresh. It is called from onResume and at the end of every
     * download attempt, on success, failure and null reply alike.
     */
    private void setTaskNumber() {
        textView_pendingUpload.setText("Upload Pending : " + dbHelper.getPanelDetailCount());
        textView_downloadedTask.setText("Downloaded Task : " + dbHelper.getDownloadedConsumerCount());
        textView_pendingWork.setText("Pending Work : " + dbHelper.getPendingWorkCount());
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving. YES only finishes this activity and keeps the preferences and the
        // database, unlike the logout in exitProgram.
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * The dialog from Utility must contain views with ids button_yes and button_no. If it does
     * not, findViewById returns null and setting the listeners throws.
     */
    private void exitProgram() {
        //Opening a dialog box
        final Dialog dialog = Utility.getCommonAlertDialog(this, "Exit", "Are you sure want to Logout ?");
        Button button_yes = dialog.findViewById(R.id.button_yes);
        Button button_no = dialog.findViewById(R.id.button_no);
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //dialog closing
                dialog.dismiss();
            }
        });

        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //dialog closing
                dialog.dismiss();
                // Each removal is committed at once, so the keys are gone before Login starts. The
                // database is then deleted, and finish removes this screen so Back does not return
                // to it.
                sharedPreferences.edit().remove("vernorid").commit();
                sharedPreferences.edit().remove("circleid").commit();
                sharedPreferences.edit().remove("firstTime_save").commit();
                sharedPreferences.edit().remove("makeSPV").commit();
                sharedPreferences.edit().remove("makeINV").commit();
                sharedPreferences.edit().remove("makeMETER").commit();
                dbHelper.deleteDatabase(Home.this);
                Intent loginIntent = new Intent(Home.this, Login.class);
                startActivity(loginIntent);
                finish();
            }
        });
    }

    /**
     * onPreExecute shows the dialog on the main thread. doInBackground does the blocking fetch.
     * onPostExecute writes to the database and refreshes the counters back on the main thread.
     */
    public  class AsyncGetConsumerList extends AsyncTask<Void, Void, Void> {

        /**
         * Each task instance has its own dialog. It is shown in onPreExecute and dismissed on
         * every path of onPostExecute.
         */
        ProgressDialog progressDialog = new ProgressDialog(Home.this);
        String result;
        Object object = null;
        Context context;

        AsyncGetConsumerList() {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog.setTitle("Downloading Task");
            progressDialog.setMessage("Please wait.....");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The table is left as it is until a reply comes: a null or unreadable reply keeps
            // every stored consumer.
            result = WebServices.getGetSolarConsumerList(vendorid, "AG_GCRT", circleId);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            System.out.println("Result:" + result);
            if (result != null) {
                try {
                    // nextValue only checks the type of the reply, so a plain text reply such as
                    // the no-record message goes to the else branch instead of throwing.
                    object = new JSONTokener(result).nextValue();
                    if (object instanceof JSONArray) {
                        // The delete runs before any insert and only when an array arrives. Rows
                        // with any other status are kept. If an element fails part way, the delete
                        // and the rows inserted before that element remain.
                        dbHelper.deleteRecordByCondition("consumerdownloaded", "status='D'");
                        JSONArray jsonArray = new JSONArray(result);
                        for(int i=0; i<jsonArray.length(); i++) {
                            DownloadedConsumer consumer = new DownloadedConsumer();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            consumer.setSR_NO(jsonObject.getString("SR_NO"));
                            consumer.setACK_NO(jsonObject.getString("ACK_NO"));
                            consumer.setCNAME(jsonObject.getString("CNAME"));
                            consumer.setFA_HU_NAME(jsonObject.getString("FA_HU_NAME"));
                            consumer.setMOBILENO(jsonObject.getString("MOBILENO"));
                            consumer.setADDRESS(jsonObject.getString("ADDRESS"));
                            consumer.setCON_ID(jsonObject.getString("CON_ID"));

                            String tempSection = jsonObject.getString("SECTION_NAME");
                            // replace removes every "Sec-" in the name. For example, "Sec-North"
                            // is stored as "North", and a name without the prefix is stored as it
                            // is.
                            if(tempSection.contains("Sec-")) {
                                consumer.setSECTION_NAME(tempSection.replace("Sec-", ""));
                            } else {
                                consumer.setSECTION_NAME(tempSection);
                            }

                            consumer.setSUBDIVISIONNAME(jsonObject.getString("SUBDIVISIONNAME"));
                            consumer.setDIV_NAME(jsonObject.getString("DIV_NAME"));
                            consumer.setTARIFFID(jsonObject.getString("TARIFFID"));
                            consumer.setPHASE(jsonObject.getString("PHASE"));

                            // A LOAD that is not numeric throws NumberFormatException, which the
                            // catch below reports with a toast.
                            Double temp = Double.parseDouble(jsonObject.getString("LOAD"));

                            // Locale.ROOT keeps a '.' as the decimal separator on any device
                            // locale. With two places, "5" becomes "5.00" and "3.456" becomes
                            // "3.46".
                            consumer.setLOAD(String.format(Locale.ROOT, "%.2f", temp));

                            consumer.setDIV_ID(jsonObject.getString("DIV_ID"));
                            consumer.setSUB_DIV_ID(jsonObject.getString("SUB_DIV_ID"));
                            consumer.setSECTION_ID(jsonObject.getString("SECTION_ID"));
                            consumer.setPROPOSEDLOAD(jsonObject.getString("PROPOSEDLOAD"));
                            consumer.setDATE_TIME(jsonObject.getString("DATE_TIME"));
                            consumer.setAPDRP_FLAG(jsonObject.getString("APDRP_FLAG"));
                            // Inserts one row per array element. This loop does not check for
                            // duplicates within the reply.
                            dbHelper.insertDownloadedConsumer(consumer);
                        }
                    } else{
                        // Nothing is left to survey: the pending rows go, surveyed ones stay.
                        if (result.equalsIgnoreCase("No record Found!!!")) {
                            dbHelper.deleteRecordByCondition("consumerdownloaded", "status='D'");
                        }
                        Log.d("AsyncGetConsumerList:", "JSON Array not found....");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Exception AsyncGetConsumerList:",e.getMessage());
                    Toast.makeText(Home.this, "Somthing went wrong", Toast.LENGTH_SHORT).show();
                } finally{
                    // finally runs after a stored list, a non-array reply or an exception, so the
                    // counters always refresh and the dialog always closes.
                    setTaskNumber();
                    progressDialog.dismiss();
                }
            } else {
                // A null reply leaves the table as it was and still refreshes the counts.
                setTaskNumber();
                progressDialog.dismiss();
            }
        }
    }
}
