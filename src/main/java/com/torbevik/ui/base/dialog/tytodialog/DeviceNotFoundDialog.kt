package com.torbevik.ui.base.dialog.tytodialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.data.RxBus
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.ConnectionAlertType
import com.torbevik.generated.DevicePairingController
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.utils.RingtoneHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class DeviceNotFoundDialog(
        context: Context,
        item: TytoDialogItem,
        dispatcher: IActionDispatcher,
        ringtoneHelper: RingtoneHelper
) :
        TytoBaseAlertDialog(context, item, dispatcher, ringtoneHelper) {

    /**
     * Holds the RxBus subscription made in onCreate so that onStop can end it. It stays null until
     * the dialog is created.
     */
    private var deviceStatusDisposable: Disposable? = null

    @Inject
    lateinit var controller: DevicePairingController
    @Inject
    lateinit var analyticsReporter: AnalyticsReporter


    init {
        val view = layoutInflater.inflate(R.layout.dialog_device_not_found, null)

        // In simplified mode the connect-to-new-network button is hidden and gets no click
        // handler.
        if (item.isSimplified()) {
            val btnConnect = view.findViewById<Button>(R.id.btnConnectNewNetwork)
            btnConnect.gone()
        }
        else {
            val btnConnect = view.findViewById<Button>(R.id.btnConnectNewNetwork)
            btnConnect.onClick {
                controller.connectionAlertType = ConnectionAlertType.NONE
                track("connect_to_new_network", "Click")
                controller.setConnectionAlertShownInPairingScreen()
                dispatcher.dispatchUrl("tyto://pairing_screen")
                dismiss()
            }
        }

        val btnTryAgain = view.findViewById<Button>(R.id.btnTryAgain)
        btnTryAgain.onClick {
            controller.connectionAlertType = ConnectionAlertType.NONE
            track("try_again", "Click")
            // Only this button asks the controller to retry automatic pairing before closing.
            controller.retryAutoPairingAgain()
            dismiss()
        }

        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        btnCancel.onClick {
            controller.connectionAlertType = ConnectionAlertType.NONE
            track("cancel", "Click")
            dismiss()
        }

        applyBranding(context, view)
        setView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the track call below, because track reads the lateinit
        // analyticsReporter and would throw if it were unset.
        TorbeVikApplication.appComponent.plus().inject(this)

        track("Visit_connection_failed", "Impression")
        deviceStatusDisposable = RxBus.listen(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    when (it) {
                        "tyto://connected" -> {
                            // Any exception thrown by dismiss here is caught and ignored.
                            try {
                                dismiss()
                            }
                            catch (ignore: Exception) {
                            }
                        }
                    }
                })
    }

    override fun onStop() {
        super.onStop()
        // Disposes only when a subscription exists and is still live, so bus events that arrive
        // after the dialog stops no longer dismiss it.
        if (deviceStatusDisposable == null || !deviceStatusDisposable!!.isDisposed) {
            if (deviceStatusDisposable != null)
                deviceStatusDisposable!!.dispose()
        }
    }

    /**
     * Colors the text of both action buttons and the title background with the value of
     * getBrandingOrPrimaryColor. The cancel button keeps the color from its layout.
     */
    fun applyBranding(context: Context, view: View) {
        val brandingColor = BrandingHelper.instance.getBrandingOrPrimaryColor(context)
        view.findViewById<Button>(R.id.btnTryAgain).setTextColor(brandingColor)
        view.findViewById<Button>(R.id.btnConnectNewNetwork).setTextColor(brandingColor)
        view.findViewById<TextView>(R.id.tv_title).setBackgroundColor(brandingColor)
    }

    /**
     * Logs every event of this dialog under one analytics category. The label names the button or
     * the visit, and the action is Click or Impression.
     */
    fun track(label: String, action: String) {
        analyticsReporter.trackActionForCategory("unable_to_connect_pop_UA", label, action)
    }
}
