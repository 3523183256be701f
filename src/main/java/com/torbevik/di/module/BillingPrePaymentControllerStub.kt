// Stand-in for the native core's BillingPrePaymentController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.BillingPrePaymentController
import com.torbevik.generated.NavigationController

class BillingPrePaymentControllerStub(private val api: EmptyApi) : BillingPrePaymentController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * Price is 0f and the organization and patient strings are empty, so every field reads as zero
     * or blank.
     */
    override fun getPrice(): Float = 0f
    override fun getOrganizationImage(): String = ""
    override fun getOrganizationName(): String = ""
    override fun getPatientName(): String = ""
    /**
     * Image success and failure reports are dropped, so
     * BillingPrePaymentControllerImageSuccessRoute has no effect when it reaches this class.
     */
    override fun onImageSuccess() {}
    override fun onImageFail() {}
}
