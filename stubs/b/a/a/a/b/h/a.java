package b.a.a.a.b.h;

import b.a.a.a.b.e_2;
import b.a.a.a.b.f_2;

/**
 * Stand-in for the video player library's listener base: j() the player is ready, h() its state
 * changed, i() it loaded a video. Each call is empty unless overridden.
 */
public abstract class a {
    public void j(f_2 player) {
    }

    public void h(f_2 player, e_2 state) {
    }

    public void i(f_2 player, String videoId) {
    }
}
