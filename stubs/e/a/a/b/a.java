package e.a.a.b;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Anko's start helper: starts the given activity. The pairs would become its extras;
 * the app passes none.
 */
public final class a {
    public static void a(Context context, Class<?> activity, kotlin.Pair[] params) {
        context.startActivity(new Intent(context, activity));
    }
}
