package com.torbevik.di.module

import com.torbevik.generated.ChooseProviderController
import com.torbevik.generated.ClinicianEntry
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.ProviderEntry
import com.torbevik.generated.ResultListener

import java.util.ArrayList

class EmptyApiChooseProviderController : ChooseProviderController() {
    override fun navigation(): NavigationController {
        TODO("not implemented")
    }

    /**
     * The listener is never called with providers or an error; the exception propagates to the
     * caller directly.
     */
    override fun getProviders(callback: ResultListener<ArrayList<ProviderEntry>, NativeError>?) {
        TODO("not implemented")
    }

    override fun selectProvider(provider: ProviderEntry?) {
        TODO("not implemented")
    }

    override fun playTutorial() {
        TODO("not implemented")
    }

    /**
     * Throws rather than returning false, so a caller cannot treat it as declining to
     * auto-continue.
     */
    override fun tryAutoContinue(): Boolean {
        TODO("not implemented")
    }

    override fun isOffline(): Boolean {
        TODO("not implemented")
    }

    override fun showAvailableHoursDialog(entry: ClinicianEntry?) {
        TODO("not implemented")
    }
}
