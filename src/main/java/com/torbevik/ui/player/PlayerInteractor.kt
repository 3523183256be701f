package com.torbevik.ui.player

/**
 * Lets PlayerActivity receive the fragment's controller show and hide callbacks under one type.
 */
interface PlayerInteractor : PlayerFragment.PlayerListener
