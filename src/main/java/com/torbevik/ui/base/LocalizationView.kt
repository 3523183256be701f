package com.torbevik.ui.base

/**
 * Marks a presenter view that is shown with the app's localized strings.
 */
interface LocalizationView
