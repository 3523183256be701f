/*
 * Extends the appcompat SearchView with branded tinting of its close and search icons, plus
 * helpers that swap, show, hide and retint the close button. Each constructor keeps the close
 * button's original drawable, takes a primary color and a dimmed variant from
 * getDarkerColorVersion with 0.7f, and tints both icons with the primary color. showSearchButton
 * and showCloseButton switch the close button's image between the search icon and the kept close
 * drawable. updateCloseButtonTintAccordingToText picks the dimmed tint when the text is empty. The
 * clear-and-refocus click behavior is only installed once initCloseButton is called.
 */
package androidx.appcompat.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible

class TytoSearchView : SearchView {

    /**
     * Kept so showCloseButton can restore the close icon after showSearchButton has replaced it.
     */
    private val closeDrawable: Drawable
    private val colorPrimary: Int
    /**
     * Dimmed tint, used while the query is empty.
     */
    private val colorPrimaryDisabled: Int

    constructor(context: Context?) : super(context) {
        closeDrawable = mCloseButton.drawable
        val brandingHelper = BrandingHelper.getInstance()
        colorPrimary = brandingHelper.getTytoDarkColor(this.context)
        colorPrimaryDisabled = brandingHelper.getDarkerColorVersion(colorPrimary, 0.7f)
        brandingHelper.brandDrawable(closeDrawable, colorPrimary)
        val searchDrawable = mSearchButton.drawable
        brandingHelper.brandDrawable(searchDrawable, colorPrimary)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        closeDrawable = mCloseButton.drawable
        val brandingHelper = BrandingHelper.getInstance()
        colorPrimary = brandingHelper.getTytoDarkColor(this.context)
        colorPrimaryDisabled = brandingHelper.getDarkerColorVersion(colorPrimary, 0.7f)
        brandingHelper.brandDrawable(closeDrawable, colorPrimary)
        val searchDrawable = mSearchButton.drawable
        brandingHelper.brandDrawable(searchDrawable, colorPrimary)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        closeDrawable = mCloseButton.drawable
        val brandingHelper = BrandingHelper.getInstance()
        colorPrimary = brandingHelper.getTytoDarkColor(this.context)
        colorPrimaryDisabled = brandingHelper.getDarkerColorVersion(colorPrimary, 0.7f)
        brandingHelper.brandDrawable(closeDrawable, colorPrimary)
        val searchDrawable = mSearchButton.drawable
        brandingHelper.brandDrawable(searchDrawable, colorPrimary)
    }

    /**
     * Reuses the search button's own drawable, which the constructor already tinted with
     * colorPrimary.
     */
    fun showSearchButton() = mCloseButton.setImageDrawable(mSearchButton.drawable)

    fun showCloseButton() = mCloseButton.setImageDrawable(closeDrawable)

    fun showOrHideCloseButton(isShow: Boolean) {
        if (isShow) {
            mCloseButton.visible()
        } else {
            mCloseButton.gone()
        }
    }

    /**
     * For example, "" selects colorPrimaryDisabled, while "a" selects colorPrimary.
     */
    fun updateCloseButtonTintAccordingToText(text: String) {
        if (text.isEmpty()) {
            setCloseButtonTint(colorPrimaryDisabled)
        } else {
            setCloseButtonTint(colorPrimary)
        }
    }

    fun setCloseButtonTint(color: Int) = BrandingHelper.getInstance().setTint(mCloseButton, color)

    /**
     * This method init [mCloseButton] functionality.
     */
    fun initCloseButton() {
        // Because of the safe call, no listener is set if mCloseButton is null. A click clears the
        // query, refocuses the field and asks for the keyboard.
        mCloseButton?.onClick {
            mSearchSrcTextView.setText("")
            mSearchSrcTextView.requestFocus()
            mSearchSrcTextView.setImeVisibility(true)
        }
    }

}
