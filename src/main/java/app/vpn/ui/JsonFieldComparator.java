package app.vpn.ui;

import java.util.Comparator;

import master.ds.app.activities.OpenVPNClient;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class JsonFieldComparator implements Comparator {

    public JsonFieldComparator(OpenVPNClient client) {
    }

    @Override
    public int compare(Object aObj, Object bObj) {
        JSONObject a = (JSONObject) aObj;
        JSONObject b = (JSONObject) bObj;
        int value = 0;
        try {
            value = Integer.compare(b.
              getInt(StringDecoder.decode("",
                "")),
              a.getInt(StringDecoder.decode("",
                "")));
        } catch (JSONException ex) {
        }
        return value;
    }
}
