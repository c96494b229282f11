/*
 * Plays a loaded video on a timer on the main looper; listeners hear onReady once the looper runs
 * after construction, and ENDED once the time runs out.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the video player library's player; no video is fetched or shown. It is ready once
 * the main looper runs after it is made, and a loaded video plays for LENGTH_MS on the main
 * looper's clock, then its listeners hear ENDED.
 */
public final class YouTubePlayer {
    /**
     * Every video lasts this fixed time here, whereas the library plays the real length of each
     * video.
     */
    public static final long LENGTH_MS = 180_000;

    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = () -> setState(PlayerState.ENDED);
    private PlayerState state;
    private long remainingMs;
    private long playingSince;

    public YouTubePlayer() {
        handler.post(() -> {
            for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onReady(this);
            }
        });
    }

    public void addListener(AbstractYouTubePlayerListener listener) {
        listeners.add(listener);
    }

    public void loadVideo(String videoId, float startSeconds) {
        handler.removeCallbacks(end);
        remainingMs = LENGTH_MS - (long) (startSeconds * 1000);
        for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onVideoId(this, videoId);
        }
        start();
    }

    public void play() {
        if (state == PlayerState.PAUSED) {
            start();
        }
    }

    public void pause() {
        if (state == PlayerState.PLAYING) {
            handler.removeCallbacks(end);
            remainingMs -= SystemClock.uptimeMillis() - playingSince;
            setState(PlayerState.PAUSED);
        }
    }

    private void start() {
        playingSince = SystemClock.uptimeMillis();
        handler.postDelayed(end, remainingMs);
        setState(PlayerState.PLAYING);
    }

    private void setState(PlayerState state) {
        this.state = state;
        for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onStateChange(this, state);
        }
    }
}
