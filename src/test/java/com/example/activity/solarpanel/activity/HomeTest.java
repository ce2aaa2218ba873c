/*
 * Exercises the agency's Home screen under Robolectric. It covers the counts read from the local
 * database, downloading the vendor's consumers from a service that is started again for each test,
 * the downloaded, pending and uploaded lists that Home opens, logout, back, and the one-off
 * location request. The tests seed and inspect the same database through DBHelper and the
 * application context, and the status values written here, D and P, decide which screens list a
 * consumer.
 */
package com.example.activity.solarpanel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.solarpanel.Host;
import com.example.activity.solarpanel.MainActivity;
import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.database.DBHelper;
import com.example.activity.solarpanel.model.DownloadedConsumer;
import com.example.activity.solarpanel.webServices.WebServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Opened on the application context, so it reads and writes the same database the activities
     * use.
     */
    private final DBHelper db = new DBHelper(app);

    @Before
    public void start() throws Exception {
        Host.startService();
    }

    @After
    public void stop() {
        Host.stopService();
    }

    /** Logs in as agency1 and opens Home, its permissions granted as a user would. */
    private Home openHome() {
        // Permissions are granted before the activity is built, so Home's checks pass without a
        // prompt. The location test relies on fine location being granted here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        Intent intent = Host.login("agency1", "sun@north", R.id.radioButton_agency);
        return Robolectric.buildActivity(Home.class, intent).setup().get();
    }

    /**
     * Reads a view of the activity itself; Host.text is used for views inside rows.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void download(Home home) {
        home.findViewById(R.id.button_downloadConsumerList).performClick();
        // This relies on the click showing a dialog; the download is over once that latest dialog
        // is no longer showing.
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Lays the list out tall enough to hold every row, and returns the rows. */
    private static List<View> rows(RecyclerView list) {
        // A RecyclerView only creates children for rows that fit. An exact 1000 by 20000 size lays
        // out every row these tests use, so the child count equals the row count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void homeShowsUserCircleAndCountsFromTheDatabase() throws Exception {
        for (String ack : new String[]{"ACK1", "ACK2"}) {
            DownloadedConsumer consumer = new DownloadedConsumer();
            consumer.setACK_NO(ack);
            db.insertDownloadedConsumer(consumer);
        }
        // Marking ACK2 as P means the pending-work count only counts ACK1.
        db.updateStatus(DBHelper.TABLE_DOWNLOADED_CONSUMER, "status", "P", "ACK2");
        // One saved survey gives an upload-pending count of 1, and the downloaded count stays at 2
        // because both rows remain.
        db.addSolarPanelDetails(app, Host.survey("ACK2", "2"));

        Home home = openHome();

        assertEquals("agency1", text(home, R.id.textView_userId));
        assertEquals("Rampur Circle", text(home, R.id.textView_circle));
        // The circle name is expected in two separate views.
        assertEquals("Rampur Circle", text(home, R.id.tv_circlename));
        assertEquals("Upload Pending : 1", text(home, R.id.textView_uploadPending));
        assertEquals("Downloaded Task : 2", text(home, R.id.textView_downloadedTask));
        assertEquals("Pending Work : 1", text(home, R.id.textView_pendingWork));
    }

    @Test
    public void downloadStoresTheVendorsConsumersAndTheCountsFollow() {
        Home home = openHome();
        download(home);

        // The service gives this vendor three consumers, and every one of them starts out counted
        // as pending work.
        assertEquals("Downloaded Task : 3", text(home, R.id.textView_downloadedTask));
        assertEquals("Pending Work : 3", text(home, R.id.textView_pendingWork));
        ArrayList<DownloadedConsumer> stored = db.getDownloadedConsumerList();
        assertEquals(3, stored.size());
        assertEquals("ACK1001", stored.get(0).getACK_NO());
        assertEquals("Civil Lines", stored.get(0).getSECTION_NAME());
        // Loads are stored with two decimals, so 3.5 is kept as "3.50".
        assertEquals("3.50", stored.get(0).getLOAD());
        assertEquals("Model Town", stored.get(1).getSECTION_NAME());
        assertEquals("5.00", stored.get(1).getLOAD());
        assertEquals("Milak", stored.get(2).getSECTION_NAME());
        // A freshly downloaded consumer is stored with status D.
        assertEquals("D", stored.get(2).getSTATUS());
    }

    @Test
    public void downloadWithNoServiceKeepsTheStoredConsumers() {
        Home home = openHome();
        download(home);
        db.updateStatus(DBHelper.TABLE_DOWNLOADED_CONSUMER, "status", "P", "ACK1002");
        Host.stopService();
        // This download fails with the service stopped. The counts show it neither removes stored
        // rows nor resets ACK1002 from P back to D.
        download(home);

        assertEquals("Downloaded Task : 3", text(home, R.id.textView_downloadedTask));
        assertEquals("Pending Work : 2", text(home, R.id.textView_pendingWork));
    }

    @Test
    public void viewDownloadsListsEachStatusOrNoRecord() {
        Home home = openHome();
        home.findViewById(R.id.button_viewDownloads).performClick();
        // Before any download, the list screen shows its no-record text.
        DownloadedTask empty = Host.next(home, DownloadedTask.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.textView_noRecord).getVisibility());

        download(home);
        // Saving a survey marks its consumer P, as MainActivity does on save.
        db.updateStatus(DBHelper.TABLE_DOWNLOADED_CONSUMER, "status", "P", "ACK1002");
        home.findViewById(R.id.button_viewDownloads).performClick();
        DownloadedTask list = Host.next(home, DownloadedTask.class);

        assertEquals(View.GONE, list.findViewById(R.id.textView_noRecord).getVisibility());
        List<View> rows = rows(list.findViewById(R.id.recyclerView_downloadedConsumer));
        assertEquals(3, rows.size());
        assertEquals("Anil Sharma", Host.text(rows.get(0), R.id.textViesw_cName));
        assertEquals("Civil Lines", Host.text(rows.get(0), R.id.textView_section));
        // A D row reads "Downloaded", and the P row below reads "Pending for upload" in red.
        assertEquals("Downloaded", Host.text(rows.get(0), R.id.textView_status));
        assertEquals("ACK1002", Host.text(rows.get(1), R.id.textView_ackNo));
        TextView status = rows.get(1).findViewById(R.id.textView_status);
        assertEquals("Pending for upload", status.getText().toString());
        assertEquals(Color.RED, status.getCurrentTextColor());
    }

    @Test
    public void pendingWorkListsStatusDAndOpensTheSurvey() {
        Home home = openHome();
        download(home);
        db.updateStatus(DBHelper.TABLE_DOWNLOADED_CONSUMER, "status", "P", "ACK1002");
        home.findViewById(R.id.button_addPanelDetails).performClick();
        Task task = Host.next(home, Task.class);

        assertEquals(View.GONE, task.findViewById(R.id.textView_noRecord).getVisibility());
        List<View> rows = rows(task.findViewById(R.id.recyclerView_downloadedConsumer));
        // Only rows still at D are listed, so marking ACK1002 as P leaves 2 of the 3. Row 1 is
        // therefore ACK1003.
        assertEquals(2, rows.size());
        rows.get(1).findViewById(R.id.cardView_recyclerDownloadedConsumer).performClick();

        // Tapping a row starts MainActivity, with the consumer passed as the serializable
        // "CONSUMER" extra.
        Intent survey = shadowOf(task).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), survey.getComponent().getClassName());
        DownloadedConsumer consumer = (DownloadedConsumer) survey.getSerializableExtra("CONSUMER");
        assertEquals("ACK1003", consumer.getACK_NO());
        assertEquals("1003", consumer.getCON_ID());
    }

    @Test
    public void uploadedCardOpensTheVendorsCompletedList() throws Exception {
        Home home = openHome();
        home.findViewById(R.id.uploadedCard).performClick();
        CompletedTast none = Host.next(home, CompletedTast.class);
        Host.waitFor(() -> none.findViewById(R.id.progress_rec).getVisibility() == View.GONE);
        // With nothing uploaded yet, the completed list loads empty.
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.reccom)).getAdapter().getItemCount());

        // Uploads a survey without panels directly, as an agency would, so that the next opening
        // finds one completed consumer.
        assertTrue(WebServices.uploadSolarPlantDetails(Host.survey("ACK1001", "1001")).contains("PLID"));
        home.findViewById(R.id.uploadedCard).performClick();
        CompletedTast done = Host.next(home, CompletedTast.class);
        Host.waitFor(() -> done.findViewById(R.id.progress_rec).getVisibility() == View.GONE);

        List<View> rows = rows(done.findViewById(R.id.reccom));
        assertEquals(1, rows.size());
        assertEquals("Anil Sharma", Host.text(rows.get(0), R.id.tv_con_name));
        assertEquals("1001", Host.text(rows.get(0), R.id.tv_conIds));
        assertEquals("ACK1001", Host.text(rows.get(0), R.id.tv_cust));
        assertEquals("1", Host.text(rows.get(0), R.id.tv_serialno));
        assertEquals("9800000001", Host.text(rows.get(0), R.id.tv_mob));

        Host.stopService();
        home.findViewById(R.id.uploadedCard).performClick();
        CompletedTast offline = Host.next(home, CompletedTast.class);
        Host.waitFor(() -> offline.findViewById(R.id.progress_rec).getVisibility() == View.GONE);
        // The offline load ends with this toast text, spelled exactly as the app shows it.
        assertEquals("Somthing went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutAsksThenClearsTheLoginAndTheDatabase() {
        Home home = openHome();
        home.findViewById(R.id.button_exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to Logout ?", ((TextView) dialog.findViewById(R.id.textView_message)).getText().toString());
        // No only closes the dialog: Home stays open and nothing new is started.
        dialog.findViewById(R.id.button_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.button_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();

        SharedPreferences prefs = app.getSharedPreferences("solar_preference", Context.MODE_PRIVATE);
        assertNull(prefs.getString("vernorid", null));
        assertNull(prefs.getString("circleid", null));
        // Confirming removes the saved vendor and circle, deletes the database file, starts Login
        // and finishes Home.
        assertFalse(app.getDatabasePath("SolarDB").exists());
        assertEquals(Login.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backAsksBeforeExit() {
        Home home = openHome();
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        // Running the looper lets the button's dismissal complete before isShowing is checked.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void grantedPermissionsLeadToOneLocationFix() {
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Location and the GPS provider must both be enabled, or Home would have nothing to
        // request from.
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openHome();
        // Opening Home registers exactly one GPS request.
        assertEquals(1, gps.getLocationRequests(LocationManager.GPS_PROVIDER).size());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.8);
        fix.setLongitude(79.0);
        gps.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // After the first fix, the request is removed, so only one location is ever taken.
        assertEquals(0, gps.getLocationRequests(LocationManager.GPS_PROVIDER).size());
    }
}
