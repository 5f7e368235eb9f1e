/*
 * Stores app settings and the signed-in user in one private SharedPreferences file named PREF.
 * Generic typed setters and getters do the reading and writing, and the named methods below only
 * pick a key and a default. User objects go through Gson as JSON strings.
 */
package tr.brirovex.clubpera.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import tr.brirovex.clubpera.manager.api.model.User;

public class PreferencesHelper {

    private static final String PREF_FILE = "PREF";

    private Context mContext;
    private Gson mGson;

    private static final String USER = "USER";
    private static final String USEROTHER = "USEROTHER";
    private static final String FIRST_TIME = "FIRST_TIME";
    private static final String LANGUAGE = "LANGUAGE";
    private static final String lat = "lat";
    private static final String lng = "lng";
    private static final String social = "social";
    private static final String BADGE = "BADGE";

    public PreferencesHelper(Context context) {
        mContext = context;
        mGson = new Gson();
    }

    public void setSharedPreferenceString(String key, String value) {
        SharedPreferences preferences = mContext.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key,value);
        // apply writes to disk in the background, but the new value is visible to the next read at
        // once.
        editor.apply();
    }

    public void setSharedPreferenceInt(String key, int value) {
        SharedPreferences preferences = mContext.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key,value);
        editor.apply();
    }

    public void setSharedPreferenceBoolean(String key, boolean value) {
        SharedPreferences preferences = mContext.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key,value);
        editor.apply();
    }

    public String getSharedPreferenceString(String key, String defaultValue) {
        SharedPreferences preferences = mContext.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        return preferences.getString(key,defaultValue);
    }

    public int getSharedPreferenceInt(String key, int defaultValue) {
        SharedPreferences preferences = mContext.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        return preferences.getInt(key,defaultValue);
    }

    public boolean getSharedPreferenceBoolean(String key, boolean defaultValue) {
        SharedPreferences preferences = mContext.getSharedPreferences(PREF_FILE,Context.MODE_PRIVATE);
        return preferences.getBoolean(key,defaultValue);
    }

    public void saveUser(User user) {
        // The whole User is serialized to a JSON string under one key.
        setSharedPreferenceString(USER, mGson.toJson(user));
    }

    public User getUser() {
        String userStr = getSharedPreferenceString(USER,"");
        // Gson returns null for an empty string, so with no saved user, or after removeUser, this
        // returns null.
        return mGson.fromJson(userStr,User.class);
    }



    public UserOther getUserOther() {
        String userOtherStr = getSharedPreferenceString(USEROTHER,"");
        // Reads the USEROTHER key the same way and returns null while that key is unset.
        return mGson.fromJson(userOtherStr,UserOther.class);
    }

    public boolean isFirstTime() {
        // Defaults to true, so a fresh install counts as first time until setFirstTime(false) is
        // stored.
        return getSharedPreferenceBoolean(FIRST_TIME, true);
    }

    public void setFirstTime(boolean isFirstTime) {
        setSharedPreferenceBoolean(FIRST_TIME, isFirstTime);
    }

    public void removeUser() {
        // Stores an empty string rather than removing the key, which getUser then turns into null.
        setSharedPreferenceString(USER,"");
    }

    public void saveLanguage(String language_id) {
        setSharedPreferenceString(LANGUAGE,language_id);
    }

    public void saveLat(String lat) {
        // The parameter shadows the constant, so the class prefix is needed to use the key "lat"
        // instead of the passed value as the key.
        setSharedPreferenceString(PreferencesHelper.lat,lat);
    }

    public void saveLng(String lng) {
        setSharedPreferenceString(PreferencesHelper.lng,lng);
    }

    public void saveSocial(String social) {
        setSharedPreferenceString(PreferencesHelper.social,social);
    }


    public String getLanguage() {
        // With nothing saved, the language id is "1".
        return getSharedPreferenceString(LANGUAGE,"1");
    }

    public void saveBadgeCount(int count) {
        setSharedPreferenceInt(BADGE, count);
    }

    public int getBadgeCount() {
        // The badge count starts at 0 when never saved.
        return getSharedPreferenceInt(BADGE, 0);
    }


    public String getLat() {
        // Coordinates are kept as strings, and an unset value reads as an empty string.
        return getSharedPreferenceString(lat,"");
    }
    public String getLng() {
        return getSharedPreferenceString(lng,"");
    }
    public String getSocial() {
        return getSharedPreferenceString(social,"");
    }

}
