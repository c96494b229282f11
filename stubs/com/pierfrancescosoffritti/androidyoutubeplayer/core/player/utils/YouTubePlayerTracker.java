package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/** Stand-in for the video player library's tracker: it holds the id of the video last loaded. */
public final class YouTubePlayerTracker extends AbstractYouTubePlayerListener {
    private String videoId;

    public String getVideoId() {
        return videoId;
    }

    @Override
    public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
        this.videoId = videoId;
    }
}
