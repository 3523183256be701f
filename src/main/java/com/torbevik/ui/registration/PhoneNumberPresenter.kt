/*
 * Sits between the phone-number screen and PhoneNumberController. The phone and country code are
 * read and written straight through to the controller, and the mode and erase queries are
 * delegated to it. Navigation also comes from the controller, and each analytics event uses the
 * phone-number category.
 */
package com.torbevik.ui.registration

import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PhoneNumberController
import com.torbevik.ui.base.NavigationPresenter

import javax.inject.Inject

class PhoneNumberPresenter : NavigationPresenter<PhoneNumberPresenter.View>() {

    @Inject
    lateinit var controller: PhoneNumberController
    @Inject
    lateinit var analyticsReporter: AnalyticsReporter


    override fun navigationController(): NavigationController = controller.navigation()

    fun isEditableMode() = controller.isEditableMode()

    fun isConfirmMode() = controller.isConfirmMode()

    fun setPhone(phone: String) {
        // Nothing is validated here, so any string, including an empty one, is stored as given.
        controller.phone = phone
    }

    fun getPhone(): String = controller.phone

    fun setCountryCode(countryCode: String) {
        controller.countryCode = countryCode
    }

    fun getCountryCode(): String = controller.countryCode

    /**
     * The answer comes entirely from the controller.
     */
    fun canErase(): Boolean = controller.canErase()

    /**
     * The interface has no methods, so this presenter never calls back into its view.
     */
    interface View

    //region Analytics

    fun trackImpression() {
        analyticsReporter.trackActionForCategory("Signup_phone_number_UA", "Visit_Signup_phone_number", "Impression")
    }

    fun trackBack() {
        analyticsReporter.trackActionForCategory("Signup_phone_number_UA", "back", "Click")
    }

    fun trackNext() {
        analyticsReporter.trackActionForCategory("Signup_phone_number_UA", "next", "Click")
    }

    fun trackError(error: String) {
        analyticsReporter.trackActionForCategory("Signup_phone_number_UA", "shown_error_message $error", "Impression")
    }
    //endregion

}
