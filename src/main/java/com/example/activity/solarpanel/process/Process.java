/*
 * Holds a user check that returns false for every context, id and password.
 */
package com.example.activity.solarpanel.process;

import android.content.Context;

public class Process {

    public boolean isValidUser(Context context, String user_id, String password)
    {
        return false;
    }
}
