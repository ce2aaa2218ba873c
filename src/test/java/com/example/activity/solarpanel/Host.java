package com.example.activity.solarpanel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.activity.solarpanel.activity.Login;
import com.example.activity.solarpanel.model.PanelDetail;
import com.example.activity.solarpanel.model.SolarPanelDetails;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import solarservice.SolarService;

/**
 * Plays the host's part for the start and the tests: runs the service stand-in on this machine
 * (WebServices reads its address from solar.service.url once, so every run in this JVM reuses
 * the first port), lets background work finish, and opens the screens the app starts.
 */
public final class Host {
    private static int port;
    private static SolarService service;

    private Host() {
    }

    /** A fresh stand-in service, with the state of its data file. */
    public static void startService() throws IOException {
        stopService();
        service = SolarService.start(port);
        port = Integer.parseInt(service.url().replaceAll("^http://127\\.0\\.0\\.1:(\\d+)/.*", "$1"));
        System.setProperty("solar.service.url", service.url());
    }

    public static void stopService() {
        if (service != null) {
            service.stop();
            service = null;
        }
    }

    /** Runs the main looper until the condition holds, while the app's AsyncTasks work. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the Login screen as a user would; returns the screen Login started. */
    public static Intent login(String user, String password, int roleButtonId) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.editText_username)).setText(user);
        ((EditText) login.findViewById(R.id.editText_password)).setText(password);
        login.findViewById(roleButtonId).performClick();
        login.findViewById(R.id.button_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Waits until the activity starts another one, then opens that one as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * A survey by V501 filled as the form fills it, one panel per serial. Its five photos are real
     * JPEGs in the app's Pictures dir, 10 px high and 21 to 25 px wide, so each can be told apart.
     */
    public static SolarPanelDetails survey(String ackNo, String conId, String... panelSerials) throws Exception {
        Date installed = new SimpleDateFormat("dd-MM-yyyy").parse("05-03-2024");
        SolarPanelDetails s = new SolarPanelDetails();
        s.setRequestNo("1");
        s.setAckNo(ackNo);
        s.setConsumerId(conId);
        s.setCapacityOfSolarPlant(3);
        s.setDateOfInstallation(installed);
        s.setNoOfSolarModule(panelSerials.length);
        s.setCapacityOfSolarModule(1.5f);
        s.setCapacityOfSolarInverter(4);
        s.setSolarInverterMake("Invertix");
        s.setBatteryInstalled("Yes");
        s.setSurgeProtectionInstalled("No");
        s.setMcbInstalled("Yes");
        s.setEarthingInstalled("Pipe earthing");
        s.setLightningArresterInstalled("No");
        s.setSolarMeterSerialNo("SM-77");
        s.setSolarMeterMake("Metrix");
        s.setSolarPanelMake("SunPeak");
        s.setLatitude("28.8");
        s.setLongitude("79.02");
        s.setEnteredBy("V501");
        s.setEntryDate(new Date());
        String[] photos = new String[5];
        for (int i = 0; i < 5; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    ackNo + "_photo" + i + ".jpg");
            ImageIO.write(new BufferedImage(21 + i, 10, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            photos[i] = photo.getPath();
        }
        s.setPhoto_spv_system_address(photos[0]);
        s.setPhoto_passport_address(photos[1]);
        s.setPhoto_panel_address(photos[2]);
        s.setConsumerDeclaration(photos[3]);
        s.setElectricityBill(photos[4]);
        ArrayList<PanelDetail> panels = new ArrayList<>();
        for (String serial : panelSerials) {
            PanelDetail panel = new PanelDetail();
            panel.setPanelSlNo(serial);
            panel.setCapacity(540);
            panel.setCon_id(conId);
            panel.setInstallationdate(installed);
            // The form takes a panel's make from the meter make list.
            panel.setPanel_make("Metrix");
            panel.setEnterdate(installed);
            panel.setEnterby("V501");
            panels.add(panel);
        }
        s.setPanelCount(String.valueOf(panels.size()));
        s.setPanelDetails(panels);
        return s;
    }
}
