/*
 * Collects a friend's first name, last name and email address, checks them locally, and passes
 * valid input to the presenter to share. Tapping share disables the button at once. The button is
 * enabled again either here when validation fails or by the presenter through enableShareButton
 * once the share call returns. All validation messages are joined into one error text view, which
 * is shown only when something failed.
 */
package com.torbevik.ui.share

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.showKeyboard
import com.torbevik.ui.helper.visible
import kotlinx.android.synthetic.main.fragment_share_with_friend_input.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(ShareWithFriendInputPresenter::class)
class ShareWithFriendInputFragment :
    NavigationFragment<ShareWithFriendInputPresenter, FragmentComponent>(), ShareWithFriendInputPresenter.View {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_share_with_friend_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        prepareViews()
    }

    private fun prepareViews() {

        showKeyboard(edtFirstName)

        // The format string is filled with the patient name that the presenter reads from its
        // controller.
        tv_shareInputMessage.text = String.format(getString(R.string.SHARE_WITH_FRIEND_INPUT_MESSAGE), presenter.patientName)
        shareBtn.onClick {
            // Disabling before validating stops repeated taps from starting a second share while
            // one is still running.
            enableShareButton(false)
            validateAndShare()
        }
    }

    private fun validateAndShare() {
        val errors = StringBuilder()
        // Only fully empty fields count as missing, so a name of just spaces passes. A null text
        // compares as not true, so it also passes.
        var hasError = edtFirstName.text?.isEmpty() == true ||
                edtLastName.text?.isEmpty() == true


        if (hasError) {
            errors.append(getString(R.string.PLEASE_ENTER_VALID_NAME))
        }

        if (!validateEmailString(edtEmail.text.toString())) {
            // The newline is added only when the name message is already there. For example, an
            // empty last name with the email "abc" shows two lines.
            if (hasError) {
                errors.append("\n")
            }
            errors.append(getString(R.string.PLEASE_ENTER_VALID_EMAIL_ADDRESS))
            hasError = true
        }

        if (hasError) {

            tv_errors.text = errors.toString()

            tv_errors.visible()
            enableShareButton(true)
        } else {

            // This clears a message left over from an earlier failed attempt.
            tv_errors.text = ""

            tv_errors.gone()

            // The button stays disabled until the presenter's result callback enables it.
            presenter.shareWithFriend(edtFirstName.text.toString(), edtLastName.text.toString(), edtEmail.text.toString())
        }
    }


    override fun enableShareButton(enable: Boolean) {
        shareBtn.isEnabled = enable
    }

    private fun validateEmailString(text: String): Boolean {
        // The whole string must match the platform email pattern, so an empty field fails.
        return Patterns.EMAIL_ADDRESS.matcher(text).matches()
    }

    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }
}
