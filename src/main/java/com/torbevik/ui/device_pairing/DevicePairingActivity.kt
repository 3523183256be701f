/*
 * Pairing screen where the user enters the Wi-Fi network name and password the exam device should
 * join, choosing the phone's current Wi-Fi or its hotspot with a radio button. The presenter
 * pushes the hotspot name, a password and the Wi-Fi status into the view. The Pair button sends
 * the typed name, the password and the hotspot choice back to the presenter. The hotspot name is
 * kept in a field, so toggling the radio button swaps the shown name without asking the presenter
 * again.
 */
package com.torbevik.ui.device_pairing

import android.Manifest
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.setTextMoveCursor
import com.torbevik.ui.helper.setVisible
import com.torbevik.ui.helper.visible
import com.torbevik.utils.IPermissionsListener
import com.torbevik.utils.PermissionUtil

import nucleus.factory.RequiresPresenter

/**
 * Pairing over Wi-Fi: the user names the network the exam device should join (the phone's Wi-Fi
 * or its hotspot) and its password, and the presenter starts the pairing with them.
 */
@RequiresPresenter(DevicePairingPresenter::class)
class DevicePairingActivity : DaggerNucleusAppCompatActivity<DevicePairingPresenter, ActivityComponent>(), DevicePairingPresenter.View {

    /**
     * Last hotspot name from setSSID; it is empty until the presenter sends one, so choosing
     * hotspot before then clears the name field.
     */
    private var hotspotSsid = ""

    /**
     * These getters look the view up on each access instead of caching it, so they only work after
     * setContentView.
     */
    private val ssidEt: EditText get() = findViewById(R.id.edtSsid)
    private val passwordEt: EditText get() = findViewById(R.id.edtWifiPassword)
    private val hotspotRb: RadioButton get() = findViewById(R.id.rbHotspot)

    override fun getActivityScreenKey() = "DevicePairing" + super.getActivityScreenKey()

    override fun presenterComponent(): ActivityComponent = TorbeVikApplication.appComponent.plus()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_pairing)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        // Switching between Wi-Fi and hotspot fills in the matching network name.
        hotspotRb.setOnCheckedChangeListener { _, isHotSpot ->
            ssidEt.setTextMoveCursor(if (isHotSpot) hotspotSsid else presenter.getSSIDFromWifiManager())
        }
        passwordEt.addTextChangedListener(object : CommonTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updatePairButton()
            }
        })
        findViewById<Button>(R.id.btnPair).onClick {
            hideKeyboard()
            presenter.sendPassword(ssidEt.text.toString(), passwordEt.text.toString(), hotspotRb.isChecked)
        }
        // init runs after the listeners are set, so a password it fills in already updates the
        // Pair button; the next call sets the enabled state when nothing was filled in.
        presenter.init()
        updatePairButton()
    }

    override fun onResume() {
        super.onResume()
        // Only a disabled radio is checked here; the status message stays until showWifiSSID hides
        // it.
        if (!presenter.isWifiEnabledInPhone()) setWifiDisabled()
        presenter.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.tutorial, menu)
        menu.applyBranding()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the tutorial item is handled; every item still goes on to super for its default
        // handling.
        if (item.itemId == R.id.tutorials) presenter.showTutorial()
        return super.onOptionsItemSelected(item)
    }

    /**
     * An open network needs no password when the controller allows it.
     */
    private fun updatePairButton() {
        findViewById<Button>(R.id.btnPair).isEnabled = passwordEt.text.isNotEmpty() || presenter.isEnableOpenWifi()
    }

    override fun setSSID(ssid: String) {
        // The name is stored even while Wi-Fi is selected, so switching to hotspot later shows it.
        hotspotSsid = ssid
        if (hotspotRb.isChecked) ssidEt.setTextMoveCursor(ssid)
    }

    override fun setWifiPassword(pass: String) {
        passwordEt.setTextMoveCursor(pass)
    }

    override fun hasWiFiSSID(): Boolean = ssidEt.text.isNotEmpty()

    override fun showWifiSSID(ssid: String, shouldShowHint: Boolean, updateUserSelection: Boolean) {
        findViewById<TextView>(R.id.tvWifiStatus).gone()
        // A hotspot selection is never overwritten with the phone's Wi-Fi name, and
        // updateUserSelection false keeps what the field already holds.
        if (updateUserSelection && !hotspotRb.isChecked) ssidEt.setTextMoveCursor(ssid)
        findViewById<TextView>(R.id.tvSsidHint).setVisible(shouldShowHint)
    }

    override fun setWifiNotConnected() {
        wifiNotConnected(false)
    }

    override fun wifiNotConnected(shouldShowHint: Boolean) {
        showWifiStatus(R.string.QR_PAIRING_WIFI_NOT_CONNECTED)
        findViewById<TextView>(R.id.tvSsidHint).setVisible(shouldShowHint)
    }

    override fun setWifiDisabled() {
        showWifiStatus(R.string.KEY_NO_WIFI_TITLE)
    }

    private fun showWifiStatus(messageId: Int) {
        findViewById<TextView>(R.id.tvWifiStatus).apply {
            setText(messageId)
            visible()
        }
    }

    override fun showToast(messageId: Int) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
    }

    /**
     * The Wi-Fi name can be read only with the location permission. Returns true while a request
     * is pending; its answer refreshes the name and then lets the connection alert show.
     */
    override fun requestPermissionsIfNeeded(): Boolean {
        // When already granted it returns false, so the caller goes on at once.
        if (PermissionUtil.isPermissionsAdded(this, PERMISSIONS)) return false
        PermissionUtil.requestPermissions(this, PERMISSION_REQUEST_CODE, PERMISSIONS, object : IPermissionsListener {
            override fun onPermissionsRequestResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
                // Both calls run on any answer, granted or denied, because the grant results are
                // not inspected here.
                presenter.updateWifiSsid(true)
                presenter.showConnectingAlert()
            }
        })
        return true
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE = 21
        private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
