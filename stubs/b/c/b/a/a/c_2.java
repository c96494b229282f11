package b.c.b.a.a;

/** Stand-in for the ad SDK's ad listener: a() closed, f() loaded, g() opened. */
public abstract class c_2 {
    public void a() {
    }

    public void f() {
    }

    public void g() {
    }
}
