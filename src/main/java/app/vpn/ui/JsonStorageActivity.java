package app.vpn.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import app.support.CipherUtil;
import net.lingala.zip4j.ZipFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public abstract class JsonStorageActivity extends AppCompatActivity {

    public JSONObject readConfigObject() {
        File configFile = new File(getFilesDir(), StringDecoder.decode("", ""));
        try {
            if (configFile.exists()) {
                ZipFile zipFile = new ZipFile(configFile);
                String entryName = StringDecoder.decode("", "");
                return new JSONObject(CipherUtil.decryptText(readStream(zipFile.getInputStream(
                        zipFile.getFileHeader(entryName)))));
            } else {
                return new JSONObject(CipherUtil.decryptText(StringDecoder.decode("" +
                                "" +
                                "" +
                                "" +
                                "" +
                                "" +
                                "" +
                                "" +
                                "" +
                                "" +
                                "" +
                                "" +
                                "" +
                                "" +
                                "" +
                                "" +
                                "" +
                                "", "")));
            }
        } catch (Exception ex) {
            return null;
        }
    }

    public JSONArray readServerArray() {
        File serverFile = new File(getFilesDir(), StringDecoder.decode("", ""));
        try {
            if (serverFile.exists())
                return new JSONArray(readStream(new FileInputStream(serverFile)));
            else {
                return new JSONArray(StringDecoder.decode("" +
                                "" +
                                "" +
                                "" +
                                "", ""));
            }
        } catch (Exception ex) {
            return null;
        }
    }

    public JSONArray getServers() {
        try {
            return readConfigObject().getJSONArray(StringDecoder.decode("", ""));
        } catch (Exception ex) {
            return null;
        }
    }

    public String readStream(InputStream inputStream) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            char[] inputBuffer = new char[1024];
            int charRead;

            while ((charRead = reader.read(inputBuffer, 0, 1024)) > 0) {
                stringBuilder.append(inputBuffer, 0, charRead);
            }
            reader.close();
        } catch (Exception e) {
        }
        return stringBuilder.toString();
    }

    public void writeServers(JSONArray array) {
        try {
            OutputStream outputStream =
                    new FileOutputStream(new File(getFilesDir(), StringDecoder.decode(
                            "",
                            ""
                    )));
            outputStream.write(array.toString().getBytes());
            outputStream.flush();
            outputStream.close();
        } catch (Exception ex) {
            showToast(ex.toString());
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
