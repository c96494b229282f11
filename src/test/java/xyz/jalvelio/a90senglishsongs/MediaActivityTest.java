/*
 * Drives MediaActivity through Robolectric and checks its label, current song, player text, repeat
 * icons, ad counter and error strings. Each test builds the activity, idles the main looper so the
 * player's ready callback runs, and then taps views or advances the looper clock. The player view
 * shows a text such as "video07 playing", so assertPlaying can read the video id and state
 * straight from it. The controller field is shared so a test can move the activity on through
 * later lifecycle steps.
 */
package xyz.jalvelio.a90senglishsongs;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player screen's jobs, through MediaActivity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept from the last start() call so stoppingPausesTheVideo can call pause() and stop() on the
     * same activity.
     */
    private ActivityController<MediaActivity> controller;

    private MediaActivity start(Intent intent) {
        // setup() alone is not enough: the player reports ready through a task posted to the main
        // looper, which the idle() below runs.
        controller = Robolectric.buildActivity(MediaActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private MediaActivity start(int song) {
        return start(new Intent(app, MediaActivity.class).putExtra("xyz.jalvelio.a90senglishsongs.MESSAGE", song));
    }

    /** Checks the label, currentSong and what the player shows. */
    private static void assertPlaying(MediaActivity activity, int song, String playerState) {
        assertEquals("Song " + song, activity.tvNowPlaying.getText().toString());
        assertEquals(song, activity.currentSong);
        // The video id is "video" plus the song number padded to two digits; for song 7 the
        // expected text is "video07 playing".
        assertEquals(String.format("video%02d %s", song, playerState), activity.youTubePlayerView.getText().toString());
    }

    private static void tap(MediaActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void playToEnd() {
        // Advancing the looper clock by the full video length fires the player's ENDED callback,
        // as if the video finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(YouTubePlayer.LENGTH_MS));
    }

    @Test
    public void launcherStartsSongOneWithABackground() {
        // The launch intent carries no song extra, so this expects the activity to fall back to
        // song 1.
        MediaActivity activity = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        assertPlaying(activity, 1, "playing");
        assertNotNull(((ImageView) activity.findViewById(R.id.ivFeaturedImage)).getDrawable());
    }

    @Test
    public void extraPicksTheSong() {
        assertPlaying(start(7), 7, "playing");
    }

    @Test
    public void nextAndPreviousWrapAround() {
        // Starting at 65 shows that 65 is the last song: next from 65 wraps to 1, and previous
        // from 1 wraps back to 65.
        MediaActivity activity = start(65);

        tap(activity, R.id.ivNext);
        assertPlaying(activity, 1, "playing");
        tap(activity, R.id.ivNext);
        assertPlaying(activity, 2, "playing");
        tap(activity, R.id.ivPrevious);
        assertPlaying(activity, 1, "playing");
        tap(activity, R.id.ivPrevious);
        assertPlaying(activity, 65, "playing");
    }

    @Test
    public void repeatIconsToggle() {
        MediaActivity activity = start(1);
        View repeatOn = activity.findViewById(R.id.ivRepeatOn);
        View repeatOff = activity.findViewById(R.id.ivRepeatOff);
        // Repeat starts off, so only the repeat-off icon is shown.
        assertEquals(View.GONE, repeatOn.getVisibility());

        repeatOff.performClick();
        assertTrue(activity.repeatEnabled);
        assertEquals(View.VISIBLE, repeatOn.getVisibility());
        assertEquals(View.GONE, repeatOff.getVisibility());

        repeatOn.performClick();
        assertFalse(activity.repeatEnabled);
        assertEquals(View.GONE, repeatOn.getVisibility());
        assertEquals(View.VISIBLE, repeatOff.getVisibility());
    }

    @Test
    public void endedVideoRepeatsOrAdvances() {
        MediaActivity activity = start(5);

        // With repeat off, the ended song 5 moves on to song 6.
        playToEnd();
        assertPlaying(activity, 6, "playing");

        // After turning repeat on, the ended song 6 is played again rather than advancing to 7.
        tap(activity, R.id.ivRepeatOff);
        playToEnd();
        assertPlaying(activity, 6, "playing");
    }

    @Test
    public void thirdTapShowsTheAdWhichPausesThenResumes() {
        MediaActivity activity = start(1);
        List<PlayerState> states = new ArrayList<>();
        // The listener is added after start-up, so it hears only state changes from these taps
        // onward.
        activity.initialisedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(YouTubePlayer player, PlayerState state) {
                states.add(state);
            }
        });

        tap(activity, R.id.ivNext);
        tap(activity, R.id.ivNext);
        assertEquals(2, activity.adCounter);
        // The states from the first two taps are dropped so the list holds only what the third tap
        // causes.
        states.clear();

        tap(activity, R.id.ivNext);
        assertEquals(0, activity.adCounter);
        // The third tap is expected to produce one pause followed by two plays, as the ad opens
        // and closes and the next song loads.
        assertEquals(Arrays.asList(PlayerState.PAUSED, PlayerState.PLAYING, PlayerState.PLAYING), states);
        // Showing the ad clears its loaded flag, so a true result here means another ad was
        // requested after it closed.
        assertTrue(activity.mInterstitialAd.a());
        assertPlaying(activity, 4, "playing");
    }

    @Test
    public void stoppingPausesTheVideo() {
        MediaActivity activity = start(1);

        // Stopping sends ON_STOP, which the player view observes and answers by pausing the video.
        controller.pause().stop();

        assertPlaying(activity, 1, "paused");
    }

    @Test
    public void tapBeforeReadyToastsAndUnknownSongIsAnError() {
        // Only create() is run and the looper is not idled, so the player's ready callback has not
        // run and no player is stored.
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class).create().get();
        assertNull(activity.initialisedYouTubePlayer);

        tap(activity, R.id.ivNext);
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.ivNext);
        tap(activity, R.id.ivNext);
        // Taps made before the player is ready only show the toast and are not counted toward the
        // ad.
        assertEquals(0, activity.adCounter);

        String error = activity.getString(R.string.error);
        // 66 lies just past the last song and 0 just below the first; both give the error string
        // instead of a name or video id.
        assertEquals(error, activity.getSongName(66));
        assertEquals(error, activity.getVideoId(0));
    }
}
