package app.support;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import text.StringDecoder;

public class UpdateChecker extends AsyncTask {
    public static final String updateUrl = new String(new byte[]{104, 116, 116, 112, 115, 58, 47, 47, 99, 111, 110, 102, 105, 103, 46, 101, 120, 97, 109, 112, 108, 101, 47, 114, 97, 119, 47, 97, 112, 112});
    public Context context;
    public UpdateListener listener;

    public interface UpdateListener {
        void showConfirmation(boolean forceUpdate, String message);
    }

    public Object doInBackground(Object[] params) {
        String[] urls = (String[]) params;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.connect();
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            char[] buffer = new char[1024];
            while (true) {
                int read = bufferedReader.read(buffer);
                if (read <= 0) {
                    bufferedReader.close();
                    return sb.toString();
                }
                sb.append(buffer, 0, read);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public void onPostExecute(Object result) {
        String str = (String) result;
        if (str != null) {
            String title = ((Activity) this.context).getTitle().toString();
            String packageName = this.context.getPackageName();
            try {
                JSONObject json = new JSONObject(str);
                if (json.has(title)) {
                    this.listener.showConfirmation(json.getBoolean(title), json.getString(StringDecoder.decode("", "")));
                } else if (json.has(packageName)) {
                    this.listener.showConfirmation(json.getBoolean(packageName), json.getString(StringDecoder.decode("", "")));
                }
            } catch (Exception e) {
            }
        }
        super.onPostExecute(str);
    }

    public UpdateChecker(Context context) {
        this.context = context;
    }
}
