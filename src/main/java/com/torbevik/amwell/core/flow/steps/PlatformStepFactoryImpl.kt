/*
 * Builds the step objects that the generated step API asks for, each wrapping the controller it is
 * given. Every create method follows the same order: build the step, pass it to injectStep, then
 * return it, so injection happens before the caller gets the step. Injection picks an Injector by
 * the step's component and reuses one Injector per component from a cache map. It injects only
 * when that Injector reports the step as injectable. A failed injection is logged, and the step is
 * still returned without it.
 */
package com.torbevik.amwell.core.flow.steps

import com.torbevik.amwell.steps.AmWellAcceptAllLegalTextsStep
import com.torbevik.amwell.steps.AmWellAddSymptomsStep
import com.torbevik.amwell.steps.AmWellAddTytoAttachmentsStep
import com.torbevik.amwell.steps.AmWellBuildVisitStep
import com.torbevik.amwell.steps.AmWellCheckOutstandingDisclaimerStep
import com.torbevik.amwell.steps.AmWellCheckVisitCostStep
import com.torbevik.amwell.steps.AmWellChooseOnDemandSpecialtyStep
import com.torbevik.amwell.steps.AmWellFetchConsumerPreferredPharmacyStep
import com.torbevik.amwell.steps.AmWellFetchConsumerShippingAddressStep
import com.torbevik.amwell.steps.AmWellGetConsumerWithTelehealthIdStep
import com.torbevik.amwell.steps.AmWellGetCurrentConsumerStep
import com.torbevik.amwell.steps.AmWellGetVisitContextStep
import com.torbevik.amwell.steps.AmWellGetVisitSummaryDetailsStep
import com.torbevik.amwell.steps.AmWellInitSdkStep
import com.torbevik.amwell.steps.AmWellMatchmakingStep
import com.torbevik.amwell.steps.AmWellMutualLoginStep
import com.torbevik.amwell.steps.AmWellPatientsSyncStep
import com.torbevik.amwell.steps.AmWellProfilePharmacyCleanUpStep
import com.torbevik.amwell.steps.AmWellUpdatePharmacyStep
import com.torbevik.amwell.steps.AmWellUpdateShippingAddressStep
import com.torbevik.amwell.steps.AmWellVerifyLocationStep
import com.torbevik.amwell.steps.GetGpsLocationStep
import com.torbevik.amwell.steps.RequestPermissionsStep
import com.torbevik.amwell.steps.add_service_key.AmWellAddServiceKeyStep
import com.torbevik.generated.AmWellExamConverterController
import com.torbevik.generated.AmWellGetConsumerWithTelehealthIdController
import com.torbevik.generated.AmWellGetVisitSummaryDetailsController
import com.torbevik.generated.AmWellInitSdkController
import com.torbevik.generated.AmWellMutualLoginController
import com.torbevik.generated.AmWellPatientsSyncController
import com.torbevik.generated.AmWellVerifyLocationController
import com.torbevik.generated.AmwellSymptomsController
import com.torbevik.generated.GetGpsLocationPlatformController
import com.torbevik.generated.PlatformController
import com.torbevik.generated.PlatformStep
import com.torbevik.generated.PlatformStepFactory
import com.torbevik.generated.PlatformStepType
import com.torbevik.generated.RequestPermissionsPlatformController
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.helper.Injector

/**
 * Creates/handle steps from interface steps API
 */
internal class PlatformStepFactoryImpl : PlatformStepFactory() {

    /**
     * Cache of injectors keyed by the value each step's component() returns. Lookup uses that
     * key's equals and hashCode, so steps reporting equal components share one Injector for as
     * long as this factory lives.
     */
    private val injectors = mutableMapOf<Any, Injector>()

    /**
     * Maps a generic step type to its step class. All of these steps take the same
     * PlatformController, while steps that need typed controllers have their own create methods
     * below.
     */
    override fun createAmWellPlatformStep(stepType: PlatformStepType, platformController: PlatformController): PlatformStep {
        // The when is used as an expression, so it must cover every PlatformStepType value; adding
        // a value means adding a branch here.
        val step = when(stepType) {
            PlatformStepType.AMWELL_GET_VISIT_CONTEXT -> AmWellGetVisitContextStep(platformController )
            PlatformStepType.AMWELL_BUILD_VISIT -> AmWellBuildVisitStep(platformController)
            PlatformStepType.AMWELL_ADD_SERVICE_KEY -> AmWellAddServiceKeyStep(platformController)
            PlatformStepType.AMWELL_CHOOSE_ON_DEMAND_SPECIALTY -> AmWellChooseOnDemandSpecialtyStep(platformController)
            PlatformStepType.AMWELL_MATCHMAKING -> AmWellMatchmakingStep(platformController)
            PlatformStepType.AMWELL_CHECK_VISIT_COST -> AmWellCheckVisitCostStep(platformController)
            PlatformStepType.AMWELL_CHECK_OUTSTANDING_DISCLAIMER -> AmWellCheckOutstandingDisclaimerStep(platformController)
            PlatformStepType.AMWELL_ACCEPT_ALL_LEGAL_TEXTS -> AmWellAcceptAllLegalTextsStep(platformController)
            PlatformStepType.AMWELL_UPDATE_SHIPPING_ADDRESS -> AmWellUpdateShippingAddressStep(platformController)
            PlatformStepType.AMWELL_UPDATE_PHARMACY -> AmWellUpdatePharmacyStep(platformController)
            PlatformStepType.AMWELL_FETCH_CONSUMER_PREFERRED_PHARMACY -> AmWellFetchConsumerPreferredPharmacyStep(platformController)
            PlatformStepType.AMWELL_FETCH_CONSUMER_SHIPPING_ADDRESS -> AmWellFetchConsumerShippingAddressStep(platformController)
            PlatformStepType.AMWELL_PROFILE_PHARMACY_CLEAN_UP -> AmWellProfilePharmacyCleanUpStep(platformController)
            PlatformStepType.AMWELL_GET_CURRENT_CONSUMER -> AmWellGetCurrentConsumerStep(platformController)
        }
        // Injection runs before return so the caller gets a step with its dependencies already
        // set, or, if injection failed, the step exactly as constructed.
        injectStep(step)
        return step
    }

