package b.a.a.a.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import b.a.a.a.b.h.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the video player library's player; no video is fetched or shown. It is ready once
 * the main looper runs after it is made, and a loaded video plays for LENGTH_MS on the main
 * looper's clock, then its listeners hear ENDED.
 */
public final class f_2 {
    public static final long LENGTH_MS = 180_000;

    private final List<a> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = () -> setState(e_2.ENDED);
    private e_2 state;
    private long remainingMs;
    private long playingSince;

    public f_2() {
        handler.post(() -> {
            for (a listener : new ArrayList<>(listeners)) {
                listener.j(this);
            }
        });
    }

    public void e(a listener) {
        listeners.add(listener);
    }

    public void d(String videoId, float startSeconds) {
        handler.removeCallbacks(end);
        remainingMs = LENGTH_MS - (long) (startSeconds * 1000);
        for (a listener : new ArrayList<>(listeners)) {
            listener.i(this, videoId);
        }
        play();
    }

    public void u0() {
        if (state == e_2.PAUSED) {
            play();
        }
    }

    public void n() {
        if (state == e_2.PLAYING) {
            handler.removeCallbacks(end);
            remainingMs -= SystemClock.uptimeMillis() - playingSince;
            setState(e_2.PAUSED);
        }
    }

    private void play() {
        playingSince = SystemClock.uptimeMillis();
        handler.postDelayed(end, remainingMs);
        setState(e_2.PLAYING);
    }

    private void setState(e_2 state) {
        this.state = state;
        for (a listener : new ArrayList<>(listeners)) {
            listener.h(this, state);
        }
    }
}
