/*
 * Drives the main screen's view, its session and its branding. When a view is taken, it registers
 * the session-timeout listener once, pushes user changes to that view, and subscribes once to
 * LogOutEvent on RxBus, which it hands to the login controller's invalid-session handling. It then
 * picks the branded-only or regular layout. The host calls onStartBeforeSuper to load organization
 * and support data into the branding store, then onStartAfterSuper to schedule controller.enter()
 * 100 ms later on the main thread, which onPause can cancel. Most other public methods read from
 * or call into the injected controllers and settings.
 */
package com.torbevik.ui.main

import com.torbevik.data.RxBus
import com.torbevik.generated.Api
import com.torbevik.generated.DataListener
import com.torbevik.generated.MainController
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PatientsController
import com.torbevik.generated.SettingsController
import com.torbevik.generated.StorageHelper
import com.torbevik.generated.UserChangeObserver
import com.torbevik.generated.UserEntry
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.ApiCheckPresenter
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.base.branding.IBrandingDataStore
import com.torbevik.ui.router.IActionDispatcher

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * The injected fields are lateinit, so injection must finish before onTakeView or any other method
 * runs; reading one earlier throws UninitializedPropertyAccessException.
 */
class MainPresenter : ApiCheckPresenter<MainPresenter.View>() {

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @Inject
    lateinit var controller: MainController

    @Inject
    lateinit var storageHelper: StorageHelper

    @Inject
    lateinit var api: Api

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var patientsController: PatientsController

    @Inject
    lateinit var brandingDataStore: IBrandingDataStore


    /**
     * onResume calls these through the nullable view, so those calls are skipped while no view is
     * attached.
     */
    interface View {
        fun showFragment()
        fun updateNavigationItemsNames()
        fun setupUser(user: UserEntry?)
        fun showOnlyBrandedBackground()
        fun showRegularLayout()
        fun hideNotPrimaryNavigationItems()
        fun hideChangeLanguageNavigationItems()
    }


    /**
     * Cleared on the first registration, so later onTakeView calls on the same presenter never
     * subscribe to the session timeout again.
     */
    private var needToRegisterSessionTimeOutCallBack = true


