package com.torbevik.ui.router;

import android.app.Activity;
import android.content.Context;

/**
 * Either context may be null when none is available.
 */
public interface ContextProvider {
  Context getContext();
  Activity getActivityContext();
}
