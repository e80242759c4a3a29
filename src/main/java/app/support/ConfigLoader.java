package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import master.ds.app.activities.OpenVPNClient;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public class ConfigLoader {
    public static ConfigLoader instance;
    public static EncryptedPreferences settings;
    public static SharedPreferences.Editor editor;
    
    public final String key = StringDecoder.decode("", "");
    
    public Context context;

    static {
        StringDecoder.decode("", "");
    }

    public ConfigLoader(Context context) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        this.context = context;
        settings = new EncryptedPreferences(context);
        editor = settings.edit();
    }

    public static ConfigLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigLoader(context);
        }
        return instance;
    }

    // Appends one decoded piece per character of the input
    public static String repeatChars(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            sb.append(StringDecoder.decode("", ""));
        }
        return sb.toString();
    }

    /** Keeps the JSON of the main screen's server with this name as the one to connect to. */
    public void select(String name) {
        JSONArray servers = ((OpenVPNClient) context).servers;
        for (int i = 0; servers != null && i < servers.length(); i++) {
            JSONObject server = servers.optJSONObject(i);
            if (name.equals(server.optString(StringDecoder.decode("", "")))) {
                saveServerConfig(server.toString());
            }
        }
    }

    /** The JSON of the selected server. */
    public String load() {
        return getServerConfig();
    }

    //--------------------------------------------------------------------------------
    // Setters
    //--------------------------------------------------------------------------------

    public void saveServerConfig(String value) {
        editor.putString(StringDecoder.decode("", ""), value).apply();
    }

    public void saveSecondString(String value) {
        editor.putString(StringDecoder.decode("", ""), value).apply();
    }

    public void saveServerPosition(int value) {
        editor.putInt(StringDecoder.decode("", ""), value).apply();
    }

    public void saveUdpMode(boolean value) {
        editor.putBoolean(StringDecoder.decode("", ""), value).apply();
    }

    //--------------------------------------------------------------------------------
    // Getters
    //--------------------------------------------------------------------------------

    public boolean isUdpMode() {
        return settings.getBoolean(StringDecoder.decode("", ""), false);
    }

    public String getServerConfig() {
        return settings.getString(StringDecoder.decode("", ""), "");
    }

    public String getSecondText() {
        return settings.getString(StringDecoder.decode("", ""), "");
    }

    public String getThirdText() {
        return settings.getString(StringDecoder.decode("", ""), "");
    }

    public String getTrimmedText() {
        return settings.getString(StringDecoder.decode("", ""), "")
                .replace(StringDecoder.decode("", ""), "");
    }

    public String getFourthText() {
        return settings.getString(StringDecoder.decode("", ""), "");
    }

    public int getCount() {
        return Integer.parseInt(settings.getString(StringDecoder.decode("", ""), "0"));
    }

    public String getFifthText() {
        return settings.getString(StringDecoder.decode("", ""), "");
    }

    public int getServerPosition() {
        return settings.getInt(StringDecoder.decode("", ""), 0);
    }

    public String getSixthText() {
        return settings.getString(StringDecoder.decode("", ""), "");
    }

    public boolean isFlagM() {
        return settings.getBoolean(StringDecoder.decode("", ""), false);
    }

    public boolean isFlagN() {
        return settings.getBoolean(StringDecoder.decode("", ""), false);
    }

    public void setTextO(String value) {
        editor.putString(StringDecoder.decode("", ""), value).apply();
    }

    public void setFlagP(boolean value) {
        editor.putBoolean(StringDecoder.decode("", ""), value).apply();
    }

    public void setFlagQ(boolean value) {
        editor.putBoolean(StringDecoder.decode("", ""), value).apply();
    }

    public void setTextR(String value) {
        editor.putString(StringDecoder.decode("", ""), value).apply();
    }

    public void setTextS(String value) {
        editor.putString(StringDecoder.decode("", ""), value).apply();
    }

    public void setFlagT(boolean value) {
        editor.putBoolean(StringDecoder.decode("", ""), value).apply();
    }

    public void setTextU(String value) {
        editor.putString(StringDecoder.decode("", ""), value).apply();
    }

    public void setTextV(String value) {
        editor.putString(StringDecoder.decode("", ""), value).apply();
    }

    public void setTextW(String value) {
        editor.putString(StringDecoder.decode("", ""), value).apply();
    }

    public void setTextX(String value) {
        editor.putString(StringDecoder.decode("", ""), value).apply();
    }

    public void setTextY(String value) {
        editor.putString(StringDecoder.decode("", ""), value).apply();
    }

    public void setTextZ(String value) {
        editor.putString(StringDecoder.decode("", ""), value).apply();
    }
}
