/*
 * Collects an on-site record for one consumer's solar installation: the consumer from the
 * launching intent, plant figures, equipment makes from three spinners, an installation date,
 * per-panel rows, five captured photos and a GPS fix. Make lists come from the server through
 * MakeSPV, MakeMeter and MakeInverter until all three are cached in SharedPreferences as JSON, and
 * from that cache afterwards. Fused location updates keep d_latitude and d_longitude current, and
 * the SPV photo button does nothing until both are set. Saving runs checkPanelDetails, then
 * checkPhotoPdf, then asks for confirmation, stores the record through DBHelper and marks the
 * consumer row "P". uploadData posts the record and takes a plant id from the reply;
 * uploadPanelData then posts each panel row against it and returns the list position to the caller
 * once no rows remain.
 */
package com.example.activity.solarpanel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.activity.solarpanel.activity.PendingTask;
import com.example.activity.solarpanel.adapters.DialogPanelAdapter;
import com.example.activity.solarpanel.adapters.PanelAdapter;
import com.example.activity.solarpanel.adapters.RecyclerSolarPanelAdapter;
import com.example.activity.solarpanel.database.DBHelper;
import com.example.activity.solarpanel.model.DownloadedConsumer;
import com.example.activity.solarpanel.model.MeterModel;
import com.example.activity.solarpanel.model.PanelDetail;
import com.example.activity.solarpanel.model.SolarPanelDetails;
import com.example.activity.solarpanel.utlity.CheckPermission;
import com.example.activity.solarpanel.utlity.GpsUtils;
import com.example.activity.solarpanel.utlity.Utility;
import com.example.activity.solarpanel.webServices.WebServices;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONTokener;

/**
 * Implements PanelAdapter.OnNoteListener so a tapped panel row reaches onNoteClick with its index.
 * Most state lives in fields shared between click listeners, onActivityResult and the AsyncTask
 * inner classes, all of which run on the main thread except the tasks' doInBackground bodies.
 */
public class MainActivity extends AppCompatActivity implements PanelAdapter.OnNoteListener {
    String[] srlno = new String[1];
    /**
     * Panel rows entered in the panel dialog. showPanelRecDialog clears the list each time the
     * dialog opens, the save button in that dialog appends to it, and uploadPanelData removes each
     * row whose upload succeeds.
     */
    ArrayList<PanelDetail> arrPanelDetails = new ArrayList<>();
    /**
     * The initializer is overwritten in inits by the intent's "position" extra, or 0 when that
     * extra is absent. The value goes back to the caller as "ARRAYPOSITION" once every panel row
     * has uploaded.
     */
    int adaptposition = 110;
    ArrayList<SolarPanelDetails> arrSolarPanelDetails = new ArrayList<>();
    PanelDetail panelDetail = new PanelDetail();
    ArrayList<PanelDetail> pd = new ArrayList<>();
    /**
     * Declared with an element type from the activity package.
     */
    ArrayList<PendingTask> dp_rec = new ArrayList<>();
    ArrayList<String> pdvalidation = new ArrayList<>();
    /**
     * The five location fields are rebuilt together by initializeLocationParameters and used by
     * startLocationUpdates and stopLocationUpdates; they stay null while GPS is off.
     */
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    /**
     * Empty until uploadData gets a reply containing "PLID" and keeps only its digits; each panel
     * upload sends this value with the row.
     */
    String plid = "";
    /**
     * Integer form of plid, parsed from the same digits in uploadData.
     */
    private int plidd;
    DBHelper dbHelper;
    /**
     * Notified by deleteAtIndexsolar after it removes an entry from arrSolarPanelDetails.
     */
    RecyclerSolarPanelAdapter adapter;
    /**
     * Latest fix taken from a LocationResult; receiveLocation copies its coordinates into the text
     * views and into d_latitude and d_longitude.
     */
    private Location lastLocation;
    private TextView tv_solarinverter, tv_solar_panel, tv_spinner;
    /**
     * Serves two roles: the request code of the location-settings screen opened by
     * initializeLocationParameters, and a case in onRequestPermissionsResult.
     */
    private final static int REQUEST_ENABLE_GPS = 1004;
    /**
     * Text fields that makeSPV, makeMETER, makeINV and the spinner_* listeners show only while the
     * matching spinner's selection contains "OTHERS".
     */
    private EditText editText_solar_other, other_inverter, editText_solarMeter;
    /**
     * Parsed make names. They are filled either from the SharedPreferences cache by makeMETER,
     * makeINV and makeSPV, or from the server by the Make* tasks, which then write them back to
     * the cache.
     */
    ArrayList<MeterModel> meterModelArraylist = new ArrayList<>();
    ArrayList<MeterModel> inverterModelArraylist = new ArrayList<>();
    ArrayList<MeterModel> spvModelArraylist = new ArrayList<>();
    MeterModel meterModel;
    /**
     * Written by uploadPanelData.doInBackground and read in its onPostExecute; the save button and
     * uploadData each use their own local or field named res instead.
     */
    String res = "";
    /**
     * The three resolved make strings are set by the save button just before the record is filled:
     * the spinner text, or the typed text when the spinner shows an "OTHERS" entry.
     */
    String _solarInverterMake;
    String _solarPanelMake;
    String _solarMeterMake;
    /**
     * Read from the "CONSUMER" extra in inits and dereferenced at once, so the activity must be
     * started with that extra. It supplies the ack no, name, id, load and request number.
     */
    DownloadedConsumer consumer;
    /*Widgets*/
    LinearLayout linearLayout_imageBackground, linearLayout_passportImage, linearLayout_panelImage, linearLayout_photos;
    /**
     * Containers found in inits.
     */
    LinearLayout linearLayout_panelDetails, linearLayout_button;
    /**
     * Show the latest fix written by receiveLocation.
     */
    TextView textView_latitude, textView_longitude;
    TextView textView_conId, textView_ackNo, textView_consumerName, textView_reqload;
    TextView textView_dateOfInstallation;
    /**
     * A selection containing "Select" means nothing is chosen yet; checkPanelDetails rejects it.
     */
    Spinner spinner_solarInverterMake, spinner_batteryInstalled, spinner_surgeProtectionInstalled, spinner_mcbInstalled;
    private EditText editText_earthingInstalled;
    Spinner spinner_lightningArresterInstalled, spinner_solarMeterMake, spinner_solarPanelMake;
    EditText editText_solarMeterSlNo, editText_capacityOfSolarPlant, editText_noOfSolarModule, editText_capacityOfSolarModule, editText_capacityOfSolarInverter;
    /**
     * Each button starts a camera capture whose request code decides which record field
     * onActivityResult fills.
     */
    ImageButton button_takeSPVImage, button_takePassportImage, button_takePanelImage, button_takeSelfDecImage, button_takeElectricity_Image;
    CardView button_cancel, button_save;
    Button button_addPanelDetails;
    Button button_savepanel;
    private Dialog dialog2;
    Button button_selectDeclaration, button_selectElectricityBill;
    /**
     * Rebuilt on every panel added in showPanelRecDialog, so the dialog's list always shows the
     * whole of arrPanelDetails.
     */
    DialogPanelAdapter dialogPanelAdapter;
    /**
     * Notified after panel rows are removed and when the upload dialog opens.
     */
    PanelAdapter rvAdapter;
    /**
     * Record filled in step by step: panel rows from the panel dialog, photo paths from
     * onActivityResult and the form values from the save button. Both check methods read it.
     */
    SolarPanelDetails solarPanelDetails;
    /**
     * Opened as "solar_preference" in private mode. It holds the vendor id, the first-run flag and
     * the three cached make lists.
     */
    public SharedPreferences sharedPreferences;
    ImageView imageView_passportPhoto, imageView_panelPhoto, imageView_SPVSystem, imageView_iconBill, imageView_iconDeclaration, imageView_SelfDec_photo, imageView_Electricity_photo;
    ImageView imageView_iconLocation, imageView_iconPanelDetails;
    /**
     * Each path is set when its capture is launched, but it is copied into solarPanelDetails only
     * when the camera returns RESULT_OK.
     */
    String photo_passport_address, photo_panel_address, photo_spv_address, photo_selfdec_address, photo_electbill_address;
    public final static String TAG = "Location : ";
    /*Others*/
    Calendar calendar;
    /**
     * Current date used as the date picker's starting value; refreshed on every tap.
     */
    int year, month, day;
    Dialog dialogres;
    /**
     * Read from the preference key "vernorid" with "N/A" as default, and saved as the entered-by
     * value of the record and of each panel row.
     */
    String vendorid;
    /**
     * Boxed so that null can mean no fix yet; receiveLocation sets both, and the SPV capture waits
     * for both.
     */
    Double d_latitude;
    Double d_longitude;
    /**
     * Installation date as "dd-MM-yyyy" text from the date picker. It stays null until a date is
     * picked, and showPanelRecDialog parses it for every panel row.
     */
    String panel_date;
    int position;
    /**
     * The five capture request codes are distinct, so onActivityResult can tell the results apart;
     * they must also differ from REQUEST_ENABLE_GPS.
     */
    public final int REQUEST_IMAGE_CAPTURE = 1001;
    public final int REQUEST_PASSPORT_IMAGE = 1002;
    public final int REQUEST_PANEL_IMAGE = 1003;
    public final int REQUEST_SELFDEC_IMAGE = 1006;
    public final int REQUEST_ELEBILL_IMAGE = 1005;
    Dialog dialog;
    String fetched_address;
    /**
     * Entries of the panel make spinner: "Select" first, then the make names.
     */
    ArrayList<String> spvlist = new ArrayList<>();

