package com.example.activity.solarpanel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.activity.solarpanel.activity.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start (see README): runs the app under Robolectric from its launcher activity against the
 * service stand-in, and prints each screen it reaches. With -Dlogin.user, -Dlogin.password and
 * -Dlogin.role (Agency or AEE) it types them into Login as a user would and taps Login.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Host.startService();
        // The user grants the app's runtime permissions when asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        try {
            Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
            // Moves the main looper's clock two seconds, so any start Splash posts with a delay of
            // up to that much has run before its next intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            screen = open(shadowOf(screen).getNextStartedActivity());
            print(screen);
            String user = System.getProperty("login.user");
            if (user != null) {
                ((EditText) screen.findViewById(R.id.editText_username)).setText(user);
                ((EditText) screen.findViewById(R.id.editText_password)).setText(System.getProperty("login.password", ""));
                // The role is matched against the radio buttons' text, defaulting to Agency.
                click(screen.getWindow().getDecorView(), System.getProperty("login.role", "Agency"));
                screen.findViewById(R.id.button_login).performClick();
                Activity login = screen;
                // The wait ends on whichever comes first: a started screen or a toast, such as
                // Login's refusal.
                Host.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
                Intent next = shadowOf(login).getNextStartedActivity();
                if (next == null) {
                    System.out.println("== Login says: " + ShadowToast.getTextOfLatestToast());
                } else {
                    print(open(next));
                }
            }
        } finally {
            Host.stopService();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the started component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(View view, String text) {
        // Walks the whole view tree and clicks every radio button whose text matches ignoring
        // case, so "aee" finds AEE.
        if (view instanceof RadioButton && ((RadioButton) view).getText().toString().equalsIgnoreCase(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static void print(Activity screen) {
        // A condition that is always true makes waitFor idle the main looper once and return.
        Host.waitFor(() -> true);
        System.out.println("== Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text shows its hint in parentheses instead; a null hint gives "(null)",
            // which is dropped, so empty views without a hint print nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            if (!shown.equals("(null)")) {
                System.out.println("   " + view.getClass().getSimpleName() + ": " + shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
