/*
 * Stands in for the device's native Vidyo client libraries (libVidyoClientApp.so,
 * libndkVideoClient.so), which AWSDKImpl's constructor requires to exist and be executable.
 * The SDK itself allows the alternate location filesDir/lib; this puts plain stand-in
 * files there (they hold no code: the Vidyo console cannot run on them).
 */
package stubs.telehealth;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class VidyoLibraryStandIns {

    private VidyoLibraryStandIns() {
    }

    /** Creates both stand-in files in {@code context.getFilesDir()/lib}; returns that folder. */
    public static File install(Context context) throws IOException {
        final File dir = new File(context.getFilesDir(), "lib");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        for (String name : new String[] {"libVidyoClientApp.so", "libndkVideoClient.so"}) {
            final File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(("stand-in for " + name + "\n").getBytes("UTF-8"));
            }
            if (!file.setExecutable(true)) {
                throw new IOException("cannot make " + file + " executable");
            }
        }
        return dir;
    }
}
