/*
 * Gives the view the insurer list and any earlier choice when it attaches. It keeps the field's
 * text until next() hands it to ChooseInsurerController, before the base class navigates, and it
 * reports page events to AnalyticsReporter. selectInsurer must run before next(), or the empty
 * default is what gets stored.
 */
package com.torbevik.ui.registration.choose_insurer

import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.ChooseInsurerController
import com.torbevik.generated.InsurerEntry
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

open class ChooseInsurerPresenter : NavigationPresenter<ChooseInsurerPresenter.View>() {

    @Inject
    lateinit var controller: ChooseInsurerController

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Starts empty and is overwritten on each selectInsurer call, with no check that the name is
     * in the list.
     */
    private var selectedInsurer: String = ""

    interface View {
        fun displayInsurers(insurers: List<InsurerEntry>, selectedInsurer: String?)
    }

    override fun onTakeView(view: ChooseInsurerPresenter.View) {
        super.onTakeView(view)
        val insurers: List<InsurerEntry> = controller.getInsurers()
        view.displayInsurers(insurers, controller.getSelectedInsurer())
    }

    override fun navigationController(): NavigationController = controller.navigation()

    override fun next() {
        controller.selectInsurer(selectedInsurer)
        super.next()
    }

    fun selectInsurer(insurerName: String) {
        trackSelect(insurerName)
        selectedInsurer = insurerName
    }


    fun trackImpression() {
        analyticsReporter.trackActionForCategory("Signup_insurance_UA", "View_insurance_page", "Impression")
    }

    fun trackBack() {
        analyticsReporter.trackActionForCategory("Signup_insurance_UA", "back", "Click")
    }

    fun trackNext() {
        analyticsReporter.trackActionForCategory("Signup_insurance_UA", "next", "Click")
    }

    fun trackSelect(insurerName: String) {
        // The event name embeds the raw text, so a freely typed name yields its own Select_ event.
        analyticsReporter.trackActionForCategory("Signup_insurance_UA", "Select_" + insurerName, "Click")
    }
}
