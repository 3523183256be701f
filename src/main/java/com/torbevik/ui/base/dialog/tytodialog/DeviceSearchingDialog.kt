package com.torbevik.ui.base.dialog.tytodialog

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.data.RxBus
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.ConnectionAlertType
import com.torbevik.generated.DevicePairingController
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.utils.RingtoneHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class DeviceSearchingDialog(
        context: Context,
        item: TytoDialogItem,
        dispatcher: IActionDispatcher,
        ringtoneHelper: RingtoneHelper
) :
        TytoBaseAlertDialog(context, item, dispatcher, ringtoneHelper) {

    /**
     * Set in onCreate and disposed in onStop; it is null before creation.
     */
    private var deviceStatusDisposable: Disposable? = null

    @Inject
    lateinit var controller: DevicePairingController
    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    init {
        val view = layoutInflater.inflate(R.layout.dialog_device_connecting, null)

        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        btnCancel.onClick {
            track("cancel", "Click")
            controller.connectionAlertType = ConnectionAlertType.NONE
            dismiss()
        }

        val btnPairDevice = view.findViewById<Button>(R.id.btnPairDevice)
        btnPairDevice.onClick {
            controller.connectionAlertType = ConnectionAlertType.NONE
            // In simplified mode the pair button only clears the alert type and closes, with no
            // tracking and no navigation.
            if (!item.isSimplified()) {
                track("pair_device", "Click")
                controller.setConnectionAlertShownInPairingScreen()
                dispatcher.dispatchUrl("tyto://pairing_screen")
            }
            dismiss()
        }

        applyBranding(context, view)

        // The safe cast gives null when the image's drawable is not an AnimationDrawable, and then
        // no animation is started.
        val imgAniDrawable = view.findViewById<ImageView>(R.id.imgConnecting)
                .drawable as? AnimationDrawable
        imgAniDrawable?.let {
            it.start()
        }

        setView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before track, which reads the lateinit analyticsReporter.
        TorbeVikApplication.appComponent.plus().inject(this)

        track("Visit_waiting_for_connection", "Impression")
        deviceStatusDisposable = RxBus.listen(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    when (it) {
                        "tyto://connected" -> {
                            dismiss()
                        }
                    }
                })
    }

    override fun onStop() {
        super.onStop()
        // Disposes only a live subscription, so a connected event that arrives after the dialog
        // stops is not acted on.
        if (deviceStatusDisposable == null || !deviceStatusDisposable!!.isDisposed) {
            if (deviceStatusDisposable != null)
                deviceStatusDisposable!!.dispose()
        }
    }

    /**
     * Here the cancel button, not the pair button, takes the branding color along with the title.
     */
    fun applyBranding(context: Context, view: View) {
        val brandingColor = BrandingHelper.instance.getBrandingOrPrimaryColor(context)
        view.findViewById<TextView>(R.id.tv_title).setBackgroundColor(brandingColor)
        view.findViewById<Button>(R.id.btnCancel).setTextColor(brandingColor)
    }

    /**
     * Uses its own category, so these events are reported apart from those of the not-found
     * dialog.
     */
    fun track(label: String, action: String) {
        analyticsReporter.trackActionForCategory("Pair_Device_connect_UA", label, action)
    }
}
