/*
 * Implements PlatformDelegate's device hooks for Android: phone-call state, push token, image
 * preloading and AmWell session teardown. Preloading warms Picasso's cache without a display
 * target. It reports the outcome by handing the given action URL to the IActionDispatcher, so
 * callers react through dispatched URLs rather than return values.
 */
package com.torbevik.utils

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

import com.google.firebase.iid.FirebaseInstanceId
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.managers.AmWellManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.amwell.core.services.AmWellKeepAliveService
import com.torbevik.generated.PlatformDelegate
import com.torbevik.ui.helper.dpToPx
import com.torbevik.ui.router.IActionDispatcher

internal class AndroidPlatformDelegate(
        private val context: Context,
        private val firebaseInstanceId: FirebaseInstanceId,
        private val dispatcher: IActionDispatcher,
        private val amWellManager: AmWellManager,
        private val amWellDataStore: AmWellDataStore
) : PlatformDelegate() {

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    override fun isInPhoneCall(): Boolean {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any state other than idle, such as ringing or an active call, counts as being in a call.
        return tm.callState != TelephonyManager.CALL_STATE_IDLE
    }

    override fun getPushToken(): String? {
        // A missing token is returned as an empty string, never null.
        return firebaseInstanceId.token ?: ""
    }

    override fun preloadImage(url: String?, successAction: String?, failAction: String?) {
        // A null or empty URL skips loading and dispatches failAction at once, on the calling
        // thread.
        if (!url.isNullOrEmpty()) {
            Picasso.get().load(url)
                .fetch(object : Callback {
                    override fun onSuccess() {
                        if (!successAction.isNullOrEmpty()) {
                            dispatcher.dispatchUrl(successAction!!)
                        }
                    }

                    override fun onError(e: Exception) {
                        if (!failAction.isNullOrEmpty()) {
                            dispatcher.dispatchUrl(failAction!!)
                        }
                    }
                })
        } else if (!failAction.isNullOrEmpty()) {
            dispatcher.dispatchUrl(failAction!!)
        }
    }

    @SuppressLint("CheckResult")
    override fun preloadImageWithSizeOverride(url: String?, widthDp: Int, heightDp: Int, successAction: String?, failAction: String?) {
        if (!url.isNullOrEmpty()) {
            Picasso.get().load(url)
                    .resize(TorbeVikApplication.instance.dpToPx(widthDp), TorbeVikApplication.instance.dpToPx(heightDp))
                    .fetch(object : Callback {
                        override fun onSuccess() {
                            if (!successAction.isNullOrEmpty()) {
                                dispatcher.dispatchUrl(successAction!!)
                            }
                        }

                        override fun onError(e: Exception) {
                            if (!failAction.isNullOrEmpty()) {
                                dispatcher.dispatchUrl(failAction!!)
                            }
                        }
                    })
        } else if (!failAction.isNullOrEmpty()) {
            dispatcher.dispatchUrl(failAction!!)
        }
    }


    override fun handleAmwellLogout() {
        // Keep-alive sending stops first, before the stored AmWell data is cleared and the manager
        // logs out.
        AmWellKeepAliveService.stopSendingKeepAlive()
        amWellDataStore.clear()
        amWellManager.logout()
    }

    override fun getAmWellLoggedUserState(): String {
        // Gives the logged-in consumer's legal residence name, or an empty string when no consumer
        // or no residence is stored.
        return amWellDataStore.loggedInConsumer?.legalResidence?.name ?: ""
    }
}
