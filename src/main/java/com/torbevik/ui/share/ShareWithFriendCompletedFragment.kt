/*
 * Final screen of sharing an exam with a friend. It shows a message naming the recipient, plus a
 * close button that ends the flow through the presenter. The action bar title is cleared and the
 * up arrow is hidden, leaving that button as the visible exit.
 */
package com.torbevik.ui.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.onClick
import kotlinx.android.synthetic.main.fragment_share_with_friend_completed.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(ShareWithFriendCompletedPresenter::class)
class ShareWithFriendCompletedFragment : NavigationFragment<ShareWithFriendCompletedPresenter, FragmentComponent>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_share_with_friend_completed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // The recipient name comes from the controller through the presenter and fills the
        // template's placeholder.
        tvShareTitle.text = String.format(getString(R.string.SHARE_WITH_FRIEND_SHARE_USER_MESSAGE), presenter.getRecipientName())

        closeBtn.onClick {
            // Disabling the button before completeFlow keeps a quick second tap from calling it
            // again.
            closeBtn.isEnabled = false
            presenter.completeFlow()
        }
    }

    override fun presenterComponent(): FragmentComponent = TorbeVikApplication.appComponent.plus().plus()

    /**
     * Answers true to every back press and does nothing else.
     */
    override fun onBackpressed(): Boolean = true
}
