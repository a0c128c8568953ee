/*
 * Wraps one private SharedPreferences file, prefer_config, behind a lazily created singleton. The
 * token and jifen values are plain strings, while arbitrary objects are stored as Base64 text of
 * their Java serialization. Every write uses commit(), so it is synchronous. clearData wipes the
 * file and leaves an empty token both here and in MyApplication.
 */
package com.example.ninerecovery.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Base64;

import com.example.ninerecovery.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

public class Prefer {
    private static final String TAG = "Prefer";
    private SharedPreferences mPref;

    private static Prefer mInstance;
    private static final String PREFERENCE_FILE = "prefer_config";// prefer_config
    private final String KEY_TOKEN = "KEY_TOKEN";
    private final String KEY_JIFEN = "KEY_JIFEN";
    /**
     * Created once in the constructor and reused by putObject; setToken and setJifen open their
     * own editors instead.
     */
    private SharedPreferences.Editor editor;

    private List<String> list;
    private Prefer() {
        mPref = MyApplication.getInstance().getSharedPreferences(PREFERENCE_FILE,
                Context.MODE_PRIVATE);
        editor = mPref.edit();
    }

    /**
     * No locking: the instance is built on first call, and MyApplication.getInstance() must
     * already return an instance or the constructor fails.
     */
    public static Prefer getInstance() {
        if (null == mInstance)
            mInstance = new Prefer();
        return mInstance;
    }

    public void setToken(String value) {
        Editor editor = mPref.edit();
        editor.putString(KEY_TOKEN, value);
        editor.commit();
    }

    public String getJifen() {
        return mPref.getString(KEY_JIFEN, "");
    }
    public void setJifen(String value) {
        Editor editor = mPref.edit();
        editor.putString(KEY_JIFEN, value);
        editor.commit();
    }

    public String getToken() {
        return mPref.getString(KEY_TOKEN, "");
    }

    // 序列化
    public void putObject(String key, Object object) {
        // 创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        // The object must be Serializable; otherwise writeObject throws, the catch logs it, and
        // nothing is stored under key.
        try {
            // 创建对象输出流，并封装字节流
            oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(object);
            // 将字节流编码成base64的字符窜
            String base64Str = new String(
                    Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            // Base64.DEFAULT inserts line breaks, so the text must be decoded with the same flag,
            // as getObject does.
            editor.putString(key, base64Str);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null)
                    baos.close();
                if (oos != null)
                    oos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    // 反序列化
    public <T> T getObject(String key, Class<T> modelClass) {
        // Stays null when the key is absent or any read error is caught, so callers must handle
        // null.
        T t=null;
        if (mPref.contains(key)) {
            String productBase64 = mPref.getString(key, null);
            // 读取字节
            byte[] base64 = Base64.decode(productBase64, Base64.DEFAULT);
            // 封装到字节流
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream ois = null;
            // The cast to T is unchecked, so a stored object of another type raises
            // ClassCastException only where the caller assigns the result.
            try {
                // 再次封装
                ois = new ObjectInputStream(bais);
                // 读取对象
                t = (T) ois.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bais != null)
                        bais.close();
                    if (ois != null)
                        ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return t;
    }

    public void clearData() {
        mPref.edit().clear().commit();
        // Runs after clear(), so KEY_TOKEN exists afterwards holding an empty string; getToken
        // returns empty either way.
        setToken("");
        MyApplication.getInstance().setToken("");
    }

}