    /**
     * Wraps the exam converter controller in AmWellAddTytoAttachmentsStep; the step class does not
     * share the controller's name, so search by this method when tracing the exam conversion flow.
     */
    override fun createAmWellExamConvertStep(controller: AmWellExamConverterController): PlatformStep {
        val step = AmWellAddTytoAttachmentsStep(controller)
        injectStep(step)
        return step
    }

    override fun createAmWellPatientsSyncStep(controller: AmWellPatientsSyncController): PlatformStep {
        val step = AmWellPatientsSyncStep(controller)
        injectStep(step)
        return step
    }

    override fun createAmWellAddSymptomsStep(controller: AmwellSymptomsController): PlatformStep {
        val step = AmWellAddSymptomsStep(controller)
        injectStep(step)
        return step
    }

    /**
     * Like the other typed creators, this returns the step already passed through injection; any
     * dependencies the step needs must be available from its component's Injector.
     */
    override fun createAmWellMutualLoginStep(controller: AmWellMutualLoginController):
            PlatformStep{

        val step = AmWellMutualLoginStep(controller)
        injectStep(step)
        return step
    }

    override fun createAmWellInitSdkStep(controller: AmWellInitSdkController): PlatformStep {
        val step = AmWellInitSdkStep(controller)
        injectStep(step)
        return step
    }

    override fun createAmWellVerifyLocationStep(controller: AmWellVerifyLocationController):
            PlatformStep{

        val step = AmWellVerifyLocationStep(controller)
        injectStep(step)
        return step
    }

    override fun createAmWellGetConsumerWithTelehealthIdStep(controller: AmWellGetConsumerWithTelehealthIdController): PlatformStep {
        val step = AmWellGetConsumerWithTelehealthIdStep(controller)
        injectStep(step)
        return step
    }



    override fun createAmWellGetVisitSummaryDetailsStep(controller: AmWellGetVisitSummaryDetailsController): PlatformStep {
        val step = AmWellGetVisitSummaryDetailsStep(controller)
        injectStep(step)
        return step
    }

    /**
     * The permission and GPS steps use the same build, inject and return order as the AmWell
     * steps, and they share the same injector cache.
     */
    override fun createRequestPermissionsPlatformStep(controller: RequestPermissionsPlatformController): PlatformStep {
        val step = RequestPermissionsStep(controller)
        injectStep(step)
        return step
    }

    override fun createGetGpsLocationPlatformStep(controller: GetGpsLocationPlatformController): PlatformStep {
        val step = GetGpsLocationStep(controller)
        injectStep(step)
        return step
    }

    /**
     * Fetches the Injector for the step's component, then injects only if isInjectable accepts the
     * step, so steps the Injector does not handle are left as built. Any Exception from the check
     * or the injection is caught and logged with the step's class name. It is not rethrown, so a
     * create method never fails because of injection.
     */
    private fun injectStep(step: BasePlatformStep){
        val injector = getInjector(step.component())
        try {
            if (injector.isInjectable(step)) {
                injector.inject(step)
            }
        } catch (e: Exception) {
            // The log text names createAmWellPlatformStep whichever create method called in, so
            // use the step's class name in the message to tell which step failed.
            TytoLogger.e(
                TytoModuleEnum.TytoModule.TytoModuleGeneral,
                "PlatformStepFactoryImpl.kt:createAmWellPlatformStep() Cannot inject step ${step.javaClass.simpleName}",
                e
            )
        }
    }

    /**
     * Get-or-create lookup: the first call for a component builds Injector(component) and stores
     * it, and later calls with an equal key return the stored one. For example, if two steps'
     * component() return the same object, the first step creates the Injector and the second
     * reuses it.
     */
    private fun getInjector(component: Any): Injector {
        var injector = injectors[component]
        if(injector == null){
            injector = Injector(component)
            injectors[component] = injector
        }
        return injector
    }
}
