/*
 * Adds a Context extension that resolves an exam type's title, giving an empty string for unknown
 * types, under the JVM class name ExternalExamKt.
 */
@file:JvmName("ExternalExamKt")

package com.torbevik.ui.external_exam.base

import android.content.Context

fun Context.getTitleString(type: String): String =
    ExternalExam.examTitleRes(type).let {
        if (it != -1) this.getString(it) else ""
    }
