/*
 * Stores preferences in one private SharedPreferences file, obscuring keys and string values by
 * XOR with a key derived from a per-install UUID and then Base64. The UUID is created on first
 * use, cached in a static field and saved unencoded in the same file. init must therefore be
 * called with a Context before any other method. Objects are serialized to the default preferences
 * file as Base64 text under plain keys.
 */
package com.kt360.safe.player.DHPlayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.UUID;

/**
 * 保存工具
 */
public class SPUtils {
	private static final String name = "dahuatech";
	private static final int mode = Context.MODE_PRIVATE;
	private static String sID;
	private static final String KEY_UUID = "UUID";
	/**
	 * Set through init; every read and write dereferences it.
	 */
	private static Context sContext;
	public static void init(Context context) {
		sContext = context;
	}

	public static boolean saveBoolean(String key, boolean value) {
		SharedPreferences sp = sContext.getSharedPreferences(name, mode);
		Editor editor = sp.edit();
		// For boolean and int values only the key is encoded; the value is stored as is.
		editor.putBoolean(encodeString(key), value);
		return editor.commit();

	}

	public static boolean saveInt(String key, int value) {
		SharedPreferences sp = sContext.getSharedPreferences(name, mode);
		Editor editor = sp.edit();
		editor.putInt(encodeString(key), value);
		return editor.commit();
	}

	public static boolean saveString(String key, String value) {
		SharedPreferences sp = sContext.getSharedPreferences(name, mode);
		Editor editor = sp.edit();
		key = encodeString(key);
		value = encodeString(value);
		editor.putString(key, value);
		return editor.commit();
	}

	public static boolean getBoolean(String key, boolean defValue) {
		SharedPreferences sp = sContext.getSharedPreferences(name, mode);
		key = encodeString(key);
		return sp.getBoolean(key, defValue);
	}

	public static int getInt(String key, int defValue) {
		SharedPreferences sp = sContext.getSharedPreferences(name, mode);
		key = encodeString(key);
		return sp.getInt(key, defValue);
	}

	public static String getString(String key, String defValue) {
		SharedPreferences sp = sContext.getSharedPreferences(name, mode);
		key = encodeString(key);
		// The default is encoded so that decoding below gives it back unchanged when the key is
		// missing; a null default stays null.
		defValue = encodeString(defValue);
		String v = sp.getString(key, defValue);

		return decodeString(v);
	}

	private static String encodeString(String text) {
		if (text == null) {
			return null;

		} else {
			byte[] b = encrypt(text.getBytes(), getStringKey());
			// trim drops the trailing newline that Base64.DEFAULT adds, so the same text always
			// maps to the same stored key.
			text = Base64.encodeToString(b, Base64.DEFAULT).trim();
			return text;
		}
	}
	private static String decodeString(String text) {
		if (text == null) {
			return null;
		} else {
			byte[] b = Base64.decode(text, Base64.DEFAULT);
			// XOR is its own inverse, so applying the same key again restores the original bytes.
			b = encrypt(b, getStringKey());
			return new String(b);
		}
	}
	private static  int getStringKey() {
		byte[] b = getUUID().getBytes();
		// Adds 1 to the sum of the UUID's bytes; for example, bytes 97 and 98 give 1 + 97 + 98 =
		// 196.
		int i = 1;
		for (int k : b) {
			i += k;
		}
		return i;
	}

	private static byte[] encrypt(byte[] bytes, int k) {
		if (bytes == null) {
			return null;
		} else {

			// Changes the given array in place and returns that same array.
			for (int i = 0; i < bytes.length; i++) {
				// Only the low 8 bits of k take effect after the cast, so keys 196 and 452 produce
				// the same output.
				bytes[i] = (byte) (bytes[i] ^ k);
			}

			return bytes;
		}
	}

	synchronized public static String getUUID() {
		if (sID == null) {
			sID = getUUID(KEY_UUID, "");
			if (TextUtils.isEmpty(sID)) {
				// 如果uuid为空则产生一个随机的uuid
				sID = UUID.randomUUID().toString();
				// Tries up to 8 times to save. Even if every save fails, the generated value stays
				// cached for this process.
				for (int i = 0; i < 8; i++) {
					if (saveUUID(KEY_UUID, sID)) {// 保存成功则跳出
						break;
					}
				}
			}
		}
		return sID;
	}
	private static  String getUUID(String name, String defValue) {
		// The UUID is kept in plain form in the same "dahuatech" file.
		SharedPreferences sp = sContext.getSharedPreferences("dahuatech", Context.MODE_PRIVATE);
		return sp.getString(name, defValue);
	}

	private static  boolean saveUUID(String name, String value) {
		SharedPreferences sp = sContext.getSharedPreferences("dahuatech", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString(name, value);
		return editor.commit();
	}

	/**
	 * 存储对象
	 */
	public static boolean putObject(String tag, Object obj) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(sContext);

		if (obj == null) {
			// A null object removes the entry instead of storing anything.
			return sp.edit().remove(tag).commit();

		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(obj);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		// Stores the Base64 text of the serialized bytes under the unencoded tag.
		String str = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));

		try {
			baos.close();
			oos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Editor editor = sp.edit();
		editor.putString(tag, str);
		return editor.commit();

	}

	/**
	 * 读取对象
	 */
	public static Object getObject(String tag) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(sContext);
		Object obj = null;
		try {
			String tempStr = sp.getString(tag, "");
			// A missing entry yields null, and so does any failure while decoding or reading the
			// object.
			if (tempStr.equals("")) {
				return obj;
			}
			byte[] bytes = Base64.decode(tempStr.getBytes(), Base64.DEFAULT);
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			ObjectInputStream ois = new ObjectInputStream(bais);

			obj = ois.readObject();

			bais.close();
			ois.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;

	}
}
