package com.torbevik;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fresco's native loader on the JVM: Robolectric gives the app no native library folder
 * (ApplicationInfo.nativeLibraryDir is null), so SoLoader.init sets up no sources; SoLoader then
 * loads what it is asked for through System.loadLibrary, as it does on any non-Android JVM.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    /**
     * Empty whatever the flags: the real init never runs under these tests.
     */
    @Implementation
    protected static void init(Context context, int flags) {
    }
}
