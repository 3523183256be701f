package com.torbevik.ui.main

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.navigation.NavigationView
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.device.TytoDeviceConferenceControlService
import com.torbevik.di.ActivityComponent
import com.torbevik.generated.Gender
import com.torbevik.generated.UserEntry
import com.torbevik.helpers.ApiInitHelper
import com.torbevik.logs.TytoLogMessageFormat
import com.torbevik.logs.TytoLogger
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.dialog.DialogDisappearListener
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.invisible
import com.torbevik.ui.helper.visible
import com.torbevik.ui.main.patient.PatientListFragment
import com.torbevik.ui.main.patient.PatientListSearchFragment

import kotlinx.android.synthetic.main.activity_menu_main.*

import nucleus.factory.RequiresPresenter

/**
 * Nucleus creates the MainPresenter named here, and the class implements MainPresenter.View so the
 * presenter can call back into it.
 */
@RequiresPresenter(MainPresenter::class)
class MainActivity : DaggerNucleusAppCompatActivity<MainPresenter, ActivityComponent>(),
    NavigationView.OnNavigationItemSelectedListener, DialogDisappearListener, MainPresenter.View {

    /**
     * Stays null if onCreate left early for the splash screen, which is why every use goes through
     * a safe call.
     */
    private var toggle: ActionBarDrawerToggle? = null
    /**
     * Becomes true after the first onResume, so the first resume never shows a fragment by itself.
     */
    private var wasResumed = false
    /**
     * Set by showFragment; once true, onResume no longer opens a fragment on its own.
     */
    private var wasFragmentDispatched = false
    /**
     * Holds the last fragment passed to openItem and is null until one is opened; it receives
     * forwarded permission results and dialog callbacks.
     */
    private var currentFragment: Fragment? = null

    override fun presenterComponent(): ActivityComponent =
        TorbeVikApplication.appComponent.plus()

    override fun getActivityScreenKey(): String = "Main${super.getActivityScreenKey()}"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling finish inside onCreate skips onStart and onResume, and the return skips
        // setContentView, so no view code below runs while uninitialized.
        if (!ApiInitHelper.isInitialized()) {
            TorbeVikApplication.instance.dispatcher.dispatchUrl("tyto://splash")
            finish()
            return
        }
        val tytoDeviceConferenceControlService = TytoDeviceConferenceControlService.instance
        // The cast requires the application object to be a TorbeVikApplication, or this line
        // throws.
        tytoDeviceConferenceControlService.onCreate(applicationContext as TorbeVikApplication)

        setContentView(R.layout.activity_menu_main)
        setSupportActionBar(findViewById(R.id.toolbar))

        // The toggle links the toolbar's drawer icon to drawerLayout, and syncState matches the
        // icon to the drawer's current open or closed state.
        toggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        toggle?.let {
            drawerLayout.addDrawerListener(it)
            it.syncState()
        }

        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Brand the drawer once, on its first slide
                getBrandingHelperInstance().applyBranding(drawerLayout)
                drawerLayout.removeDrawerListener(this)
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }
        })

        // Must follow setContentView, because both setup methods reach navigationView through the
        // inflated layout.
        setupNavigationView()
        setupAmWellMenu()
    }


    override fun onStart() {
        // The presenter gets hooks on both sides of super.onStart, so its work can run before or
        // after the framework's start handling.
        presenter.onStartBeforeSuper()
        super.onStart()
        presenter.onStartAfterSuper()

        toggle?.let {
            // Re-syncs the drawer icon and reapplies branding to the toggle on every start,
            // including returns from other screens.
            it.syncState()
            getBrandingHelperInstance().applyBranding(it)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        TytoLogger.enableLogSend()

        // On the first resume, wasResumed is still false, so nothing opens here. On a later
        // resume, if the presenter has not yet called showFragment, the activity opens the
        // fragment itself.
        if (!wasFragmentDispatched && wasResumed) {
            showFragment()
        }
        wasResumed = true

        presenter.onResume()
        // Runs on every resume, so presenter flags that changed while the screen was away are
        // applied again.
        refreshMenuItemsVisibility()
    }

    override fun showFragment() {
        // Set before opening the fragment so that a later onResume does not open it a second time.
        wasFragmentDispatched = true

        val deepLinkPatient = presenter.deepLinkPatient()
        // A deep-link patient takes precedence over the patient_id intent extra.
        if (deepLinkPatient != null) {
            openWhatToDo(deepLinkPatient.id)
        } else {
            // toIntOrNull turns a missing or non-numeric extra, such as "abc", into null, and the
            // list then opens with no patient passed in.
            openPatientList(intent.getStringExtra("patient_id")?.toIntOrNull())
        }
    }

    override fun setupUser(user: UserEntry?) {
        // A null user leaves the drawer header and crash-report keys unchanged.
        user?.let { user ->
            val drawableRes: Int =
                if (user.sex == Gender.MALE) R.drawable.m_avatar else R.drawable.f_avatar

            navigationView.getHeaderView(0)
                .findViewById<TextView>(R.id.navigationUserName).text =
                "${user.firstName} ${user.lastName}"

            navigationView.getHeaderView(0)
                .findViewById<SimpleDraweeView>(R.id.navigationAvatarView).apply {
                    // The placeholder is changed on the view's own hierarchy, which is then set
                    // back on the view.
                    val genericHierarchy: GenericDraweeHierarchy = hierarchy
                    genericHierarchy.setPlaceholderImage(drawableRes)
                    setHierarchy(genericHierarchy)
                }

            // Crash-report identifiers are set only when the presenter returns a user id.
            presenter.userId()?.let {
                Crashlytics.setUserIdentifier(it)
                Crashlytics.setString("identifier", it)
                Crashlytics.setString("bootUuid", TorbeVikApplication.BootUuid)
                // An empty or null environment is skipped, so no blank "environment" key is
                // written.
                if (!TytoLogMessageFormat.tytoEnv.isNullOrEmpty()) {
                    Crashlytics.setString("environment", TytoLogMessageFormat.tytoEnv)
                }
            }
        }
    }

    /**
     * Reloads every drawer item title from the string resources, so the titles follow whatever
     * resources are current when this is called.
     */
    override fun updateNavigationItemsNames() {
        navigationView.menu.findItem(R.id.nav_user_patient_list)
            .title = getString(R.string.nav_menu_patient_list)
        navigationView.menu.findItem(R.id.nav_user_profile)
            .title = getString(R.string.SETTINGS_SCREEN_OPTION_USER_PROFILE)
        navigationView.menu.findItem(R.id.nav_change_password)
            .title = getString(R.string.SETTINGS_SCREEN_OPTION_CHANGE_PASSWORD)
        navigationView.menu.findItem(R.id.nav_device_pairing)
            .title = getString(R.string.SETTINGS_SCREEN_OPTION_PAIR_DEVICE)
        navigationView.menu.findItem(R.id.nav_academy)
            .title = getString(R.string.KEY_TYTO_ACADEMY)
        navigationView.menu.findItem(R.id.nav_about_support)
            .title = getString(R.string.nav_menu_support)
        navigationView.menu.findItem(R.id.nav_user_manual)
            .title = getString(R.string.SETTINGS_SCREEN_OPTION_USER_MANUAL)
        navigationView.menu.findItem(R.id.nav_test_connection)
            .title = getString(R.string.SETTINGS_SCREEN_OPTION_NETWORK_CONNECTIVITY)
        navigationView.menu.findItem(R.id.nav_user_language)
            .title = getString(R.string.SETTINGS_SCREEN_LANGUAGES)
        navigationView.menu.findItem(R.id.nav_personal_settings)
            .title = getString(R.string.SETTINGS_SCREEN_OPTION_PERSONAL_SETTINGS)
        navigationView.menu.findItem(R.id.nav_active_shared_exams)
            .title = getString(R.string.SETTINGS_SCREEN_OPTION_CANCEL_SHARE_LINKS)
        navigationView.menu.findItem(R.id.nav_logout)
            .title = getString(R.string.KEY_SETTINGS_LOGOUT)
    }

    override fun hideNotPrimaryNavigationItems() {
        with(navigationView) {
            menu.findItem(R.id.nav_user_profile).isVisible = false
            menu.findItem(R.id.nav_change_password).isVisible = false
            menu.findItem(R.id.nav_user_language).isVisible = false
            // invisible rather than gone keeps the header's layout space for the name and avatar.
            getHeaderView(0).findViewById<View>(R.id.navigationUserName).invisible()
            getHeaderView(0).findViewById<View>(R.id.navigationAvatarView).invisible()
        }
    }

    override fun hideChangeLanguageNavigationItems() {
        with(navigationView) {
            menu.findItem(R.id.nav_user_language).isVisible = false
        }
    }

    private fun setupNavigationView() {
        navigationView.setNavigationItemSelectedListener(this)
        // Marks the patient list as the selected drawer item, matching the fragment that
        // showFragment opens by default.
        navigationView.setCheckedItem(R.id.nav_user_patient_list)

        setupUser(presenter.user())
        refreshMenuItemsVisibility()
    }

    private fun refreshMenuItemsVisibility() {
        with(navigationView) {
            // Academy shows only when all three checks pass. For example, academy enabled but
            // patient search allowed means it is hidden.
            menu.findItem(R.id.nav_academy).setVisible(
                presenter.isEnableUserAcademy()
                        && !presenter.canUsePatientSearch()
                        && !presenter.isUserOwnershipNoDevice()
            )
            menu.findItem(R.id.nav_active_shared_exams).isVisible =
                presenter.isEnableShareExam()
        }
    }

    /**
     * Shows or hides the whole AmWell menu group with one presenter flag.
     */
    private fun setupAmWellMenu() =
        navigationView.menu.setGroupVisible(R.id.menu_section_amwell, presenter.isAmWell())

    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            // With the drawer closed, Back logs the user out instead of leaving the activity the
            // default way.
            presenter.logout()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Logs the menu pick using the item's displayed title, so the event label follows the
        // title that updateNavigationItemsNames set.
        TorbeVikApplication.instance.analyticsReporter.trackActionForCategory(
            "menu",
            item.title.toString(),
            presenter.sideItemAction()
        )
        when (item.itemId) {
            // Uses the same patient_id extra as showFragment but ignores any deep-link patient.
            R.id.nav_user_patient_list -> openPatientList(intent.getStringExtra("patient_id")?.toIntOrNull())
            R.id.nav_user_profile -> presenter.editUser()
            R.id.nav_change_password -> presenter.dispatchUrl("tyto://change_password")
            R.id.nav_user_language -> presenter.dispatchUrl("tyto://language_settings")
            R.id.nav_device_pairing -> presenter.dispatchUrl("tyto://pairing_screen")
            R.id.nav_about_support -> presenter.dispatchUrl("tyto://about")
            R.id.nav_test_connection -> presenter.dispatchUrl("tyto://test_connection")
            R.id.nav_academy -> presenter.dispatchUrl("tyto://academy_controller")
            R.id.nav_user_manual -> presenter.showUserManual()
            R.id.nav_personal_settings -> presenter.dispatchUrl("tyto://personal_settings")
            R.id.nav_active_shared_exams -> presenter.dispatchUrl("tyto://exam?extra_screen=exam_share_with_friend_active_shared_exams")
            R.id.nav_logout -> presenter.logout()
            R.id.nav_amwell_add_service -> presenter.addAmWellServiceKey()

        }

        // The drawer closes after any pick, and returning true marks the item as selected.
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    private fun openItem(fragment: Fragment, title: Int? = null) {
        title?.let { setTitle(it) }
        // replace removes whatever fragment the container held, so at most one of these fragments
        // sits in it. Neither caller here passes a title.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun onDialogDissapeared() {
        (currentFragment as? DialogDisappearListener)?.onDialogDissapeared()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded after super so the current fragment also gets results from requests the
        // activity made for it.
        currentFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun showOnlyBrandedBackground() {
        // The overlay is shown while the action bar and drawer view are hidden. showRegularLayout
        // reverses each of the three steps.
        brandedOverlay.visible()
        supportActionBar?.hide()
        navigationView?.gone()
    }

    override fun showRegularLayout() {
        brandedOverlay.gone()
        supportActionBar?.show()
        navigationView?.visible()
    }

    private fun openPatientList(patientId: Int?) {
        currentFragment = when (presenter.canUsePatientSearch()) {
            // The search fragment takes no patient id, so any id from the intent is dropped on
            // this branch.
            true -> PatientListSearchFragment.newInstance()
            else -> PatientListFragment.newInstance(patientId)
        }
        openItem(currentFragment!!)
    }

    private fun openWhatToDo(patientId: Int) {
        // currentFragment is assigned before openItem so the forwarding callbacks reach the new
        // fragment.
        currentFragment = WhatToDoNextFragment.newInstance(patientId)
        openItem(currentFragment!!)
    }

    data class LogOutEvent(val message: String)
}
