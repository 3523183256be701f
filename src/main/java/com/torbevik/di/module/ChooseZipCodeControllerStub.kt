// Stand-in for the native core's ChooseZipCodeController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ChooseZipCodeController
import com.torbevik.generated.NavigationController

/**
 * Neither selectZipCode nor saveEnteredZipCode keeps its argument, so getSelectedZipCode returns
 * an empty string even right after either call.
 */
class ChooseZipCodeControllerStub(private val api: EmptyApi) : ChooseZipCodeController() {
    override fun navigation(): NavigationController = api.navigation
    override fun selectZipCode(zipCode: String?) {}
    override fun getSelectedZipCode(): String = ""
    override fun getSelectedState(): String = ""
    override fun saveEnteredZipCode(zipCode: String?) {}
    /**
     * Answers false regardless of the selected state, which is itself always empty here.
     */
    override fun showNumericKeyboard(): Boolean = false
}
