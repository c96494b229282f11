package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.util.Locale;

/**
 * Stand-in for the video player library's view. In place of the picture it shows, as plain text,
 * the id of the video that its player holds and whether it plays. It pauses the video when the
 * activity stops.
 */
public class YouTubePlayerView extends TextView implements LifecycleObserver {
    private final YouTubePlayer player = new YouTubePlayer();
    private String videoId;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onVideoId(YouTubePlayer youTubePlayer, String id) {
                videoId = id;
            }

            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerState state) {
                setText(videoId + " " + state.name().toLowerCase(Locale.ROOT));
            }
        });
    }

    public void addYouTubePlayerListener(AbstractYouTubePlayerListener listener) {
        player.addListener(listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        player.pause();
    }
}
