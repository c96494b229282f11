package b.a.a.a.b.a;

import b.a.a.a.b.f_2;
import b.a.a.a.b.h.a;

/** Stand-in for the video player library's tracker: b holds the id of the video last loaded. */
public class d_2 extends a {
    public String b;

    @Override
    public void i(f_2 player, String videoId) {
        b = videoId;
    }
}
