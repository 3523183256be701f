/*
 * Shows the screen before payment: it inflates the layout, sets the action bar title from the
 * presenter, and makes the Next button call presenter.next(). The presenter pushes the price,
 * organization, message and logo through display once it takes the view. The nucleus
 * @RequiresPresenter annotation ties this fragment to BillingPrePaymentPresenter, and
 * presenterComponent supplies the dependency component for it.
 */
package com.torbevik.ui.exam.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.squareup.picasso.Picasso
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.dpToPx
import com.torbevik.ui.helper.onClick
import nucleus.factory.RequiresPresenter

@RequiresPresenter(BillingPrePaymentPresenter::class)
class BillingPrePaymentFragment : NavigationFragment<BillingPrePaymentPresenter, FragmentComponent>(), BillingPrePaymentPresenter.View {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_billing_pre_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (context as? AppCompatActivity)?.supportActionBar?.setTitle(presenter.title)

        val btnNext = requireView().findViewById<Button>(R.id.btnNext)
        btnNext.onClick {
            presenter.next()
        }
    }

    /**
     * Looks up each view through requireView, so it must only be called while the fragment's view
     * exists. The presenter calls it from onTakeView.
     */
    override fun display(price: String, organizationName: String, organizationLogo: String, preBillingMessage: String) {
        val tvPrice = requireView().findViewById<TextView>(R.id.tvPrice)
        tvPrice.text = price

        val tvTitle = requireView().findViewById<TextView>(R.id.tvTitle)
        // The organization name is placed into a localized title string rather than shown on its
        // own.
        tvTitle.text = getString(R.string.BILLING_PRE_BILLING_PAYMENT_TO_TITLE, organizationName)

        val tvPreBillingMessage = requireView().findViewById<TextView>(R.id.tvPreBillingMessage)
        tvPreBillingMessage.text = preBillingMessage

        // sometimes we get no logo, so we load only if we have one.
        if (organizationLogo.isNotEmpty()) {
            // Falls back to the application instance when the fragment has no context, so that
            // dpToPx still has something to convert with.
            val context = this.context ?: TorbeVikApplication.instance
            // A width of 0 in resize lets Picasso keep the image's aspect ratio while it scales
            // the logo to 135dp tall.
            Picasso.get()
                    .load(organizationLogo)
                    .resize(0, context.dpToPx(135))
                    .into(requireView().findViewById<ImageView>(R.id.ivLogo))
        }
    }

    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }
}
