/*
 * A Nucleus-bound fragment for the subscriber ID, an optional suffix and a switch marking the
 * patient as lead subscriber. Each edit to either field, or a toggle of the switch, runs
 * validateEntry. That method sets whether Next is enabled and copies all three values into the
 * presenter, so the presenter's model keeps step with the screen before Next calls proceedNext.
 */
package com.torbevik.amwell.ui.insurer

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.di.AmWellComponent
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import kotlinx.android.synthetic.main.fragment_amwell_insert_subscription_code.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(AmWellInsertSubscriptionCodePresenter::class)
class AmWellInsertSubscriptionCodeFragment : BasePlatformFragment<AmWellInsertSubscriptionCodePresenter, AmWellComponent>(),
    AmWellInsertSubscriptionCodePresenter.View {

    companion object {

        fun newInstance(): AmWellInsertSubscriptionCodeFragment {
            return AmWellInsertSubscriptionCodeFragment()

        }
    }


    /**
     * One watcher is shared by both fields. onTextChanged also fires on programmatic setText, so
     * showSubscriptionCode pushes values through here too.
     */
    private val enableTextWatcher: TextWatcher = object : CommonTextWatcher() {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            validateEntry()
        }
    }


    override fun presenterComponent(): AmWellComponent {
        return TorbeVikApplication.appComponent.amWell()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_amwell_insert_subscription_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle("")
        init()
    }


    private fun init() {
        et_subscriber_id.addTextChangedListener(enableTextWatcher)
        et_suffix.addTextChangedListener(enableTextWatcher)
        switch_isPrimary.setOnCheckedChangeListener { _, _ -> validateEntry() }
        btn_next.onClick {
            presenter.proceedNext()
        }
        // The title and switch label are formatted with the consumer name. If the fragment has no
        // context, the text becomes null.
        tv_title.text = context?.getString(R.string.AMWELL_PATIENTS_CURRENT_INSURANCE_TITLE, presenter.selectedConsumerName)
        switch_isPrimary.text = context?.getString(R.string.AMWELL_PATIENT_NAME_IS_THE_LEAD_SUBSCRIBER, presenter.selectedConsumerName)
    }

    override fun setUsesSuffix(isUsesSuffix: Boolean) {
        // gone() removes the field from the layout, but validateEntry still sends its text, which
        // is usually empty.
        if (isUsesSuffix) et_suffix.visible() else et_suffix.gone()
    }

    override fun showSubscriptionCode(subscriberId: String, subscriberSuffix: String, isPrimary: Boolean) {
        et_subscriber_id.setText(subscriberId)
        et_suffix.setText(subscriberSuffix)
        switch_isPrimary.isChecked = isPrimary
        // The switch listener fires only on an actual change, so this explicit call makes sure the
        // button state and presenter update even when the restored values match the current ones.
        validateEntry()
    }


    private fun validateEntry() {
        // Only the ID is required. A value of "  " is blank and disables Next, while an empty
        // suffix does not.
        btn_next.isEnabled = !et_subscriber_id.text.isNullOrBlank()
        presenter.setSubscriptionCode(et_subscriber_id.text.toString(), et_suffix.text.toString(), switch_isPrimary.isChecked)
    }
}
