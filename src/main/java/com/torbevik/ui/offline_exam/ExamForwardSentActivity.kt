/*
 * Shows the closing screen of the offline flow, with the partner organization's details and
 * actions to open the partner app, call the partner or close through a confirmation dialog. Each
 * click is forwarded to ExamForwardSentPresenter, which sends back the organization, phone number
 * and title through setOrganization once the view is attached. onResume also goes to the presenter
 * so it can move on after the user comes back from the partner app, and back presses do nothing.
 */
package com.torbevik.ui.offline_exam

import android.os.Bundle

import com.squareup.picasso.Picasso
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.generated.PartnerOrganizationEntry
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible

import kotlinx.android.synthetic.main.activity_exam_forward_sent.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(ExamForwardSentPresenter::class)
class ExamForwardSentActivity :
    DaggerNucleusAppCompatActivity<ExamForwardSentPresenter, ActivityComponent>(),
    ExamForwardSentPresenter.View {
    /**
     * The screen key is the base key with "ExamForwardSent" put in front of it.
     */
    override fun getActivityScreenKey(): String =
        "ExamForwardSent" + super.getActivityScreenKey()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_forward_sent)
        supportActionBar?.hide()
        closeBtn.onClick {
            presenter.openAreYouSureDialog()
        }
        ll_nameOfApp.onClick {
            presenter.openPartnerApp(this)
        }
        callLayout.onClick {
            presenter.callPartner(this)
        }

    }

    /**
     * Layout is picked from two inputs: with a phone number and an organization, the app row is
     * hidden and tv_title is shown. In every other case the app row is shown, and its button only
     * when an organization exists. For example, an empty phone with an organization shows the row
     * and the button and hides tv_title.
     */
    override fun setOrganization(organization: PartnerOrganizationEntry?, phoneNumber:String, title: String) {
        if (phoneNumber.isNotEmpty()  && organization !=null) {
            ll_nameOfApp.gone()
            btn_nameOfApp.gone()
            tv_title.visible()
            tvTitle.gone()

        } else {
            ll_nameOfApp.visible()
            if(organization !=null) {
                btn_nameOfApp.visible()
            }else{
                btn_nameOfApp.gone()
            }
            tv_title.gone()
            tvTitle.visible()
        }
        // A non-empty title shows tv_title even in the branch above that hid it, and sets its
        // text.
        if (title.isNotEmpty()){
            tv_title.visible()
            tv_title.text= title

        }
        // Any phone number shows the call row and hides ivImage, whether or not an organization
        // exists.
        if (phoneNumber.isNotEmpty()) {
            callLayout.visible()
            ivImage.gone()
        } else {
            callLayout.gone()
        }
        if (organization != null && organization.logo.isNotEmpty()) {
            Picasso.get().load(organization.logo).into(ivImage)
        }
        // The organization's own phoneNumber field decides this, not the phoneNumber argument.
        // When it is empty the app instruction wins; otherwise the phone instruction is used only
        // if a phone was passed. If neither holds, the text is left as it is.
        if (organization != null && organization.phoneNumber.isEmpty()) {
            tvNotification.text = presenter.getOfflineIntegrationAppInstruction()
        } else if (phoneNumber.isNotEmpty()) {
            tvNotification.text = presenter.getOfflineIntegrationPhoneInstruction()
        }
    }

    /**
     * Lets the presenter close the screen after the user comes back from the partner app.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun presenterComponent(): ActivityComponent {
        return TorbeVikApplication.appComponent.plus()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
