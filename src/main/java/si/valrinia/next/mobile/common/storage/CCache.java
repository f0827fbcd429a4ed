/*
 * Wraps a private SharedPreferences file whose values are strings made by GSerialization.
 * initialize must be called with a Context before any other method, since cache starts null.
 * Writes use apply, so they return before the data reaches disk.
 */
package si.valrinia.next.mobile.common.storage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.Set;

import si.valrinia.next.mobile.common.conversion.GSerialization;

public class CCache {
	
	private String fileName = ""; 
	private SharedPreferences cache = null;
	
	public CCache(String fileName) {
		this.fileName = fileName;
	}

	public Set<String> getAllKeys() { return cache.getAll().keySet(); }
	
	public void initialize(Context context) {
		cache = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	public void clear() {
		cache.edit().clear().apply();
	}

	public <T> T load(String key, Type type, T defaultValue) {
		String value = cache.getString(key, null);
		// A missing key returns defaultValue without deserializing; a stored string is
		// deserialized into the given Type.
		return (value != null)
			? GSerialization.<T>deserialize(type, value) 
			: defaultValue;
	}
	
	public <T> T load(Activity activity, String key, Type type, T defaultValue) {
		// Activity-scoped keys drop the first character of the activity's simple class name and
		// add "_": a class named AMain with key "x" reads "Main_x".
		return load(activity.getClass().getSimpleName().substring(1) + "_" + key, type, defaultValue);
	}

	public <T> void store(String key, T value) {
		cache.edit().putString(key, GSerialization.serialize(value)).apply();
	}
	
	public <T> void store(Activity activity, String key, T value) {
		store(activity.getClass().getSimpleName().substring(1) + "_" + key, value);
	}

	public void remove(String key) {
		// Removing a key that is absent leaves the file unchanged.
		cache.edit().remove(key).apply();
	}
	
	public void remove(Activity activity, String key) {
		remove(activity.getClass().getSimpleName().substring(1) + "_" + key);
	}
}
