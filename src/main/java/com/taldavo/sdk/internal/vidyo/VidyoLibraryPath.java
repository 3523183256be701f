/*
 * Static holder for the directory from which `VidyoAdapter` loads its native libraries. Null
 * selects the default library path.
 */
package com.taldavo.sdk.internal.vidyo;

public class VidyoLibraryPath {

    private static String libraryDir;

    public VidyoLibraryPath() {
    }

    public static String getLibraryDir() {
        return libraryDir;
    }

    public static void setLibraryDir(final String libraryDir) {
        VidyoLibraryPath.libraryDir = libraryDir;
    }
}
