/*
 * Static helpers used directly by screens: a device identifier, a connectivity check, a
 * non-cancelable alert dialog, and a photo pipeline. For photos, createPhotoFile makes an empty
 * .jpg in the app's pictures folder, and getFileUri exposes that file as a content Uri through the
 * FileProvider. Once the file holds an image, addTextToImage stamps date and coordinates onto it
 * in place, and photoToBase64 re-encodes it as Base64 text. No method keeps state between calls.
 */
package com.example.activity.solarpanel.utlity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.activity.solarpanel.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utility {
    /**
     * On API 29 and above it returns ANDROID_ID. Below that, it returns the telephony IMEI or
     * device id when READ_PHONE_STATE is granted, or always before M where runtime permissions do
     * not exist. It falls back to ANDROID_ID when telephony reports no id, and returns an empty
     * string when the permission is missing.
     */
    public static String getIMEIDeviceId(Context context) {
        String deviceId;
        if (Build.VERSION.SDK_INT >= 29) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            final TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                assert mTelephony != null;
                // getDeviceId is used as the availability test even on O and later, where the
                // value actually returned comes from getImei.
                if (mTelephony.getDeviceId() != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        deviceId = mTelephony.getImei();
                    } else {
                        deviceId = mTelephony.getDeviceId();
                    }
                } else {
                    deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } else {
                // This early return also skips the log call below.
                return "";
            }
        }

        Log.d("deviceId", deviceId);

        return deviceId;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so both checks are
        // needed before the method reports true.
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * The dialog is already showing when it is returned and cannot be closed with back or an
     * outside touch. The caller must keep the reference and dismiss it. The dialog_common layout
     * must contain both text view ids used here.
     */
    public static Dialog getCommonAlertDialog(Context context, String title, String message) {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_common);
        TextView tv_message = dialog.findViewById(R.id.textView_message);
        TextView tv_title = dialog.findViewById(R.id.textView_title);
        tv_message.setText(message);
        tv_title.setText(title);
        dialog.show();
        return dialog;
    }

    public static File createPhotoFile(String ackNo, String photoName, Activity activity) {
        // For ackNo "A12" and photoName "roof", the prefix is "A12_" followed by the day, month
        // and year, "_", the hour, minute and second, and "_roof". createTempFile then appends
        // random digits and ".jpg", so two photos taken in the same second still get distinct
        // files.
        String name = ackNo + "_" + new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date()) + "_" + photoName;
        File photoStore = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File fileName = null;
        try {
            // When getExternalFilesDir returns null, createTempFile uses the default temporary
            // directory. When it throws IOException, the method returns null.
            fileName = File.createTempFile(name, ".jpg", photoStore);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileName;
    }

    public static Uri getFileUri(Context context, File photoFile) {
        // The authority string must match the provider declared in the manifest, and the file must
        // lie under a path that provider exposes. Otherwise getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context,
                "com.example.activity.solarpanel.fileprovider",
                photoFile);
    }


    /**
     * Overwrites the original file with the stamped image at JPEG quality 100. It returns true on
     * success and false only when an IOException is caught.
     */
    public static boolean addTextToImage(String filePath, String date, String latitude, String longitude) {

        try {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            bitmap = addTextToBitmap(bitmap, date, latitude, longitude);
            FileOutputStream fos = new FileOutputStream(filePath);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the file handle even when compress or flush throws.
                fos.close();
            }
            return true;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Bitmap addTextToBitmap(Bitmap bitmap, String date, String latitude, String longitude) {
        // Bitmaps decoded from a file are immutable and a Canvas needs a mutable bitmap, so the
        // text is drawn on an ARGB_8888 copy.
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutableBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE); // Text Color
        int textSize = 150;
        paint.setTextSize(textSize);
        paint.setShadowLayer(2f, 2f, 2f, Color.BLACK);
        paint.setAntiAlias(true);
        // Baselines are measured up from the bottom edge: latitude at height-310, longitude at
        // height-160, date at height-30. On a 4000-pixel-tall image that places them at 3690, 3840
        // and 3970. The 150-pixel text size is fixed, so it does not scale with the image.
        canvas.drawText("Date : " + date, 10, mutableBitmap.getHeight() - 30, paint);
        canvas.drawText("Latitude : " + latitude, 10, mutableBitmap.getHeight() - 310, paint);
        canvas.drawText("Longitude : " + longitude, 10, mutableBitmap.getHeight() - 160, paint);

        return mutableBitmap;
    }

    public static String bytesToBase64(byte[] encoded) {
        // NO_WRAP produces one unbroken line. photoToBase64 uses DEFAULT, which inserts line
        // breaks into its output.
        return new String(Base64.encode(encoded, Base64.NO_WRAP));
    }

    public static String photoToBase64(String photoAddress) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the image dimensions into options without allocating pixels.
        // The second decode below loads the full image because no sample size is set.
        BitmapFactory.decodeFile(photoAddress, options);
        options.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeFile(photoAddress, options);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Re-encodes at JPEG quality 20 only in memory, so the file on disk is unchanged and the
        // Base64 text is much shorter than the original.
        bmp.compress(Bitmap.CompressFormat.JPEG, 20, byteArrayOutputStream);// JPEG quality 20
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

}
