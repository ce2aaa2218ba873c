package com.example.activity.solarpanel.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.example.activity.solarpanel.R;

/**
 * Launch screen. After 2000 ms it opens Login, Aee_Dashboard or Home, depending on what the last
 * login saved.
 */
public class Splash extends AppCompatActivity {

    private final int REQUEST_CAMERA_CODE = 1001;
    private final int REQUEST_STORAGE_CODE = 1002;
    private final int REQUEST_COARSE_LOCATION_CODE = 1003;
    private final int REQUEST_FINE_LOCATION_CODE = 1004;
    private final int REQUEST_ENABLE_GPS = 1005;
    private final int REQ_ALL_PERMISSION_CODE = 1006;

    SharedPreferences sharedPreferences;
    private String circleid = "NA", CNAME = "NA";
    private String DEFAULT = "NA";
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces the light theme for the app regardless of the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        setContentView(R.layout.activity_splash);

        sharedPreferences = this.getSharedPreferences("solar_preference", MODE_PRIVATE);

        System.out.println(sharedPreferences);

        // "NA" is the default for a key never saved. Login writes "circleid" on agency login and
        // "SNAME" on AEE login.
        circleid = sharedPreferences.getString("circleid",DEFAULT);
        CNAME = sharedPreferences.getString("SNAME",DEFAULT);

        System.out.println(CNAME);
        // Order matters. With neither key set it goes to Login. A saved SNAME goes to
        // Aee_Dashboard even if circleid is also set. Only circleid goes to Home. Comparisons
        // ignore case, so a stored "na" counts as unset.
        if(circleid.equalsIgnoreCase("NA") && CNAME.equalsIgnoreCase("NA")){
            // Each branch finishes Splash, so Back from the next screen does not return here.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //This method will be executed once the timer is over
                    Intent i = new Intent(Splash.this, Login.class);
                    startActivity(i);
                    //close this activity
                    finish();
                }
            }, 2000);
        }else if(!CNAME.equalsIgnoreCase("NA")){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //This method will be executed once the timer is over
                    Intent i = new Intent(Splash.this, Aee_Dashboard.class);
                    startActivity(i);
                    //close this activity
                    finish();
                }
            }, 2000);
        }else{
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //This method will be executed once the timer is over
                    Intent i = new Intent(Splash.this, Home.class);
                    startActivity(i);
                    //close this activity
                    finish();
                }
            }, 2000);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving Splash before the 2000 ms are up (Back) drops the pending route, so no screen
        // opens after the user left.
        handler.removeCallbacksAndMessages(null);
    }
}
