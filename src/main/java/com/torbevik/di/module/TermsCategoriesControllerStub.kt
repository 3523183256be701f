// Stand-in for the native core's TermsCategoriesController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.FlowModel
import com.torbevik.generated.PlatformController
import com.torbevik.generated.TermsCategoriesController

class TermsCategoriesControllerStub(private val api: EmptyApi) : TermsCategoriesController() {
    /**
     * Made once per instance, so platformController returns the same object each time, and its
     * flow model is built lazily on first use.
     */
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    override fun openCategory(categoryData: FlowModel?) {}
    override fun openTerm(categoryData: FlowModel?) {}
    override fun accept() {}
    override fun isAccepted(): Boolean = false
    /**
     * getTytoTerms, getTytoPolicy and getOrganizationName return the empty string.
     */
    override fun getTytoTerms(): String = ""
    override fun getTytoPolicy(): String = ""
    /**
     * enableAmWell, addAcceptedButton, userAcceptedAllTerms and isAccepted are all false. accept
     * changes nothing, so isAccepted stays false after it.
     */
    override fun enableAmWell(): Boolean = false
    override fun getOrganizationName(): String = ""
    override fun addAcceptedButton(): Boolean = false
    override fun userAcceptedAllTerms(): Boolean = false
}
