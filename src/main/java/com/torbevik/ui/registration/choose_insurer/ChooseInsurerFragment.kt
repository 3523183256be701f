/*
 * Shows an auto-complete field of insurer names with a trailing "other" entry and a next button,
 * and passes the typed text to ChooseInsurerPresenter. The presenter fills the list through
 * displayInsurers once it takes the view. Pressing next, or done on the keyboard, tracks the
 * click, stores the text as the selection and then asks the presenter to move on, in that order.
 */
package com.torbevik.ui.registration.choose_insurer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.InsurerEntry
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.onKeyboardDoneClicked
import com.torbevik.ui.helper.setTextMoveCursor
import com.torbevik.ui.helper.showKeyboard
import kotlinx.android.synthetic.main.fragment_choose_insurer.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(ChooseInsurerPresenter::class)
class ChooseInsurerFragment : NavigationFragment<ChooseInsurerPresenter, FragmentComponent>(), ChooseInsurerPresenter.View {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_choose_insurer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.trackImpression()
        hideKeyboard()
        btnNext.onClick {
            presenter.trackNext()
            presenter.selectInsurer(edtInsurer.text.toString())
            presenter.next()
        }
        edtInsurer.onClick { edtInsurer.showDropDown() }
        // A threshold of 0 lets the drop-down open on a click even while the field is empty.
        edtInsurer.threshold = 0
        // Done submits only while next is enabled, and it reuses the button's click path so the
        // same tracking, selection and navigation run.
        edtInsurer.onKeyboardDoneClicked {
            if (btnNext.isEnabled) {
                btnNext.performClick()
            }
        }
        showKeyboard(edtInsurer)
    }

    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }

    override fun onBackpressed(): Boolean {
        presenter.trackBack()
        return super.onBackpressed()
    }

    override fun displayInsurers(insurers: List<InsurerEntry>, selectedInsurer: String?) {
        val footerItems = arrayListOf(getString(R.string.OTHER))
        val adapter = InsurersAdapter(context!!, ArrayList(insurers.map { it.name }), footerItems)
        edtInsurer.setAdapter(adapter)
        edtInsurer.setTextMoveCursor(selectedInsurer ?: "")
        edtInsurer.requestFocus()
        // Setting the text can start filtering and open the list on the focused field, so the list
        // is closed again here.
        edtInsurer.dismissDropDown()
    }
}
