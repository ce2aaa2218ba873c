package com.example.activity.solarpanel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.activity.solarpanel.activity.Login;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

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
}
