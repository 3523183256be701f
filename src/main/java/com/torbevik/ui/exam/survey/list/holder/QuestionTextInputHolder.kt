/*
 * Renders one free-text survey question in a RecyclerView row and writes the typed answer back
 * into the entry's params map. The inflate factory creates the holder with a next-action callback.
 * The base class's bind stores the entry and calls onBind, which fills the title, answer, line
 * limits, input type, keyboard action, hint placement and branding from string keys in params. The
 * text listener set up in init stores "string_ui_answer" and reports isValid for this adapter
 * position. When "string_ui_skip_screen_on_enter" is "true", the keyboard shows Next, and pressing
 * it calls the callback.
 */
package com.torbevik.ui.exam.survey.list.holder

import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.torbevik.R
import com.torbevik.generated.QuestionEntry
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.exam.survey.NextActionCallback
import com.torbevik.ui.helper.InputFilters
import com.torbevik.ui.helper.afterTextChanged
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.ImeSupportEditText

class QuestionTextInputHolder private constructor(
    view: View,
    private val nextActionCallback: NextActionCallback
) : QuestionnaireHolder<QuestionEntry>(view) {

    companion object {
        @LayoutRes
        private fun layoutRes() = R.layout.holder_text_input_question

        fun inflate(parent: ViewGroup, nextActionCallback: NextActionCallback): QuestionTextInputHolder {
            val view = LayoutInflater.from(parent.context).inflate(layoutRes(), parent, false)
            return QuestionTextInputHolder(view, nextActionCallback)
        }

        /**
         * A question is valid when it is not required, or when its stored answer is non-empty.
         * Required defaults to false if params or the key is missing, and toBoolean accepts only
         * "true" in any case. For example, required "TRUE" with answer "" gives false, and
         * required "yes" gives true whatever the answer.
         */
        fun isValid(entry: QuestionEntry): Boolean {
            val isRequired = entry.params?.get("bool_ui_is_required")?.toBoolean() ?: false
            if (!isRequired)
                return true

            val answer = entry.params?.get("string_ui_answer")
            return !answer.isNullOrEmpty()
        }
    }

    init {
        // Before bind there is no entry, so nothing is stored. In that case validity is checked
        // against a fresh QuestionEntry instead.
        view.findViewById<ImeSupportEditText>(R.id.etText).afterTextChanged {
            entry?.params?.set("string_ui_answer", it)
            validationListener?.onValid(
                isValid(entry ?: QuestionEntry()),
                adapterPosition
            )
        }

        // Assigning filters replaces any filters from the layout. Answers are capped at 255
        // characters and also pass through the emoji filter.
        view.findViewById<ImeSupportEditText>(R.id.etText)
            .filters =
            arrayOf(InputFilters.emojiInputFilter, InputFilter.LengthFilter(255))

        // Only the Next action is consumed, and only while the currently bound entry enables it.
        // Every other action returns false, so the editor handles it normally.
        view.findViewById<ImeSupportEditText>(R.id.etText)
            .setOnEditorActionListener { textView, actionId, keyEvent ->
                return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_NEXT &&
                    isNextEnabled()
                ) {
                    nextActionCallback.onNextAction()
                    true
                } else false
            }
    }

    override fun onBind(entry: QuestionEntry) {
        view.findViewById<TextView>(R.id.tvTitle).text = entry.params?.get("string_ui_question")
        // The answer is restored from params so that a recycled row shows this entry's answer
        // rather than the previous one.
        view.findViewById<ImeSupportEditText>(R.id.etText).setText(entry.params?.get("string_ui_answer"))

        val defaultLines = 3
        // A missing or non-numeric "int_ui_raw_count" falls back to 3. For example, "5" gives 5
        // and "abc" gives 3.
        val maxLines = entry.params?.get("int_ui_raw_count")?.toIntOrNull() ?: defaultLines

        // setLines(1) fixes both the minimum and maximum height at one line. Overriding maxLines
        // afterwards lets the field grow from one line up to maxLines.
        view.findViewById<ImeSupportEditText>(R.id.etText).setLines(1)
        view.findViewById<ImeSupportEditText>(R.id.etText).minLines = 1
        view.findViewById<ImeSupportEditText>(R.id.etText).maxLines = maxLines

        view.findViewById<TextView>(R.id.tvTitle).apply {
            if (text.isEmpty()) gone() else visible()
        }

        // An empty string selects the default branch in initInputType, restoreImeOptions and
        // showHint.
        val inputType = entry.params?.get("string_ui_input_type") ?: ""
        initInputType(inputType)

        // In Next mode, horizontal scrolling is turned off so the text wraps. Otherwise it is
        // turned on, so the text scrolls sideways.
        if (isNextEnabled()) {
            view.findViewById<ImeSupportEditText>(R.id.etText).forceSetImeOptions(EditorInfo.IME_ACTION_NEXT)
            view.findViewById<ImeSupportEditText>(R.id.etText)
                .setHorizontallyScrolling(false)
        } else {
            restoreImeOptions(inputType)
            view.findViewById<ImeSupportEditText>(R.id.etText).setHorizontallyScrolling(true)
        }

        showHint(entry, inputType)
        BrandingHelper.getInstance().apply {
            applyBranding(view.findViewById<ImeSupportEditText>(R.id.etText))
            applyBranding(view.findViewById<TextView>(R.id.tvEditName))
        }
    }

    /**
     * Email is set as the email variation of TYPE_CLASS_TEXT.
     */
    private fun initInputType(inputType: String) {
        view.findViewById<ImeSupportEditText>(R.id.etText).apply {
            // Any other value, including empty, gives multi-line plain text. Phone input carries
            // no text flags.
            when (inputType) {
                "emailAddress" -> this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                "phoneNumber" -> this.inputType = InputType.TYPE_CLASS_PHONE
                else -> this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }
        }
    }

    // Email, phone and user name fields show the hint as a label instead of inside the field
    private fun showHint(
        entry: QuestionEntry,
        inputType: String
    ) {
        val code = entry.params?.get("code")
        val isUserInputHint = code?.contains("USER_NAME_INPUT", true) ?: false
        // "USER_NAME_INPUT" is matched anywhere in "code", ignoring case. The field's own hint is
        // cleared so the text does not appear twice.
        if (inputType == "emailAddress" || inputType == "phoneNumber" || isUserInputHint) {
            view.findViewById<TextView>(R.id.tvEditName).apply {
                visible()
                text = entry.params?.get("string_ui_hint")
            }
            view.findViewById<ImeSupportEditText>(R.id.etText).setHint("")
        } else {
            view.findViewById<ImeSupportEditText>(R.id.etText).setHint(entry.params?.get("string_ui_hint"))
            view.findViewById<TextView>(R.id.tvEditName).gone()
        }
    }

    private fun restoreImeOptions(inputType: String) {
        view.findViewById<ImeSupportEditText>(R.id.etText).forceSetImeOptions(null)

        // Email and phone fields get Done. Other types get IME_FLAG_NO_ENTER_ACTION, which tells
        // the keyboard not to replace Enter with an action, so multi-line text can take new lines.
        when (inputType) {
            "emailAddress" -> view.findViewById<ImeSupportEditText>(R.id.etText).imeOptions =
                EditorInfo.IME_ACTION_DONE
            "phoneNumber" -> view.findViewById<ImeSupportEditText>(R.id.etText).imeOptions =
                EditorInfo.IME_ACTION_DONE
            else -> view.findViewById<ImeSupportEditText>(R.id.etText).imeOptions =
                EditorInfo.IME_FLAG_NO_ENTER_ACTION
        }
    }

    /**
     * Only the exact lowercase "true" enables Next, unlike the required flag, which ignores case.
     * The check reads the stored entry, so it is false before bind.
     */
    private fun isNextEnabled(): Boolean {
        return entry?.params?.get("string_ui_skip_screen_on_enter") == "true"
    }
}
