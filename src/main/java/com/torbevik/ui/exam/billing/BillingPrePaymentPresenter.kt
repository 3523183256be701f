/*
 * Builds the values for the pre-payment screen when a view attaches. It formats the controller's
 * price, reads the organization name, logo and a server-side message, and hands them to the view
 * in one display call. The screen title comes from the controller's patient name.
 */
package com.torbevik.ui.exam.billing

import com.torbevik.generated.BillingPrePaymentController
import com.torbevik.generated.NavigationController
import com.torbevik.generated.SettingsController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class BillingPrePaymentPresenter : NavigationPresenter<BillingPrePaymentPresenter.View>() {

    @Inject lateinit var controller: BillingPrePaymentController
    @Inject lateinit var settingsController: SettingsController


    override fun navigationController(): NavigationController {
        return controller.navigation()
    }

    override fun onTakeView(view: BillingPrePaymentPresenter.View) {
        super.onTakeView(view)

        val price = controller.price
        // The price is a Float. toInt truncates it so the code can tell whether it has a
        // fractional part. For example, 25.0 becomes "$25" and 25.5 becomes "$25.5".
        val priceInt = price.toInt()

        val priceStr = if (price == priceInt.toFloat()) {
            "$$priceInt"
        } else {
            "$$price"
        }
        val organizationName = controller.organizationName
        val logo = controller.organizationImage
        // The message text is looked up by key from the settings controller's server resources.
        val preBillingMessage = settingsController.getServerResource("PRE_BILLING_MESSAGE")

        view.display(priceStr, organizationName, logo, preBillingMessage)
    }

    /**
     * Read each time it is accessed. The fragment uses it as the action bar title, so the title
     * shows the controller's patient name.
     */
    val title: String
        get() {
            return controller.getPatientName()
        }

    interface View {
        fun display(price: String, organizationName: String, organizationLogo: String, preBillingMessage: String)
    }
}
