package com.torbevik.ui.widget.tips

/**
 * Callbacks raised by tip pages; TipFragment always calls onStopAutoSwipe first, then
 * onClickAnalytics, then at most one of onPlayVideo or onAction.
 */
interface ITipActionListener {

    /**
     * On View tip action clicked
     * @param action URL of the tip action
     */
    fun onAction(action: String)

    /**
     * Stop (pause) auto swipe
     */
    fun onStopAutoSwipe()

    /***
     * Called when a tip action is about to perform an action
     * Used to track event with analytics
     * @param actionName to track analytics
     */
    fun onClickAnalytics(actionName: String)

    /**
     * Play video Url in the video holder
     * @param url URL to be play in the video player
     */
    fun onPlayVideo(url: String)
}
