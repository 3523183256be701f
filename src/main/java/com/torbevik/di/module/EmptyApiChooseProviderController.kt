// Stand-in for the native core's ChooseProviderController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ChooseProviderController
import com.torbevik.generated.ClinicianEntry
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.ProviderEntry
import com.torbevik.generated.ResultListener

import java.util.ArrayList

/**
 * Answers every ChooseProviderController member shown with fixed values: getProviders passes an
 * empty list to api.answer, tryAutoContinue and isOffline return false, and navigation comes from
 * api.navigation. selectProvider, playTutorial and showAvailableHoursDialog do nothing and no
 * state is kept, so a selection never shows up in later getProviders results.
 */
class EmptyApiChooseProviderController(private val api: EmptyApi) : ChooseProviderController() {
    override fun navigation(): NavigationController {
        return api.navigation
    }

    override fun getProviders(callback: ResultListener<ArrayList<ProviderEntry>, NativeError>?) {
        api.answer(callback, ArrayList())
    }

    override fun selectProvider(provider: ProviderEntry?) {
    }

    override fun playTutorial() {
    }

    override fun tryAutoContinue(): Boolean {
        return false
    }

    override fun isOffline(): Boolean {
        return false
    }

    override fun showAvailableHoursDialog(entry: ClinicianEntry?) {
    }
}
