/*
 * Drives the PendingTask screen under Robolectric against the service Host starts, covering the
 * list of saved surveys, the dialog a tap opens, and that dialog's cancel, delete and upload
 * paths. Every test begins from open(), which logs an agency user in and stores consumer 1001 as
 * downloaded. saveSurvey() writes a two-panel survey locally; each test then opens a fresh screen,
 * taps the first row and acts on whatever dialog ShadowDialog reports last. Upload outcomes are
 * polled with Host.waitFor, then checked against both the local database and the service's own
 * lists.
 */
package com.example.activity.solarpanel.activity;

import static com.example.activity.solarpanel.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.activity.solarpanel.Host;
import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.database.DBHelper;
import com.example.activity.solarpanel.model.DownloadedConsumer;
import com.example.activity.solarpanel.model.SolarPanelDetails;
import com.example.activity.solarpanel.webServices.WebServices;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PendingTaskTest {
    /**
     * The same application the screens run in; the tests read the database through db on it to see
     * what a screen changed.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private DBHelper db;

    @Before
    public void open() throws Exception {
        // Started first because the consumer list fetched a few lines down comes from this
        // service.
        Host.startService();
        Host.login("agency1", "sun@north", R.id.radioButton_agency);
        db = new DBHelper(context);
        // Stores consumer 1001 as Home's download does.
        JSONObject row = new JSONArray(WebServices.getGetSolarConsumerList("V501", "AG_GCRT", "C21")).getJSONObject(0);
        DownloadedConsumer consumer = new DownloadedConsumer();
        consumer.setSR_NO(row.getString("SR_NO"));
        consumer.setACK_NO(row.getString("ACK_NO"));
        consumer.setCNAME(row.getString("CNAME"));
        consumer.setCON_ID(row.getString("CON_ID"));
        consumer.setPROPOSEDLOAD(row.getString("PROPOSEDLOAD"));
        db.insertDownloadedConsumer(consumer);
    }

    @After
    public void close() {
        Host.stopService();
    }

    /** A survey of consumer 1001 with two panels, saved as MainActivity's Save does. */
    private SolarPanelDetails saveSurvey() throws Exception {
        // The trailing arguments are panel serials, so ACK1001 gets two panel rows, which
        // panelRows() later counts.
        SolarPanelDetails survey = Host.survey("ACK1001", "1001", "PN-1", "PN-2");
        assertTrue(db.addSolarPanelDetails(context, survey));
        // Marks ACK1001 with status P; after this the pending-work count reads 0, and deleting the
        // survey brings it back to 1.
        db.updateStatus("consumerdownloaded", "status", "P", "ACK1001");
        return survey;
    }

    private PendingTask openPendingTask() {
        // Each call builds a new activity through create, start and resume, so its list reflects
        // the database only as it was at that moment.
        return Robolectric.buildActivity(PendingTask.class).setup().get();
    }

    private static RecyclerView list(PendingTask screen) {
        return screen.findViewById(R.id.recyclerView_solarPanelDetails);
    }

    /** Taps the first saved survey and returns its dialog. */
    private static Dialog tapFirstSurvey(PendingTask screen) {
        // getChildAt(0) is the first row on screen, and it is null if the list has laid out no
        // rows.
        list(screen).getChildAt(0).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the first panel's upload button and waits for the success message. */
    private static void uploadFirstPanel(RecyclerView rows) {
        // Cleared so the wait below cannot be met by the SweetAlertDialog left from an earlier
        // upload.
        ShadowDialog.reset();
        rows.getChildAt(0).findViewById(R.id.button_dialogUploadPan).performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Data Uploaded Successfully", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    private int panelRows() {
        // Counts panel rows for ACK1001 in the paneldetails table, while getPanelDetails() counts
        // surveys: one saved survey gives 1 there but 2 here. try-with-resources closes the
        // cursor.
        try (Cursor cursor = db.getReadableDatabase().rawQuery("SELECT * FROM paneldetails WHERE ack_no=?", new String[]{"ACK1001"})) {
            return cursor.getCount();
        }
    }

    @Test
    public void listShowsEachSavedSurveyOrTheNoRecordText() throws Exception {
        PendingTask empty = openPendingTask();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.textView_noRecord).getVisibility());
        assertEquals(0, list(empty).getAdapter().getItemCount());

        saveSurvey();
        // A second screen is needed because the first read the database when it was created,
        // before the save.
        PendingTask screen = openPendingTask();
        assertEquals(View.GONE, screen.findViewById(R.id.textView_noRecord).getVisibility());
        View row = list(screen).getChildAt(0);
        // Values come from Host.survey and the stored consumer; the views are checked by id only,
        // so textView_division holds the date and textView_subDivision holds Metrix.
        assertEquals("1", text(row, R.id.textView_requestNo));
        assertEquals("1001", text(row, R.id.textView_conId));
        assertEquals("05-03-2024", text(row, R.id.textView_division));
        assertEquals("Metrix", text(row, R.id.textView_subDivision));
        assertEquals("3", text(row, R.id.textView_capacityOfSolarPlant));
        assertEquals("SM-77", text(row, R.id.textView_srNo));
    }

    @Test
    public void tappingASurveyOpensItsDialogAndCancelCloses() throws Exception {
        saveSurvey();
        Dialog dialog = tapFirstSurvey(openPendingTask());
        assertTrue(dialog.isShowing());
        assertEquals("1", text(dialog.getWindow().getDecorView(), R.id.textView_dialogRequestNo));
        assertEquals("SM-77", text(dialog.getWindow().getDecorView(), R.id.textView_dialogMeterSlNo));
        assertEquals("05-03-2024", text(dialog.getWindow().getDecorView(), R.id.textView_dialogDateOfInstallation));

        dialog.findViewById(R.id.button_dialogCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, db.getPanelDetails().size());
    }

    @Test
    public void deleteConfirmedRemovesSurveyAndPanelsAndConsumerIsPendingAgain() throws Exception {
        saveSurvey();
        assertEquals(0, db.getPendingWorkCount());
        PendingTask screen = openPendingTask();
        tapFirstSurvey(screen).findViewById(R.id.button_dialogDelete).performClick();
        // Delete first asks for confirmation in a further dialog, whose message names the meter
        // serial SM-77.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(text(confirm.getWindow().getDecorView(), R.id.textView_message).contains("SM-77"));

        // After Yes the same screen updates in place, with no reopening: empty list, no-record
        // text, survey and both panel rows gone, and the consumer counted as pending again.
        confirm.findViewById(R.id.button_yes).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(0, list(screen).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView_noRecord).getVisibility());
        assertEquals(0, db.getPanelDetails().size());
        assertEquals(0, panelRows());
        assertEquals(1, db.getPendingWorkCount());
    }

    @Test
    public void uploadSendsSurveyThenEachPanelWithItsPlid() throws Exception {
        saveSurvey();
        PendingTask screen = openPendingTask();
        tapFirstSurvey(screen).findViewById(R.id.button_dialogUpload).performClick();
        // Tapping upload sends the survey first; the wait ends when the latest dialog is the panel
        // list, which holds recycler_dialog.
        Host.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recycler_dialog) != null);
        Dialog panels = ShadowDialog.getLatestDialog();
        RecyclerView rows = panels.findViewById(R.id.recycler_dialog);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("PN-1", text(rows.getChildAt(0), R.id.textView_dialogMeterSlNoPan));
        assertEquals("1001", text(rows.getChildAt(0), R.id.textView_dialogConIdPan));
        // By the time the panel list shows, the survey has already left both the screen's list and
        // the local database, before any panel is sent.
        assertEquals(0, list(screen).getAdapter().getItemCount());
        assertEquals(0, db.getPanelDetails().size());

        uploadFirstPanel(rows);
        // The adapter drops the uploaded panel as soon as the success message shows, but the row
        // views are waited for by child count before PN-2 is read.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(panels.isShowing());
        Host.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("PN-2", text(rows.getChildAt(0), R.id.textView_dialogMeterSlNoPan));
        uploadFirstPanel(rows);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertFalse(panels.isShowing());

        // On the service's side: it holds both panel serials and the plant details, and lists
        // consumer 1001 as completed for the agency and in the AEE list for sub-division SD2101.
        String stored = WebServices.getAEEPanel("1001");
        assertTrue(stored, stored.contains("PN-1") && stored.contains("PN-2"));
        assertEquals("1.5", new JSONArray(WebServices.getAEEPlant("1001")).getJSONObject(0).getString("CAPACITY_SOLAR_MODULE"));
        assertTrue(WebServices.getCompletedList("V501", "AG_GCRT", "C21").contains("\"CON_ID\":\"1001\""));
        assertTrue(WebServices.getAEEConsumerList("", "AEE", "SD2101").contains("\"CON_ID\":\"1001\""));
    }

    @Test
    public void panelsTappedTogetherEachLeaveTheListAndAnUnansweredOneStays() throws Exception {
        assertTrue(db.addSolarPanelDetails(context, Host.survey("ACK1001", "1001", "PN-1", "PN-2", "PN-3")));
        tapFirstSurvey(openPendingTask()).findViewById(R.id.button_dialogUpload).performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recycler_dialog) != null);
        Dialog panels = ShadowDialog.getLatestDialog();
        RecyclerView rows = panels.findViewById(R.id.recycler_dialog);
        // Both taps go out before the test waits for any reply; each successful panel leaves the
        // list, leaving PN-3.
        rows.getChildAt(0).findViewById(R.id.button_dialogUploadPan).performClick();
        rows.getChildAt(1).findViewById(R.id.button_dialogUploadPan).performClick();
        Host.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("PN-3", text(rows.getChildAt(0), R.id.textView_dialogMeterSlNoPan));

        // With the service stopped, the last panel's upload shows this toast, spelled as the app
        // has it, and the row and the dialog both stay.
        Host.stopService();
        rows.getChildAt(0).findViewById(R.id.button_dialogUploadPan).performClick();
        Host.waitFor(() -> "Somthing went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(panels.isShowing());
    }

    @Test
    public void refusedOrUnansweredUploadKeepsTheSurvey() throws Exception {
        SolarPanelDetails survey = saveSurvey();
        // Another phone uploaded this consumer already, so the service refuses without a PLID.
        assertTrue(WebServices.uploadSolarPlantDetails(survey).contains("PLID"));
        PendingTask screen = openPendingTask();
        Dialog dialog = tapFirstSurvey(screen);
        dialog.findViewById(R.id.button_dialogUpload).performClick();
        Host.waitFor(() -> "Data already uploaded for this consumer".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal closes the survey dialog but keeps the survey listed and stored with both
        // panel rows.
        assertFalse(dialog.isShowing());
        assertEquals(1, list(screen).getAdapter().getItemCount());
        assertEquals(1, db.getPanelDetails().size());
        assertEquals(2, panelRows());

        // With the service down, the dialog still closes once the attempt ends, yet the survey
        // stays and the consumer is still not counted as pending.
        Host.stopService();
        Dialog again = tapFirstSurvey(screen);
        again.findViewById(R.id.button_dialogUpload).performClick();
        Host.waitFor(() -> !again.isShowing());
        assertEquals(1, db.getPanelDetails().size());
        assertEquals(0, db.getPendingWorkCount());
    }
}
