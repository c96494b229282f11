package c.b.k;

import android.app.Activity;

import c.l.LifecycleRegistry;

/**
 * Stand-in for AppCompat's activity: a plain Activity whose lifecycle registry c_4 tells its
 * observers when the activity stops. It declares no member named b, d or e, since subclasses
 * name packages by those letters.
 */
public class h extends Activity {
    public final LifecycleRegistry c_4 = new LifecycleRegistry();

    @Override
    protected void onStop() {
        super.onStop();
        c_4.stop();
    }
}
