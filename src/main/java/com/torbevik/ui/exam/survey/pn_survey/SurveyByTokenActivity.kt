/*
 * Activity that hosts the push-notification survey flow. The extras it receives decide which of
 * three fragments to show. It also gives its presenter the survey token and a way to finish the
 * activity.
 */
package com.torbevik.ui.exam.survey.pn_survey

import android.os.Bundle

import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.base.ActivityUrlBuilder
import com.torbevik.ui.base.FlowHolderActivity

import nucleus.factory.RequiresPresenter

@RequiresPresenter(SurveyByTokenActivityPresenter::class)
class SurveyByTokenActivity : FlowHolderActivity<SurveyByTokenActivityPresenter, ActivityComponent>(), SurveyByTokenActivityPresenter.View {
    override fun getActivityScreenKey(): String {
        // The base key gets a prefix, so this activity's key differs from the plain base key.
        return "SurveyByToken${super.getActivityScreenKey()}"
    }
    override fun onReceive(extras: Bundle?) {
        // A missing bundle or a missing key both give an empty screen value.
        val screen = extras?.getString("extra_screen") ?: ""
        // The screen value is put into a URL, and the result is compared with two complete URL
        // strings. Any other result, an unknown screen included, opens the loading fragment.
        when (ActivityUrlBuilder("tyto://push_notification_survey") {
            parameter("extra_screen", screen)
        }.prepare()) {
            "tyto://push_notification_survey?extra_screen=push_notification_survey_survey" -> openSurvey()
            "tyto://push_notification_survey?extra_screen=push_notification_survey_message" -> openSurveyMessage()
            else -> openLoadingSurveyScreen()
        }
    }

    private fun openLoadingSurveyScreen() {
        val fragment = PnSurveyLoaderFragment()
        changeFragment(fragment, false)
    }

    private fun openSurvey() {
        val fragment = PnSurveyFragment()
        changeFragment(fragment, false)
    }

    private fun openSurveyMessage() {
        val fragment = PnSurveyMessageFragment()
        changeFragment(fragment, false)
    }

    override fun getSurveyToken(): String {
        // When the intent has no SURVEY_TOKEN extra, this returns an empty string instead.
        return if (this.intent.hasExtra("SURVEY_TOKEN")) {
            intent.getStringExtra("SURVEY_TOKEN")!!
        } else {
            ""
        }
    }

    override fun commitSuicide() {
        // The presenter calls this when the controller reports no pending survey, and it ends the
        // activity.
        finish()
    }

    override fun presenterComponent(): ActivityComponent {
        return TorbeVikApplication.appComponent.plus()
    }
}