    /**
     * Whichever of makeMETER or MakeMeter fills this list clears the initial entry first and puts
     * meterlistsub and the names in its place.
     */
    List<String> meterlist = new ArrayList<>(Arrays.asList("Selecsst"));
    /**
     * True when the make lists must be fetched from the server instead of read from the cache;
     * computed in inits.
     */
    boolean firstTime_save;
    /**
     * Single "Select" entry that heads all three make lists, so position 0 of each spinner is
     * always the placeholder that checkPanelDetails rejects.
     */
    ArrayList<String> meterlistsub = new ArrayList<>(Arrays.asList("Select"));
    /**
     * Entries of the inverter make spinner, built the same way as spvlist and meterlist.
     */
    ArrayList<String> inverterList = new ArrayList<>();
    String DEFAULT = "N/A";
    int DEFAULTS = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inits, because inits looks up every view by id.
        setContentView(R.layout.activity_main);

        // All wiring, listeners, make-list loading and the first location request happen in inits.
        inits();
    }

    /**
     * Binds spvlist to the panel make spinner once MakeSPV has filled it. The listener only
     * toggles the free-text field; the save button reads the make itself when it builds the
     * record.
     */
    private void spinner_spv() {
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spvlist);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        spinner_solarPanelMake.setAdapter(aa);

        spinner_solarPanelMake.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses contains, so any name that includes "OTHERS" reveals the text field. Any
                // other choice hides it again.
                String select = spvlist.get(position);
                if (select.contains("OTHERS")) {
                    editText_solar_other.setVisibility(View.VISIBLE);

                } else {
                    editText_solar_other.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Binds inverterList after MakeInverter fills it. Unlike the panel and meter listeners, this
     * one also writes _solarInverterMake on each selection; the save button recomputes it anyway.
     */
    private void spinner_inverter() {
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, inverterList);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        spinner_solarInverterMake.setAdapter(aa);

        spinner_solarInverterMake.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String select = inverterList.get(position);
                if (select.contains("OTHERS")) {
                    other_inverter.setVisibility(View.VISIBLE);
                    // Reads the field at the moment of selection, when it has just been shown and
                    // is usually still empty; the save button reads it again to get the typed
                    // name.
                    _solarInverterMake = other_inverter.getText().toString().trim();
                } else {
                    _solarInverterMake = inverterList.get(position);
                    other_inverter.setVisibility(View.GONE);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Binds meterlist after MakeMeter fills it; the listener shows editText_solarMeter only for an
     * "OTHERS" choice.
     */
    private void spinner_meter() {
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, meterlist);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        spinner_solarMeterMake.setAdapter(aa);

        spinner_solarMeterMake.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String select = meterlist.get(position);
                if (select.contains("OTHERS")) {
                    editText_solarMeter.setVisibility(View.VISIBLE);

                } else {
                    editText_solarMeter.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Runs once from onCreate. It finds the views, fills the consumer header, loads the make lists
     * from the server or the cache, starts location and attaches every click listener.
     */
    private void inits() {
        dbHelper = new DBHelper(this);
        // Locks the screen to portrait, which also keeps the activity from being rebuilt by
        // rotation while the camera or a dialog is open.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sharedPreferences = getSharedPreferences("solar_preference", Context.MODE_PRIVATE);
        vendorid = sharedPreferences.getString("vernorid", DEFAULT);
        // Cast to DownloadedConsumer; the header lines below call its getters straight away.
        consumer = (DownloadedConsumer) getIntent().getSerializableExtra("CONSUMER");
        // Defaults to 0 when the caller passed no "position" extra.
        adaptposition = getIntent().getIntExtra("position", 0);
        tv_solarinverter = findViewById(R.id.tv_solarinverter);
        tv_solar_panel = findViewById(R.id.tv_solar_panel);
        tv_spinner = findViewById(R.id.tv_spinner_meter);
        editText_solar_other = findViewById(R.id.editText_solar_other);
        editText_solarMeter = findViewById(R.id.editText_solarMeter);
        other_inverter = findViewById(R.id.editText_inverter_other);
        spinner_solarInverterMake = findViewById(R.id.spinner_solarInverterMake);
        spinner_batteryInstalled = findViewById(R.id.spinner_batteryInstalled);
        spinner_surgeProtectionInstalled = findViewById(R.id.spinner_surgeProtectionInstalled);
        spinner_mcbInstalled = findViewById(R.id.spinner_mcbInsatalled);
        editText_earthingInstalled = findViewById(R.id.spinner_earthlingInstalled);
        spinner_lightningArresterInstalled = findViewById(R.id.spinner_lightningArresterInstalled);
        spinner_solarMeterMake = findViewById(R.id.spinner_solarMeterMake);
        spinner_solarPanelMake = findViewById(R.id.spinner_solarPanelMake);
        textView_dateOfInstallation = findViewById(R.id.textView_division);
        editText_solarMeterSlNo = findViewById(R.id.editText_solarMeterSlNo);
        editText_capacityOfSolarPlant = findViewById(R.id.editText_capacityOfSolarPlant);
        editText_noOfSolarModule = findViewById(R.id.editText_noOfSolarModule);
        editText_capacityOfSolarModule = findViewById(R.id.editText_capacityOfSolarModule);
        editText_capacityOfSolarInverter = findViewById(R.id.editText_capacityOfSolarInverter);
        button_takeSPVImage = findViewById(R.id.button_takeSPVImage);
        button_takeSelfDecImage = findViewById(R.id.button_takeSelfDecImage);
        button_takeElectricity_Image = findViewById(R.id.button_takeElectricity_Image);
        button_takePassportImage = findViewById(R.id.button_takePassportImage);
        button_takePanelImage = findViewById(R.id.button_takePanelImage);
        button_cancel = findViewById(R.id.button_cancel);
        button_save = findViewById(R.id.button_save);
        button_addPanelDetails = findViewById(R.id.button_addPanelDetails);
        textView_ackNo = findViewById(R.id.textView_ackNo);
        textView_consumerName = findViewById(R.id.textView_consumerName);
        textView_conId = findViewById(R.id.textView_consumerID);
        textView_reqload = findViewById(R.id.textView_reqload);
        solarPanelDetails = new SolarPanelDetails();
        linearLayout_imageBackground = findViewById(R.id.linearLayout_imageBackground);
        linearLayout_passportImage = findViewById(R.id.linearLayout_passportImage);
        linearLayout_panelImage = findViewById(R.id.linearLayout_panelImage);
        linearLayout_photos = findViewById(R.id.linearLayout_photo);
        linearLayout_panelDetails = findViewById(R.id.linearLayout_panelDetails);
        linearLayout_button = findViewById(R.id.linearLayout_button);
        imageView_SPVSystem = findViewById(R.id.imageView_SPVSystem);
        imageView_SelfDec_photo = findViewById(R.id.imageView_SelfDec_photo);
        imageView_Electricity_photo = findViewById(R.id.imageView_Electricity_photo);
        imageView_passportPhoto = findViewById(R.id.imageView_passportPhoto);
        imageView_panelPhoto = findViewById(R.id.imageView_panelPhoto);
        imageView_iconLocation = findViewById(R.id.imageView_locationIcon);
        imageView_iconPanelDetails = findViewById(R.id.imageView_iconPanelDetails);
        // Fills the header from the consumer; PROPOSEDLOAD is shown as the requested load.
        textView_ackNo.setText(consumer.getACK_NO());
        textView_consumerName.setText(consumer.getCNAME());
        textView_conId.setText(consumer.getCON_ID());
        System.out.println(consumer.getPROPOSEDLOAD());
        textView_reqload.setText(consumer.getPROPOSEDLOAD());
        textView_latitude = findViewById(R.id.textView_latitude);
        textView_longitude = findViewById(R.id.textView_longitude);

        // Fetches the same "solar_preference" file already held in sharedPreferences.
        sharedPreferences = getSharedPreferences("solar_preference", Context.MODE_PRIVATE);

        // True when the flag is still unset or true, or when any of the three cache keys is
        // missing. For example, with "makeSPV" and "makeINV" stored but "makeMETER" missing, it is
        // true and all three lists are fetched again.
        firstTime_save = sharedPreferences.getBoolean("firstTime_save", true) || !sharedPreferences.contains("makeSPV")
                || !sharedPreferences.contains("makeMETER") || !sharedPreferences.contains("makeINV");

        // The make lists are fetched from the server until all three are cached; later launches
        // use the cached lists
        if (firstTime_save) {

            // The three fetches run as separate tasks. Each rebuilds its own list and spinner in
            // onPostExecute, so the spinners have no adapter until their reply arrives.
            new MakeSPV().execute();
            new MakeMeter().execute();
            new MakeInverter().execute();
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // The flag is cleared as soon as the fetch tasks start. Later launches fetch again
            // while any list is not cached.
            firstTime_save = false;
            editor.putBoolean("firstTime_save", firstTime_save);
            editor.apply();
        } else {
            // Cache path. A key that holds no JSON makes its spinner show only "Select".
            makeSPV();
            makeINV();
            makeMETER();

        }
        // Starts location updates when GPS is on; otherwise opens the location settings screen.
        initializeLocationParameters();

        // Tapping the date text opens a picker that starts on today.
        textView_dateOfInstallation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                calendar = Calendar.getInstance();

                year = calendar.get(Calendar.YEAR);

                month = calendar.get(Calendar.MONTH);

                day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog.OnDateSetListener o = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {

                        // A fresh Calendar keeps today's time of day, but only the day, month and
                        // year are formatted below.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, selectedYear);
                        calendar.set(Calendar.MONTH, selectedMonth);
                        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);

                        // The month is zero-based in the picker but formatted one-based, so a
                        // selectedMonth of 2 shows as "03". This pattern must match the one the
                        // save button parses.
                        CharSequence dateformat = DateFormat.format("dd-MM-yyyy", calendar);

                        textView_dateOfInstallation.setText(dateformat);

                        // Stored separately from the text view because showPanelRecDialog parses
                        // this string for every panel row.
                        panel_date = dateformat.toString();

                    }
                };

                DatePickerDialog datePickerDialog = new DatePickerDialog(MainActivity.this, o, year, month, day);

                datePickerDialog.show();
            }
        });

        // The SPV system photo is the only capture tied to location; the coordinates are stamped
        // on it in onActivityResult.
        button_takeSPVImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Both coordinates must be non-null; without a fix the tap does nothing and shows
                // no message.
                boolean check_location_info = d_longitude != null & d_latitude != null;
                if (check_location_info) {
                    // Creates the target file from the ack no and the "SPVSystem" label, and keeps
                    // its absolute path so onActivityResult can find the image.
                    File photo_spv_file = Utility.createPhotoFile(consumer.getACK_NO(), "SPVSystem", MainActivity.this);

                    photo_spv_address = photo_spv_file.getAbsolutePath();

                    // Converts the file to a Uri that the camera app can write to.
                    Uri photo_uri = Utility.getFileUri(MainActivity.this, photo_spv_file);

                    Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // With EXTRA_OUTPUT the camera writes the full image to the file, so
                    // onActivityResult reads the saved path rather than the returned intent.
                    i.putExtra(MediaStore.EXTRA_OUTPUT, photo_uri);

                    // Grants the camera app access to the Uri.
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(i, REQUEST_IMAGE_CAPTURE);

                }

            }
        });

        // The self-declaration capture has no location check. Its path later fills
        // consumerDeclaration in the record.
        button_takeSelfDecImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File photo_selfdec_file = Utility.createPhotoFile(consumer.getACK_NO(), "selfdeclaration", MainActivity.this);

                photo_selfdec_address = photo_selfdec_file.getAbsolutePath();

                Uri photo_uri = Utility.getFileUri(MainActivity.this, photo_selfdec_file);

                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                i.putExtra(MediaStore.EXTRA_OUTPUT, photo_uri);

                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(i, REQUEST_SELFDEC_IMAGE);
            }
        });

        // The bill capture fills the electricityBill field that checkPhotoPdf requires.
        button_takeElectricity_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File photo_electbill_file = Utility.createPhotoFile(consumer.getACK_NO(), "electricity_bill", MainActivity.this);

                photo_electbill_address = photo_electbill_file.getAbsolutePath();

                Uri photo_uri = Utility.getFileUri(MainActivity.this, photo_electbill_file);

                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                i.putExtra(MediaStore.EXTRA_OUTPUT, photo_uri);

                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(i, REQUEST_ELEBILL_IMAGE);
            }
        });
        // The passport capture has no location check.
        button_takePassportImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File photo_passport_file = Utility.createPhotoFile(consumer.getACK_NO(), "Passport", MainActivity.this);

                photo_passport_address = photo_passport_file.getAbsolutePath();

                Uri photo_uri = Utility.getFileUri(MainActivity.this, photo_passport_file);

                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                i.putExtra(MediaStore.EXTRA_OUTPUT, photo_uri);

                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(i, REQUEST_PASSPORT_IMAGE);
            }
        });

        // The panel capture has no location check, but onActivityResult stamps it with whatever
        // coordinates are current, which can be "null".
        button_takePanelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File photo_panel_file = Utility.createPhotoFile(consumer.getACK_NO(), "Panel", MainActivity.this);

                photo_panel_address = photo_panel_file.getAbsolutePath();

                Uri photo_uri = Utility.getFileUri(MainActivity.this, photo_panel_file);

                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                i.putExtra(MediaStore.EXTRA_OUTPUT, photo_uri);

                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(i, REQUEST_PANEL_IMAGE);
            }
        });

        // Goes through the same Yes/No confirmation as the back button.
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitProgram();
            }
        });

        // Validation runs in a fixed order: form fields first, then photos. Only the first failing
        // message is shown as a toast, and nothing is stored until the user confirms.
        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns "success" or the message of the first failed check.
                String res = checkPanelDetails();
                if (res.contains("success")) {
                    String res_photoPdf = checkPhotoPdf();
                    if (res_photoPdf.contains("success")) {
                        try {
                            System.out.println("Current Time" + System.currentTimeMillis());
                            // Resolves each make: an "OTHERS" choice takes the trimmed typed text,
                            // any other choice takes the spinner text.
                            if (spinner_solarInverterMake.getSelectedItem().toString().contains("OTHERS")) {

                                _solarInverterMake = other_inverter.getText().toString().trim();
                            } else {
                                _solarInverterMake = spinner_solarInverterMake.getSelectedItem().toString();
                            }
                            if (spinner_solarPanelMake.getSelectedItem().toString().contains("OTHERS")) {

                                _solarPanelMake = editText_solar_other.getText().toString().trim();
                            } else {
                                _solarPanelMake = spinner_solarPanelMake.getSelectedItem().toString();
                            }
                            if (spinner_solarMeterMake.getSelectedItem().toString().contains("OTHERS")) {

                                _solarMeterMake = editText_solarMeter.getText().toString().trim();
                            } else {
                                _solarMeterMake = spinner_solarMeterMake.getSelectedItem().toString();
                            }
                            // Earthing is free text here, not a spinner like the other yes/no
                            // items.
                            String earthing = editText_earthingInstalled.getText().toString().trim();
                            System.out.println(earthing);
                            // The request number and ids come from the consumer, not from the
                            // form.
                            solarPanelDetails.setRequestNo(consumer.getSR_NO());
                            // These integer fields were already parsed and checked as positive in
                            // checkPanelDetails, so the parse repeats that check's input.
                            solarPanelDetails.setCapacityOfSolarPlant(Integer.parseInt(editText_capacityOfSolarPlant.getText().toString().trim()));
                            // Parses the text set by the date picker with the same "dd-MM-yyyy"
                            // pattern. A ParseException ends in the catch below and no dialog is
                            // shown.
                            solarPanelDetails.setDateOfInstallation(new SimpleDateFormat("dd-MM-yyyy").parse(textView_dateOfInstallation.getText().toString()));
                            solarPanelDetails.setAckNo(consumer.getACK_NO());
                            solarPanelDetails.setConsumerId(consumer.getCON_ID());
                            solarPanelDetails.setNoOfSolarModule(Integer.parseInt(editText_noOfSolarModule.getText().toString().trim()));
                            // Module capacity is the only float field; plant and inverter capacity
                            // are integers.
                            solarPanelDetails.setCapacityOfSolarModule(Float.parseFloat(editText_capacityOfSolarModule.getText().toString()));
                            solarPanelDetails.setCapacityOfSolarInverter(Integer.parseInt(editText_capacityOfSolarInverter.getText().toString().trim()));
                            solarPanelDetails
                                    .setSolarInverterMake(_solarInverterMake);
                            solarPanelDetails.setBatteryInstalled(spinner_batteryInstalled.getSelectedItem().toString());
                            solarPanelDetails.setSurgeProtectionInstalled(spinner_surgeProtectionInstalled.getSelectedItem().toString());
                            solarPanelDetails.setMcbInstalled(spinner_mcbInstalled.getSelectedItem().toString());
                            solarPanelDetails.setEarthingInstalled(earthing);
                            System.out.println(earthing);
                            solarPanelDetails.setLightningArresterInstalled(spinner_lightningArresterInstalled.getSelectedItem().toString());
                            solarPanelDetails.setSolarMeterSerialNo(editText_solarMeterSlNo.getText().toString().trim());
                            solarPanelDetails.setSolarMeterMake(_solarMeterMake);
                            solarPanelDetails.setSolarPanelMake(_solarPanelMake);
                            // The entry timestamp is the moment of saving, and the entered-by
                            // value is the vendor id from preferences.
                            solarPanelDetails.setEntryDate(new Date());
                            solarPanelDetails.setEnteredBy(vendorid);


                            // Non-cancelable, so only Yes or No closes it. The message shows the
                            // meter serial number for a last check.
                            AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
                            alert.setTitle("Are you sure want to save this ?").setCancelable(false);
                            alert.setMessage("Solar Panel Details \nMeter SlNo : " + solarPanelDetails.getSolarMeterSerialNo());
                            alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    System.out.println("Panel Data:" + solarPanelDetails);

                                    System.out.println("DAta is " + solarPanelDetails);
                                    // addSolarPanelDetails reports success as a boolean; only on
                                    // true is the consumer's row updated.
                                    if (dbHelper.addSolarPanelDetails(MainActivity.this, solarPanelDetails)) {
                                        Toast.makeText(MainActivity.this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
                                        String colum_status = "status";
                                        String table = "consumerdownloaded";
                                        String values = "P";

                                        // Sets the "status" column of "consumerdownloaded" to "P"
                                        // for the row that matches this ack no.
                                        dbHelper.updateStatus(table, colum_status, values, solarPanelDetails.getAckNo());
                                    } else {
                                        Toast.makeText(MainActivity.this, "Data not saved", Toast.LENGTH_SHORT).show();
                                    }
                                    dialog.dismiss();

                                    // Closes the activity 1000 ms later, whether or not the save
                                    // worked, so the toast can be read first. No result is set, so
                                    // the caller gets RESULT_CANCELED.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 1000);
                                }
                            }).create().show();

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(MainActivity.this, res_photoPdf, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MainActivity.this, res, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Tapping the location icon starts location again, or opens settings when GPS is still
        // off.
        imageView_iconLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initializeLocationParameters();

            }
        });
        // Opens the panel dialog sized to the module count. For example, "4" gives a dialog for
        // four rows, while an empty field or a zero falls back to one row.
        button_addPanelDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The length check runs before parseInt, and the && chain stops at the first
                // false, so an empty field never reaches the parse.
                if (editText_noOfSolarModule.getText().toString() != "" && editText_noOfSolarModule.getText().toString().length() > 0 && editText_noOfSolarModule.getText().toString() != null && Integer.parseInt(editText_noOfSolarModule.getText().toString()) > 0) {

                    noofpanel = Integer.parseInt(editText_noOfSolarModule.getText().toString().trim());
                    showPanelRecDialog(noofpanel);
                } else {

                    noofpanel = 1;
                    showPanelRecDialog(noofpanel);
                }

            }
        });

    }

    /**
     * Rebuilds meterlist from the cached "makeMETER" JSON. Gson returns null when the key is
     * missing, which is treated as an empty list, so the spinner then shows only "Select".
     */
    private void makeMETER() {

        sharedPreferences = getSharedPreferences("solar_preference", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("makeMETER", null);
        // A TypeToken is needed so Gson knows the element type of the generic ArrayList at
        // runtime.
        Type type = new TypeToken<ArrayList<MeterModel>>() {
        }.getType();
        // Replaces the field, so MakeMeter would later append to this list instead of a new one.
        meterModelArraylist = gson.fromJson(json, type);
        // Clears the list and puts the "Select" placeholder back first, so a second call cannot
        // duplicate entries. For example, two cached makes give a spinner of three.
        meterlist.clear();
        meterlist.addAll(meterlistsub);
        if (meterModelArraylist == null) {
            meterModelArraylist = new ArrayList<>();
        }
        for (int i = 0; i < meterModelArraylist.size(); i++) {
            meterlist.add(meterModelArraylist.get(i).getName());
        }
        // Builds a new adapter over the rebuilt list; the listener below toggles
        // editText_solarMeter the same way spinner_meter does.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, meterlist);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_solarMeterMake.setAdapter(arrayAdapter);
        spinner_solarMeterMake.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String select = meterlist.get(position);
                if (select.contains("OTHERS")) {
                    editText_solarMeter.setVisibility(View.VISIBLE);

                } else {
                    editText_solarMeter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Same flow as makeMETER with the "makeINV" key; the listener also stores the chosen inverter
     * make.
     */
    private void makeINV() {

        sharedPreferences = getSharedPreferences("solar_preference", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("makeINV", null);
        Type type = new TypeToken<ArrayList<MeterModel>>() {
        }.getType();
        // Gson gives null for a missing key; the check below turns that into an empty list.
        inverterModelArraylist = gson.fromJson(json, type);
        inverterList.clear();
        inverterList.addAll(meterlistsub);

        if (inverterModelArraylist == null) {
            inverterModelArraylist = new ArrayList<>();
        }

        for (int i = 0; i < inverterModelArraylist.size(); i++) {
            inverterList.add(inverterModelArraylist.get(i).getName());
        }

        // inverterList stays the backing list, so the index passed to onItemSelected matches
        // inverterList.get.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, inverterList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //Setting the ArrayAdapter data on the Spinner
        spinner_solarInverterMake.setAdapter(arrayAdapter);

        spinner_solarInverterMake.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String select = inverterList.get(position);
                if (select.contains("OTHERS")) {
                    other_inverter.setVisibility(View.VISIBLE);
                    _solarInverterMake = other_inverter.getText().toString().trim();
                } else {
                    _solarInverterMake = inverterList.get(position);
                    other_inverter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Same flow as makeMETER for the panel makes, read from "makeSPV".
     */
    private void makeSPV() {
        sharedPreferences = getSharedPreferences("solar_preference", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("makeSPV", null);
        Type type = new TypeToken<ArrayList<MeterModel>>() {
        }.getType();
        // Null when nothing is cached; handled below.
        spvModelArraylist = gson.fromJson(json, type);

        // The "Select" placeholder goes first, so position 0 stays the value that
        // checkPanelDetails rejects.
        spvlist.clear();
        spvlist.addAll(meterlistsub);
        if (spvModelArraylist == null) {
            spvModelArraylist = new ArrayList<>();
        }
        for (int i = 0; i < spvModelArraylist.size(); i++) {
            spvlist.add(spvModelArraylist.get(i).getName());
        }

        // The listener below only toggles editText_solar_other; the save button resolves the panel
        // make itself.
        ArrayAdapter aas = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spvlist);
        aas.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        spinner_solarPanelMake.setAdapter(aas);

        spinner_solarPanelMake.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String select = spvlist.get(position);
                if (select.contains("OTHERS")) {
                    editText_solar_other.setVisibility(View.VISIBLE);

                } else {
                    editText_solar_other.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }


    /**
     * Launches the SPV capture under the same rule as the SPV button: it needs both coordinates
     * and otherwise does nothing.
     */
    private void openCamera() {
        boolean check_location_info = d_longitude != null & d_latitude != null;


        if (check_location_info) {
            // Uses the same "SPVSystem" label and request code as the button, so onActivityResult
            // handles both the same way.
            File photo_spv_file = Utility.createPhotoFile(consumer.getACK_NO(), "SPVSystem", this);

            photo_spv_address = photo_spv_file.getAbsolutePath();

            Uri photo_uri = Utility.getFileUri(this, photo_spv_file);

            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_OUTPUT, photo_uri);

            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(i, REQUEST_IMAGE_CAPTURE);

        }
    }

    /**
     * Updated by the add-panel button, which then passes it to showPanelRecDialog, whose parameter
     * of the same name is the one used inside.
     */
    int noofpanel = 1;

    /**
     * Opens a dialog in which the user adds panel rows up to noofpanel. Each row takes its serial
     * number and capacity from the dialog, and its date, make and vendor from the main form. Every
     * add also rewrites the panel list and count in solarPanelDetails.
     */
    private void showPanelRecDialog(int noofpanel) {
        // Each opening starts from an empty row list, so all rows are entered again for the full
        // count.
        arrPanelDetails.clear();
        final Dialog panelDialog = new Dialog(this);
        // Non-cancelable, so only the cancel or done button closes it.
        panelDialog.setCancelable(false);
        panelDialog.setContentView(R.layout.panelrecdialog);
        RecyclerView recyclerView = panelDialog.findViewById(R.id.dynamic_rv);
        Button button_save = panelDialog.findViewById(R.id.d_button_savepanel);
        Button buton_cancel = panelDialog.findViewById(R.id.d_button_cancel);
        EditText panelSlno = panelDialog.findViewById(R.id.d_editText_panelSlNo);
        TextView totalpl = panelDialog.findViewById(R.id.totalPNtv);
        Button buttondone = panelDialog.findViewById(R.id.button_pnl_done);
        buton_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panelDialog.dismiss();
            }
        });
        buttondone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panelDialog.dismiss();
            }
        });
        totalpl.setText("Total No of Panel " + noofpanel);
        EditText panelCap = panelDialog.findViewById(R.id.d_editText_capacity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this);
        // With a reversed layout the first row sits at the bottom, so the newest row appears at
        // the top.
        linearLayoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Widens the dialog window to the screen width; the null check covers a dialog that has no
        // window.
        Window window = panelDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
        panelDialog.show();
        // Adds one row per tap until arrPanelDetails holds noofpanel rows.
        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrPanelDetails.size() < noofpanel) {
                    // Capacity is required, while the serial number may be left empty.
                    if (panelCap.getText().toString().isEmpty()) {
                        Toast.makeText(MainActivity.this, "Please enter panel capacity", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    PanelDetail panelDetail = new PanelDetail();
                    panelDetail.setPanelSlNo(panelSlno.getText().toString());
                    // Capacity is parsed as an integer.
                    panelDetail.setCapacity(Integer.parseInt(panelCap.getText().toString()));
                    panelDetail.setCon_id(consumer.getCON_ID());
                    try {
                        // panel_date is null until a date is picked, and String.valueOf turns that
                        // into "null". The parse then fails, so a toast is shown and no row is
                        // added.
                        panelDetail.setInstallationdate(new SimpleDateFormat("dd-MM-yyy").parse(String.valueOf(panel_date)));
                    } catch (ParseException e) {
                        Toast.makeText(MainActivity.this, "Date of Installation not selected", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Stores the spinner's selected text as shown, so a panel make chosen as
                    // "OTHERS" is saved as that entry, not as the typed name.
                    panelDetail.setPanel_make(spinner_solarPanelMake.getSelectedItem().toString());
                    panelDetail.setEnterdate(new Date());
                    panelDetail.setEnterby(vendorid);
                    // Done stays hidden while rows are missing and shows again below once the
                    // count is reached.
                    buttondone.setVisibility(View.GONE);
                    arrPanelDetails.add(panelDetail);
                    // A new adapter over the whole list is set after each add.
                    dialogPanelAdapter = new DialogPanelAdapter(arrPanelDetails, MainActivity.this);
                    dialogPanelAdapter.notifyDataSetChanged();
                    recyclerView.setAdapter(dialogPanelAdapter);
                    // Clearing both inputs lets the next row be typed at once.
                    panelCap.setText("");
                    panelSlno.setText("");
                    // Keeps the record's panel count and list in step with the dialog. The
                    // non-empty list is what satisfies the last check in checkPanelDetails.
                    solarPanelDetails.setPanelCount(String.valueOf(arrPanelDetails.size()));
                    solarPanelDetails.setPanelDetails(arrPanelDetails);
                    System.out.println(arrPanelDetails);
                    setPanelDetailsIcon();
                    showPanelDetails();
                    // For example, with noofpanel 3 the done button appears after the third add,
                    // and a fourth tap goes to the "Limit completed" branch.
                    if (arrPanelDetails.size() == noofpanel) {
                        buttondone.setVisibility(View.VISIBLE);
                    }

                } else {
                    // The count is already full, so inputs are cleared and the user is pointed to
                    // done.
                    Toast.makeText(MainActivity.this, "Limit completed", Toast.LENGTH_SHORT).show();
                    panelCap.setText("");
                    panelSlno.setText("");
                    buttondone.setVisibility(View.VISIBLE);

                }
            }
        });

    }

    /**
     * Checks the five captures in a fixed order (SPV, passport, panel, declaration, bill) and
     * returns the first missing one's message, or "success". Each field is filled only in
     * onActivityResult.
     */
    private String checkPhotoPdf() {

        if (solarPanelDetails.getPhoto_spv_system_address() == null) {
            return "Please take SPV Photo";
        } else if (solarPanelDetails.getPhoto_passport_address() == null) {

            return "Please take passport photo";
        } else if (solarPanelDetails.getPhoto_panel_address() == null) {


            return "Please take Panel Photo";


        } else if (solarPanelDetails.getConsumerDeclaration() == null) {


            return "Please select consumer declaration pdf";


        } else if (solarPanelDetails.getElectricityBill() == null) {


            return "Please select electricity bill pdf";

        } else {
            return "success";
        }

    }

    /**
     * Returns the message of the first failed form check, or "success". The save button matches
     * the result with contains("success"), so none of the messages may include that word.
     */
    public String checkPanelDetails() {
        // The || chain stops at the first true term, so an empty field returns the message before
        // parseInt runs. For example, "" and "0" both give the message, while "5" passes.
        if (editText_capacityOfSolarPlant.getText().toString() == "" || editText_capacityOfSolarPlant.getText().toString().length() <= 0 || editText_capacityOfSolarPlant.getText().toString() == null || Integer.parseInt(editText_capacityOfSolarPlant.getText().toString()) <= 0) {
            return "Please enter capacity of Solar Plant";
        } else if (textView_dateOfInstallation.getText().toString().contains("Select")) {

            return "Date of Installation not selected";
        } else if (editText_noOfSolarModule.getText().toString() == "" || editText_noOfSolarModule.getText().toString().length() <= 0 || editText_noOfSolarModule.getText().toString() == null || Integer.parseInt(editText_noOfSolarModule.getText().toString()) <= 0) {
            return "Please enter number of Solar Module";
        } else if (editText_capacityOfSolarModule.getText().toString() == "" || editText_capacityOfSolarModule.getText().toString().length() <= 0 || editText_capacityOfSolarModule.getText().toString() == null || Float.parseFloat(editText_capacityOfSolarModule.getText().toString()) <= 0) {
            return "Please enter capacity of Solar Module";
        } else if (editText_capacityOfSolarInverter.getText().toString() == "" || editText_capacityOfSolarInverter.getText().toString().length() <= 0 || editText_capacityOfSolarInverter.getText().toString() == null || Integer.parseInt(editText_capacityOfSolarInverter.getText().toString()) <= 0) {
            return "Please enter capacity of solar inverter";
        } else if (spinner_solarInverterMake.getSelectedItem().toString().contains("Select")) {

            return "Make of Solar Inverter not selected";
        } else if (spinner_batteryInstalled.getSelectedItem().toString().contains("Select")) {

            return "Battery Installed not selected";
        } else if (spinner_surgeProtectionInstalled.getSelectedItem().toString().contains("Select")) {

            return "Surge Protection Installed not selected";
        } else if (spinner_mcbInstalled.getSelectedItem().toString().contains("Select")) {

            return "MCB Installed not selected";
        } else if (editText_earthingInstalled.getText().toString().trim().length() <= 0 || editText_earthingInstalled.getText().toString().trim() == null || editText_earthingInstalled.getText().toString().trim().equals("")) {

            return "Earthing Installed not selected";
        } else if (spinner_lightningArresterInstalled.getSelectedItem().toString().contains("Select")) {

            return "Lightning Arrester Installed not selected";
        } else if (editText_solarMeterSlNo.getText().toString().trim().length() <= 0 || editText_solarMeterSlNo.getText().toString().trim() == null || editText_solarMeterSlNo.getText().toString().trim().equals("")) {
            System.out.println("Solar Meter No:" + editText_solarMeterSlNo.getText().toString());

            return "Please enter Solar Meter SLNo";
        } else if (spinner_solarMeterMake.getSelectedItem().toString().contains("Select")) {

            return "Solar Meter Make not selected not selected";
        } else if (spinner_solarPanelMake.getSelectedItem().toString().contains("Select")) {
            return "Please select solar panel make";

        } else if (solarPanelDetails.getPanelDetails() == null || solarPanelDetails.getPanelDetails().size() == 0) {
            return "Please Add Panel Details";
        } else {
            return "success";
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 and returns it as Base64 with NO_WRAP, so the
     * string has no line breaks. It also prints the string.
     */
    private String getBase64String(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArrayImage = baos.toByteArray();

        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);
        System.out.println("Image:" + encodedImage);
        return encodedImage;
    }

    /**
     * Routes results by request code. Capture results count only with RESULT_OK, while the
     * GPS-settings return is handled whatever the result code is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the record unchanged; only the "Result Code Error" line is
        // printed.
        if (resultCode == RESULT_OK) {
            System.out.println("Result Code Ok");
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                System.out.println("Photo_spv Path:" + photo_spv_address);
                // The coordinates are stored as strings from the boxed Doubles at the moment the
                // photo returns, not when it was taken.
                solarPanelDetails.setLatitude(String.valueOf(d_latitude));
                solarPanelDetails.setLongitude(String.valueOf(d_longitude));

                // Passes the capture time as "dd-MM-yy HH:mm:ss" and the coordinates to
                // Utility.addTextToImage before decoding, so the preview shows the file after that
                // call.
                Utility.addTextToImage(photo_spv_address, new SimpleDateFormat("dd-MM-yy HH:mm:ss").format(new Date()), solarPanelDetails.getLatitude(), solarPanelDetails.getLongitude());
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photo_spv_address);
                opt.inJustDecodeBounds = false;
                // The bounds flag is cleared before this decode, so the preview is a full-size
                // bitmap.
                Bitmap immutableBitmap = BitmapFactory.decodeFile(photo_spv_address, opt);
                // A photo path is recorded only after RESULT_OK. checkPhotoPdf treats a null path
                // as "not taken", so a cancelled capture leaves the requirement open.
                solarPanelDetails.setPhoto_spv_system_address(photo_spv_address);
                imageView_SPVSystem.setImageBitmap(immutableBitmap);
            }
            // A decode with inJustDecodeBounds set only fills opt with the dimensions and returns
            // null; the flag is then cleared so the second decode returns the full bitmap.
            if (requestCode == REQUEST_PASSPORT_IMAGE) {
                System.out.println("Photo_passport Path:" + photo_spv_address);

                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photo_passport_address, opt);
                opt.inJustDecodeBounds = false;
                Bitmap immutableBitmap = BitmapFactory.decodeFile(photo_passport_address, opt);
                solarPanelDetails.setPhoto_passport_address(photo_passport_address);
                imageView_passportPhoto.setImageBitmap(immutableBitmap);
                getBase64String(immutableBitmap);
            }
            // The panel photo gets the same time and coordinate text as the SPV photo, but taken
            // from d_latitude and d_longitude directly.
            if (requestCode == REQUEST_PANEL_IMAGE) {
                System.out.println("Photo_panel Path:" + photo_panel_address);
                Utility.addTextToImage(photo_panel_address, new SimpleDateFormat("dd-MM-yy HH:mm:ss").format(new Date()), String.valueOf(d_latitude), String.valueOf(d_longitude));
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photo_panel_address, opt);
                opt.inJustDecodeBounds = false;
                Bitmap immutableBitmap = BitmapFactory.decodeFile(photo_panel_address, opt);
                solarPanelDetails.setPhoto_panel_address(photo_panel_address);
                imageView_panelPhoto.setImageBitmap(immutableBitmap);
            }
            // Same decode-and-preview steps as the passport photo.
            if (requestCode == REQUEST_SELFDEC_IMAGE) {
                System.out.println("Photo_panel Path:" + photo_selfdec_address);

                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photo_selfdec_address, opt);
                opt.inJustDecodeBounds = false;
                Bitmap immutableBitmap = BitmapFactory.decodeFile(photo_selfdec_address, opt);
                // The self-declaration and bill captures fill the consumerDeclaration and
                // electricityBill fields that checkPhotoPdf requires.
                solarPanelDetails.setConsumerDeclaration(photo_selfdec_address);
                imageView_SelfDec_photo.setImageBitmap(immutableBitmap);
            }
            // Same steps as the self-declaration capture, for the bill field.
            if (requestCode == REQUEST_ELEBILL_IMAGE) {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photo_electbill_address, opt);
                opt.inJustDecodeBounds = false;
                Bitmap immutableBitmap = BitmapFactory.decodeFile(photo_electbill_address, opt);
                solarPanelDetails.setElectricityBill(photo_electbill_address);
                imageView_Electricity_photo.setImageBitmap(immutableBitmap);
            }
        } else {
            System.out.println("Result Code Error");
        }
        // Checks the GPS state directly instead of the settings screen's result code. When GPS is
        // on, it starts location; when it is off, it tells the user.
        if (requestCode == REQUEST_ENABLE_GPS) {
            if (GpsUtils.isGpsEnabled(this)) {
                Log.d(TAG, "GPS enabled...");

                initializeLocationParameters();

            } else {
                Toast.makeText(this, "GPS not enabled!", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "GPS not enables");
            }
        }
    }

    /**
     * Routes the back button through the same confirmation as the cancel button.
     */
    @Override
    public void onBackPressed() {
        exitProgram();
    }

    /**
     * Asks before leaving; only Yes finishes the activity, and no result is set for the caller.
     */
    public void exitProgram() {
        new AlertDialog.Builder(this)
                .setTitle("Back")
                .setMessage("Are you sure want to back?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Handles permission replies for CheckPermission.REQ_ALL_PERMISSION_CODE and
     * REQUEST_ENABLE_GPS; any other request code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case CheckPermission.REQ_ALL_PERMISSION_CODE:
                // An empty grant array, as happens when the request is interrupted, skips the
                // check and shows no toast.
                if (grantResults.length > 0) {
                    boolean checkCamera = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // Indexes 1 and 2 are read as soon as the array is non-empty. This assumes
                    // the request asked for camera, coarse and fine location, in that order.
                    boolean checkCoarseLocation = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean checkFineLocation = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    // All three must be granted; any denial shows "Permission not granted".
                    if (checkCamera & checkCoarseLocation & checkFineLocation) {
                        Toast.makeText(this, "All permission granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Permission not granted", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            case REQUEST_ENABLE_GPS:
                // Restarts location only when the first permission in the reply was granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION);

                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    initializeLocationParameters();
                }
                break;

        }


    }

    /**
     * Returns a new bitmap rotated by degrees. createBitmap with the matrix sizes the result to
     * the rotated bounds, so 90 degrees swaps width and height.
     */
    public Bitmap rotateBitmap(Bitmap original, float degrees) {
        int width = original.getWidth();
        int height = original.getHeight();

        Matrix matrix = new Matrix();
        matrix.preRotate(degrees);

        // The filter flag is true, so pixels are smoothed when they are resampled during the
        // rotation.
        Bitmap rotatedBitmap = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
        Canvas canvas = new Canvas(rotatedBitmap);
        canvas.drawBitmap(original, 5, 0, null);

        return rotatedBitmap;
    }

    /**
     * Gives a readable file path for a Uri. A content Uri is copied byte for byte into a temp file
     * in app storage, whose path is returned; a file Uri returns its own path. Any other scheme,
     * or a copy that fails before it finishes, returns an empty string.
     */
    private String getFilePathFromUri(Uri uri) {
        String filePath = "";
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // DocumentFile supplies the display name that becomes the suffix of the temp file.
            DocumentFile documentFile = DocumentFile.fromSingleUri(this, uri);
            try {
                InputStream inputStream = getContentResolver().openInputStream(uri);
                File tempFile = createTempFile(documentFile.getName());
                OutputStream outputStream = new FileOutputStream(tempFile);
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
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
     * Creates a uniquely named file in the app's own external Documents folder, with the "temp_"
     * prefix and the original name as suffix. For example, "bill.pdf" gives "temp_" plus random
     * digits plus "bill.pdf".
     */
    private File createTempFile(String fileName) throws IOException {
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        return File.createTempFile("temp_", fileName, storageDir);
    }

    /**
     * When fine location is not yet granted, requests it with request code 1; nothing happens when
     * it is already granted.
     */
    private void checkLocationPermission() {
        Log.d("Check Location Permission", "Inside check location permission");
        if (ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        }
    }

    /**
     * Checks the location settings first, then requests updates on the calling thread's Looper,
     * which is the main thread when called from initializeLocationParameters. The lint suppression
     * means this relies on the permission having been granted already.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(locationSettingsResponse -> {
                    Log.d(TAG, "Location settings are ok");
                    // Each fix arrives in mLocationCallback, which hands it to receiveLocation.
                    mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                            Looper.myLooper());
                })
                .addOnFailureListener(e -> {
                    // Only logs the status code; no settings-resolution dialog is started, so
                    // updates stay off until location is started again.
                    int statusCode = ((ApiException) e).getStatusCode();
                    Log.d(TAG, "Inside error->" + statusCode);

                });
    }

    /**
     * Removes location updates from the fused location provider client.
     */
    public void stopLocationUpdates() {
        // The client is null until GPS has been found on once, so this call does nothing before
        // then.
        if (mFusedLocationProviderClient != null) {
            // Removes the callback stored in the field, so it must run before
            // initializeLocationParameters replaces that callback.
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback)
                    .addOnCompleteListener(task -> Log.d(TAG, "Stop location updates"));
        }
    }

    /**
     * Takes the newest location in the batch and enables the SPV capture by setting both
     * coordinates. It also switches the location icon to its "on" image.
     */
    private void receiveLocation(LocationResult locationResult) {
        lastLocation = locationResult.getLastLocation();
        Log.d(TAG, "Latitude : " + lastLocation.getLatitude());
        Log.d(TAG, "Longitude : " + lastLocation.getLongitude());
        imageView_iconLocation.setImageResource(R.drawable.icon_location_on);
        textView_longitude.setText(String.valueOf(lastLocation.getLongitude()));
        textView_latitude.setText(String.valueOf(lastLocation.getLatitude()));
        d_latitude = lastLocation.getLatitude();
        d_longitude = lastLocation.getLongitude();

    }

    /**
     * When GPS is on, replaces the client, callback and request and starts updates; when GPS is
     * off, opens location settings, whose return onActivityResult handles.
     */
    public void initializeLocationParameters() {

        if (GpsUtils.isGpsEnabled(this)) {
            // Removes the old callback before a new one is made, so repeated taps on the location
            // icon do not stack several active callbacks.
            stopLocationUpdates();
            mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            mSettingsClient = LocationServices.getSettingsClient(this);

            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    receiveLocation(locationResult);

                }
            };

            // Asks for high-accuracy fixes about every 5000 ms and accepts them as often as every
            // 500 ms; a 100 ms max wait means fixes are delivered with almost no batching.
            mLocationRequest = LocationRequest.create()
                    .setInterval(5000)
                    .setFastestInterval(500)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setMaxWaitTime(100);
            // The settings request wraps the same LocationRequest, so checkLocationSettings checks
            // exactly what will be requested.
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(mLocationRequest);
            mLocationSettingsRequest = builder.build();

            startLocationUpdates();
        } else {
            // The settings screen returns to onActivityResult under REQUEST_ENABLE_GPS.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_ENABLE_GPS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("OnDestroy executed...");
        // Removes the callback so no updates reach the destroyed activity's views.
        stopLocationUpdates();
    }

    /**
     * Shows a check icon when the record holds at least one panel row; a null or empty list shows
     * the cancel icon.
     */
    public void setPanelDetailsIcon() {
        if (solarPanelDetails.getPanelDetails() != null) {
            if (solarPanelDetails.getPanelDetails().size() > 0) {
                imageView_iconPanelDetails.setImageResource(R.drawable.icon_check);

            } else {
                imageView_iconPanelDetails.setImageResource(R.drawable.icon_cancel);
            }
        } else {
            imageView_iconPanelDetails.setImageResource(R.drawable.icon_cancel);
        }
    }

    /**
     * Prints each row's serial number and capacity to stdout; this changes no state.
     */
    public void showPanelDetails() {
        System.out.println("-------Show Panel Details");
        ArrayList<PanelDetail> arrayList = solarPanelDetails.getPanelDetails();
        if (arrayList != null && arrayList.size() > 0) {
            for (PanelDetail p : arrayList) {
                System.out.println("Panel sl:" + p.getPanelSlNo() + "Capacity:" + p.getCapacity());
            }

        } else {
            System.out.println("Panel Details not found");
        }
    }

    /**
     * Opens the upload dialog as dialog2, which uploadPanelData dismisses when the last row has
     * uploaded. It is called by uploadData after the server returns a plant id.
     */
    private void showPanelUploadDialog() {

        dialog2 = new Dialog(this);
        dialog2.setCancelable(false);
        dialog2.setContentView(R.layout.dialog_upload_rec);
        dialog2.show();
        Window window = dialog2.getWindow();
        ImageButton imageButton = dialog2.findViewById(R.id.close_dialog);

        // Stretches the shown dialog to full width and to its content's height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = dialog2.findViewById(R.id.recycler_dialog);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(dialog2.getContext()));

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });


        System.out.println(arrPanelDetails);
        // rvAdapter must already be set when this runs, because it is notified here.
        rvAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the adapter with the tapped row's index; that index picks the row that
     * uploadPanelData uploads.
     */
    @Override
    public void onNoteClick(int position) {
        System.out.println(arrPanelDetails);
        // Passes both the row and its index, because onPostExecute removes the row by looking it
        // up at that index again.
        new uploadPanelData(arrPanelDetails.get(position), position).execute();
    }

    /**
     * Removes by object rather than by index, which drops the first element equal to the given
     * row, then refreshes rvAdapter.
     */
    private void deleteAtIndex(PanelDetail index) {
        arrPanelDetails.remove(index);
        rvAdapter.notifyDataSetChanged();
    }

    /**
     * Removes an entry from arrSolarPanelDetails and refreshes its adapter.
     */
    private void deleteAtIndexsolar(SolarPanelDetails solarPanelDetails) {
        arrSolarPanelDetails.remove(solarPanelDetails);
        adapter.notifyDataSetChanged();
    }

    /**
     * Uploads one panel row against plid. When the reply contains "success", it removes the row;
     * when no rows remain, it returns RETURNDATAS and adaptposition to the caller and finishes.
     */
    public class uploadPanelData extends AsyncTask<Void, Void, Void> {
        /**
         * Sent back as "GETTINGRESULT" with RESULT_OK once every panel row has been uploaded.
         */
        private int RETURNDATAS = 1;
        Object object = null;
        private PanelDetail panelDetail;
        int position;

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
            System.out.println(panelDetail.getInstallationdate());
            System.out.println(panelDetail.getEnterdate());
            // Writes the shared activity field res, which onPostExecute reads on the main thread.
            res = WebServices.uploadPanelList(panelDetail, plid);

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {

            System.out.println(res);
            // The reply is matched by substring: "success" means uploaded, "fail" shows the
            // server's text, anything else shows a general error.
            if (res.contains("success")) {
                deleteAtIndex(arrPanelDetails.get(position));
                // Once the last row has gone, the upload dialog closes and the result is set 2000
                // ms later, so the success dialog below can be seen before finish.
                if (arrPanelDetails.isEmpty()) {
                    dialog2.dismiss();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intents = new Intent();
                            intents.putExtra("GETTINGRESULT", RETURNDATAS);
                            intents.putExtra("ARRAYPOSITION", adaptposition);
                            setResult(RESULT_OK, intents);
                            finish();
                        }
                    }, 2000);

                }
                new SweetAlertDialog(MainActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Congratulations")
                        .setContentText("Data Uploaded Successfully")
                        .show();
                // commit writes the removal of "task" synchronously on the main thread, unlike the
                // apply calls elsewhere.
                sharedPreferences.edit().remove("task").commit();
            } else if (res.contains("fail")) {

                Toast.makeText(MainActivity.this, res, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MainActivity.this, "Somthing went wrong", Toast.LENGTH_SHORT).show();

            }
            System.out.println("Result:" + res);
            System.out.println(res);
        }
    }

    /**
     * Uploads the whole plant record with a non-cancelable progress dialog. A reply containing
     * "PLID" provides the id that every panel upload uses.
     */
    public class uploadData extends AsyncTask<Void, Void, Void> {
        private SolarPanelDetails solarPanelDetails;
        /**
         * Created when the task object is built; it is shown in onPreExecute and dismissed before
         * the reply is examined.
         */
        ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
        private String res;

        public uploadData(SolarPanelDetails solarPanelDetails) {
            this.solarPanelDetails = solarPanelDetails;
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
            // Runs off the main thread; only onPostExecute touches views.
            res = WebServices.uploadSolarPlantDetails(solarPanelDetails);

            return null;
        }

        @Override
        protected void onPostExecute(Void s) {
            progressDialog.dismiss();
            // A null reply closes the progress dialog and shows nothing.
            if (res != null) {
                if (res.contains("PLID")) {
                    // Keeps only the digits. For example, "PLID:42" becomes "42", and plidd
                    // becomes 42.
                    plid = res.replaceAll("[^0-9]", "");
                    plidd = Integer.parseInt(plid);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                        }
                    }, 2000);
                    // Opens the panel upload dialog as soon as the id is parsed.
                    showPanelUploadDialog();

                } else {
                    if (res != null) {
                        // Any reply without "PLID" is shown to the user as it came.
                        Toast.makeText(MainActivity.this, res, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MainActivity.this, "Somthing went wrong", Toast.LENGTH_LONG).show();
                    }


                }
            }
        }
    }

    /**
     * Fetches meter makes from the server while the lists are not cached, fills the spinner with
     * "Select" plus the returned names, and caches the list for later launches.
     */
    public class MakeMeter extends AsyncTask<Void, Void, Void> {
        /**
         * Raw server reply; null skips all processing in onPostExecute.
         */
        String result;
        Object object = null;

        @Override
        protected Void doInBackground(Void... voids) {
            // Network call off the main thread; the reply is parsed in onPostExecute.
            result = WebServices.getMeter();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            System.out.println("Result:" + result);

            // A null reply leaves meterlist as it was and the spinner without an adapter.
            if (result != null) {
                try {
                    // Resets to the "Select" placeholder before parsing, so the names are appended
                    // after it.
                    meterlist.clear();
                    meterlist.addAll(meterlistsub);

                    // nextValue reads only the top-level JSON value; a reply that is not an array
                    // is logged and nothing is cached.
                    if ((object = new JSONTokener(result).nextValue()) instanceof JSONArray) {
                        JSONArray jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MeterModel mm = new MeterModel();
                            // Each array element must be an object with a "NAME" string, or
                            // getString throws and the catch below ends the loop.
                            mm.setName(jsonArray.getJSONObject(i).getString("NAME"));
                            meterModelArraylist.add(mm);
                            System.out.println(meterModelArraylist);
                            // get(i) matches the item just added only while the model list started
                            // empty. On the fetch path only this task fills it, so the two
                            // lists stay index-aligned.
                            meterlist.add(meterModelArraylist.get(i).getName());

                        }
                        // The cache is written only after the whole array has parsed. A failure
                        // leaves "makeMETER" unset, so firstTime_save comes out true again on the
                        // next launch.
                        sharedPreferences = getSharedPreferences("solar_preference", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editors = sharedPreferences.edit();
                        Gson gsons = new Gson();
                        String jsons = gsons.toJson(meterModelArraylist);
                        editors.putString("makeMETER", jsons);
                        editors.apply();
                        // Binds the filled meterlist to the meter spinner.
                        spinner_meter();


                    } else {
                        Log.d("Model meter:", "JSON Array not found....");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Exception AsyncGetConsumerList:", e.getMessage());

                }
            }
        }
    }

    /**
     * Fetches inverter makes while the lists are not cached and caches them under "makeINV". Same
     * flow as MakeMeter.
     */
    public class MakeInverter extends AsyncTask<Void, Void, Void> {
        private String result;
        private Object object = null;

        @Override
        protected Void doInBackground(Void... voids) {
            // Network call off the main thread; parsing happens in onPostExecute.
            result = WebServices.getInverter();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            System.out.println("Result:" + result);

            // A null reply leaves inverterList and its spinner unchanged.
            if (result != null) {
                try {
                    inverterList.clear();
                    inverterList.addAll(meterlistsub);


                    // The array is parsed and cached under "makeINV" only when the top-level value
                    // is an array.
                    if ((object = new JSONTokener(result).nextValue()) instanceof JSONArray) {
                        JSONArray jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MeterModel mm = new MeterModel();
                            mm.setName(jsonArray.getJSONObject(i).getString("NAME"));
                            inverterModelArraylist.add(mm);
                            System.out.println(inverterModelArraylist);
                            // Stays index-aligned for the same reason as in MakeMeter: only this
                            // task fills inverterModelArraylist on the fetch path.
                            inverterList.add(inverterModelArraylist.get(i).getName());

                        }
                        sharedPreferences = getSharedPreferences("solar_preference", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editors = sharedPreferences.edit();
                        Gson gsons = new Gson();
                        String jsons = gsons.toJson(inverterModelArraylist);
                        editors.putString("makeINV", jsons);
                        editors.apply();
                        // Binds the filled inverterList to the inverter spinner.
                        spinner_inverter();

                    } else {
                        Log.d("Model meter:", "JSON Array not found....");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Exception AsyncGetConsumerList:", e.getMessage());

                }

            }
        }
    }

    /**
     * Fetches panel makes while the lists are not cached and caches them under "makeSPV". Same flow
     * as MakeMeter.
     */
    public class MakeSPV extends AsyncTask<Void, Void, Void> {
        private String result;
        private Object object = null;

        @Override
        protected Void doInBackground(Void... voids) {
            // Network call off the main thread.
            result = WebServices.getSPV();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            System.out.println("Result:" + result);

            // A null reply leaves spvlist and the panel make spinner unchanged.
            if (result != null) {
                try {
                    spvlist.clear();
                    spvlist.addAll(meterlistsub);


                    if ((object = new JSONTokener(result).nextValue()) instanceof JSONArray) {
                        JSONArray jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MeterModel mm = new MeterModel();
                            mm.setName(jsonArray.getJSONObject(i).getString("NAME"));
                            // Appends to spvModelArraylist and reads back index i; the two lists
                            // stay aligned only while that list started empty.
                            spvModelArraylist.add(mm);
                            System.out.println(spvModelArraylist);
                            spvlist.add(spvModelArraylist.get(i).getName());

                        }
                        sharedPreferences = getSharedPreferences("solar_preference", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editors = sharedPreferences.edit();
                        Gson gsons = new Gson();
                        String jsons = gsons.toJson(spvModelArraylist);
                        // The cache is written only after the loop completes; with all three keys
                        // present, later launches read the cache.
                        editors.putString("makeSPV", jsons);
                        editors.apply();
                        // Binds the filled spvlist to the panel make spinner.
                        spinner_spv();

                    } else {
                        Log.d("Model meter:", "JSON Array not found....");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Exception AsyncGetConsumerList:", e.getMessage());

                }

            }

        }
    }
}
