/*
 * Decides once, when the class is first loaded, whether the app runs in dev mode: isDevMode is
 * true only if a file named demoapp.txt exists at the root of external storage.
 */
package app.ads;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public abstract class DevMode {
    public static final boolean isDevMode;

    static {
        boolean exists;
        try {
            String filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "demoapp.txt";
            File file = new File(filePath);
            exists = file.exists();
        } catch (Throwable e) {
            e.printStackTrace();
            exists = false;
        }
        Log.d("demoapp", "checkDevMode: " + exists);
        isDevMode = exists;
    }
}
