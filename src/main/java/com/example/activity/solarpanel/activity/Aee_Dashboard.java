/*
 * Shows a list of consumers fetched from WebServices for the stored role and location. The user
 * can open one consumer's plant details, view its photos, and send an accept or decline with
 * remarks and an optional PDF. Each network call runs in its own AsyncTask: doInBackground fetches
 * a string, and onPostExecute parses JSON or Base64 on the main thread into the views. Tapping a
 * row opens the plant dialog, which starts AEEPlant and AEEPanel; its cards open the image dialog
 * and AEEPlant_Photo; Accept or Decline opens the upload dialog, where the file chooser feeds
 * onActivityResult and Upload starts AEEPlant_verify. The dialogs and the view fields inside them
 * are activity fields that each new dialog rebinds, and a successful verify closes both dialogs
 * and later reloads the consumer list.
 */
package com.example.activity.solarpanel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.adapters.AEE_ConsumerAdapter;
import com.example.activity.solarpanel.adapters.AEE_Panel_Adapter;
import com.example.activity.solarpanel.model.AEE_ConsumerList;
import com.example.activity.solarpanel.model.AEE_Panel_Model;
import com.example.activity.solarpanel.model.AEE_PlantModel;
import com.example.activity.solarpanel.utlity.Utility;
import com.example.activity.solarpanel.webServices.WebServices;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Acts as the row-tap listener for AEE_ConsumerAdapter, which leads to PlantDialog, and as the
 * pull-to-refresh listener, which leads to AEEConsumer.
 */
public class Aee_Dashboard extends AppCompatActivity implements AEE_ConsumerAdapter.OnConsumerListner, SwipeRefreshLayout.OnRefreshListener {
    private AEE_ConsumerAdapter adapter;
    private RecyclerView aee_clist;
    /**
     * Backs the consumer RecyclerView. AEEConsumer clears and refills it, onCustClick reads it by
     * adapter position, and deleteAtIndex removes from it, all on the main thread.
     */
    private ArrayList<AEE_ConsumerList> aee_consumerLists = new ArrayList<>();
    SharedPreferences sharedPreferences;
    AEE_Panel_Adapter aee_panel_adapter;
    /**
     * Request code for the PDF chooser; onActivityResult acts only when the returned code equals
     * this value.
     */
    int REQUEST_CODE_SELECT_PDF = 1000;
    private ImageView imageView_iconDeclaration;

    /**
     * encodedStringpdf holds the PDF picked in the open upload dialog, and ack holds the last
     * ACK_NO read by AEEPlant.
     */
    String encodedStringpdf, ack;

