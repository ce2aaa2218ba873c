/*
 * Checks where Splash routes after its two-second delay, advancing the main looper's clock by
 * hand. The strings saved in the solar_preference file before Splash is built pick the target:
 * none gives Login, circleid alone gives Home, and circleid with SNAME gives Aee_Dashboard.
 */
package com.example.activity.solarpanel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.example.activity.solarpanel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private Intent routeAfterTwoSeconds() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // 1900 ms plus the 100 ms below makes 2000: nothing may start before then, and Splash must
        // be finishing right after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private void save(String key, String value) {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("solar_preference", Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    @Test
    public void freshInstallOpensLogin() {
        Intent next = routeAfterTwoSeconds();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());

        // Login is started with Splash's own intent.
        Login login = Robolectric.buildActivity(Login.class, next).setup().get();
        assertTrue(((TextView) login.findViewById(R.id.textView_imei)).getText().toString().startsWith("IMEI("));
        assertTrue(login.findViewById(R.id.editText_username) instanceof EditText);
        assertTrue(login.findViewById(R.id.editText_password) instanceof EditText);
        // Roles by position: Agency is the first button, AEE the second.
        RadioGroup roles = login.findViewById(R.id.radioGroup);
        assertEquals("Agency", ((RadioButton) roles.getChildAt(0)).getText().toString());
        assertEquals("AEE", ((RadioButton) roles.getChildAt(1)).getText().toString());
    }

    @Test
    public void savedAgencyLoginOpensHome() {
        save("circleid", "C21");
        assertEquals(Home.class.getName(), routeAfterTwoSeconds().getComponent().getClassName());
    }

    @Test
    public void savedAeeLoginOpensDashboardEvenWithCircle() {
        save("circleid", "C21");
        // SNAME takes precedence over circleid, which alone would route to Home.
        save("SNAME", "Ravi Verma");
        assertEquals(Aee_Dashboard.class.getName(), routeAfterTwoSeconds().getComponent().getClassName());
    }
}
