// Stand-in for the native core's PhoneNumberController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.PhoneNumberController

/**
 * Holds no state. Getters return false or the empty string, whatever setPhone or setCountryCode
 * received before.
 */
class PhoneNumberControllerStub(private val api: EmptyApi) : PhoneNumberController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * isEditableMode, isConfirmMode and canErase are all false, so no mode or erase option is ever
     * reported.
     */
    override fun isEditableMode(): Boolean = false
    override fun isConfirmMode(): Boolean = false
    override fun canErase(): Boolean = false
    override fun getPhone(): String = ""
    override fun setPhone(phone: String?) {}
    override fun getCountryCode(): String = ""
    override fun setCountryCode(code: String?) {}
}
