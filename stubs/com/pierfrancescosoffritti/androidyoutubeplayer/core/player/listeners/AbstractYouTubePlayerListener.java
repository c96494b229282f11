package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * Stand-in for the video player library's listener base: onReady() the player is ready,
 * onStateChange() its state changed, onVideoId() it loaded a video. Each call is empty unless
 * overridden.
 */
public abstract class AbstractYouTubePlayerListener {
    public void onReady(YouTubePlayer youTubePlayer) {
    }

    public void onStateChange(YouTubePlayer youTubePlayer, PlayerState state) {
    }

    public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
    }
}
