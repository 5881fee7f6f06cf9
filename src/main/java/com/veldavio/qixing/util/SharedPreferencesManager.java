package com.veldavio.qixing.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Process-wide singleton over one SharedPreferences file. Every put commits immediately and
 * synchronously on the calling thread, and the boolean that commit returns is not checked.
 */
public class SharedPreferencesManager {

    //sharedPreferences
    private static SharedPreferences sharedPreferences;
    //编辑sharedPreferences
    private static SharedPreferences.Editor editor;
    //sharedPreferences文件名
    private String cacheName;
    //上下文
    private Context context = null;
    //单例实例
    private static SharedPreferencesManager sharedPreferencesManager;

    /**
     * The preferences and editor are static, so this one editor is reused by every write.
     */
    private SharedPreferencesManager(Context context, String cacheName, int mode) {
        this.context = context;
        this.cacheName = cacheName;
        sharedPreferences = context.getSharedPreferences(cacheName, mode);
        editor = sharedPreferences.edit();
    }

    /**
     * 获取SharedPreferencesManager实例
     *
     * @param context
     * @return
     */
    public synchronized static SharedPreferencesManager getInstance(
            Context context) {
        // The package name becomes the file name, but only when no instance exists yet.
        if (null == sharedPreferencesManager) {
            sharedPreferencesManager = getInstance(context,
                    context.getPackageName(), Context.MODE_PRIVATE);
        }
        return sharedPreferencesManager;
    }

    /**
     * 获取SharedPreferencesManager实例
     *
     * @param context
     * @param cacheName
     * @return
     */
    public synchronized static SharedPreferencesManager getInstance(
            Context context, String cacheName) {
        // Only the first getInstance call creates the instance. Later calls return it as is and
        // ignore any other cacheName or mode they pass.
        if (null == sharedPreferencesManager) {
            sharedPreferencesManager = new SharedPreferencesManager(context,
                    cacheName, Context.MODE_PRIVATE);
        }
        return sharedPreferencesManager;
    }

    /**
     * 获取SharedPreferencesManager实例
     *
     * @param context
     * @param cacheName
     * @param mode
     * @return
     */
    public synchronized static SharedPreferencesManager getInstance(
            Context context, String cacheName, int mode) {
        if (null == sharedPreferencesManager) {
            sharedPreferencesManager = new SharedPreferencesManager(context,
                    cacheName, mode);
        }
        return sharedPreferencesManager;
    }

    /**
     * 存储boolean类型的值
     *
     * @param key   属性
     * @param value 值
     */
    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 根据属性读取boolean类型的值
     *
     * @param key          属性
     * @param defaultValue 默认值
     * @return
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 存储String类型的值
     *
     * @param key   属性
     * @param value 值
     */
    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 根据属性读取String类型的值
     *
     * @param key          属性
     * @param defaultValue 默认值
     * @return
     */
    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * 存储float类型的值
     *
     * @param key   key
     * @param value value
     */
    public void putFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }

    /**
     * 根据属性读取float类型的值
     *
     * @param key
     * @param defaultValue
     */
    public float getFloat(String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    /**
     * 存储long类型的值
     *
     * @param key   key
     * @param value value
     */
    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 根据属性读取long类型的值
     *
     * @param key
     * @param defaultValue
     */
    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }


    /**
     * 存储obj类型的值
     *
     * @param key
     * @param o
     */
    public void put(String key, Object o) {
        String json = JsonUtil.obj2json(o);
        editor.putString(key, json);
        editor.commit();
    }

    /**
     * 获取实体类
     *
     * @param key
     * @param <T>
     * @return
     */
    public <T> T get(String key, Class clazz) {
        // A missing key passes "" to json2obj, so the result then depends on json2obj. The cast is
        // unchecked, so a clazz that does not match the caller's T fails only where the result is
        // used.
        String json = sharedPreferences.getString(key, "");
        return (T) JsonUtil.json2obj(json, clazz);
    }

    /**
     * 存字符串集合
     *
     * @param key
     */
    public void putStringSet(Set<String> values, String key) {
        // Note the argument order: values come before key, unlike every other put method here.
        editor.putStringSet(key, values);
        editor.commit();
    }

    /**
     * 获取字符串集合
     *
     * @param key
     * @return
     */
    public Set<String> getStringSet(String key) {
        // Returns null, not an empty set, when the key is absent.
        return sharedPreferences.getStringSet(key, null);
    }

    /**
     * 移除属性
     *
     * @param key
     */
    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }


}
