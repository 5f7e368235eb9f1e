package tr.brirovex.clubpera.util;

import android.content.Context;
import android.content.pm.PackageManager;

import tr.brirovex.clubpera.BuildConfig;

public class Version {

    /**
     * The installed package's version name, e.g. "2.1.1". If the package manager does not know
     * the package, the version this build was made with is returned.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return BuildConfig.VERSION_NAME;
        }
    }
}
