/*
 * Parses JSON into a given class using a new Gson for every call; the String extension forwards
 * here.
 */
package app.json

import com.google.gson.Gson

/** The app's JSON helper: parses stored JSON strings into models (null for blank or null input). */
object JsonParser {
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = Gson().fromJson(json, type)
}

fun <T> String.fromJson(type: Class<T>): T? = JsonParser.fromJson(this, type)
