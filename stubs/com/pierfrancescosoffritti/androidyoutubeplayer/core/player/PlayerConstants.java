package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

/** Stand-in for the video player library's constants: the player states that the stand-in uses. */
public final class PlayerConstants {
    public enum PlayerState {
        PLAYING, PAUSED, ENDED
    }
}
