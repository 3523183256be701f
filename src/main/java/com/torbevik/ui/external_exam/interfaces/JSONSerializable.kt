package com.torbevik.ui.external_exam.interfaces

import org.json.JSONException
import org.json.JSONObject

/**
 * A value written to and read back from a JSONObject; toJSON may give null for a value that is
 * not stored.
 */
interface JSONSerializable {
    /**
     * Java callers must catch or declare the JSONException either direction may throw.
     */
    @Throws(JSONException::class)
    fun toJSON(): JSONObject?

    @Throws(JSONException::class)
    fun fromJSON(jsonObject: JSONObject)
}
