/*
 * Represents one gallery entry (an image, another document or an add-item placeholder) and
 * converts it to and from a JSONObject; the placeholder is never serialized, and the bitmap is
 * never written or read.
 */
package com.torbevik.ui.external_exam.base

import android.graphics.Bitmap
import android.net.Uri
import com.torbevik.ui.external_exam.interfaces.JSONSerializable
import org.json.JSONException
import org.json.JSONObject

data class EEGalleryItem(var uri: Uri?, var localFileSrc: String?, var bitmap: Bitmap?, var type: Int = TYPE_IMAGE, var comment: String? = null) : JSONSerializable {
    companion object {
        const val TYPE_ADD_ITEM = 0
        const val TYPE_IMAGE = 1
        const val TYPE_OTHER_DOCUMENT = 2

        const val KEY_URI = "uri"
        const val KEY_LOCAL_FILE_SRC = "localFileSrc"
        const val KEY_TYPE = "type"
        const val KEY_COMMENT = "comment"
    }

    /**
     * Starts with every field null and type 0, then fromJSON overwrites them; keys missing from
     * the object leave those nulls.
     */
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this(null, null, null, 0, null) {
        fromJSON(jsonObject)
    }

    @Throws(JSONException::class)
    override fun toJSON(): JSONObject? {
        if (type == TYPE_ADD_ITEM) {
            return null
        }
        val json = JSONObject()
        // Putting null removes the key from the JSONObject, so fromJSON later leaves that field
        // null.
        json.put(KEY_URI, uri?.toString())
        json.put(KEY_LOCAL_FILE_SRC, localFileSrc)
        json.put(KEY_TYPE, type)
        json.put(KEY_COMMENT, comment)

        return json
    }

    @Throws(JSONException::class)
    override fun fromJSON(jsonObject: JSONObject) {
        if (jsonObject.has(KEY_URI)) {
            uri = Uri.parse(jsonObject.getString(KEY_URI))
        }
        if (jsonObject.has(KEY_LOCAL_FILE_SRC)) {
            localFileSrc = jsonObject.getString(KEY_LOCAL_FILE_SRC)
        }
        // The type key is required: getInt throws JSONException if it is missing or not numeric.
        type = jsonObject.getInt(KEY_TYPE)
        if (jsonObject.has(KEY_COMMENT)) {
            comment = jsonObject.getString(KEY_COMMENT)
        }
    }
}