    override fun onTakeView(view: View) {
        super.onTakeView(view)
        registerSessionTimeOutCallBack()

        // The anonymous observer captures the view passed to this call, so user changes are pushed
        // to that view.
        api.patientsController.setUserObserver(object : UserChangeObserver() {
            override fun onUserDataChanged() {
                view.setupUser(user())
            }
        })

        // One listener per presenter, disposed with it, so one LogOutEvent runs handleInvalidSession
        // once however often a view is taken.
        if (logOutSubscription == null) logOutSubscription = RxBus.listen(MainActivity.LogOutEvent::class.java).subscribe(object : Consumer<MainActivity.LogOutEvent> {
            override fun accept(event: MainActivity.LogOutEvent) {
                val message = event.message
                TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, "MainPresenter.kt: LogOutEvent " + message)

                api.loginController.handleInvalidSession()
            }
        })
        view.showFragment()
        // The controller's answer picks exactly one of the two layouts each time a view is taken.
        if (controller.shouldShowOnlyBrandedBackground()) {
            view.showOnlyBrandedBackground()
        } else {
            view.showRegularLayout()
        }
        storageHelper.enableServerLogs
        view.updateNavigationItemsNames()
    }

    /**
     * Stays null until the first onTakeView subscribes, which is what the null check there relies
     * on.
     */
    private var logOutSubscription: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        // Disposing it stops LogOutEvents from reaching this presenter after it is destroyed.
        logOutSubscription?.dispose()
    }

    /**
     * If organizationAndLanguages is null, the store keeps whatever it held before; supportData is
     * passed on as is, even when null. Branding is refreshed after both setters run.
     */
    fun onStartBeforeSuper() {
        val organizationAndLanguages = settingsController.organizationAndLanguages
        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "MainPresenter.kt:onTakeView() fetching OrganizationAndLanguages organizationID: ${organizationAndLanguages?.organization?.organizationId}")


        organizationAndLanguages?.let {
            brandingDataStore.setOrganizationAndLanguages(it)
        }
        val supportData = settingsController.supportData
        brandingDataStore.setSupportData(supportData)

        BrandingHelper.refresh()

    }

    private var timerDisposable: Disposable? = null

    fun onStartAfterSuper() {
        // Drops a timer still pending from an earlier start, so at most one controller.enter() is
        // scheduled at a time.
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable!!.dispose()
            timerDisposable = null
        }
        // Observable.timer emits one value after 100 ms; observeOn delivers it on the main thread,
        // where enter() runs. If onPause comes within those 100 ms, enter() is skipped.
        timerDisposable = Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    @Throws(Exception::class)
                    override fun accept(value: Long?) {

                        controller.enter()
                    }
                })
    }

    /**
     * A session timeout is turned into a LogOutEvent instead of being handled here, so it goes
     * through the same RxBus listener as any other logout publisher.
     */
    private fun registerSessionTimeOutCallBack() {
        if (!needToRegisterSessionTimeOutCallBack)
            return
        needToRegisterSessionTimeOutCallBack = false
        api.serviceController
                .subscribeOnSessionTimeOut(object : DataListener<Boolean> {
                    override fun onData(aBoolean: Boolean?) {
                        TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, "MainPresenter.kt: SessionTimeOutCallBack")
                        RxBus.publish(MainActivity.LogOutEvent("SessionTimeOutCallBack. Logout"))
                    }
                })
    }

    fun logout() {
        api.loginController.tryLogout()
    }

    fun showUserManual() {
        api.loginController.showUserManual()
    }

    fun deepLinkPatient(): PatientEntry? {
        return api.patientsController.deepLinkPatient
    }

    fun dispatchUrl(url: String) {
        dispatcher.dispatchUrl(url)
    }

    fun userId(): String? {
        return settingsController.webRTCSettings.userId
    }

    fun isAmWell(): Boolean {
        return settingsController.isAmWell
    }


    fun user(): UserEntry? {
        return api.patientsController.cachedUser
    }

    fun addAmWellServiceKey() {
        controller.addAmWellServiceKey()
    }

    /**
     * Always returns one of two fixed labels: "Clinician" when patient search is allowed,
     * otherwise "Consumer".
     */
    fun sideItemAction(): String? {
        return if (settingsController.canUsePatientSearch()) {
            "Clinician"
        } else {
            "Consumer"
        }
    }

    fun onResume() {
        val patientEntry = deepLinkPatient()
        // Only a deep-linked patient that is not primary hides the items; with no deep-link
        // patient they stay as they are.
        if (patientEntry != null && patientEntry.isPrimary.not()) {
            view?.hideNotPrimaryNavigationItems()
        }

        val languagesInfo = brandingDataStore.getLanguagesInfo()
        // The language entries are hidden when zero or one language is available; a list of size 1
        // hides them, size 2 keeps them, and a null info or list keeps them.
        if (languagesInfo != null && languagesInfo.available != null && languagesInfo.available.size <= 1) {
            view?.hideChangeLanguageNavigationItems()
        }

        view?.setupUser(user())
    }

    /**
     * Cancels the delayed enter() if it has not fired yet, so it does not run after the screen is
     * left.
     */
    fun onPause() {
        if (timerDisposable != null && !timerDisposable!!.isDisposed()) {
            TytoLogger.i(TytoModuleEnum.TytoModule.TytoModuleGeneral, "MainPresenter.kt: timerDisposable - dispose")
            timerDisposable!!.dispose()
            timerDisposable = null
        }
    }

    fun editUser() {
        patientsController.editUser()
    }


    fun isEnableUserAcademy(): Boolean{
        return settingsController.isEnableUserAcademy
    }

    fun isEnableShareExam(): Boolean{
        return settingsController.isEnableShareVisitViaMobile
    }

    fun canUsePatientSearch(): Boolean{
        return settingsController.canUsePatientSearch()
    }

    fun isUserOwnershipNoDevice(): Boolean{
        // Compares with the literal "NO_DEVICE"; any other value, null included, gives false.
        return settingsController.deviceOwnership == "NO_DEVICE"
    }


}
