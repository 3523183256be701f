/*
 * Debug settings screen with a server spinner and two checkboxes. It passes each user change to
 * DebugSettingsPresenter, and the presenter pushes state back through the View callbacks below.
 * The push checkbox is inverted: checked means notifications are enabled, so both directions
 * negate the stored "disable" flag.
 */
package com.torbevik.ui.debug

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.widget.Toolbar

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.helper.onClick

import kotlinx.android.synthetic.main.activity_debug_settings.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(DebugSettingsPresenter::class)
class DebugSettingsActivity : DaggerNucleusAppCompatActivity<DebugSettingsPresenter, ActivityComponent>(), DebugSettingsPresenter.View {


    override fun getActivityScreenKey(): String {
        return "DebugSettings" + super.getActivityScreenKey()
    }

    /**
     * The toolbar must be installed as the action bar before the up arrow is enabled. Its
     * navigation click is routed to onBackPressed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_settings)
        val toolbar = toolbarWrapper.findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarWrapper.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        // The spinner also reports a selection when its adapter or selection is set
        // programmatically. The presenter drops reports that repeat its current index, so this
        // does not trigger a server switch.
        spnr_server.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.onServerChanged(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        // The presenter receives isChecked as "enabled" and stores its negation.
        disablePushNotifications.onClick {
            presenter.enablePushNotifications(disablePushNotifications.isChecked)
        }

        enableServerLogs.onClick {
            presenter.enableServerLogs(enableServerLogs.isChecked)
        }
    }

    /**
     * The storage holds a "disable" flag, so true unchecks the box.
     */
    override fun setDisabledPushNotification(disable: Boolean) {
        disablePushNotifications.isChecked = !disable
    }

    /**
     * Item positions match the presenter's cached server list, so the position passed to
     * onServerChanged indexes that list directly.
     */
    override fun setServerList(list: Array<String>) {
        spnr_server.adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list)
    }

    override fun setSelectedServer(index: Int) {
        spnr_server.setSelection(index)
    }

    override fun presenterComponent() = TorbeVikApplication.appComponent.plus()

    override fun needToCheckApiState() = false
    override fun shouldCheckInternetConnection() = false
    override fun shouldRegisterService() = false


}