    TextView tv_no_sm, tv_solarpanel_cap, tv_solarpanel_individual_cap, tv_metersrno, tv_battery, tv_vendor, tv_capacity_si, tv_panel, tv_surge, tv_mcb, tv_earthing, tv_lai, tv_si, tv_sm, tv_doi;
    /**
     * dialog is the plant dialog from PlantDialog, dialog2 the image dialog and dialog3 the upload
     * dialog. Each is replaced on every opening, and the view fields in this class then point into
     * the newest one.
     */
    private Dialog dialog, dialog2, dialog3;
    RecyclerView recyclerView_panel;
    private Button acceptbtn, declinebtn, btn_upload;
    private String USER_ROLE, circleid, aeeName;
    ProgressBar progressBar_aee;
    private CardView cardView_aee, card_spvphoto, card_consumer, card_panel, card_sd, cardelect;
    private EditText edit_remarks;
    Toolbar toolbar;
    private ImageButton close_layout;
    private ImageView aee_spv_image;
    private Button button_aee_pdf;
    private ProgressBar progressBar_image;
    private ProgressBar progressBar;
    private TextView Nodatafound;
    /**
     * Panel rows for the open plant dialog; AEEPanel clears and refills this list before handing
     * it to a new AEE_Panel_Adapter.
     */
    public ArrayList<AEE_Panel_Model> panel_models = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aee_dashboard);
        // Role, location and user name come from the values stored under these keys, with "NA"
        // when a key is missing. The first two select the consumer list, and the name is sent with
        // every verify.
        sharedPreferences = getSharedPreferences("solar_preference", MODE_PRIVATE);
        USER_ROLE = sharedPreferences.getString("USER_ROLE", "NA");
        circleid = sharedPreferences.getString("LOC_ID", "NA");
        aeeName = sharedPreferences.getString("USERNAME", "NA");
        System.out.println(aeeName);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progress);
        Nodatafound = findViewById(R.id.tv_no_data);


        swipeRefreshLayout = findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(this);


        //set recylerview
        aee_clist = findViewById(R.id.recyclerview_aee_clist);
        aee_clist.setLayoutManager(new LinearLayoutManager(this));

        setSupportActionBar(toolbar);

        // The first load starts only after the list view and progress bar are bound, because
        // AEEConsumer touches both in onPreExecute and onPostExecute.
        new AEEConsumer().execute();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.aee_logout, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            // Refresh has no work of its own here and falls through to the reload below.
            case R.id.action_refresh:
                break;
            case R.id.action_logout:
                logout();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        // both menu actions reload the consumer list
        new AEEConsumer().execute();
        return true;
    }

    /**
     * Only shows the confirmation; the session keys are removed when Yes is tapped, each with its
     * own commit. Login is then started and this activity finished, so Back does not return here.
     * No only dismisses the dialog.
     */
    private void logout() {
        final Dialog dialog = Utility.getCommonAlertDialog(Aee_Dashboard.this, "Exit", "Are you sure want to Logout ?");
        Button button_yes = dialog.findViewById(R.id.button_yes);
        Button button_no = dialog.findViewById(R.id.button_no);


        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sharedPreferences.edit().remove("SNAME").commit();
                sharedPreferences.edit().remove("USER_ROLE").commit();
                sharedPreferences.edit().remove("LOC_ID").commit();
                sharedPreferences.edit().remove("USERNAME").commit();
                startActivity(new Intent(Aee_Dashboard.this, Login.class));
                finish();
            }
        });
    }

    @Override
    public void onCustClick(int position) {
        // position indexes aee_consumerLists, the list the adapter was built from, so this row's
        // CON_ID and vendor name go to the plant dialog.
        PlantDialog(aee_consumerLists.get(position).getConId(), aee_consumerLists.get(position).getVendorName(), position);

    }

    /**
     * Builds a full-screen plant dialog for one consumer and wires its buttons. Accept and Decline
     * open the upload dialog with status "Y" or "N", and each photo card opens the image dialog
     * with its own one-letter choice, which is passed unchanged to the photo service.
     */
    private void PlantDialog(String conId, String vendername, int position) {
        dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_plant);
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        tv_no_sm = dialog.findViewById(R.id.view_no_of_sm);
        tv_solarpanel_cap = dialog.findViewById(R.id.textViesw_sp_cap_val);
        tv_solarpanel_individual_cap = dialog.findViewById(R.id.tv_view_cap_individual_sm);
        tv_metersrno = dialog.findViewById(R.id.text_meterslno);
        tv_battery = dialog.findViewById(R.id.tv_battery);
        tv_vendor = dialog.findViewById(R.id.tv_vendor);
        tv_capacity_si = dialog.findViewById(R.id.tv_cap_si);
        tv_panel = dialog.findViewById(R.id.tv_panel);
        tv_surge = dialog.findViewById(R.id.tv_surge);
        tv_mcb = dialog.findViewById(R.id.tv_mcb);
        tv_earthing = dialog.findViewById(R.id.tv_earthing);
        tv_lai = dialog.findViewById(R.id.tv_lai);
        tv_si = dialog.findViewById(R.id.tv_si);
        tv_sm = dialog.findViewById(R.id.tv_sm);
        tv_doi = dialog.findViewById(R.id.tv_doi);
        recyclerView_panel = dialog.findViewById(R.id.rec_panel);
        recyclerView_panel.setLayoutManager(new LinearLayoutManager(dialog.getContext()));
        progressBar_aee = dialog.findViewById(R.id.progress_aee);
        cardView_aee = dialog.findViewById(R.id.cardView_aee);
        card_spvphoto = dialog.findViewById(R.id.card_svp);
        card_consumer = dialog.findViewById(R.id.card_con);
        card_panel = dialog.findViewById(R.id.card_panel_photo);
        card_sd = dialog.findViewById(R.id.card_sd_photo);
        cardelect = dialog.findViewById(R.id.card_elec);

        declinebtn = dialog.findViewById(R.id.decline_btn);
        acceptbtn = dialog.findViewById(R.id.accept_btn);


        declinebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = "N";
                upload_Dialog(status, conId, position);
            }
        });

        acceptbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = "Y";
                upload_Dialog(status, conId, position);

            }
        });

        card_consumer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageDialog(conId, "C");
            }
        });

        card_panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageDialog(conId, "P");
            }
        });

        card_sd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageDialog(conId, "D");
            }
        });
        cardelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageDialog(conId, "B");
            }
        });
        card_spvphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageDialog(conId, "S");
            }
        });

        // Both tasks write into the view fields assigned above, so they may start only after every
        // findViewById here. Each tap on a consumer rebinds these fields to the newest dialog, and
        // a task started for an earlier dialog then leaves them alone.
        new AEEPlant(conId, vendername).execute();
        new AEEPanel(conId).execute();


    }

    /**
     * Opens the decision dialog for one consumer in a fixed 1000 by 1000 pixel window. The status
     * chosen in the plant dialog is carried through to AEEPlant_verify, along with the remarks
     * trimmed of surrounding spaces and any PDF read through the chooser.
     */
    private void upload_Dialog(String status, String conId, int position) {

        dialog3 = new Dialog(this);
        // A new decision starts with no PDF, so an earlier consumer's file is never sent with it.
        encodedStringpdf = null;
        dialog3.setCancelable(true);
        dialog3.setContentView(R.layout.dialog_upload);
        dialog3.show();
        dialog3.getWindow().setLayout(1000, 1000);
        button_aee_pdf = dialog3.findViewById(R.id.button_aee_pdf);
        btn_upload = dialog3.findViewById(R.id.btn_upload);
        edit_remarks = dialog3.findViewById(R.id.edit_remarks);

        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remarks = edit_remarks.getText().toString().trim();
                // The PDF string is read when Upload is tapped, not when this dialog opens; it
                // stays null until a file under the size limit has been read in this dialog, and
                // then the value last accepted in onActivityResult is what gets sent.
                new AEEPlant_verify(conId, encodedStringpdf, status, remarks, position).execute();
            }
        });

        // onActivityResult sets this icon to a check or a cancel mark to show whether the picked
        // PDF was accepted.
        imageView_iconDeclaration = dialog3.findViewById(R.id.imageView_iconDeclaration);

        button_aee_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_GET_CONTENT limited to PDFs; the result arrives in onActivityResult under
                // REQUEST_CODE_SELECT_PDF.
                Intent intentPdf = new Intent(Intent.ACTION_GET_CONTENT);
                intentPdf.setType("application/pdf");
                startActivityForResult(Intent.createChooser(intentPdf, "Select Declaration PDF File...."), REQUEST_CODE_SELECT_PDF);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == RESULT_OK) {
            System.out.println("Result Code Ok");
            if (requestCode == REQUEST_CODE_SELECT_PDF) {
                if (requestCode == REQUEST_CODE_SELECT_PDF) {

                    if (data != null && data.getData() != null) {
                        try {
                            Uri uri = data.getData();
                            // For a content uri, getFilePathFromUri first copies the whole stream
                            // to a temp file, so the size is taken from that copy.
                            File pdfFile = new File(getFilePathFromUri(uri));
                            System.out.println("PDF File:" + pdfFile);
                            long fileSizeInBytes = pdfFile.length();
                            //convert bytes to kb
                            long fileSizeInKB = fileSizeInBytes / 1000;
                            System.out.println("PDF File length:" + fileSizeInKB);
                            if (fileSizeInKB < 200) {
                                //conversion pdf to base64
                                byte[] pdfBytes = new byte[(int) pdfFile.length()];
                                try (FileInputStream fileInputStream = new FileInputStream(pdfFile)) {
                                    fileInputStream.read(pdfBytes);
                                }
                                imageView_iconDeclaration.setImageResource(R.drawable.icon_check);
                                byte[] encoded = Base64.encode(pdfBytes, Base64.NO_WRAP);
                                encodedStringpdf = new String(encoded);
                            } else {
                                // An oversized file gets a non-cancelable alert closed only by its
                                // OK button, and the icon is set to cancel; encodedStringpdf is
                                // left as it was.
                                final Dialog dialog = new Dialog(this);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.dialog_exceed);
                                TextView tv_message = dialog.findViewById(R.id.textView_message);
                                TextView tv_title = dialog.findViewById(R.id.textView_title);
                                Button btn = dialog.findViewById(R.id.button_ok);
                                tv_message.setText("File size is exceeded,Select file less than 200 KB");
                                tv_title.setText("Alert");
                                dialog.show();
                                btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                imageView_iconDeclaration.setImageResource(R.drawable.icon_cancel);
                            }
                            // A picked document was copied into a temp file, which is not needed
                            // any more; a file uri's own file stays.
                            if ("content".equalsIgnoreCase(uri.getScheme())) {
                                pdfFile.delete();
                            }
                        } catch (IOException e) {
                            imageView_iconDeclaration.setImageResource(R.drawable.icon_cancel);
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives a local path for the picked uri. A content uri is streamed in 4096-byte chunks into a
     * new temp file, and that file's path is returned; a file uri returns its own path. Any other
     * scheme, or an IOException while copying, returns the empty string.
     */
    private String getFilePathFromUri(Uri uri) {
        String filePath = "";

        if ("content".equalsIgnoreCase(uri.getScheme())) {
            DocumentFile documentFile = DocumentFile.fromSingleUri(this, uri);
            try {
                InputStream inputStream = getContentResolver().openInputStream(uri);
                // DocumentFile supplies the document's display name, which becomes the temp file's
                // suffix.
                File tempFile = createTempFile(documentFile.getName());
                FileOutputStream outputStream = new FileOutputStream(tempFile);

                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                filePath = tempFile.getAbsolutePath();
                inputStream.close();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }

        return filePath;
    }

    /**
     * Creates a uniquely named file in the app's external Documents folder: "temp_", then a
     * generated part, then fileName. File.createTempFile uses ".tmp" as the suffix when fileName
     * is null, and the system temp folder when the folder is null.
     */
    private File createTempFile(String fileName) throws IOException {
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        return File.createTempFile("temp_", fileName, storageDir);
    }


    /**
     * Opens a full-screen image dialog and loads the consumer's photo selected by choice through
     * AEEPlant_Photo; the close button only dismisses the dialog.
     */
    private void ImageDialog(String conId, String choice) {
        dialog2 = new Dialog(this);
        dialog2.setCancelable(true);
        dialog2.setContentView(R.layout.image_layout);
        dialog2.show();
        dialog2.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        progressBar_image = dialog2.findViewById(R.id.progress_image);
        aee_spv_image = dialog2.findViewById(R.id.image_aee_spv);
        close_layout = dialog2.findViewById(R.id.btnCancel);

        close_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        new AEEPlant_Photo(conId, choice).execute();
    }

    @Override
    public void onRefresh() {
        new AEEConsumer().execute();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Loads the consumer list for USER_ROLE and circleid, with "na" as the first argument, and
     * rebuilds aee_consumerLists from the JSON array of rows. Each field read with getString must
     * be present in every row, or the JSONException path is taken.
     */
    public class AEEConsumer extends AsyncTask<Void, Void, Void> {
        private String result;
        private Object object = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            result = WebServices.getAEEConsumerList("na", USER_ROLE, circleid);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Cleared on every run, so a refresh replaces the list rather than appending to it.
            // The adapter is told at once and the spinner hidden, whatever the reply.
            aee_consumerLists.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            progressBar.setVisibility(View.GONE);
            // The no-record text is matched ignoring case, and it hides the list behind the
            // no-data label.
            if (result != null && result.equalsIgnoreCase("No record Found!!!")) {
                Nodatafound.setVisibility(View.VISIBLE);
                aee_clist.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            } else if (result != null) {

                try {
                    object = new JSONTokener(result).nextValue();
                    // A reply that parses to something other than an array adds no rows, yet the
                    // list view is still made visible, empty.
                    if (object instanceof JSONArray) {
                        JSONArray array = new JSONArray(result);
                        for (int i = 0; i < array.length(); i++) {
                            AEE_ConsumerList ac = new AEE_ConsumerList();
                            JSONObject jsonObject = array.getJSONObject(i);

                            ac.setAckNo(jsonObject.getString("ACK_NO"));
                            ac.setCname(jsonObject.getString("CNAME"));
                            ac.setConId(jsonObject.getString("CON_ID"));
                            ac.setSrNo(jsonObject.getString("SR_NO"));
                            ac.setDivName(jsonObject.getString("DIV_NAME"));
                            ac.setSubdivisionname(jsonObject.getString("SUBDIVISIONNAME"));
                            ac.setSectionName(jsonObject.getString("SECTION_NAME"));
                            ac.setTariffid(jsonObject.getString("TARIFFID"));
                            ac.setLoad(jsonObject.getString("LOAD"));
                            ac.setPhase(jsonObject.getString("PHASE"));
                            ac.setVendorName(jsonObject.getString("VENDOR_NAME"));
                            ac.setFaHuName(jsonObject.getString("FA_HU_NAME"));
                            ac.setMobileno(jsonObject.getString("MOBILENO"));
                            aee_consumerLists.add(ac);
                            adapter = new AEE_ConsumerAdapter(aee_consumerLists, Aee_Dashboard.this, Aee_Dashboard.this);
                            adapter.notifyDataSetChanged();
                            aee_clist.setAdapter(adapter);
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                    Nodatafound.setVisibility(View.GONE);
                    aee_clist.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    Log.d("Exception AsyncGetConsumerList:", e.getMessage());
                    throw new RuntimeException(e);
                }



            }
        }
    }


    /**
     * Removes the given entry with remove(Object) and refreshes the adapter. The adapter is set in
     * the same loop step that adds a row, so it exists whenever the list has an entry to remove.
     */
    private void deleteAtIndex(AEE_ConsumerList aee_consumerList) {
        aee_consumerLists.remove(aee_consumerList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the plant dialog's text views with one consumer's plant details. owner holds the plant
     * dialog that was current when the task was built, and onPostExecute writes only if that
     * dialog is still the newest.
     */
    public class AEEPlant extends AsyncTask<Void, Void, Void> {
        private String result;
        private Object object = null;
        private String cid;
        private String vendorname;
        /**
         * Captured at construction, which PlantDialog does right after assigning dialog and
         * binding its views.
         */
        private final Dialog owner = dialog;

        public AEEPlant(String conId, String vendername) {
            cid = conId;
            vendorname = vendername;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The details card stays hidden until at least one row is parsed; a null reply, an
            // empty array or a newer dialog leaves it hidden.
            cardView_aee.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A null result makes onPostExecute do nothing at all.
            result = WebServices.getAEEPlant(cid);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            if (result != null && owner == dialog) {

                try {
                    object = new JSONTokener(result).nextValue();
                    if (object instanceof JSONArray) {
                        JSONArray array = new JSONArray(result);
                        // Each row overwrites the same views, so with several rows the last one is
                        // what is shown, and ack ends up holding its ACK_NO.
                        for (int i = 0; i < array.length(); i++) {
                            AEE_PlantModel ac = new AEE_PlantModel();
                            JSONObject jsonObject = array.getJSONObject(i);

                            ac.setAckNo(jsonObject.getString("ACK_NO"));
                            ack = jsonObject.getString("ACK_NO");
                            System.out.println(ack);
                            progressBar_aee.setVisibility(View.GONE);
                            cardView_aee.setVisibility(View.VISIBLE);
                            tv_no_sm.setText(jsonObject.getString("NUMBER_SOLAR_MODULE"));
                            tv_solarpanel_cap.setText(jsonObject.getString("CAPACITY_SOLAR_PLANT"));
                            tv_solarpanel_individual_cap.setText(jsonObject.getString("CAPACITY_SOLAR_MODULE"));
                            tv_metersrno.setText(jsonObject.getString("SOLAR_METER_SLNO"));
                            String btry = jsonObject.getString("BATTERY_INSATLLED");
                            String surgepro = jsonObject.getString("SURGE_PROTECTION_INSTALLED");
                            String mcbinstall = jsonObject.getString("MCB_INSTALLED");
                            String eathingins = jsonObject.getString("EARTHING_INSTALLED");
                            String lighting_arraster = jsonObject.getString("LIGHTNING_ARRESTER_INSTALLED");
                            String make_solarinverter = jsonObject.getString("MAKE_SOLAR_INVERTER");
                            String make_solarMeter = jsonObject.getString("SOLAR_METER_MAKE");
                            String doi = jsonObject.getString("DATE_OF_INSTALLATION");
                            // The installation date is parsed and re-formatted with the same
                            // pattern, so it comes out with a two-digit day and month. If parsing
                            // throws, tv_doi keeps whatever text it had.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                            String inverter_capacity = jsonObject.getString("CAPACITY_SOLAR_INVERTER");
                            String make_panel = jsonObject.getString("SOLAR_MODEL");
                            tv_panel.setText(make_panel);
                            tv_vendor.setText(vendorname);
                            tv_capacity_si.setText(inverter_capacity);
                            try {
                                Date date = sdf.parse(doi);
                                tv_doi.setText(sdf.format(date));
                            } catch (Exception e) {
                                System.out.println("Excep" + e);
                            }

                            // The battery, surge, MCB and lightning flags show "Yes" only for "Y"
                            // in any case and "No" for every other value, while the earthing field
                            // is shown as received.
                            if (btry.equalsIgnoreCase("Y")) {
                                tv_battery.setText("Yes");
                            } else {
                                tv_battery.setText("No");
                            }
                            if (surgepro.equalsIgnoreCase("Y")) {
                                tv_surge.setText("Yes");
                            } else {
                                tv_surge.setText("No");
                            }
                            if (mcbinstall.equalsIgnoreCase("Y")) {
                                tv_mcb.setText("Yes");
                            } else {
                                tv_mcb.setText("No");
                            }


                            tv_earthing.setText(eathingins);
                            if (lighting_arraster.equalsIgnoreCase("Y")) {
                                tv_lai.setText("Yes");
                            } else {
                                tv_lai.setText("No");
                            }
                            tv_si.setText(make_solarinverter);
                            tv_sm.setText(make_solarMeter);

                        }
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Sends the decision for one consumer: its ID, the Base64 PDF or null, status "Y" or "N", the
     * remarks and aeeName. The reply text is shown in either case; only "failed", in any case,
     * counts as an error.
     */
    public class AEEPlant_verify extends AsyncTask<Void, Void, Void> {
        String conid, encodedpdf, status, remarks;
        int position;
        String result;

        public AEEPlant_verify(String conId, String encodedStringpdf, String status, String remarks, int position) {
            conid = conId;
            encodedpdf = encodedStringpdf;
            this.status = status;
            this.remarks = remarks;
            this.position = position;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread; aeeName is the user name read in onCreate.
            result = WebServices.getAEEPlant_verify(conid, encodedpdf, status, remarks, aeeName);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            if (result != null) {
                System.out.println(result);
                // On failure both dialogs stay open, so the user can change the remarks or the
                // file and tap Upload again.
                if (result.equalsIgnoreCase("failed")) {
                    SweetAlertDialog pDialog = new SweetAlertDialog(Aee_Dashboard.this, SweetAlertDialog.ERROR_TYPE);
                    pDialog.setTitleText("Error")
                            .setContentText(result)
                            .show();
                } else {
                    SweetAlertDialog pDialog = new SweetAlertDialog(Aee_Dashboard.this, SweetAlertDialog.SUCCESS_TYPE);
                    pDialog.setTitleText("Congratulations")
                            .setContentText(result)
                            .show();
                    // Success closes the upload dialog and the plant dialog behind it.
                    dialog3.dismiss();
                    dialog.dismiss();

                    // Handler() binds to the main looper here, since onPostExecute runs on the
                    // main thread, so the delayed code may touch the list and start a task.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs 2000 ms after a successful verify. It removes the entry of the
                            // verified consumer, found by its ID since the list may have been
                            // reloaded meanwhile, then reloads the whole list from the service.
                            for (AEE_ConsumerList consumer : aee_consumerLists) {
                                if (consumer.getConId().equals(conid)) {
                                    deleteAtIndex(consumer);
                                    break;
                                }
                            }
                            new AEEConsumer().execute();

                        }
                    }, 2000);
                }
            }
        }

    }


    /**
     * Fills the plant dialog's panel list from a JSON array of PANEL_SLNO and PANEL_CAPACITY rows.
     * Like AEEPlant, it records its plant dialog and returns early if a newer one has opened, so
     * the shared panel_models is not cleared under another dialog's list.
     */
    public class AEEPanel extends AsyncTask<Void, Void, Void> {
        private String result;
        private Object object = null;
        private String cid;
        private final Dialog owner = dialog;

        public AEEPanel(String conId) {
            cid = conId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            result = WebServices.getAEEPanel(cid);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            if (owner != dialog) {
                return;
            }
            // Cleared before parsing, so a null or non-array reply leaves the list empty; a new
            // adapter is attached only when an array arrives.
            panel_models.clear();
            if (result != null) {
                try {
                    object = new JSONTokener(result).nextValue();
                    if (object instanceof JSONArray) {
                        JSONArray array = new JSONArray(result);
                        for (int i = 0; i < array.length(); i++) {
                            AEE_Panel_Model ac = new AEE_Panel_Model();
                            JSONObject jsonObject = array.getJSONObject(i);
                            ac.setPanelSlno(jsonObject.getString("PANEL_SLNO"));
                            ac.setPanelCapacity(jsonObject.getString("PANEL_CAPACITY"));
                            panel_models.add(ac);
                        }
                        aee_panel_adapter = new AEE_Panel_Adapter(panel_models, dialog.getContext());
                        recyclerView_panel.setAdapter(aee_panel_adapter);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Loads one photo for the image dialog. It writes into progressBar_image and aee_spv_image as
     * they are bound when it finishes, which is the newest image dialog.
     */
    public class AEEPlant_Photo extends AsyncTask<Void, Void, Void> {
        private String result;
        private Object object = null;
        private String cid;
        private String choice;

        public AEEPlant_Photo(String conId, String choice) {
            cid = conId;
            this.choice = choice;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            result = WebServices.getAEEPanel_photo(cid, choice);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // A null reply leaves the progress bar running and the image hidden.
            if (result != null) {
                progressBar_image.setVisibility(View.GONE);
                System.out.println(result);


                aee_spv_image.setVisibility(View.VISIBLE);
                // the service returns the photo as a Base64 string, or a message such as "No
                // record Found!!!", which is shown instead
                try {
                    // Base64.decode throws IllegalArgumentException on text that is not valid
                    // Base64, which sends the reply to the toast. Valid Base64 that is not an
                    // image makes decodeByteArray return null, which clears the image view.
                    byte[] decodedString = Base64.decode(result, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    aee_spv_image.setImageBitmap(decodedByte);
                } catch (IllegalArgumentException e) {
                    Toast.makeText(Aee_Dashboard.this, result, Toast.LENGTH_SHORT).show();
                }

            }

        }
    }


}
