/*
 * Tells whether a package is installed by asking the PackageManager for its info and treating the
 * not-found exception as absent.
 */
package a2z.Mobile.BaseMultiEvent.util;

import android.content.pm.PackageManager;

public final class PackageUtils {
    private PackageUtils() {
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flags of 0 ask for no extra detail; only success or NameNotFoundException matters
            // here.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
