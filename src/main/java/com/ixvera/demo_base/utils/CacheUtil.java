/*
 * Stores two values in a private SharedPreferences file: a user status int and a one-key-login
 * flag. Each save goes through one shared editor and is written synchronously.
 */
package com.ixvera.demo_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvera.demo_base.app.BaseApplication;

public class CacheUtil {

    private static final String PRENAME = "e_meijia";
    private final Context mContext = BaseApplication.mContext;
    private final SharedPreferences userInfoPref = mContext.getSharedPreferences(PRENAME, Context.MODE_PRIVATE);
    /**
     * One editor serves every save, and commit() writes to disk before it returns.
     */
    private final SharedPreferences.Editor editor = userInfoPref.edit();

    public int getUserStatus(){
        // Returns -1 until saveUserStatus has stored a value.
        return userInfoPref.getInt("UserStatus", -1);
    }


    public void saveUserStatus(int status) {
        editor.putInt("UserStatus", status);
        editor.commit();
    }

    public void setOneKeyLogin(Boolean type){
        editor.putBoolean("firstOneKeyLogin",type);
        editor.commit();
    }

    public boolean getNotFirstOneKey(){
        return userInfoPref.getBoolean("firstOneKeyLogin",false);
    }
}
