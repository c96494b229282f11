/*
 * Starts the app the way a launcher would, under Robolectric, and reports what it shows. The
 * package manager gives the manifest's launch intent, an optional song number is added to it as an
 * extra, and the named activity class is built and run through its start-up. Tasks posted to the
 * main looper are then run so the screen settles. Finally the now-playing label is printed and the
 * whole window is drawn into a PNG file.
 */
package xyz.jalvelio.a90senglishsongs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: `mvn -B test -Dtest=Launch [-Dsong=N]` starts the manifest's launcher activity under
 * Robolectric, prints the now-playing label and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity in its component, which the
        // reflective lookup below relies on.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without -Dsong no extra is added, so the activity picks its own starting song.
        if (System.getProperty("song") != null) {
            // A value that is not a whole number makes Integer.parseInt throw
            // NumberFormatException and fails the run.
            intent.putExtra("xyz.jalvelio.a90senglishsongs.MESSAGE", Integer.parseInt(System.getProperty("song")));
        }
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist and are
        // laid out before the screen is read.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Work posted to the main looper during start-up, such as the player's ready callback,
        // runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Now playing: " + ((TextView) activity.findViewById(R.id.tvPlaying)).getText());
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; Bitmap.createBitmap throws if either
        // side is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
