/*
 * Base row holder that remembers the last bound entry so listeners can read it after binding, and
 * carries a validation listener that the adapter may set.
 */
package com.torbevik.ui.exam.survey.list.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.ui.exam.survey.listener.ValidationListener

abstract class QuestionnaireHolder<T>(protected var view: View) :
    RecyclerView.ViewHolder(view) {

    protected var entry: T? = null

    var validationListener: ValidationListener? = null

    fun bind(entry: T) {
        this.entry = entry
        onBind(entry)
    }

    protected abstract fun onBind(entry: T)
}
