/*
 * Turns JSON text into device-exam objects with Gson and maps checkup enums to names or to each
 * other. The two parsers work separately and keep no shared state. The two mappers are plain
 * when-expressions that give a fallback for null or unlisted values.
 */
package com.torbevik.ui.device

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.torbevik.generated.CheckupViewType

fun deviceExamStateFromJsonString(jsonData: String): DeviceExamState {
    val gson = Gson()
    val jsonElement: JsonElement = JsonParser().parse(jsonData)
    // The input must be a JSON object whose "body" is an object. Otherwise this line or the next
    // throws instead of returning.
    val body: JsonElement = jsonElement.asJsonObject.get("body")

    return gson.fromJson(body.asJsonObject, DeviceExamState::class.java)
}

/**
 * CheckupType.UNKNOWN and null both fall through to "none".
 */
fun checkupTypeToStr(checkupType: CheckupType?): String {
    return when (checkupType) {
        CheckupType.LUNGS -> "LUNGS"
        CheckupType.HEART -> "HEART"
        CheckupType.HEART_RATE -> "HEART_RATE"
        CheckupType.TEMPERATURE -> "TEMPERATURE"
        CheckupType.EYE -> "EYE"
        CheckupType.EAR -> "EAR"
        CheckupType.SKIN -> "SKIN"
        CheckupType.THROAT -> "THROAT"
        CheckupType.VIDEO -> "VIDEO"
        CheckupType.AUDIO -> "AUDIO"
        CheckupType.OFF -> "OFF"
        else -> "none"
    }
}

/**
 * Only seven view types have a match. Null and any other value become CheckupType.UNKNOWN, so this
 * function never returns EYE.
 */
fun checkupViewTypeToCheckupType(type: CheckupViewType?): CheckupType {
    return when (type) {
        CheckupViewType.LUNGS -> CheckupType.LUNGS
        CheckupViewType.HEART -> CheckupType.HEART
        CheckupViewType.HEART_RATE -> CheckupType.HEART_RATE
        CheckupViewType.EAR -> CheckupType.EAR
        CheckupViewType.THROAT -> CheckupType.THROAT
        CheckupViewType.TEMPERATURE -> CheckupType.TEMPERATURE
        CheckupViewType.SKIN -> CheckupType.SKIN
        else -> CheckupType.UNKNOWN
    }
}

fun attachmentDescriptorItemsArrayFromJsonString(jsonData: String): List<AttachmentDescriptorItem> {
    val gson = Gson()
    val jsonElement: JsonElement = JsonParser().parse(jsonData)
    // The TypeToken keeps the List element type that is erased at runtime, so Gson builds
    // AttachmentDescriptorItem elements. The input must be a top-level JSON array.
    val type = object : TypeToken<List<AttachmentDescriptorItem?>?>() {}.type

    return gson.fromJson(jsonElement.asJsonArray, type)
}
