// Stand-in for the native core's ChooseInsurerController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ChooseInsurerController
import com.torbevik.generated.InsurerEntry
import com.torbevik.generated.NavigationController

class ChooseInsurerControllerStub(private val api: EmptyApi) : ChooseInsurerController() {
    override fun navigation(): NavigationController = api.navigation
    override fun getInsurers(): ArrayList<InsurerEntry> = ArrayList()
    /**
     * The insurer string is dropped, so getSelectedInsurer stays empty afterwards.
     */
    override fun selectInsurer(insurer: String?) {}
    override fun getSelectedInsurer(): String = ""
}
