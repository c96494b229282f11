package c.b.k.k;

import android.content.Context;

/** Stand-in for the ad SDK's start. There is no ad service here, so nothing is started. */
public final class i {
    public static void c0(Context context, String appId) {
    }
}
