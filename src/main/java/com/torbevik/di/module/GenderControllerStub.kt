// Stand-in for the native core's GenderController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.Gender
import com.torbevik.generated.GenderController
import com.torbevik.generated.NavigationController

/**
 * Holds no gender: setGender and both click handlers do nothing, so getGender keeps returning
 * whatever neutral() yields. The header is empty, both mode checks are false, and navigation goes
 * to the EmptyApi's NavigationController.
 */
class GenderControllerStub(private val api: EmptyApi) : GenderController() {
    override fun navigation(): NavigationController = api.navigation
    override fun isEditableMode(): Boolean = false
    override fun isConfirmMode(): Boolean = false
    override fun getHeader(): String = ""
    override fun setGender(gender: Gender?) {}
    override fun getGender(): Gender = neutral()
    override fun onMaleClicked() {}
    override fun onFemaleClicked() {}
}
