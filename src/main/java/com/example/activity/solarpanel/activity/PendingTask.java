/*
 * Lists solar plant records stored on the device and uploads them in two steps, a plant first and
 * then its panels. Tapping a row opens a detail dialog with Upload, Delete and Cancel. A
 * successful plant upload returns an id, which goes into the shared field plid. The record is then
 * removed from the list and the database, and a second dialog shows its panels. Tapping a panel
 * calls onNoteClick, which uploads that panel with the current plid and removes it on success.
 * Panel uploads therefore depend on fields set by the last plant upload: plid, arrPanelDetails,
 * rvAdapter and dialog2.
 */
package com.example.activity.solarpanel.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.adapters.PanelAdapter;
import com.example.activity.solarpanel.adapters.RecyclerSolarPanelAdapter;
import com.example.activity.solarpanel.database.DBHelper;
import com.example.activity.solarpanel.model.PanelDetail;
import com.example.activity.solarpanel.model.SolarPanelDetails;
import com.example.activity.solarpanel.utlity.Utility;
import com.example.activity.solarpanel.webServices.WebServices;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PendingTask extends AppCompatActivity implements RecyclerSolarPanelAdapter.OnSolarPanelListener, PanelAdapter.OnNoteListener {
    RecyclerView recyclerView;
    RecyclerSolarPanelAdapter adapter;
    TextView textView_noRecordFound;
    ImageButton clearbtn;
    DBHelper dbHelper;
    /**
     * Backs the main adapter and is replaced on every setPanelList call. Row positions from the
     * adapter index into this list.
     */
    ArrayList<SolarPanelDetails> arrSolarPanelDetails = new ArrayList<>();
    /**
     * Panel dialog from showPanelUploadDialog. It closes once the last panel has been uploaded.
     */
    Dialog dialog2;
    ArrayList<PanelDetail> panelDetails = new ArrayList<>();
    /**
     * Detail dialog from showDialog. uploadData dismisses it when the plant upload finishes.
     */
    Dialog dialog;
    PanelDetail panelDetailss;
    /**
     * Holds "NA" until a plant upload succeeds. After that it keeps the digits of the last
     * successful reply, and every panel upload sends it.
     */
    String plid="NA";
    PanelAdapter rvAdapter;
    /**
     * Panel list of the record most recently uploaded. Indices from PanelAdapter clicks point into
     * it, and uploaded panels are removed from it.
     */
    ArrayList<PanelDetail> arrPanelDetails = new ArrayList<>();
    int plidd;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_task);


        textView_noRecordFound = findViewById(R.id.textView_noRecord);
        clearbtn = findViewById(R.id.clear);
        clearbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        dbHelper = new DBHelper(this);
        setPanelList();
    }

    /**
     * Reloads every record from the database, toggles the no-record label and builds a new
     * adapter. Delete calls it again to refresh the screen.
     */
    public void setPanelList() {
        arrSolarPanelDetails = dbHelper.getPanelDetails();

        if (arrSolarPanelDetails.size() > 0) {
            textView_noRecordFound.setVisibility(View.GONE);
        } else {
            textView_noRecordFound.setVisibility(View.VISIBLE);
        }

        recyclerView = findViewById(R.id.recyclerView_solarPanelDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new RecyclerSolarPanelAdapter(this, arrSolarPanelDetails, this);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
    }

    /**
     * The adapter gets this activity as its click listener, so a tapped panel reaches onNoteClick
     * with its index in the list passed here, which is arrPanelDetails.
     */
    private void showPanelUploadDialog( ArrayList<PanelDetail> panelDetails, String ConsumerId, Date dateOfInstallation, String make){
        dialog2 = new Dialog(this);

        dialog2.setCancelable(false);
        dialog2.setContentView(R.layout.dialog_upload_rec);
        dialog2.show();
        Window window = dialog2.getWindow();
        ImageButton closeDialog = dialog2.findViewById(R.id.close_dialog);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView2 = dialog2.findViewById(R.id.recycler_dialog);
        recyclerView2.setHasFixedSize(true);
        recyclerView2.setLayoutManager(new LinearLayoutManager(dialog2.getContext()));
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();

            }
        });

        rvAdapter = new PanelAdapter( panelDetails, dialog2.getContext(), ConsumerId, dateOfInstallation, make, this);
        recyclerView2.setAdapter(rvAdapter);
        rvAdapter.notifyDataSetChanged();

    }


    /**
     * i is the row's position in arrSolarPanelDetails, and uploadData uses it to read the record
     * again after upload.
     */
    public void showDialog(SolarPanelDetails solarPanelDetails, int i) {
        //1.preparing the dialog and setting view
        dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_upload_delete);

        TextView textView_RequestNo = dialog.findViewById(R.id.textView_dialogRequestNo);
        TextView textView_consumerId = dialog.findViewById(R.id.textView_dialogConId);
        TextView textView_meterSerialNo = dialog.findViewById(R.id.textView_dialogMeterSlNo);
        TextView textView_dateOfInstallation = dialog.findViewById(R.id.textView_dialogDateOfInstallation);
        TextView textView_meterMake = dialog.findViewById(R.id.textView_dialogMeterMake);
        TextView textView_capacityOfSolarPlant = dialog.findViewById(R.id.textView_dialogCapacityOfSolarPlant);
        Button button_upload = dialog.findViewById(R.id.button_dialogUpload);
        Button button_delete = dialog.findViewById(R.id.button_dialogDelete);
        Button button_cancel = dialog.findViewById(R.id.button_dialogCancel);

        textView_RequestNo.setText(solarPanelDetails.getRequestNo());
        textView_consumerId.setText(solarPanelDetails.getConsumerId());
        textView_meterSerialNo.setText(solarPanelDetails.getSolarMeterSerialNo());
        // Shows the date as two-digit day, two-digit month and four-digit year, separated by
        // dashes.
        textView_dateOfInstallation.setText(new SimpleDateFormat("dd-MM-yyyy").format(solarPanelDetails.getDateOfInstallation()));
        textView_meterMake.setText(solarPanelDetails.getSolarMeterMake());
        textView_capacityOfSolarPlant.setText(String.valueOf(solarPanelDetails.getCapacityOfSolarPlant()));

        dialog.show();

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new upload task, and this dialog stays open until that task's
                // onPostExecute.
                new uploadData(solarPanelDetails, i).execute();
            }
        });
        button_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail dialog closes before the confirmation opens, so only one of them is
                // on screen.
                dialog.dismiss();
                showDeleteDialog(solarPanelDetails);
            }
        });
    }


    public void showDeleteDialog(SolarPanelDetails solarPanelDetails) {
        // This local dialog shadows the field dialog, which stays as it was.
        Dialog dialog = Utility.getCommonAlertDialog(this, "Delete", "Are you sure want to delete this? \n " +
                " \nRequest No:" + solarPanelDetails.getRequestNo() + "\nMeter SlNo:" + solarPanelDetails.getSolarMeterSerialNo());
        Button button_yes = dialog.findViewById(R.id.button_yes);
        Button button_no = dialog.findViewById(R.id.button_no);
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Yes deletes the record from the database and then reloads the whole list from it.
               dbHelper.deleteSolarPanelDetails(solarPanelDetails);
               dialog.dismiss();
               setPanelList();
            }
        });
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /////////////////////////////////////////Upload Record with panel//////////////////////////////////////////
    public class uploadData extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog = new ProgressDialog(PendingTask.this);
        String res;
        private SolarPanelDetails solarPanelDetails;
        int position;
        Object object = null;

        /**
         * position is saved so onPostExecute can read the record's panels, consumer id, date and
         * make from arrSolarPanelDetails.
         */
        public uploadData(SolarPanelDetails solarPanelDetails, int i) {
            this.solarPanelDetails = solarPanelDetails;
            this.position = i;
        }

        @Override
        protected void onPreExecute() {

            progressDialog.setTitle("Uploading Task");
            progressDialog.setMessage("Please wait.....");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            res = WebServices.uploadSolarPlantDetails(solarPanelDetails);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Both the progress dialog and the detail dialog close before the reply is read,
            // whatever the outcome.
            progressDialog.dismiss();
            dialog.dismiss();

            if (res != null) {
                // Success is detected by the substring "PLID" anywhere in the reply.
                if (res.contains("PLID")) {
                    // Every non-digit character is stripped, so "PLID: 1234" gives "1234". Digits
                    // elsewhere in the reply are joined in, so "PLID 12 of 3" gives "123".
                    plid = res.replaceAll("[^0-9]", "");
                    arrPanelDetails = arrSolarPanelDetails.get(position).getPanelDetails();
                    // A reply containing "PLID" but no digits leaves plid as "", and parseInt
                    // throws NumberFormatException here.
                    plidd = Integer.parseInt(plid);

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 2000);
                    // The panel dialog is opened from the record at position before that record is
                    // removed just below.
                    showPanelUploadDialog(arrPanelDetails, arrSolarPanelDetails.get(position).getConsumerId(),
                            arrSolarPanelDetails.get(position).getDateOfInstallation(), arrSolarPanelDetails.get(position).getSolarMeterMake());
                    System.out.println(arrSolarPanelDetails.get(position).getPanelDetails());
                    // Removal goes by object and then from the database. Any read through position
                    // must come before it, because afterwards that position holds the next record.
                    deleteAtIndexsolar(arrSolarPanelDetails.get(position));

                    dbHelper.deleteSolarPanelDetails(solarPanelDetails);

                } else if (res != null) {
                    // A reply without "PLID" is shown to the user as it is.
                    Toast.makeText(PendingTask.this, res, Toast.LENGTH_LONG).show();
                }
            } else {
                // A null reply gets this generic message, and the record stays in the list and the
                // database.
                Toast.makeText(PendingTask.this, "Somthing went wrong", Toast.LENGTH_LONG).show();
            }
            System.out.println(solarPanelDetails.getPanelDetails());
        }
    }

    @Override
    public void onNoteClick(int i) {
        System.out.println(arrPanelDetails);
        new uploadPanelData(arrPanelDetails.get(i),i).execute();
    }

    @Override
    public void onSolarPanelClick(int position) {
        // The list position goes on to uploadData through showDialog.
        showDialog(arrSolarPanelDetails.get(position), position);
    }

    private void deleteAtIndexsolar( SolarPanelDetails index ) {
            // ArrayList.remove(Object) removes the first element equal to the argument.
            arrSolarPanelDetails.remove(index);
            adapter.notifyDataSetChanged();
    }
    /**
     * Removes the uploaded panel and refreshes the dialog's adapter, which was built over
     * arrPanelDetails.
     */
    private void deleteAtIndex( PanelDetail index ) {
            arrPanelDetails.remove(index);
            rvAdapter.notifyDataSetChanged();

    }


    /////////////////////////////////////////Upload Record with panel//////////////////////////////////////////
    public class uploadPanelData extends AsyncTask<Void, Void, Void> {

        private PanelDetail panelDetail;
        String res;
        int position;
        Object object = null;
        public uploadPanelData(PanelDetail panelDetail, int position) {
            this.panelDetail = panelDetail;
            this.position = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            System.out.println(panelDetail.getEnterdate());

            // plid is read here, on the worker thread, when the task runs rather than when the
            // panel was tapped.
            res = WebServices.uploadPanelList(panelDetail,plid);


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // "success" is checked before "fail", so a reply containing both words counts as
            // success.
            if (res != null && res.contains("success")) {
                // The panel itself is removed, not the row at the position it had when clicked:
                // an earlier removal shifts later positions.
                deleteAtIndex(panelDetail);
                if (arrPanelDetails.isEmpty()) {
                    // The dialog closes only once the list is empty, for example after the third
                    // of three panels is uploaded.
                    dialog2.dismiss();
                }

                new SweetAlertDialog(PendingTask.this, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Congratulations")
                        .setContentText("Data Uploaded Successfully")
                        .show();

            } else if (res != null && res.contains("fail")) {
                // A failure reply is shown as it is, and the panel stays in the list so it can be
                // tapped again.
                Toast.makeText(PendingTask.this, res, Toast.LENGTH_SHORT).show();
            } else {

                // Covers a null reply and any text containing neither word. The panel stays in the
                // list.
                Toast.makeText(PendingTask.this, "Somthing went wrong", Toast.LENGTH_SHORT).show();
            }
                System.out.println("Result:"+res);

                System.out.println(res);



        }

    }
}
