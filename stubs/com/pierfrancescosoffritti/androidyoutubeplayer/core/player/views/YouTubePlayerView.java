package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import b.a.a.a.b.e_2;
import b.a.a.a.b.f_2;
import b.a.a.a.b.h.a;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Locale;

/**
 * Stand-in for the video player library's view. In place of the picture it shows, as plain text,
 * the id of the video that its player holds and whether it plays. It pauses the video when the
 * activity stops.
 */
public class YouTubePlayerView extends TextView implements LifecycleObserver {
    /** Stands in for the inner view that holds the player. */
    public static final class Inner {
        private final f_2 player = new f_2();

        public f_2 getYouTubePlayer$core_release() {
            return player;
        }
    }

    public final Inner b_4 = new Inner();
    private String videoId;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b_4.getYouTubePlayer$core_release().e(new a() {
            @Override
            public void i(f_2 player, String id) {
                videoId = id;
            }

            @Override
            public void h(f_2 player, e_2 state) {
                setText(videoId + " " + state.name().toLowerCase(Locale.ROOT));
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        b_4.getYouTubePlayer$core_release().n();
    }
}
