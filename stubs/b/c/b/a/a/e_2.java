package b.c.b.a.a;

/** Stand-in for the ad SDK's ad request, built by e_2.a; it carries nothing here. */
public final class e_2 {
    public static final class a {
        public e_2 a() {
            return new e_2();
        }
    }
}
