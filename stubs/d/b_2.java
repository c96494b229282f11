package d;

/** Stand-in for Kotlin's Pair, of which the app calls nothing. */
public final class b_2 {
}
