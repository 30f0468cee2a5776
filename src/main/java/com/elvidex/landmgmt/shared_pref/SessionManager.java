package com.elvidex.landmgmt.shared_pref;

import android.content.Context;
import android.content.SharedPreferences;

//reads the signed-in user's details kept in the app's shared preferences
public class SessionManager {
    private static final String PREF_NAME = "LandMgmtSession";
    private static final String KEY_USER_ID = "User_id";

    SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    //null when no user id is kept
    public String getUserId() {
        return pref.getString(KEY_USER_ID, null);
    }
}
