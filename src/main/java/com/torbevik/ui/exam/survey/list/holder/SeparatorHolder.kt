/*
 * Holder for a separator row whose layout needs no data. isValid always returns true, so
 * separators never count as an unanswered question.
 */
package com.torbevik.ui.exam.survey.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.torbevik.R
import com.torbevik.generated.QuestionEntry

class SeparatorHolder private constructor(view: View) : QuestionnaireHolder<QuestionEntry>(view) {

    companion object {
        @LayoutRes
        private fun layoutRes() = R.layout.holder_separator

        fun inflate(parent: ViewGroup): SeparatorHolder {
            val view = LayoutInflater.from(parent.context).inflate(layoutRes(), parent, false)
            return SeparatorHolder(view)
        }

        fun isValid(entry: QuestionEntry): Boolean{
            return true
        }
    }

    /**
     * Nothing to fill in: the separator layout is fixed.
     */
    override fun onBind(entry: QuestionEntry) {

    }
}
