/*
 * Supplies the tutorial screen with its list and starts playback. When a view attaches, the
 * presenter sends the practice or the regular tutorials depending on isInPractice. A chosen
 * tutorial is opened by dispatching a video player URL.
 */
package com.torbevik.ui.main

import com.torbevik.generated.PatientsController
import com.torbevik.generated.Tutorial
import com.torbevik.ui.base.ActivityUrlBuilder
import com.torbevik.ui.base.ApiCheckPresenter
import com.torbevik.ui.router.IActionDispatcher
import javax.inject.Inject

class HelpTutorialPresenter : ApiCheckPresenter<HelpTutorialPresenter.View>() {

    interface View {
        fun setTutorialList(list: List<Tutorial>)
    }

    @Inject lateinit var controller: PatientsController
    @Inject lateinit var dispatcher: IActionDispatcher

    /**
     * Set by the activity from its intent before the view is taken; defaults to the regular list.
     */
    var isInPractice: Boolean = false

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        if (isInPractice) {
            view.setTutorialList(controller.getPracticeTutorials())
        } else {
            view.setTutorialList(controller.getTutorials())
        }
    }

    fun playTutorial(tutorial: Tutorial) {
        // The tutorial's url travels as the video_url parameter of the player URL.
        dispatcher.dispatchUrl(ActivityUrlBuilder("tyto://video_player")
                .parameter("video_url", tutorial.url)
                .prepare())

    }

}
