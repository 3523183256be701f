package com.torbevik.amwell.ui.base

import com.torbevik.ui.base.NavigationFragment

/**
 * Base fragment for platform screens.
 * @param P - the type of the presenter
 */
abstract class BasePlatformFragment<P : BasePlatformPresenter<*>, R>: NavigationFragment<P, R>()
