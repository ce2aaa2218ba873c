package com.example.activity.solarpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.solarpanel.database.DBHelper;
import com.example.activity.solarpanel.model.DownloadedConsumer;
import com.example.activity.solarpanel.model.MeterModel;
import com.example.activity.solarpanel.model.PanelDetail;
import com.example.activity.solarpanel.model.SolarPanelDetails;
import com.example.activity.solarpanel.webServices.WebServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The survey form, opened as Task opens it, for consumer 1001 of agency1 (vendor V501). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The database, shared preferences, location manager and permission grants are all reached
     * through this application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by launch. Each call to open or launch replaces both fields, so a test that opens twice
     * checks the second form.
     */
    private MainActivity form;
    private ActivityController<MainActivity> controller;

    @Before
    public void start() throws Exception {
        Host.startService();
        // The login comes before the form opens, and the saved survey's enteredBy of V501 in
        // aFilledAndConfirmedFormIsSavedLocally is agency1's vendor.
        Host.login("agency1", "sun@north", R.id.radioButton_agency);
        shadowOf(app).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        // As Home's download stores consumer 1001 of the service's data.
        DownloadedConsumer c = new DownloadedConsumer();
        c.setSR_NO("1");
        c.setACK_NO("ACK1001");
        c.setCNAME("Anil Sharma");
        c.setFA_HU_NAME("Mohan Sharma");
        c.setMOBILENO("9800000001");
        c.setADDRESS("12 Station Road, Rampur");
        c.setCON_ID("1001");
        c.setSECTION_NAME("Civil Lines");
        c.setSUBDIVISIONNAME("Rampur Urban");
        c.setDIV_NAME("Rampur Division");
        c.setTARIFFID("LMV-1");
        c.setPHASE("1");
        c.setLOAD("3.50");
        c.setDIV_ID("D21");
        c.setSUB_DIV_ID("SD2101");
        c.setSECTION_ID("S210101");
        c.setPROPOSEDLOAD("3");
        c.setDATE_TIME("05-02-2024 10:15");
        c.setAPDRP_FLAG("Y");
        // launch queries status='D' and finds this row, so the insert gives it that status; a
        // confirmed save changes it to P.
        assertTrue(new DBHelper(app).insertDownloadedConsumer(c));
        // Empties the queue of started intents, so later checks of what the form starts, such as
        // the assertNull in the photo test, do not pick up Home's intent.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Home, which Login started, is not opened here.
        }
        // FileProvider keeps its roots in a static cache, which outlives each test's files dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // GPS is on at the start of every test; tests that need it off call gps(false) before the
        // step they check.
        gps(true);
    }

    @After
    public void stop() {
        Host.stopService();
    }

    /**
     * Turns location on or off both as a whole and for the GPS provider alone, so the form sees
     * the same state whichever one it checks.
     */
    private void gps(boolean on) {
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(on);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /**
     * Delivers one GPS location to the registered listeners. The form shows 28.8123 and 79.0256
     * exactly as given, and its photo buttons start the camera only after such a fix.
     */
    private void fix() {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(28.8123);
        l.setLongitude(79.0256);
        l.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(l);
        idle();
    }

    /** Task's row click: the consumer from the list of status D, with its position, for result. */
    private void open() {
        // Unlike launch alone, this waits for all three make spinners to fill, which needs either
        // the service or the cached lists.
        launch();
        waitForMakes();
    }

    private void launch() {
        // The first row with status D is the consumer inserted in start; get(0) throws if a save
        // has already moved it to P.
        ArrayList<DownloadedConsumer> list = new DBHelper(app).getDownloadedConsumerList("status='D'");
        Intent intent = new Intent(app, MainActivity.class);
        intent.putExtra("CONSUMER", list.get(0));
        intent.putExtra("position", 0);
        // setup runs create, start and resume, so the work the form starts on opening is already
        // under way when this returns.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        form = controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return form.findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private List<String> items(int spinnerId) {
        Spinner s = view(spinnerId);
        List<String> items = new ArrayList<>();
        // Each item's toString is taken, so the list is exactly what the adapter holds, leading
        // Select entry included.
        for (int i = 0; i < s.getCount(); i++) {
            items.add(s.getItemAtPosition(i).toString());
        }
        return items;
    }

    private void select(int spinnerId, String item) {
        ((Spinner) view(spinnerId)).setSelection(items(spinnerId).indexOf(item));
        // Idling lets the posted selection callback run, which is what shows or hides the OTHERS
        // text boxes.
        idle();
    }

    private void waitForMakes() {
        // More than one item means a fetched or cached list has arrived, since before that each
        // spinner holds at most its Select entry.
        Host.waitFor(() -> items(R.id.spinner_solarPanelMake).size() > 1
                && items(R.id.spinner_solarMeterMake).size() > 1
                && items(R.id.spinner_solarInverterMake).size() > 1);
    }

    private void pickDate() {
        // Clicking textView_division opens the date picker.
        view(R.id.textView_division).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so 2 is March; the form's date becomes 05-03-2024, as the saved
        // survey shows.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private Dialog openPanels() {
        view(R.id.button_addPanelDetails).performClick();
        idle();
        // The panel dialog is the last one shown at this point.
        return ShadowDialog.getLatestDialog();
    }

    private void savePanel(Dialog panels, String serial, String capacity) {
        ((EditText) panels.findViewById(R.id.d_editText_panelSlNo)).setText(serial);
        ((EditText) panels.findViewById(R.id.d_editText_capacity)).setText(capacity);
        // Save reads both fields as they stand, so an empty capacity makes it show a toast instead
        // of adding a row.
        panels.findViewById(R.id.d_button_savepanel).performClick();
        idle();
    }

    /**
     * Plays the camera app: writes a JPEG to the file behind the EXTRA_OUTPUT uri and returns
     * RESULT_OK. Answers whether the form then rewrote the photo (the date and coordinates stamp;
     * Robolectric's legacy graphics keep no drawn pixels, so the rewrite is what shows).
     */
    private boolean camera(int buttonId) {
        view(buttonId).performClick();
        // The click's camera request is popped here, so a later call sees only the next request.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        Uri uri = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.example.activity.solarpanel.fileprovider", uri.getAuthority());
        // The file is found from the uri's last segment in the Pictures dir, and the next assert
        // ties the uri path to it through the /pictures root.
        File file = new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment());
        assertEquals("/pictures/" + file.getName(), uri.getPath());
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.DKGRAY);
        try (OutputStream out = new FileOutputStream(file)) {
            // The JPEG is written and read back before the result is sent, so the comparison below
            // sees exactly what the camera left in the file.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            byte[] shot = Files.readAllBytes(file.toPath());
            // No data intent is returned, since the photo is already in the EXTRA_OUTPUT file.
            shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, null);
            idle();
            // True only when the form changed the file after receiving the result.
            return !Arrays.equals(shot, Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String clickSave() {
        // After the reset, a click that shows no toast returns null rather than an earlier toast's
        // text.
        ShadowToast.reset();
        view(R.id.button_save).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog d, int button) {
        d.getButton(button).performClick();
        idle();
    }

    private static String message(AlertDialog d) {
        // Reads the AlertDialog's standard message view.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void openingAConsumerShowsItsHeader() {
        // The header repeats the row inserted in start. The requested load shows PROPOSEDLOAD (3),
        // not LOAD (3.50).
        open();
        assertEquals("ACK1001", text(R.id.textView_ackNo));
        assertEquals("Anil Sharma", text(R.id.textView_consumerName));
        assertEquals("1001", text(R.id.textView_consumerID));
        assertEquals("3", text(R.id.textView_reqload));
    }

    @Test
    public void makeListsComeFromTheServiceOnceThenFromTheCache() {
        open();
        // Each list is the service's names between a leading Select and a trailing OTHERS.
        List<String> spv = Arrays.asList("Select", "SunPeak", "Helio Panels", "OTHERS");
        List<String> meter = Arrays.asList("Select", "Metrix", "Volta Meters", "OTHERS");
        List<String> inverter = Arrays.asList("Select", "Invertix", "PowerGrid Home", "OTHERS");
        assertEquals(spv, items(R.id.spinner_solarPanelMake));
        assertEquals(meter, items(R.id.spinner_solarMeterMake));
        assertEquals(inverter, items(R.id.spinner_solarInverterMake));
        SharedPreferences prefs = app.getSharedPreferences("solar_preference", Context.MODE_PRIVATE);
        // The fetched SPV list is cached under makeSPV in solar_preference.
        assertTrue(prefs.getString("makeSPV", "").contains("Helio Panels"));

        assertEquals(View.GONE, view(R.id.editText_solarMeter).getVisibility());
        // Choosing OTHERS shows that make's free-text box; picking a named make again hides it.
        select(R.id.spinner_solarMeterMake, "OTHERS");
        assertEquals(View.VISIBLE, view(R.id.editText_solarMeter).getVisibility());
        select(R.id.spinner_solarPanelMake, "OTHERS");
        assertEquals(View.VISIBLE, view(R.id.editText_solar_other).getVisibility());
        select(R.id.spinner_solarInverterMake, "OTHERS");
        assertEquals(View.VISIBLE, view(R.id.editText_inverter_other).getVisibility());
        select(R.id.spinner_solarInverterMake, "Invertix");
        assertEquals(View.GONE, view(R.id.editText_inverter_other).getVisibility());

        // A later opening asks nothing of the service: the lists are there at once.
        Host.stopService();
        // With the service stopped, these lists can only come from the cache, and a missing cache
        // would make open time out.
        open();
        assertEquals(spv, items(R.id.spinner_solarPanelMake));
        assertEquals(meter, items(R.id.spinner_solarMeterMake));
        assertEquals(inverter, items(R.id.spinner_solarInverterMake));
        MeterModel make = new MeterModel();
        make.setName("Metrix");
        // Adding a make that the cached list already holds still reports success.
        assertTrue(new DBHelper(app).addMeterModel(app, make));
    }

    @Test
    public void makeListsAreFetchedAgainWhenTheFirstFetchFails() throws Exception {
        Host.stopService();
        assertNull(WebServices.getMeter());
        // launch is used here because no list can arrive, so open's wait would time out.
        launch();
        FutureTask<Void> fetched = new FutureTask<>(() -> null);
        // An empty task on AsyncTask's serial executor runs only after the tasks queued before it,
        // so waiting on it lets the form's failed fetch finish first.
        AsyncTask.SERIAL_EXECUTOR.execute(fetched);
        fetched.get(15, TimeUnit.SECONDS);
        // Delivers the failed fetch's result on the main thread before the service comes back.
        idle();

        Host.startService();
        // The service's list appears here, so the failed fetch left no empty list behind that this
        // open would have read instead.
        open();
        assertEquals(Arrays.asList("Select", "Metrix", "Volta Meters", "OTHERS"), items(R.id.spinner_solarMeterMake));
    }

    @Test
    public void locationUpdatesAreAskedOnceAndEndWithTheScreen() {
        open();
        LocationManager lm = app.getSystemService(LocationManager.class);
        view(R.id.imageView_locationIcon).performClick();
        view(R.id.imageView_locationIcon).performClick();
        idle();
        // Two taps on the icon still register a single listener.
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());

        // The self-declaration photo's result is no answer from the location settings screen.
        gps(false);
        ShadowToast.reset();
        camera(R.id.button_takeSelfDecImage);
        assertNull(ShadowToast.getTextOfLatestToast());

        // The controller runs pause, stop and destroy in order, and afterwards no listener is left
        // registered.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aGpsFixReachesTheScreenAndGpsOffAsksForLocationSettings() {
        open();
        // The icon shows off until the first fix arrives.
        assertEquals(R.drawable.icon_location_off,
                shadowOf(((ImageView) view(R.id.imageView_locationIcon)).getDrawable()).getCreatedFromResId());
        fix();
        assertEquals("28.8123", text(R.id.textView_latitude));
        assertEquals("79.0256", text(R.id.textView_longitude));
        assertEquals(R.drawable.icon_location_on,
                shadowOf(((ImageView) view(R.id.imageView_locationIcon)).getDrawable()).getCreatedFromResId());

        gps(false);
        // With GPS off, this second open starts the location source settings screen for a result
        // at once and shows no latitude.
        open();
        ShadowActivity.IntentForResult settings = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals("", text(R.id.textView_latitude));
    }

    @Test
    public void photosAreTakenShownAndTheSpvAndPanelPhotosStamped() {
        open();
        view(R.id.button_takeSPVImage).performClick();
        // Before any fix, the SPV button starts nothing.
        assertNull("no camera before a fix", shadowOf(form).getNextStartedActivity());

        fix();
        // Only the SPV and panel photos are rewritten after capture; the other three files stay
        // exactly as the camera wrote them.
        assertTrue(camera(R.id.button_takeSPVImage));
        assertFalse(camera(R.id.button_takePassportImage));
        assertTrue(camera(R.id.button_takePanelImage));
        assertFalse(camera(R.id.button_takeSelfDecImage));
        assertFalse(camera(R.id.button_takeElectricity_Image));
        for (int id : new int[]{R.id.imageView_SPVSystem, R.id.imageView_passportPhoto, R.id.imageView_panelPhoto,
                R.id.imageView_SelfDec_photo, R.id.imageView_Electricity_photo}) {
            // Every preview holds a bitmap 640 px wide, matching the camera's 640x480 shot.
            assertEquals(640, ((BitmapDrawable) ((ImageView) view(id)).getDrawable()).getBitmap().getWidth());
        }
    }

    @Test
    public void panelDialogTakesTheEnteredNumberOfPanels() {
        open();
        // The count typed here sets the dialog's limit, so two saves fill it.
        type(R.id.editText_noOfSolarModule, "2");
        Dialog panels = openPanels();
        assertEquals("Total No of Panel 2", ((TextView) panels.findViewById(R.id.totalPNtv)).getText().toString());
        View done = panels.findViewById(R.id.button_pnl_done);
        RecyclerView rows = panels.findViewById(R.id.dynamic_rv);
        // Save checks capacity before the installation date, and both before adding a row; no
        // adapter exists until the first row is added.
        savePanel(panels, "PNL-1", "");
        assertEquals("Please enter panel capacity", ShadowToast.getTextOfLatestToast());
        savePanel(panels, "PNL-1", "330");
        assertEquals("Date of Installation not selected", ShadowToast.getTextOfLatestToast());
        assertNull(rows.getAdapter());
        // The date is picked on the form behind the open dialog, after which the same dialog
        // accepts the row.
        pickDate();

        savePanel(panels, "PNL-1", "330");
        assertEquals(1, rows.getAdapter().getItemCount());
        // Done stays hidden until the row count reaches the limit of 2.
        assertEquals(View.GONE, done.getVisibility());
        savePanel(panels, "PNL-2", "340");
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Serial NO : PNL-2", Host.text(row, R.id.panel_slno));
        assertEquals("Capacity : 340", Host.text(row, R.id.panel_cap));
        assertEquals(View.VISIBLE, done.getVisibility());
        // A third save over the limit is refused, and the row count stays at 2.
        savePanel(panels, "PNL-3", "350");
        assertEquals("Limit completed", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows.getAdapter().getItemCount());
        // Reaching the limit also sets the form's check icon.
        assertEquals(R.drawable.icon_check,
                shadowOf(((ImageView) view(R.id.imageView_iconPanelDetails)).getDrawable()).getCreatedFromResId());
        done.performClick();
        // Done closes the dialog.
        assertFalse(panels.isShowing());
    }

    /** Each check's message, in order, and how the test then fills what it asks for. */
    private final Map<String, Runnable> steps = new LinkedHashMap<>();

    {
        // The instance initializer fills the map for each test instance. The map keeps insertion
        // order, and each key must equal the toast text exactly.
        steps.put("Please enter capacity of Solar Plant", () -> type(R.id.editText_capacityOfSolarPlant, "5"));
        steps.put("Date of Installation not selected", this::pickDate);
        steps.put("Please enter number of Solar Module", () -> type(R.id.editText_noOfSolarModule, "2"));
        steps.put("Please enter capacity of Solar Module", () -> type(R.id.editText_capacityOfSolarModule, "2.5"));
        steps.put("Please enter capacity of solar inverter", () -> type(R.id.editText_capacityOfSolarInverter, "4"));
        steps.put("Make of Solar Inverter not selected", () -> select(R.id.spinner_solarInverterMake, "Invertix"));
        steps.put("Battery Installed not selected", () -> select(R.id.spinner_batteryInstalled, "No"));
        steps.put("Surge Protection Installed not selected", () -> select(R.id.spinner_surgeProtectionInstalled, "Yes"));
        steps.put("MCB Installed not selected", () -> select(R.id.spinner_mcbInsatalled, "Yes"));
        // Earthing is typed, because the view behind this id is an EditText.
        steps.put("Earthing Installed not selected", () -> type(R.id.spinner_earthlingInstalled, "Plate earthing"));
        steps.put("Lightning Arrester Installed not selected", () -> select(R.id.spinner_lightningArresterInstalled, "Yes"));
        steps.put("Please enter Solar Meter SLNo", () -> type(R.id.editText_solarMeterSlNo, "MTR-77"));
        // The typed text stands in for OTHERS, and the saved survey carries Local Meters as its
        // meter make.
        steps.put("Solar Meter Make not selected not selected", () -> {
            select(R.id.spinner_solarMeterMake, "OTHERS");
            type(R.id.editText_solarMeter, "Local Meters");
        });
        steps.put("Please select solar panel make", () -> select(R.id.spinner_solarPanelMake, "SunPeak"));
        // Two rows fill the limit of 2 typed earlier, so Done is visible and closes the dialog.
        steps.put("Please Add Panel Details", () -> {
            Dialog panels = openPanels();
            savePanel(panels, "PNL-1", "330");
            savePanel(panels, "PNL-2", "340");
            panels.findViewById(R.id.button_pnl_done).performClick();
        });
        // The photo steps rely on the fix taken before the loop.
        steps.put("Please take SPV Photo", () -> camera(R.id.button_takeSPVImage));
        steps.put("Please take passport photo", () -> camera(R.id.button_takePassportImage));
        steps.put("Please take Panel Photo", () -> camera(R.id.button_takePanelImage));
        steps.put("Please select consumer declaration pdf", () -> camera(R.id.button_takeSelfDecImage));
        steps.put("Please select electricity bill pdf", () -> camera(R.id.button_takeElectricity_Image));
    }

    @Test
    public void saveChecksAnswerInOrder() {
        open();
        // The fix comes first so the photo steps can start the camera; no step in the list gives a
        // location.
        fix();
        for (Map.Entry<String, Runnable> step : steps.entrySet()) {
            // Each save shows the first unmet check, and once that is filled the next save shows
            // the next message.
            assertEquals(step.getKey(), clickSave());
            step.getValue().run();
        }
    }

    @Test
    public void aFilledAndConfirmedFormIsSavedLocally() {
        open();
        fix();
        // Every fill runs without saving in between, so the save below is the first one.
        steps.values().forEach(Runnable::run);
        clickSave();
        AlertDialog confirm = latestAlert();
        // Confirmation comes before any write and names the typed meter serial.
        assertEquals("Solar Panel Details \nMeter SlNo : MTR-77", message(confirm));
        click(confirm, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Data Saved Successfully", ShadowToast.getTextOfLatestToast());

        DBHelper db = new DBHelper(app);
        List<SolarPanelDetails> saved = db.getPanelDetails();
        assertEquals(1, saved.size());
        SolarPanelDetails s = saved.get(0);
        assertEquals("ACK1001", s.getAckNo());
        assertEquals("1001", s.getConsumerId());
        assertEquals("1", s.getRequestNo());
        assertEquals(5, s.getCapacityOfSolarPlant());
        assertEquals("05-03-2024", new SimpleDateFormat("dd-MM-yyyy").format(s.getDateOfInstallation()));
        assertEquals("Invertix", s.getSolarInverterMake());
        // With OTHERS chosen, the typed text is what is saved as the meter make.
        assertEquals("Local Meters", s.getSolarMeterMake());
        assertEquals("SunPeak", s.getSolarPanelMake());
        assertEquals("No", s.getBatteryInstalled());
        assertEquals("Plate earthing", s.getEarthingInstalled());
        assertEquals("28.8123", s.getLatitude());
        assertEquals("V501", s.getEnteredBy());
        assertEquals("2", s.getPanelCount());
        assertTrue(new File(s.getElectricityBill()).exists());
        List<String> panels = new ArrayList<>();
        for (PanelDetail p : s.getPanelDetails()) {
            panels.add(p.getPanelSlNo() + "/" + p.getCapacity() + "/" + p.getPanel_make());
        }
        // Every panel takes the SPV make, SunPeak, with its own serial and capacity.
        assertEquals(Arrays.asList("PNL-1/330/SunPeak", "PNL-2/340/SunPeak"), panels);
        assertEquals("P", db.getDownloadedConsumerList("ACK_NO='ACK1001'").get(0).getSTATUS());

        assertFalse(form.isFinishing());
        // The form finishes after a delay: not yet right after saving, but once the main looper's
        // clock moves on one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(form.isFinishing());
    }

    @Test
    public void backAndCancelAskBeforeClosing() {
        open();
        view(R.id.button_cancel).performClick();
        AlertDialog ask = latestAlert();
        // Cancel and back show the same prompt; No keeps the form open and Yes finishes it.
        assertEquals("Are you sure want to back?", message(ask));
        click(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(form.isFinishing());

        form.onBackPressed();
        ask = latestAlert();
        assertEquals("Are you sure want to back?", message(ask));
        click(ask, DialogInterface.BUTTON_POSITIVE);
        assertTrue(form.isFinishing());
    }
}
