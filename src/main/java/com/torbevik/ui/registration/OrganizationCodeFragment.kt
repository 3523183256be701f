/*
 * Backs the screen where a user types an organization registration code. The field starts with the
 * code the presenter holds, and both the Next button and the keyboard's Done key lead to one
 * check. Only non-blank text is handed to presenter.validate(); blank text shows a toast and
 * reports an analytics error locally. The presenter then drives this fragment through
 * showProgress(), hideProgress() and showError(). The tutorials menu item and the back press are
 * forwarded to the presenter for help and tracking.
 */
package com.torbevik.ui.registration

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.NativeError
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.base.ProgressView
import com.torbevik.ui.base.progress.SimpleProgressView
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.onKeyboardDoneClicked
import com.torbevik.ui.helper.setTextMoveCursor
import com.torbevik.ui.helper.showKeyboard
import com.torbevik.ui.helper.showToast

import kotlinx.android.synthetic.main.fragment_organization_code.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(OrganizationCodePresenter::class)
class OrganizationCodeFragment : NavigationFragment<OrganizationCodePresenter, FragmentComponent>(), OrganizationCodePresenter.View {

    private val progress: ProgressView by lazy { SimpleProgressView(context!!) }

    private val enableTextWatcher: TextWatcher = object : CommonTextWatcher(){
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            // The entry is only checked when the next button is clicked
        }
    }

    /**
     * Whitespace-only text such as "  " counts as empty, and so does a null text.
     */
    private fun validateEntry(): Boolean = !edtCode.text.isNullOrBlank()

    override fun presenterComponent(): FragmentComponent =
            TorbeVikApplication.appComponent
                    .plus()
                    .plus()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_organization_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.trackImpression()
        setHasOptionsMenu(true)
        // Prefills the field with the controller's code, which validate() overwrites only after
        // the code is accepted.
        edtCode.setTextMoveCursor(presenter.getRegistrationCode())
        validateEntry()
        edtCode.addTextChangedListener(enableTextWatcher)

        // Done reuses the button's click handler, so the check and the analytics call run in one
        // place.
        edtCode.onKeyboardDoneClicked {
            if (nextBtn.isEnabled) {
                nextBtn.performClick()
            }
        }

        // A blank field never reaches the network check: it records an error event and shows the
        // same toast that showError() uses for a rejected code.
        nextBtn.onClick {
            if (validateEntry()) {
                presenter.validate(edtCode.text.toString())
            } else {
                val errorMessage = getString(R.string.error_invalid_registration_code)
                presenter.trackError(errorMessage)
                showToast(getString(R.string.error_invalid_registration_code))
            }
        }
        showKeyboard(edtCode)
    }

    override fun onDestroyView() {
        // The watcher object outlives the view, so it is detached here; otherwise a recreated view
        // would have an extra listener.
        edtCode.removeTextChangedListener(enableTextWatcher)
        super.onDestroyView()
    }

    override fun showProgress() {
        progress.showProgress()
    }

    override fun hideProgress() {
        progress.hideProgress()
    }

    override fun showError(error: NativeError) {
        // Every failure shows the same invalid-code message, whatever the NativeError holds.
        showToast(getString(R.string.error_invalid_registration_code))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.tutorial, menu)
        menu.applyBranding()
        // Branding is applied after inflation so that it reaches the tutorial item just added.
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.tutorials -> presenter.help()
        }
        // After help() is started, the base class still gets the item and decides the return
        // value.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackpressed(): Boolean {
        // The back event is recorded before the base class handles navigation.
        presenter.trackBack()
        return super.onBackpressed()
    }
}
