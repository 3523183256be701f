/*
 * Renders a confirmation preview of the logged-in consumer's AmWell profile, with a state row and
 * a pharmacy row. The presenter calls display after the view attaches. display builds the rows as
 * ProfilePreviewItemModel items and hands them to the base fragment's updateItems. onViewCreated
 * clears the toolbar title, shows the up arrow and labels the confirm button.
 */
package com.torbevik.amwell.ui.profile.preview

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.pharmacy.Pharmacy
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.AmWellComponent
import com.torbevik.ui.registration.preview.BaseProfileFragment
import com.torbevik.ui.registration.preview.cell.ProfilePreviewItemModel
import com.torbevik.ui.registration.preview.cell.ProfilePreviewItemType
import kotlinx.android.synthetic.main.fragment_amwell_visit_profile_preview.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(AmWellVisitProfilePreviewPresenter::class)
class AmWellVisitProfilePreviewFragment :
    BaseProfileFragment<AmWellVisitProfilePreviewPresenter, AmWellComponent>(),
    AmWellVisitProfilePreviewPresenter.View {
    /**
     * A fresh list is built on every call, always with the state row first and the pharmacy row
     * second.
     */
    override fun display(consumer: Consumer, pharmacy: Pharmacy?) {
        var state = emptyList<Any>().toMutableList()
        // A missing state name shows as an empty value rather than null.
        state += ProfilePreviewItemModel(
            ProfilePreviewItemType.AMWELL_STATE,
            getString(
                R.string.KEY_STATE
            ),
            consumer.legalResidence.name.orEmpty(),
            true
        )
        // When no pharmacy was chosen, the row still appears with an empty value.
        state += ProfilePreviewItemModel(
            ProfilePreviewItemType.AMWELL_PHARMACY,
            getString(
                R.string.USER_PROFILE_PHARMACY
            ),
            pharmacy?.name.orEmpty(),
            true
        )
        updateItems(state)
    }

    override fun presenterComponent() = TorbeVikApplication.appComponent.amWell()

    override fun layoutId() = R.layout.fragment_amwell_visit_profile_preview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        (context as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        confirmBtn.text = getString(R.string.KEY_CONFIRM)
    }

}
