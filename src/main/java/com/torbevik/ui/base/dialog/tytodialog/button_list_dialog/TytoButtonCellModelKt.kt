/*
 * Parses JSON text into button models with Gson, either one object or a list; text of the other
 * shape throws instead of returning null.
 */
@file:JvmName("TytoButtonCellModelKt")

package com.torbevik.ui.base.dialog.tytodialog.button_list_dialog

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

fun tytoButtonModelFromJsonString(jsonData: String): TytoButtonCellModel {
    val gson = Gson()
    val jsonThemeObject = JsonParser().parse(jsonData).asJsonObject

    return gson.fromJson(jsonThemeObject, TytoButtonCellModel::class.java)
}

fun tytoButtonsModelsFromJsonString(jsonData: String): List<TytoButtonCellModel> {
    // TypeToken keeps the List element type that erasure would drop, so Gson builds
    // TytoButtonCellModel items.
    val cellType = object : TypeToken<List<TytoButtonCellModel>>() {}.type
    val gson = Gson()
    val jsonThemeObject = JsonParser().parse(jsonData).asJsonArray

    return gson.fromJson(jsonThemeObject, cellType)
}
