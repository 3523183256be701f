/*
 * Shows the payment step of a visit: a title with the organization name, the expected copay, the
 * stored payment method and a coupon entry. The presenter supplies the data by calling display(),
 * and the fragment sends button taps and the cancel menu item back to the presenter as next,
 * updatePaymentMethod, applyCouponCode and back. Click listeners are attached in init() from
 * onViewCreated, once the synthetic view references resolve. The coupon field is prefilled before
 * display() decides whether it stays editable.
 */
package com.torbevik.amwell.ui.exam.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.taldavo.sdk.entity.billing.PaymentMethod
import com.taldavo.sdk.entity.visit.Visit
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.di.AmWellComponent
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible

import kotlinx.android.synthetic.main.fragment_amwell_payment.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(AmWellPaymentPresenter::class)
class AmWellPaymentFragment : BasePlatformFragment<AmWellPaymentPresenter, AmWellComponent>(), AmWellPaymentPresenter.View {

    /**
     * Pans the window instead of resizing it when the keyboard opens for the coupon field.
     */
    override fun getSoftInputMode() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN

    override fun presenterComponent(): AmWellComponent = TorbeVikApplication.appComponent.amWell()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_amwell_payment, container, false)
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        setHasOptionsMenu(true)
        // The proposed coupon is set here, and display() may later lock the field.
        edtCouponCode.setText(presenter.getProposedCoupon())
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cancel, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // Branding runs after inflation so that it reaches the cancel item.
        menu.applyBranding()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // After calling back() the item still goes to super, and the method returns super's
            // result.
            R.id.cancel -> presenter.back()
            else -> TytoLogger.d(TytoModuleEnum.TytoModule.AmWellModuleInfrastructure, "AmWellPaymentFragment onOptionsItemSelected")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null method gives the no-payment text. With a context it gives the card text built from
     * type and last digits. Without a context it falls back to billingName, and if that is null
     * the outer fallback applies.
     */
    private fun formatPaymentInfo(method: PaymentMethod?): String =
            method?.let { paymentMethod ->
                context?.getString(R.string.AMWELL_BILLING_CARDENDINGIN,
                        paymentMethod.type, method.lastDigits)
                        ?: paymentMethod.billingName
            }
                    ?: getString(R.string.AMWELL_BILLING_NO_PAYMENT_INFO)

    override fun display(visit: Visit,
                         paymentMethod: PaymentMethod?,
                         organizationName: String) {
        tvTitle.text = getString(R.string.BILLING_PRE_BILLING_PAYMENT_TO_TITLE,
                organizationName.ifEmpty { getString(R.string.AMWELL_NAME) })
        // A missing visitCost shows as $0.00, and a copay of 12.5 shows as $12.50.
        tvPrice.text = String.format("$%.2f", visit.visitCost?.expectedConsumerCopayCost ?: 0.0)
        tvPaymentMethodInfo.text = formatPaymentInfo(paymentMethod)

        // Next needs a payment method unless the visit is free.
        btnNext.isEnabled = paymentMethod != null || presenter.isFree()
        if(presenter.isFree()){
            cl_payment_info.gone()
            tvPaymentStatus.visible()
        } else {
            cl_payment_info.visible()
            tvPaymentStatus.gone()
        }
        val enableApplyCoupon = enableApplyCoupon(visit)
        edtCouponCode.isEnabled = enableApplyCoupon
        btnApplyCode.isEnabled = enableApplyCoupon
    }

    /**
     * Coupon entry stays open only while no coupon has been added through the presenter, the cost
     * allows coupons and no code is already set. A null visitCost disables it.
     */
    private fun enableApplyCoupon(visit: Visit) =
            when {
                presenter.wasCouponAdded -> false
                visit.visitCost?.canApplyCouponCode() == true -> visit.visitCost?.couponCode == null
                else -> false
            }

    private fun init() {
        btnNext.onClick {
            presenter.next()
        }
        btnUpdatePayment.onClick {
            presenter.updatePaymentMethod()
        }
        btnApplyCode.onClick {
            presenter.applyCouponCode(edtCouponCode.text.toString())
        }
    }

    companion object {
        fun newInstance() = AmWellPaymentFragment()
    }

}
