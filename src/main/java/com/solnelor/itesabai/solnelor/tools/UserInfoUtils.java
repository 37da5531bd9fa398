/*
 * Stores the user's profile, session and location values as strings in the private
 * SharedPreferences file "user_info". Each setter opens the file, puts one key and commits; each
 * matching getter reads the same key with its own default. Getters return the default until the
 * setter for that key has run, and again after clearAll.
 */
package com.solnelor.itesabai.solnelor.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInfoUtils {
    /**
     * Every method opens the preferences file by this name with MODE_PRIVATE, so only this app can
     * read it.
     */
    public static final String SHARED_PREFERENCES = "user_info";
    /**
     * setRongToken writes this key and getToken reads it.
     */
    public static final String TOKEN = "token";
    public static final String ID = "id";
    /**
     * PHONE and NUMBER are separate keys, "mobile" and "number", so setPhone and setNumber never
     * overwrite each other.
     */
    public static final String PHONE = "mobile";
    public static final String NUMBER = "number";
    public static final String TEMPORARY_USER_ICON = "TEMPORARY_USER_ICON";
    /**
     * setUserIcon and getUserIcon use IMGL ("img"), not USER_ICON, so data kept under "USER_ICON"
     * would not be seen by those two methods.
     */
    public static final String USER_ICON = "USER_ICON";
    public static final String USER_NAME = "real_name";
    /**
     * The key for the user icon URL that setUserIcon writes and getUserIcon reads.
     */
    public static final String IMGL = "img";
    public static final String EMAIL = "email";
    public static final String BRITHDAY = "brithday";
    public static final String MY_VIP = "my_vip";
    public static final String DISCOUNT = "discount";
    public static final String USER_CITY = "user_city";
    public static final String USER_CITY_ID = "user_city_id";
    /**
     * MUTL_LANG and LANGUAGE are independent keys, each with its own setter and getter.
     */
    public static final String MUTL_LANG = "MUTL_LANG";
    public static final String LANGUAGE = "language";
    /**
     * Latitude and longitude are kept as text exactly as given and are never parsed here, so any
     * formatting is up to the caller.
     */
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String TYPE = "type";
    public static final String SEX = "sex";




    /**
     * @param mContext
     *759.6100000000000000
     */

    public static void setLongitude(Context mContext, String value) {
        // For a given name, getSharedPreferences returns the same instance within the process, so
        // a later getter sees this write at once.
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // As with any SharedPreferences editor, putting a null value removes the key, so the
        // getter then returns its default.
        editor.putString(LONGITUDE, value);
        // commit writes to storage synchronously on the calling thread before it returns, so
        // calling it on the main thread blocks that thread for the write.
        editor.commit();

    }
    public static String getLongitude(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Returns "" when no longitude has been stored, so a caller must check for empty before
        // parsing it as a number.
        return preferences.getString(LONGITUDE, "");

    }




    /**
     * @param mContext
     * 152.6100000000000000
     *
     */

    public static void setLatitude(Context mContext, String value) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LATITUDE, value);
        editor.commit();

    }

    public static String getLatitude(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Returns "" when no latitude has been stored.
        return preferences.getString(LATITUDE, "");

    }




    /**
     * @param mContext
     * zh
     */

    public static void setLanguge(Context mContext, String language) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LANGUAGE, language);
        editor.commit();

    }

    public static String getLanguge(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Returns "" until setLanguge has run, so a caller can tell "never chosen" apart from a
        // real language code.
        return preferences.getString(LANGUAGE, "");

    }



    /**
     * @param mContext
     * zh
     */

    public static void setMutlLanguge(Context mContext, String mutl_lang) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MUTL_LANG, mutl_lang);
        editor.commit();

    }

    public static String getMutlLanguge(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Reads the MUTL_LANG key, which is separate from LANGUAGE; the default is "".
        return preferences.getString(MUTL_LANG, "");

    }




    /**
     * @param mContext
     * 83755
     */

    public static void setDiscount(Context mContext, String value) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(DISCOUNT, value);
        editor.commit();

    }

    public static String getDiscount(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // The discount is kept as a string, and "" means none has been stored.
        return preferences.getString(DISCOUNT, "");

    }

    /**
     * @param mContext
     * 城市id
     */

    public static void setUserCityId(Context mContext, String city_id) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_CITY_ID, city_id);
        editor.commit();

    }

    public static String getUserCityId(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Falls back to city id "2" when none is stored. This happens on first use and after
        // clearAll, so a caller always gets a non-empty id.
        return preferences.getString(USER_CITY_ID, "2");

    }


    /**
     * @param mContext
     * 北京
     */

    public static void setUserCity(Context mContext, String city) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_CITY, city);
        editor.commit();

    }

    public static String getUserCity(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Falls back to "北京市" when none is stored, which pairs with the id default of "2" in
        // getUserCityId.
        return preferences.getString(USER_CITY, "北京市");

    }
    /**
     * @param mContext
     * lv0
     */

    public static void setMyVip(Context mContext, String value) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MY_VIP, value);
        editor.commit();

    }

    public static String getMyVip(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Defaults to "0" rather than "", so a caller can parse the result as a number even before
        // setMyVip has run.
        return preferences.getString(MY_VIP, "0");

    }






    /**
     * @param mContext
     * 昵称
     */

    public static void setUserName(Context mContext, String name) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Stored under USER_NAME, whose key string is "real_name".
        editor.putString(USER_NAME, name);
        editor.commit();

    }

    public static String getUserName(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Returns "" when no name has been stored.
        return preferences.getString(USER_NAME, "");

    }



    /**
     * @param mContext
     * img url
     */

    public static void setUserIcon(Context mContext, String icon) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Stored under IMGL ("img"), the same key that getUserIcon reads.
        editor.putString(IMGL, icon);
        editor.commit();

    }

    public static String getUserIcon(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Returns "" when no icon URL is stored.
        return preferences.getString(IMGL, "");

    }




    /**
     * @param mContext
     * phone
     */

    public static void setPhone(Context mContext, String phone) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Stored under PHONE ("mobile"), not under NUMBER.
        editor.putString(PHONE, phone);
        editor.commit();

    }

    public static String getPhone(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Returns "" when no phone has been stored.
        return preferences.getString(PHONE, "");

    }


    /**
     * @param mContext
     * id
     */

    public static void setId(Context mContext, String id) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ID, id);
        editor.commit();

    }

    public static String getId(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // The id is kept as a string. A result of "" means setId has not run since install or
        // since the last clearAll.
        return preferences.getString(ID, "");

    }




    /**
     * Removes every key in "user_info", including location, language and city. Afterwards each
     * getter returns its default, for example getUserCityId gives "2" and getTemporaryUserIcon
     * gives "-1".
     */
    public static void clearAll(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // clear takes effect at commit, before any puts made on the same editor, so only an empty
        // file is written here.
        editor.clear();
        editor.commit();
    }

    public static void setTemporaryUserIcon(Context mContext, String value) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(TEMPORARY_USER_ICON, value);
        editor.commit();
    }

    public static String getTemporaryUserIcon(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Defaults to "-1", not "", so compare against "-1" to detect that nothing is set.
        return preferences.getString(TEMPORARY_USER_ICON, "-1");
    }

    public static void setRongToken(Context mContext, String token) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Stored under TOKEN, so the value is read back through getToken.
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public static String getToken(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Returns "" when no token has been stored.
        return preferences.getString(TOKEN, "");
    }

    public static void setEmail(Context mContext, String email) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(EMAIL, email);
        editor.commit();
    }

    public static String getEmail(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Returns "" when no email has been stored.
        return preferences.getString(EMAIL, "");
    }


    /**
     * setbrithday, setsex and settype store their parameter under BRITHDAY, SEX and TYPE
     * respectively.
     */
    public static void setbrithday(Context mContext, String birthday) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The key constant is spelled BRITHDAY, and its stored key string is "brithday".
        editor.putString(BRITHDAY, birthday);
        editor.commit();
    }

    public static String getbrithday(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Returns "" when no birthday has been stored.
        return preferences.getString(BRITHDAY, "");
    }



    public static void setsex(Context mContext, String sex) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SEX, sex);
        editor.commit();
    }

    public static String getsex(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Returns "" when no sex value has been stored.
        return preferences.getString(SEX, "");
    }








    public static void settype(Context mContext, String type) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(TYPE, type);
        editor.commit();
    }

    public static String gettype(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Returns "" when no type has been stored.
        return preferences.getString(TYPE, "");
    }




    public static void setNumber(Context mContext, String phone) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The parameter named phone is written under NUMBER ("number"), not under PHONE.
        editor.putString(NUMBER, phone);
        editor.commit();

    }
    public static String getNumbre(Context mContext) {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Reads the NUMBER key written by setNumber and returns "" when nothing is stored.
        return preferences.getString(NUMBER, "");

    }





}
