/*
 * Screen shown when a visit has finished, reusing the waiting-room layout. Nucleus creates
 * AmWellVisitFinishedPresenter through the annotation. onCreate copies the visit result code and
 * visit from an intent bundle into that presenter. It then hides the waiting-room and abort-visit
 * views.
 */
package com.torbevik.amwell.ui.exam.waiting_room

import android.os.Bundle
import com.taldavo.sdk.entity.visit.Visit
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.invisible
import kotlinx.android.synthetic.main.fragment_amwell_waiting_room.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(AmWellVisitFinishedPresenter::class)
class AmWellVisitFinishedActivity :
    DaggerNucleusAppCompatActivity<AmWellVisitFinishedPresenter, ActivityComponent>(),
    AmWellVisitFinishedPresenter.View{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_amwell_waiting_room)
        supportActionBar?.title = getString(R.string.EXAM_WAITING_ROOM)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // If this bundle extra is missing, the presenter's resultCode and visit are left
        // untouched.
        val extras = intent.getBundleExtra("awsdkVisitFinishedExtras")
        if (extras != null) {
            presenter.resultCode = extras.getInt("awsdkVisitResultCode")
            presenter.visit = extras.getParcelable<Visit>("awsdkVisit")
        }
        // The layout is shared with the waiting room, so its waiting and abort sections are hidden
        // here.
        clWaitingRoom.invisible()
        cl_abort_visit1.gone()
    }

    override fun shouldRegisterService(): Boolean = false

    /**
     * The activity's Dagger component is derived from the application-wide component via plus().
     */
    override fun presenterComponent(): ActivityComponent =
        TorbeVikApplication.appComponent.plus()
}
