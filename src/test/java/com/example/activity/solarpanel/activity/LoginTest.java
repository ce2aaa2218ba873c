/*
 * Drives Login through its form. submit fills in the username and password, taps a role radio
 * button unless given 0, and presses login. Checks against the service finish asynchronously, so
 * started waits for the next activity. Agency login saves vendor and circle to preferences and the
 * user to the database; AEE login saves name, role, location and username. A missing role or blank
 * password is refused with a toast.
 */
package com.example.activity.solarpanel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.example.activity.solarpanel.Host;
import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.database.DBHelper;
import com.example.activity.solarpanel.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Login login;

    @Before
    public void open() throws Exception {
        Host.startService();
        // Each test gets a fresh Login, built after the service has started.
        login = Robolectric.buildActivity(Login.class).setup().get();
    }

    @After
    public void close() {
        Host.stopService();
    }

    private void submit(String user, String password, int role) {
        ((EditText) login.findViewById(R.id.editText_username)).setText(user);
        ((EditText) login.findViewById(R.id.editText_password)).setText(password);
        // A role of 0 leaves both radio buttons unchecked, which is used to test the missing-role
        // message.
        if (role != 0) {
            login.findViewById(role).performClick();
        }
        login.findViewById(R.id.button_login).performClick();
    }

    private String started() {
        // The login check completes asynchronously, so peek waits without consuming the intent
        // that the next line reads.
        Host.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    private SharedPreferences prefs() {
        return login.getSharedPreferences("solar_preference", Context.MODE_PRIVATE);
    }

    @Test
    public void agencyLoginOpensHomeAndSavesTheUser() {
        submit("agency1", "sun@north", R.id.radioButton_agency);

        assertEquals(Home.class.getName(), started());
        assertEquals("V501", prefs().getString("vernorid", null));
        assertEquals("C21", prefs().getString("circleid", null));
        assertEquals("Rampur Circle", prefs().getString("circlename", null));
        // The user is also written to the database, and a new DBHelper reads it back.
        User user = new DBHelper(login).getUserDetails();
        assertEquals("agency1", user.getUserId());
        assertEquals("C21", user.getCircleId());
        assertEquals("V501", user.getVendorId());
    }

    @Test
    public void wrongPasswordIsRefused() {
        submit("agency1", "wrong", R.id.radioButton_agency);

        Host.waitFor(() -> "Invalid Credentials".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login starts nothing and saves no circle.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(prefs().getString("circleid", null));
    }

    @Test
    public void aeeLoginOpensDashboardAndSavesTheAee() {
        submit("aee1", "aee@rampur", R.id.radioButton_aee);

        assertEquals(Aee_Dashboard.class.getName(), started());
        assertEquals("Ravi Verma", prefs().getString("SNAME", null));
        assertEquals("AEE", prefs().getString("USER_ROLE", null));
        assertEquals("SD2101", prefs().getString("LOC_ID", null));
        assertEquals("aee1", prefs().getString("USERNAME", null));
    }

    @Test
    public void fieldsAndRoleAreCheckedBeforeAnyCall() {
        submit("agency1", "sun@north", 0);
        assertEquals("Please select Agency or Discom", ShadowToast.getTextOfLatestToast());

        // A password of spaces counts as empty. These checks answer with a toast straight away,
        // before any call to the service.
        submit("agency1", "  ", R.id.radioButton_agency);
        assertEquals("Please enter username & password...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
