package xyz.jalvelio.a90senglishsongs;

import android.app.Activity;

/** Navigation shared by the screens. */
public final class NavigationUtils {
    private NavigationUtils() {
    }

    /** Up on a screen with no parent screen: leaves it. */
    public static void navigateUp(Activity activity) {
        activity.finish();
    }
}
