package b.a.a.a.b;

/** Stand-in for the video player library's player states, those that the stand-in player uses. */
public enum e_2 {
    PLAYING, PAUSED, ENDED
}
