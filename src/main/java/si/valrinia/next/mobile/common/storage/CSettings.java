/*
 * Settings pass through GFile's internal-storage calls as UTF-8 JSON made by Gson. The public load
 * creates and writes an empty file when none exists. save rewrites the whole map each time, so
 * changes from set stay in memory until save is called.
 */
package si.valrinia.next.mobile.common.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import si.valrinia.next.mobile.common.io.GFile;

/**
 * Holds a string-to-string map saved as JSON in an internal file. load must run before get or
 * set, since settings starts null.
 */
public class CSettings {

    private String fileName = "";
    private Map<String, String> settings = null;

    public CSettings(String fileName) {
        this.fileName = fileName;
    }

    public boolean load(Context context) {
        GFile f = new GFile(fileName, context);
        // For a missing file the middle expression assigns an empty map, which is never null, so
        // the && always goes on and the result is whether writing that empty file worked.
        return f.existsInternal()
                ? load(f)
                : (settings = new HashMap<>()) != null
                && save(f);
    }

    public boolean save(Context context) {
        GFile f = new GFile(fileName, context);
        return save(f);
    }

    public String get(String key, String defaultValue) {
        // Tests containsKey rather than null, so a key stored with a null value returns null
        // instead of the default.
        return settings.containsKey(key)
                ? settings.get(key)
                : defaultValue;
    }

    public void set(String key, String value) {
        settings.put(key, value);
    }

    private boolean load(GFile f) {
        boolean result = false;

        byte[] data = f.loadInternal();

        if (data != null) {
            try {
                String json = new String(data, "UTF-8");

                Gson gson = new Gson();
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();

                // Gson returns null for empty input, so an empty file yields a null map and a
                // false result here.
                settings = gson.fromJson(json, type);

                result = settings != null;
            } catch (UnsupportedEncodingException | JsonSyntaxException ex) {
                ex.printStackTrace();
            }
        }

        // Returns false when the file yields no settings; settings then keeps its previous value,
        // or starts empty as for a missing file.
        if (settings == null) settings = new HashMap<>();
        return result;
    }

    private boolean save(GFile f) {
        // Serializes the current map in full, so the file always holds every setting, not just the
        // changed ones.
        String json = new Gson().toJson(settings);

        boolean result = false;
        byte[] data;

        try {
            data = json.getBytes("UTF-8");
            // The result is whatever saveInternal reports; an encoding failure leaves it false.
            result = f.saveInternal(data);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        return result;
    }
}
