/*
 * Activity that shows the summary of a finished visit. Its presenter fills the views when it
 * attaches: clinician title, patient name, discussion and recommendation. Both the on-screen back
 * button and system back hand navigation to the presenter, which dispatches the URL stored in the
 * "return_to_screen" extra.
 */
package com.torbevik.ui.online_exam

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.helper.onClick

import java.util.Date

import nucleus.factory.RequiresPresenter

@RequiresPresenter(VisitSummaryPresenter::class)
class VisitSummaryActivity : DaggerNucleusAppCompatActivity<VisitSummaryPresenter, ActivityComponent>(),
    VisitSummaryPresenter.View {

    override fun presenterComponent(): ActivityComponent {
        return TorbeVikApplication.appComponent.plus()
    }

    override fun getActivityScreenKey(): String {
        return "VisitSummary" + super.getActivityScreenKey()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_visit_summary)

        val backBtn = findViewById<AppCompatImageView>(R.id.backBtn)
        // The button goes through onBackPressed, so both back paths reach presenter.goBack.
        backBtn.onClick { onBackPressed() }
    }

    override fun isSecureView(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // Does not call super. Leaving this screen relies on the presenter dispatching the return
        // URL.
        presenter.goBack()
    }

    /**
     * The patient name is written into the view with id clinicianNickname.
     */
    override fun setVisitInfo(clinicianTitle: String, patientName : String, date: Date) {
        val clinicianName = findViewById<TextView>(R.id.clinicianName)
        clinicianName.text = clinicianTitle
        val clinicianNickname = findViewById<TextView>(R.id.clinicianNickname)
        clinicianNickname.text = patientName
    }

    override fun showVisitSummary(discussion: String, recommendation: String) {
        val discussionValue = findViewById<TextView>(R.id.discussionValue)
        discussionValue.text = discussion
        val recommendationValue = findViewById<TextView>(R.id.recommendationValue)
        recommendationValue.text = recommendation
    }

    override fun getBackScreenUrl(): String {
        // Returns the "return_to_screen" extra set by the starter of this activity; the presenter
        // dispatches it unchanged as a URL.
        return intent.getStringExtra("return_to_screen")
    }
}
