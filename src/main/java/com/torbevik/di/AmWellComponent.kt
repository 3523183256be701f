/*
 * Child graph of AppComponent, obtained through amWell(), that fills the @Inject members of the
 * AmWell visit-flow step objects and of the presenters for its payment, insurance, profile and
 * terms screens. It declares no modules, so every dependency those objects receive resolves from
 * the application graph, where AmWellModule is installed. Because it hangs directly off
 * AppComponent, nothing injected here can reach activity- or fragment-scoped objects.
 */
package com.torbevik.di

import com.torbevik.amwell.steps.AmWellAcceptAllLegalTextsStep
import com.torbevik.amwell.steps.AmWellAddTytoAttachmentsStep
import com.torbevik.amwell.steps.AmWellBuildVisitStep
import com.torbevik.amwell.steps.AmWellCheckOutstandingDisclaimerStep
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
import com.torbevik.amwell.ui.exam.choose_practice.AmWellChoosePracticePresenter
import com.torbevik.amwell.ui.exam.payment.AmWellCreateUpdatePaymentPresenter
import com.torbevik.amwell.ui.exam.payment.AmWellPaymentPresenter
import com.torbevik.amwell.ui.exam.visit_details.AmWellVisitDetailsPresenter
import com.torbevik.amwell.ui.exam.waiting_room.AmWellWaitingRoomPresenter
import com.torbevik.amwell.ui.insurer.AmWellInsertSubscribersDetailsPresenter
import com.torbevik.amwell.ui.insurer.AmWellInsertSubscriptionCodePresenter
import com.torbevik.amwell.ui.insurer.AmWellSelectInsurerPresenter
import com.torbevik.amwell.ui.profile.AmWellShippingAddressPresenter
import com.torbevik.amwell.ui.profile.pharmacy.AmWellPharmacyPresenter
import com.torbevik.amwell.ui.profile.preview.AmWellVisitProfilePreviewPresenter
import com.torbevik.amwell.ui.profile.state.AmWellChooseStatePresenter
import com.torbevik.amwell.ui.terms.OutstandingDisclaimerPresenter
import com.torbevik.amwell.ui.terms.TermsCategoriesPresenter
import com.torbevik.amwell.ui.terms.TermsDetailedPresenter
import com.torbevik.amwell.ui.terms.TermsListPresenter

import dagger.Subcomponent

@Subcomponent
interface AmWellComponent {

    //region Steps

    fun inject(step: AmWellAcceptAllLegalTextsStep)

    /**
     * Each concrete step class needs its own overload, since Dagger keys members injection on the
     * exact declared type. A step injected through a shared base type would receive only that
     * base's fields.
     */
    fun inject(step: AmWellAddTytoAttachmentsStep)

    fun inject(step: AmWellBuildVisitStep)

    fun inject(step: AmWellCheckOutstandingDisclaimerStep)

    fun inject(step: AmWellChooseOnDemandSpecialtyStep)

    fun inject(step: AmWellFetchConsumerPreferredPharmacyStep)

    fun inject(step: AmWellFetchConsumerShippingAddressStep)

    fun inject(step: AmWellGetConsumerWithTelehealthIdStep)

    fun inject(step: AmWellGetCurrentConsumerStep)

    fun inject(step: AmWellGetVisitContextStep)

    fun inject(step: AmWellGetVisitSummaryDetailsStep)

    fun inject(step: AmWellInitSdkStep)

    fun inject(step: AmWellMatchmakingStep)

    fun inject(step: AmWellMutualLoginStep)

    fun inject(step: AmWellPatientsSyncStep)

    fun inject(step: AmWellProfilePharmacyCleanUpStep)

    fun inject(step: AmWellUpdatePharmacyStep)

    fun inject(step: AmWellUpdateShippingAddressStep)

    fun inject(step: AmWellVerifyLocationStep)

    /**
     * Steps without the AmWell prefix are injected here too. Placing a class in this graph only
     * decides where its dependencies are resolved from.
     */
    fun inject(step: GetGpsLocationStep)

    fun inject(step: RequestPermissionsStep)

    fun inject(step: AmWellAddServiceKeyStep)

    //endregion

    //region Choose Practice

    fun inject(presenter: AmWellChoosePracticePresenter)

    //endregion

    //region Payment

    fun inject(presenter: AmWellCreateUpdatePaymentPresenter)

    fun inject(presenter: AmWellPaymentPresenter)

    //endregion

    //region Visit Details

    fun inject(presenter: AmWellVisitDetailsPresenter)

    //endregion

    //region Waiting Room

    fun inject(presenter: AmWellWaitingRoomPresenter)

    //endregion

    //region Insurer Details

    fun inject(presenter: AmWellInsertSubscribersDetailsPresenter)

    fun inject(presenter: AmWellInsertSubscriptionCodePresenter)

    fun inject(presenter: AmWellSelectInsurerPresenter)

    //endregion

    //region Shipping Address

    fun inject(presenter: AmWellShippingAddressPresenter)

    //endregion

    //region Pharmacy

    fun inject(presenter: AmWellPharmacyPresenter)

    //endregion

    //region Profile Preview

    fun inject(presenter: AmWellVisitProfilePreviewPresenter)

    //endregion

    //region Choose State

    fun inject(presenter: AmWellChooseStatePresenter)

    //endregion

    //region Disclaimer

    fun inject(presenter: OutstandingDisclaimerPresenter)

    //endregion

    //region Terms

    fun inject(presenter: TermsCategoriesPresenter)

    /**
     * Unlike TytoDisclaimerPresenter from the same package, which goes through FragmentComponent,
     * these terms presenters receive no fragment- or activity-scoped objects.
     */
    fun inject(presenter: TermsDetailedPresenter)

    fun inject(presenter: TermsListPresenter)

    //endregion
}
