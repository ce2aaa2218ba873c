/*
 * Drives the AEE dashboard under Robolectric against a service that is started again for every
 * test. Helpers upload agency surveys through WebServices, log in as the AEE, and wait for the
 * list's progress view to disappear before any assertion. The tests follow the AEE's path: the
 * consumer list and its empty state, reloading from the menu or by swipe, the plant dialog opened
 * from a row, each photo card, the accept or decline dialog with its PDF pick and remarks, and
 * logout. Dialogs stack on top of each other, so each step reads the newest one from ShadowDialog,
 * and the order of clicks matters.
 */
package com.example.activity.solarpanel.activity;

import static com.example.activity.solarpanel.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.activity.solarpanel.Host;
import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.model.PanelDetail;
import com.example.activity.solarpanel.model.SolarPanelDetails;
import com.example.activity.solarpanel.webServices.WebServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AeeDashboardTest {
    /**
     * Set only by login(), so every test that touches the dashboard must call login() first.
     */
    private Aee_Dashboard aee;

    @Before
    public void start() throws Exception {
        // A new service for each test keeps surveys uploaded in one test out of the next. The
        // empty-list test depends on that.
        Host.startService();
    }

    @After
    public void stop() {
        Host.stopService();
    }

    /** An agency upload for the consumer, as PendingTask sends it: the survey, then its panels with the PLID. */
    private static void upload(String conId, String... panels) throws Exception {
        // The acknowledgement number is "ACK" plus the consumer id, so upload("1001") yields the
        // ACK1001 shown in the row. With no panel names, only the survey is sent and the loop
        // below does nothing.
        SolarPanelDetails survey = Host.survey("ACK" + conId, conId, panels);
        // Keeps only the digits of the reply. A reply such as "PLID 7" becomes "7", which each
        // panel upload then carries.
        String plid = WebServices.uploadSolarPlantDetails(survey).replaceAll("[^0-9]", "");
        for (PanelDetail panel : survey.getPanelDetails()) {
            // Each panel upload must answer with text containing "success"; otherwise the test
            // fails before any screen is opened.
            assertTrue(WebServices.uploadPanelList(panel, plid).contains("success"));
        }
    }

    /** Logs in as the stand-in's AEE and opens the dashboard Login starts, its list loaded. */
    private void login() {
        Intent intent = Host.login("aee1", "aee@rampur", R.id.radioButton_aee);
        // setup() runs create, start and resume, so the dashboard begins loading its list here.
        aee = Robolectric.buildActivity(Aee_Dashboard.class, intent).setup().get();
        loaded();
    }

    private void loaded() {
        // The list loads asynchronously, and a GONE progress view marks the end of that load.
        // Idling the main looper for a further 100 ms lets the adapter's posted updates and layout
        // run, so row view holders exist before tests read them.
        Host.waitFor(() -> aee.findViewById(R.id.progress).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private RecyclerView list() {
        return aee.findViewById(R.id.recyclerview_aee_clist);
    }

    @Test
    public void listShowsUploadedConsumersOfTheLocation() throws Exception {
        upload("1001", "P-1");
        login();

        // One uploaded survey gives exactly one row, however many panels it has.
        assertEquals(1, list().getAdapter().getItemCount());
        // The view holder is non-null only because loaded() let the layout pass run.
        View row = list().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Anil Sharma", text(row, R.id.tv_cname));
        assertEquals("1001", text(row, R.id.textView_conId));
        assertEquals("ACK1001", text(row, R.id.textView_ackNo));
        assertEquals("Rampur Division", text(row, R.id.textView_division));
        assertEquals("Sec-Civil Lines", text(row, R.id.textView_section));
        assertEquals("3.5", text(row, R.id.textView_load));
        assertEquals("Bright Sun Installers", text(row, R.id.vender_names));
        // The no-data text is hidden whenever the list has rows.
        assertEquals(View.GONE, aee.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void noRecordShowsNoDataTextAndMenuRefreshLoadsAgain() throws Exception {
        login();
        // No survey has been uploaded yet, so the empty-state text shows and the list is hidden.
        assertEquals(View.VISIBLE, aee.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, list().getVisibility());

        // A survey with no panels is enough for the consumer to be listed.
        upload("1001");
        ((Toolbar) aee.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_refresh, 0);
        loaded();
        assertEquals(View.GONE, aee.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.VISIBLE, list().getVisibility());
        assertEquals(1, list().getAdapter().getItemCount());

        // With the service stopped, the next refresh cannot fetch anything.
        Host.stopService();
        ((Toolbar) aee.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_refresh, 0);
        loaded();
        // This checks laid-out children, not the adapter's count, after the failed reload.
        assertEquals(0, list().getChildCount());
    }

    /**
     * Pulls the list down with a finger. Robolectric draws no frames: the last frames of the
     * spinner's animation are drawn here, and the animation's end hands the refresh on.
     */
    private void swipeDown() {
        // The swipe layout receives the gesture directly, in the same way the window would pass it
        // down.
        ViewGroup swipe = aee.findViewById(R.id.swipe);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 50 and then moves in 30 px steps from 80 to 650, which is
        // twenty moves and a 600 px pull. Using t + y as the event time keeps each event later
        // than the one before it.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 80; y <= 650; y += 30) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The finger lifts at t + 700, after the last move at t + 650, at the same height as that
        // move.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 650, 0));
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i).getAnimation() != null) {
                // Moving the start a minute into the past makes the next draw find the animation
                // already finished, so its end runs without waiting for real frames.
                swipe.getChildAt(i).getAnimation().setStartTime(-60_000);
            }
        }
        // The bitmap takes the layout's size from setup(); createBitmap refuses a width or height
        // of zero.
        Canvas frame = new Canvas(Bitmap.createBitmap(swipe.getWidth(), swipe.getHeight(), Bitmap.Config.ARGB_8888));
        swipe.draw(frame);
        swipe.draw(frame);
    }

    @Test
    public void swipeLoadsTheListAgain() throws Exception {
        upload("1001");
        login();
        // The second consumer arrives after the first load, so only the swipe reload can bring it
        // into the list; the count of 2 proves that the reload happened.
        upload("1002");
        swipeDown();
        loaded();
        assertEquals(2, list().getAdapter().getItemCount());
    }

    private Dialog plant() {
        // Tapping the first row's layout opens the plant dialog, which becomes the latest dialog.
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_aee).performClick();
        Dialog plant = ShadowDialog.getLatestDialog();
        // The card's details load asynchronously, and the card becomes visible once they have
        // arrived.
        Host.waitFor(() -> plant.findViewById(R.id.cardView_aee).getVisibility() == View.VISIBLE);
        return plant;
    }

    @Test
    public void tapOpensPlantDialogWithSurveyAndPanels() throws Exception {
        upload("1001", "P-1", "P-2");
        login();
        Dialog plant = plant();
        RecyclerView panels = plant.findViewById(R.id.rec_panel);
        // The panel list gets its adapter only after the panels arrive. Idling afterwards binds
        // the rows that are read below.
        Host.waitFor(() -> panels.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View card = plant.findViewById(R.id.cardView_aee);
        assertEquals("2", text(card, R.id.view_no_of_sm));
        assertEquals("3", text(card, R.id.textViesw_sp_cap_val));
        assertEquals("1.5", text(card, R.id.tv_view_cap_individual_sm));
        assertEquals("SM-77", text(card, R.id.text_meterslno));
        assertEquals("Yes", text(card, R.id.tv_battery));
        assertEquals("No", text(card, R.id.tv_surge));
        assertEquals("Yes", text(card, R.id.tv_mcb));
        assertEquals("No", text(card, R.id.tv_lai));
        assertEquals("Pipe earthing", text(card, R.id.tv_earthing));
        assertEquals("Bright Sun Installers", text(card, R.id.tv_vendor));
        assertEquals("4", text(card, R.id.tv_cap_si));
        assertEquals("SunPeak", text(card, R.id.tv_panel));
        assertEquals("Invertix", text(card, R.id.tv_si));
        assertEquals("Metrix", text(card, R.id.tv_sm));
        assertEquals("05/03/2024", text(card, R.id.tv_doi));
        assertEquals(2, panels.getAdapter().getItemCount());
        // The expected texts start with a space because the rows show serial and capacity with a
        // leading space. Position 1 is the second uploaded panel, P-2.
        assertEquals(" P-2", text(panels.findViewHolderForAdapterPosition(1).itemView, R.id.aee_panel_srno));
        assertEquals(" 540", text(panels.findViewHolderForAdapterPosition(1).itemView, R.id.aee_panel_cap));
    }

    @Test
    public void eachPhotoCardShowsItsStoredPhoto() throws Exception {
        upload("1001");
        login();
        Dialog plant = plant();
        // The five photo cards are opened in this order. Their photos are expected to be 21 to 25
        // pixels wide, and that width tells each photo apart from the others.
        int[] cards = {R.id.card_svp, R.id.card_con, R.id.card_panel_photo, R.id.card_sd_photo, R.id.card_elec};
        for (int i = 0; i < cards.length; i++) {
            plant.findViewById(cards[i]).performClick();
            Dialog photo = ShadowDialog.getLatestDialog();
            ImageView image = photo.findViewById(R.id.image_aee_spv);
            Host.waitFor(() -> image.getVisibility() == View.VISIBLE);
            // Once the image is visible, its own progress view has to be gone.
            assertEquals(View.GONE, photo.findViewById(R.id.progress_image).getVisibility());
            Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
            assertEquals(21 + i, bitmap.getWidth());
            // Cancel must close the photo dialog before the next card is tapped; otherwise
            // getLatestDialog would still return it.
            photo.findViewById(R.id.btnCancel).performClick();
            assertFalse(photo.isShowing());
        }

        // A fresh service holds no survey, so it answers with its no-record text.
        Host.startService();
        // The plant dialog stays open, so its card can be tapped again against the empty service.
        plant.findViewById(R.id.card_svp).performClick();
        Host.waitFor(() -> "No record Found!!!".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Plays the PDF picker: answers the app's request with that uri of a PDF of that many bytes. */
    private void pickPdf(Dialog upload, int bytes, boolean content) throws Exception {
        // The PDF button starts a chooser for a result, and the picker's real request is wrapped
        // inside that chooser as EXTRA_INTENT.
        upload.findViewById(R.id.button_aee_pdf).performClick();
        Intent chooser = shadowOf(aee).getNextStartedActivityForResult().intent;
        Intent request = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("application/pdf", request.getType());
        // copyOf pads the 15-byte header with zero bytes up to exactly the requested length. For 2
        // 000 bytes, that is the header followed by 1 985 zeros, so the app sees the chosen size.
        byte[] pdf = Arrays.copyOf("%PDF-1.4\n%%EOF\n".getBytes(), bytes);
        File file = new File(aee.getFilesDir(), "inspection.pdf");
        Files.write(file.toPath(), pdf);
        Uri uri = Uri.fromFile(file);
        // With content set, the app gets a content uri whose bytes come from the content resolver,
        // which tests the resolver read path. Otherwise it reads the written file through a file
        // uri.
        if (content) {
            uri = Uri.parse("content://com.example.picker/inspection.pdf");
            shadowOf(aee.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(pdf));
        }
        // Delivering the result against the same chooser intent is what lets Robolectric route it
        // to the dashboard's result handling.
        shadowOf(aee).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static int icon(Dialog upload) {
        // The icon is identified by the resource id it was created from, which can be compared
        // with R.drawable values.
        return shadowOf(((ImageView) upload.findViewById(R.id.imageView_iconDeclaration)).getDrawable()).getCreatedFromResId();
    }

    /**
     * This overload takes the open decision dialog; the varargs upload(String, String...) above
     * uploads surveys. It returns the first SweetAlertDialog that appears after the upload button
     * is pressed.
     */
    private SweetAlertDialog upload(Dialog upload, String remarks) {
        ((EditText) upload.findViewById(R.id.edit_remarks)).setText(remarks);
        upload.findViewById(R.id.btn_upload).performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void acceptWithRemarksAndPdfApprovesAndTheConsumerLeaves() throws Exception {
        upload("1001");
        login();
        Dialog plant = plant();
        plant.findViewById(R.id.accept_btn).performClick();
        Dialog upload = ShadowDialog.getLatestDialog();
        // 2 000 bytes is well under the size limit, so the pick is kept and the declaration icon
        // turns to a check.
        pickPdf(upload, 2_000, false);
        assertEquals(R.drawable.icon_check, icon(upload));

        SweetAlertDialog alert = upload(upload, "Site matches the survey");
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, alert.getAlertType());
        assertEquals("Verification saved: plant approved", alert.getContentText());
        // On success, both the decision dialog and the plant dialog are dismissed.
        assertFalse(upload.isShowing());
        assertFalse(plant.isShowing());
        // Idling two seconds runs the delayed main-thread work, after which the list reloads
        // without the approved consumer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        loaded();
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, aee.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void declineRefusesPdfOf200KbThenTakesASmallerOne() throws Exception {
        upload("1001");
        upload("1002");
        login();
        plant().findViewById(R.id.decline_btn).performClick();
        Dialog upload = ShadowDialog.getLatestDialog();
        // 200 000 bytes is refused, and below, 199 999 is accepted. So the limit is strictly under
        // 200 000 bytes, even though the message speaks of 200 KB.
        pickPdf(upload, 200_000, false);
        Dialog exceeded = ShadowDialog.getLatestDialog();
        assertEquals("File size is exceeded,Select file less than 200 KB", text(exceeded.getWindow().getDecorView(), R.id.textView_message));
        // A refused file leaves the declaration icon on cancel.
        assertEquals(R.drawable.icon_cancel, icon(upload));
        exceeded.findViewById(R.id.button_ok).performClick();
        assertFalse(exceeded.isShowing());

        // The smaller file is delivered through a content uri, so the accepted path goes through
        // the resolver.
        pickPdf(upload, 199_999, true);
        assertEquals(R.drawable.icon_check, icon(upload));
        assertEquals("Verification saved: plant declined", upload(upload, "Panels missing").getContentText());

        // The next consumer's decision starts without the PDF picked for this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        loaded();
        // After the decline, row 0 is the other uploaded consumer.
        plant().findViewById(R.id.accept_btn).performClick();
        assertNull(aee.encodedStringpdf);
    }

    @Test
    public void refusedDecisionShowsErrorAndKeepsTheDialogs() throws Exception {
        upload("1001");
        login();
        Dialog plant = plant();
        plant.findViewById(R.id.accept_btn).performClick();
        Dialog upload = ShadowDialog.getLatestDialog();
        // Records a decision for consumer 1001 outside the app, before the open dialog submits its
        // own decision.
        WebServices.getAEEPlant_verify("1001", "", "N", "decided elsewhere", "aee1");

        SweetAlertDialog alert = upload(upload, "late");
        assertEquals(SweetAlertDialog.ERROR_TYPE, alert.getAlertType());
        assertEquals("failed", alert.getContentText());
        // On an error reply, both dialogs stay open.
        assertTrue(upload.isShowing());
        assertTrue(plant.isShowing());
    }

    @Test
    public void confirmedLogoutClearsTheAeeAndOpensLogin() {
        login();
        ((Toolbar) aee.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_logout, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to Logout ?", text(confirm.getWindow().getDecorView(), R.id.textView_message));
        // Confirming runs the logout; the test does not press No first.
        confirm.findViewById(R.id.button_yes).performClick();

        SharedPreferences saved = aee.getSharedPreferences("solar_preference", Context.MODE_PRIVATE);
        // These are the four keys that AEE login saves, as LoginTest shows, and logout must remove
        // every one of them.
        for (String key : new String[] {"SNAME", "USER_ROLE", "LOC_ID", "USERNAME"}) {
            assertNull(saved.getString(key, null));
        }
        assertTrue(aee.isFinishing());
        // Host.next takes the next activity the dashboard started and expects it to be Login.
        Host.next(aee, Login.class);
    }
}
