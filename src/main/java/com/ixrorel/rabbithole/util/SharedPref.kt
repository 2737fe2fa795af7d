/*
 * Wraps one SharedPreferences file private to the app, named rabbithole_pref unless the caller
 * names another. Each read returns the given default when the key is absent.
 */
package com.ixrorel.rabbithole.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences file, read and written by key.
 */
class SharedPref @JvmOverloads constructor(context: Context, name: String = "rabbithole_pref") {
    private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The elvis turns the platform's nullable String into the non-null default.
     */
    fun read(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue
    fun read(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)
    fun read(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    /**
     * apply updates memory at once and writes to disk later, so an immediate read sees the new
     * value.
     */
    fun write(key: String, value: String) = preferences.edit().putString(key, value).apply()
    fun write(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
    fun write(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun clear() = preferences.edit().clear().apply()
}
