/*
 * Signs a user in against a web service and opens the next screen for their role. The login button
 * checks connectivity, non-empty input and a checked radio button, then starts one of two
 * AsyncTasks chosen by that button's label. Each task calls the web service off the UI thread and,
 * in onPostExecute, treats a JSON array reply as success. It stores fields of the array's first
 * object in the "solar_preference" file, which Splash reads at the next launch to pick a screen.
 * The click handler fills userName and password before the task starts, and doInBackground reads
 * them from the activity.
 */
package com.example.activity.solarpanel.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.activity.solarpanel.R;
import com.example.activity.solarpanel.database.DBHelper;
import com.example.activity.solarpanel.model.User;
import com.example.activity.solarpanel.utlity.Utility;
import com.example.activity.solarpanel.webServices.WebServices;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Login extends AppCompatActivity {

    /**
     * userName and password are written by the click handler and read later by the tasks'
     * doInBackground; imei is set by setImeiVersion and stored on the User row after an agency
     * login.
     */
    String version,imei,userName,password;
    TextView textView_version,textView_imei;
    EditText editText_username,editText_password;
    Button button_login;
    RadioGroup radioGroup;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor shpEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Splash opens this same preference file and routes on the "circleid" and "SNAME" keys
        // that the tasks below write.
        sharedPreferences = this.getSharedPreferences("solar_preference", MODE_PRIVATE);

        textView_version = findViewById(R.id.textView_version);
        textView_imei = findViewById(R.id.textView_imei);
        editText_username = findViewById(R.id.editText_username);
        editText_password = findViewById(R.id.editText_password);
        button_login = findViewById(R.id.button_login);
        radioGroup     = findViewById(R.id.radioGroup);

        // This runs after the findViewById calls because it writes into textView_imei and
        // textView_version.
        setImeiVersion();

        button_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connectivity check comes first, so when offline no input is read and no task
                // starts.
                if(Utility.isOnline(getApplicationContext())){
                    // Input is trimmed, so a username or password of only spaces counts as empty
                    // and gets the prompt below.
                    userName = editText_username.getText().toString().trim();
                    password = editText_password.getText().toString().trim();
                    if(userName != null && userName.length() > 0 && password != null && password.length() > 0){

                        // RadioGroup returns -1 when no button is checked.
                        int selectedId=radioGroup.getCheckedRadioButtonId();
                        if (selectedId == -1){
                            Toast.makeText(Login.this,"Please select Agency or Discom",Toast.LENGTH_SHORT).show();
                        }else{
                             RadioButton button = radioGroup.findViewById(selectedId);
                             // Routing depends on the button's visible text, compared without
                             // case: "Agency" runs AsyncValidateUser and "AEE" runs
                             // AsyncValidateAEE. Changing a label in the layout changes which task
                             // runs.
                             if(button.getText().toString().equalsIgnoreCase("Agency")){
                                 new AsyncValidateUser().execute();
                             }else if(button.getText().toString().equalsIgnoreCase("AEE")){
                                 new AsyncValidateAEE().execute();
                             }
                             else{
                                 // A checked button with any other label only shows this toast,
                                 // and no request is sent.
                                 Toast.makeText(Login.this,"Please select agency only",Toast.LENGTH_SHORT).show();
                             }
                        }

                    }else{
                        Toast.makeText(Login.this,"Please enter username & password...",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(Login.this,"Internet not found",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Version is fixed at "1.0", so the version branch keeps the layout's text. The IMEI label
     * reads "IMEI(null)" when Utility returns null or an empty string.
     */
    public void setImeiVersion(){
        version = "1.0";
        imei = Utility.getIMEIDeviceId(this);
        System.out.println("IMEI:"+imei+", version:"+version);
        if(imei != null && imei.length() > 0){
            textView_imei.setText("IMEI("+imei+")");
        }else{
            textView_imei.setText("IMEI(null)");
        }
        if(version == null || version.length() <= 0){
            textView_version.setText("Version(null)");
        }
    }

    /**
     * AEE login: stores the returned SNAME, USER_ROLE and LOC_ID and the typed username, then
     * opens Aee_Dashboard.
     */
    public class AsyncValidateAEE extends AsyncTask<Void,Void,Void> {

        /**
         * The dialog is built when the task is constructed on the UI thread. It cannot be
         * cancelled, so the login screen is blocked until onPostExecute dismisses it.
         */
        ProgressDialog progressDialog = new ProgressDialog(Login.this);
        String result;
        Object object = null;


        @Override
        protected void onPreExecute() {
            progressDialog.setTitle("Validating user");
            progressDialog.setMessage("Please wait.....");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Only the reply string is kept here, since doInBackground runs off the UI thread and
            // every view update waits for onPostExecute.
            result = WebServices.validateUserAEE(userName, password);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            System.out.println("Result:"+result);
            if(result != null){
                try {
                    // nextValue reads just the first JSON value. Only an array counts as success,
                    // while a JSON object or plain text falls through to the text checks below.
                    if ((object = new JSONTokener(result).nextValue()) instanceof JSONArray) {
                        System.out.println("json object found");
                        JSONArray jsonArray = new JSONArray(result);
                        // Only the first element is used. An empty array throws here and ends in
                        // the catch block, so no screen opens.
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        // Each key is committed on its own, in order. If a getString call throws
                        // for a missing key, the keys committed before it stay in the file.
                        SharedPreferences.Editor edora =  sharedPreferences.edit();
                        edora.putString("SNAME",jsonObject.getString("SNAME"));
                        edora.commit();

                        SharedPreferences.Editor edora1 =  sharedPreferences.edit();
                        edora1.putString("USER_ROLE",jsonObject.getString("USER_ROLE"));
                        edora1.commit();

                        SharedPreferences.Editor edora2 =  sharedPreferences.edit();
                        edora2.putString("LOC_ID",jsonObject.getString("LOC_ID"));
                        edora2.commit();

                        SharedPreferences.Editor edora3 =  sharedPreferences.edit();
                        edora3.putString("USERNAME",userName);
                        edora3.commit();

                        // An empty SNAME leaves the user on the login screen with an error,
                        // although the preferences above are already committed.
                        if(jsonObject.getString("SNAME") == null || jsonObject.getString("SNAME").isEmpty()){
                            Toast.makeText(Login.this,"Error in login...",Toast.LENGTH_SHORT).show();
                        }else{
                            Intent homeIntent = new Intent(Login.this,Aee_Dashboard.class);
                            startActivity(homeIntent);
                            // finish() takes the login screen off the back stack, so Back from the
                            // dashboard does not return here.
                            finish();
                        }

                    }else if(result.contains("Invalid Credentials")){
                        // A non-array reply is matched by substring, so any text containing
                        // "Invalid Credentials" gets this toast.
                        Toast.makeText(Login.this,"Invalid Credentials",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Toast.makeText(Login.this,"Some error occured",Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse error or missing key is only logged, with no toast. The finally
                    // block still closes the dialog.
                    e.printStackTrace();
                    Log.d("Exception AsyncGetConsumerList:", e.getMessage());
                } finally {
                    progressDialog.dismiss();
                }
            }else{
                // A null reply only closes the dialog, and the user sees no message.
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Agency login: writes a User row to the local database and the vendor and circle keys to
     * preferences, then opens Home if the insert succeeds.
     */
    public class AsyncValidateUser extends AsyncTask<Void,Void,Void>{

        /**
         * This dialog is also non-cancellable and is dismissed on every path of onPostExecute.
         */
        ProgressDialog progressDialog = new ProgressDialog(Login.this);
        String result;
        Object object = null;
        @Override
        protected void onPreExecute() {
            progressDialog.setTitle("Validating user");
            progressDialog.setMessage("Please wait.....");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
           result = WebServices.validateUser(userName, password);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            System.out.println("Result:"+result);
            if(result != null){
                try {
                    if ((object = new JSONTokener(result).nextValue()) instanceof JSONArray) {
                        System.out.println("json object found");
                        JSONArray jsonArray = new JSONArray(result);

                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        DBHelper dbHelper = new DBHelper(Login.this);
                        // truncateTable runs before the remaining getString calls. A missing
                        // VENDOR_ID, CIRCLE_ID or CIRCLE_NAME then exits through the catch after
                        // this call has already run and before any insert.
                        dbHelper.truncateTable("user");
                        User user = new User();
                        user.setUserId(userName);
                        // The IMEI comes from setImeiVersion in onCreate and may be null here.
                        user.setImei(imei);
                        user.setVendorId(jsonObject.getString("VENDOR_ID"));
                        user.setCircleId(jsonObject.getString("CIRCLE_ID"));

                        // Keys are matched by exact spelling: "vernorid", "circleid" and
                        // "circlename". Splash routes to Home when "circleid" is set and "SNAME"
                        // is not.
                        SharedPreferences.Editor edor =  sharedPreferences.edit();
                        edor.putString("vernorid",jsonObject.getString("VENDOR_ID"));
                        edor.commit();

                        SharedPreferences.Editor edor1 =  sharedPreferences.edit();
                        edor1.putString("circleid",jsonObject.getString("CIRCLE_ID"));
                        edor1.commit();

                        SharedPreferences.Editor edor2 =  sharedPreferences.edit();
                        edor2.putString("circlename",jsonObject.getString("CIRCLE_NAME"));
                        edor2.commit();

                        // Navigation depends only on the insert's result. The three keys above are
                        // committed even when the insert fails.
                        if(dbHelper.insertUserDetails(user)){
                            Intent homeIntent = new Intent(Login.this,Home.class);
                            startActivity(homeIntent);
                            finish();
                        }else{
                            Toast.makeText(Login.this,"Error in login...",Toast.LENGTH_SHORT).show();
                        }
                    }else if(result.contains("Invalid Credentials")){
                        Toast.makeText(Login.this,"Invalid Credentials",Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Toast.makeText(Login.this,"Some error occured",Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Exception AsyncGetConsumerList:", e.getMessage());
                } finally {
                    progressDialog.dismiss();
                }
            }else{
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
