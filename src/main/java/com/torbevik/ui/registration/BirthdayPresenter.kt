/*
 * Passes registration settings from the injected BirthdayController to BirthdayFragment and
 * reports the screen's events under one analytics category. Birthdays cross this class as epoch
 * milliseconds and are kept in the controller as Date.
 */
package com.torbevik.ui.registration

import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.BirthdayController
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter
import java.util.Date
import javax.inject.Inject

class BirthdayPresenter : NavigationPresenter<EmailPresenter.View>() {

    interface View

    /**
     * Both fields are injected; reading either one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: BirthdayController
    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    override fun navigationController(): NavigationController = controller.navigation()


    val isEditableMode: Boolean
        get() = controller.isEditableMode

    val isConfirmMode: Boolean
        get() = controller.isConfirmMode

    // a stored timestamp of 0 means no birthday has been set
    fun getBirthday(): Long? = controller.birthday?.getTime().let { if(it == 0L) null else it}

    /**
     * This is the value that getBirthday reads back, so a stored 0 comes back as null.
     */
    fun setBirthday(birthday: Long) {
        controller.birthday = Date(birthday)
    }


    val minAge: Int
        get() = controller.minAge

    val header:String
        get() = controller.header

    val maxAge:Int
        get() = controller.maxAge

    val maxAgeErrorMessage:String
        get() = controller.maxAgeErrorMessage


    fun trackImpression(){
        analyticsReporter.trackActionForCategory("Signup_birth_date_UA", "Visit_Signup_birth_date", "Impression")
    }

    fun trackBack(){
        analyticsReporter.trackActionForCategory("Signup_birth_date_UA","back", "Click")
    }

    fun trackNext(){
        analyticsReporter.trackActionForCategory("Signup_birth_date_UA","next", "Click")
    }

    fun trackError(error:String){
        // The error text is appended to the action name, so each distinct message is reported as
        // its own action.
        analyticsReporter.trackActionForCategory("Signup_birth_date_UA","shown_error_message $error","Impression")
    }
}
