package b.c.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad. There is no ad network here: a request loads an ad
 * at once, and showing it opens it and closes it straight away, as if the user dismissed it.
 */
public final class k {
    private c_2 listener;
    private boolean loaded;

    public k(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void b(e_2 request) {
        loaded = true;
        if (listener != null) {
            listener.f();
        }
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        loaded = false;
        listener.g();
        listener.a();
    }
}
