/*
 * Plays a list of 65 songs one at a time in an embedded YouTube player, showing each song's name
 * and a random background image. onCreate wires the views and listeners, but nothing plays until
 * the player's onReady callback stores the player and loads the song number from the launching
 * intent. After that, the previous and next buttons move currentSong and call playSong, and so
 * does the end of a video when repeat is off. playSong looks up the name and video id for that
 * number in string resources. A tap counter shared with those controls decides when maybeShowAd
 * calls into mInterstitialAd, and the listener set on that object resets the counter and pauses or
 * resumes the player.
 */
package xyz.jalvelio.a90senglishsongs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import b.c.b.a.a.c_2;
import b.c.b.a.a.e_2;
import b.c.b.a.a.k;

import androidx.appcompat.app.AppCompatActivity;
import c.b.k.k.i;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.HashMap;
import java.util.Random;

public final class MediaActivity extends AppCompatActivity {

    // Declaring properties
    public boolean repeatEnabled;
    public YouTubePlayerView youTubePlayerView;
    /**
     * Null until onReady runs; playSong, the ad listener callbacks and getInitialisedYouTubePlayer
     * all read the player from this field.
     */
    public YouTubePlayer initialisedYouTubePlayer;
    /**
     * Shows the name of the number last passed to playSong; it is set before the video is loaded.
     */
    public TextView tvNowPlaying;
    /**
     * Created in onCreate; maybeShowAd calls a() and f() on it, and the callbacks of the listener
     * attached to it touch adCounter and the player.
     */
    public k mInterstitialAd;
    /**
     * Counts previous and next taps, including the automatic next when a video ends; maybeShowAd
     * stops raising it once it equals adInterval.
     */
    public int adCounter;
    /**
     * Built lazily by findCachedViewById and null until the first lookup.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Song number in 1..songCount when changed by the previous/next wrap-around; playSong stores
     * whatever number it is given, and onReady replaces the initial 1 with the intent's song
     * number.
     */
    public int currentSong = 1;
    /**
     * Must match the highest case in getSongName and getVideoId (65), because the wrap-around in
     * ControlClickListener treats it as the last song.
     */
    public int songCount = 65;
    /**
     * Added as a player listener in onReady; the repeat path reads the current video id back from
     * it when a video ends.
     */
    public YouTubePlayerTracker videoTracker = new YouTubePlayerTracker();
    /**
     * Number of counted taps before maybeShowAd starts calling into mInterstitialAd; set to 2 in
     * the constructor.
     */
    public final int adInterval;

    public MediaActivity() {
        adInterval = 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set portrait view
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Load view
        setContentView(R.layout.activity_media);

        // Initialize AdMob
        i.c0(this, getResources().getString(R.string.ads_app_id));
        i.c0(this, getResources().getString(R.string.ads_app_id));

        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new k(this);
        mInterstitialAd.d(getResources().getString(R.string.interstitial_ad_unit_id));

        // Build a request for an Interstitial ad
        mInterstitialAd.b(new e_2.a().a());

        // Set the InterstitialAd's AdListener
        mInterstitialAd.c(new c_2() {
            // Issues a new ad request, then calls play() on the player, the same call playSong
            // makes after loading a video. initialisedYouTubePlayer is null until the player's
            // onReady() callback has run; before that there is nothing to resume.
            @Override
            public void a() {
                // Reload ad
                mInterstitialAd.b(new e_2.a().a());
                if (initialisedYouTubePlayer != null) {
                    getInitialisedYouTubePlayer(MediaActivity.this).play();
                }
            }

            @Override
            public void f() {
            }

            // This is the only place adCounter goes back to 0. Until it runs, maybeShowAd keeps
            // trying to show the ad on every control tap. It pauses the player once onReady() has
            // run.
            @Override
            public void g() {
                // Reset ad counter
                adCounter = 0;
                if (initialisedYouTubePlayer != null) {
                    getInitialisedYouTubePlayer(MediaActivity.this).pause();
                }
            }
        });

        // Initialize clickable elements
        ImageView clPrevButton = (ImageView) findViewById(R.id.ivPrevious);
        // Declared final so the player listener below can call performClick on it when a video
        // ends, reusing the Next button's listener.
        final ImageView clNextButton = (ImageView) findViewById(R.id.ivNext);
        youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtubePlayer);
        tvNowPlaying = (TextView) findViewById(R.id.tvPlaying);

        // Listen to app lifecycle events
        getLifecycle().addObserver(youTubePlayerView);

        // Get selected song from previous activity
        final int songIndex = getIntent().getIntExtra("xyz.jalvelio.a90senglishsongs.MESSAGE", 1);

        // Listen to video state changes
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            // Runs once the player is ready. Nothing can play before this, because
            // initialisedYouTubePlayer stays null until here. videoTracker is passed to
            // addListener() before the first song is loaded.
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                initialisedYouTubePlayer = youTubePlayer;
                initialisedYouTubePlayer.addListener(videoTracker);
                // Uses the song chosen in the previous activity, or song 1 when the intent carries
                // no extra under that key.
                playSong(MediaActivity.this, songIndex);
            }

            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerState state) {
                // On ENDED, repeat reloads the id held in videoTracker from 0 seconds. Otherwise
                // it performs a Next click, which also counts toward adCounter and may show the
                // ad.
                if (state == PlayerState.ENDED) {
                    if (repeatEnabled) {
                        youTubePlayer.loadVideo(String.valueOf(videoTracker.getVideoId()), 0f);
                    } else {
                        clNextButton.performClick();
                    }
                }
            }
        });

        // Previous button click listener
        clPrevButton.setOnClickListener(new ControlClickListener(0, this));

        // Next button click listener
        clNextButton.setOnClickListener(new ControlClickListener(1, this));

        // Repeat on button click listener
        ((ImageView) findCachedViewById(R.id.ivRepeatOn)).setOnClickListener(new ControlClickListener(2, this));

        // Repeat off button click listener
        ((ImageView) findCachedViewById(R.id.ivRepeatOff)).setOnClickListener(new ControlClickListener(3, this));
    }

    /**
     * Returning true lets the inflated actions menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true so the selection is consumed here; any other id goes to
        // the superclass in the default branch.
        switch (item.getItemId()) {
            case R.id.action_rate_app: {
                // Link to the app on Play
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                // FLAG_ACTIVITY_NO_HISTORY keeps the opened store screen out of the history stack
                // once the user leaves it.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Fallback if Play is not installed
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));

                }
                // True is returned whether the market link or the web fallback was opened.
                return true;
            }

            case R.id.action_more: {
                // Link to dev page on Play
                try {
                    // Follows the same pattern as the rate item: market scheme first, web page if
                    // no app handles it, but pointing at a developer page instead of this package.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://dev?id=YOUR_DEVELOPER_ID")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
                }

                return true;
            }

            case R.id.action_share: {
                //share this app
                //Build Link
                String appUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();

                //Make Intent and send it out
                Intent sendIntent2 = new Intent();
                sendIntent2.setAction(Intent.ACTION_SEND);
                // The message is share_text_1, then the web store link, then share_text_2, joined
                // with no separators added here.
                sendIntent2.putExtra(Intent.EXTRA_TEXT, getResources().getText(R.string.share_text_1).toString() + appUrl + getResources().getText(R.string.share_text_2).toString());
                sendIntent2.setType("text/plain");
                // The chooser lets the user pick which app receives the text/plain share.
                startActivity(Intent.createChooser(sendIntent2, getResources().getText(R.string.share_intent)));

                return true;
            }
            case android.R.id.home: {
                NavigationUtils.navigateUp(this);
                return true;
            }
            case R.id.action_feedback: {
                //Send feedback
                Intent emailSend = new Intent();
                emailSend.setAction(Intent.ACTION_SEND);
                // EXTRA_EMAIL expects an array of recipient addresses, hence the one-element
                // String array.
                emailSend.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailSend.putExtra(Intent.EXTRA_SUBJECT, getResources().getText(R.string.email_subject));
                emailSend.putExtra(Intent.EXTRA_TEXT, getResources().getText(R.string.email_body));
                emailSend.setType("text/email");
                startActivity((Intent.createChooser(emailSend, getResources().getText(R.string.email_intent))));

                return true;
            }
            case R.id.action_about: {
                //Launch the about activity
                e.a.a.b.a.a(this, AboutActivity.class, new kotlin.Pair[0]);

                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Show ad ?
    public static final void maybeShowAd(MediaActivity activity) {
        // With adInterval 2 and a counter of 0, the first tap raises adCounter to 1 and the second
        // to 2. From the third tap on, each call asks mInterstitialAd.a() and calls f() only when
        // that returns true, and the counter is left unchanged.
        if (activity.adCounter >= activity.adInterval) {
            if (activity.mInterstitialAd.a()) {
                activity.mInterstitialAd.f();
            }
        } else {
            activity.adCounter++;
        }
    }

    // Player function
    public static final void playSong(MediaActivity activity, int number) {
        // Update textView and play selected song
        try {
            // The label and currentSong are updated before the player calls. If loadVideo throws,
            // for instance a NullPointerException when onReady has not yet stored the player, both
            // already hold the new number, and the catch below turns the failure into a toast and
            // a log entry.
            activity.tvNowPlaying.setText(activity.getSongName(number));
            activity.currentSong = number;
            activity.initialisedYouTubePlayer.loadVideo(activity.getVideoId(number), 0f);
            activity.initialisedYouTubePlayer.play();
            // The background changes only after loadVideo and play returned without throwing.
            activity.setRandomBackground();
        } catch (Exception e) {
            //Toast the error
            Toast.makeText(activity, "Please try again", Toast.LENGTH_SHORT).show();

            //Log the error
            Log.e("a90senglishsongs", Log.getStackTraceString(e));
        }
    }

    /**
     * Returns null until the player's onReady() callback has run.
     */
    public static final YouTubePlayer getInitialisedYouTubePlayer(MediaActivity activity) {
        return activity.initialisedYouTubePlayer;
    }

    // Looks up a view once and caches it by id
    public View findCachedViewById(int id) {
        // Created on first use, so any caller after setContentView can look views up without a
        // separate setup step.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null from findViewById is stored too, so an id missing from the layout is looked up
        // again on every call and still returns null.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final String getSongName(int number) {
        // Numbers 1 to 65 map one-to-one to song_name_N. Any other number, such as 0 or 66,
        // returns the error string instead of throwing.
        switch (number) {
            case 1: return getString(R.string.song_name_1);
            case 2: return getString(R.string.song_name_2);
            case 3: return getString(R.string.song_name_3);
            case 4: return getString(R.string.song_name_4);
            case 5: return getString(R.string.song_name_5);
            case 6: return getString(R.string.song_name_6);
            case 7: return getString(R.string.song_name_7);
            case 8: return getString(R.string.song_name_8);
            case 9: return getString(R.string.song_name_9);
            case 10: return getString(R.string.song_name_10);
            case 11: return getString(R.string.song_name_11);
            case 12: return getString(R.string.song_name_12);
            case 13: return getString(R.string.song_name_13);
            case 14: return getString(R.string.song_name_14);
            case 15: return getString(R.string.song_name_15);
            case 16: return getString(R.string.song_name_16);
            case 17: return getString(R.string.song_name_17);
            case 18: return getString(R.string.song_name_18);
            case 19: return getString(R.string.song_name_19);
            case 20: return getString(R.string.song_name_20);
            case 21: return getString(R.string.song_name_21);
            case 22: return getString(R.string.song_name_22);
            case 23: return getString(R.string.song_name_23);
            case 24: return getString(R.string.song_name_24);
            case 25: return getString(R.string.song_name_25);
            case 26: return getString(R.string.song_name_26);
            case 27: return getString(R.string.song_name_27);
            case 28: return getString(R.string.song_name_28);
            case 29: return getString(R.string.song_name_29);
            case 30: return getString(R.string.song_name_30);
            case 31: return getString(R.string.song_name_31);
            case 32: return getString(R.string.song_name_32);
            case 33: return getString(R.string.song_name_33);
            case 34: return getString(R.string.song_name_34);
            case 35: return getString(R.string.song_name_35);
            case 36: return getString(R.string.song_name_36);
            case 37: return getString(R.string.song_name_37);
            case 38: return getString(R.string.song_name_38);
            case 39: return getString(R.string.song_name_39);
            case 40: return getString(R.string.song_name_40);
            case 41: return getString(R.string.song_name_41);
            case 42: return getString(R.string.song_name_42);
            case 43: return getString(R.string.song_name_43);
            case 44: return getString(R.string.song_name_44);
            case 45: return getString(R.string.song_name_45);
            case 46: return getString(R.string.song_name_46);
            case 47: return getString(R.string.song_name_47);
            case 48: return getString(R.string.song_name_48);
            case 49: return getString(R.string.song_name_49);
            case 50: return getString(R.string.song_name_50);
            case 51: return getString(R.string.song_name_51);
            case 52: return getString(R.string.song_name_52);
            case 53: return getString(R.string.song_name_53);
            case 54: return getString(R.string.song_name_54);
            case 55: return getString(R.string.song_name_55);
            case 56: return getString(R.string.song_name_56);
            case 57: return getString(R.string.song_name_57);
            case 58: return getString(R.string.song_name_58);
            case 59: return getString(R.string.song_name_59);
            case 60: return getString(R.string.song_name_60);
            case 61: return getString(R.string.song_name_61);
            case 62: return getString(R.string.song_name_62);
            case 63: return getString(R.string.song_name_63);
            case 64: return getString(R.string.song_name_64);
            case 65: return getString(R.string.song_name_65);
            default: return getString(R.string.error);
        }
    }

    public final String getVideoId(int number) {
        // Uses the same 1..65 numbering as getSongName, so a song's name and its video id share
        // one number. Outside that range the error string is returned, and playSong passes it on
        // to loadVideo.
        switch (number) {
            case 1: return getString(R.string.vid_id_1);
            case 2: return getString(R.string.vid_id_2);
            case 3: return getString(R.string.vid_id_3);
            case 4: return getString(R.string.vid_id_4);
            case 5: return getString(R.string.vid_id_5);
            case 6: return getString(R.string.vid_id_6);
            case 7: return getString(R.string.vid_id_7);
            case 8: return getString(R.string.vid_id_8);
            case 9: return getString(R.string.vid_id_9);
            case 10: return getString(R.string.vid_id_10);
            case 11: return getString(R.string.vid_id_11);
            case 12: return getString(R.string.vid_id_12);
            case 13: return getString(R.string.vid_id_13);
            case 14: return getString(R.string.vid_id_14);
            case 15: return getString(R.string.vid_id_15);
            case 16: return getString(R.string.vid_id_16);
            case 17: return getString(R.string.vid_id_17);
            case 18: return getString(R.string.vid_id_18);
            case 19: return getString(R.string.vid_id_19);
            case 20: return getString(R.string.vid_id_20);
            case 21: return getString(R.string.vid_id_21);
            case 22: return getString(R.string.vid_id_22);
            case 23: return getString(R.string.vid_id_23);
            case 24: return getString(R.string.vid_id_24);
            case 25: return getString(R.string.vid_id_25);
            case 26: return getString(R.string.vid_id_26);
            case 27: return getString(R.string.vid_id_27);
            case 28: return getString(R.string.vid_id_28);
            case 29: return getString(R.string.vid_id_29);
            case 30: return getString(R.string.vid_id_30);
            case 31: return getString(R.string.vid_id_31);
            case 32: return getString(R.string.vid_id_32);
            case 33: return getString(R.string.vid_id_33);
            case 34: return getString(R.string.vid_id_34);
            case 35: return getString(R.string.vid_id_35);
            case 36: return getString(R.string.vid_id_36);
            case 37: return getString(R.string.vid_id_37);
            case 38: return getString(R.string.vid_id_38);
            case 39: return getString(R.string.vid_id_39);
            case 40: return getString(R.string.vid_id_40);
            case 41: return getString(R.string.vid_id_41);
            case 42: return getString(R.string.vid_id_42);
            case 43: return getString(R.string.vid_id_43);
            case 44: return getString(R.string.vid_id_44);
            case 45: return getString(R.string.vid_id_45);
            case 46: return getString(R.string.vid_id_46);
            case 47: return getString(R.string.vid_id_47);
            case 48: return getString(R.string.vid_id_48);
            case 49: return getString(R.string.vid_id_49);
            case 50: return getString(R.string.vid_id_50);
            case 51: return getString(R.string.vid_id_51);
            case 52: return getString(R.string.vid_id_52);
            case 53: return getString(R.string.vid_id_53);
            case 54: return getString(R.string.vid_id_54);
            case 55: return getString(R.string.vid_id_55);
            case 56: return getString(R.string.vid_id_56);
            case 57: return getString(R.string.vid_id_57);
            case 58: return getString(R.string.vid_id_58);
            case 59: return getString(R.string.vid_id_59);
            case 60: return getString(R.string.vid_id_60);
            case 61: return getString(R.string.vid_id_61);
            case 62: return getString(R.string.vid_id_62);
            case 63: return getString(R.string.vid_id_63);
            case 64: return getString(R.string.vid_id_64);
            case 65: return getString(R.string.vid_id_65);
            default: return getString(R.string.error);
        }
    }

    public final void setRandomBackground() {
        Random rand = new Random();
        Bitmap bitmapImage;
        // nextInt(8) yields 0 to 7. Values 1 to 7 pick bg01 to bg07, and 0 falls to the default,
        // bg08. Each of the eight images therefore has a 1 in 8 chance, and the same image can
        // come up twice in a row.
        switch (rand.nextInt(8)) {
            case 1: bitmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.bg01); break;
            case 2: bitmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.bg02); break;
            case 3: bitmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.bg03); break;
            case 4: bitmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.bg04); break;
            case 5: bitmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.bg05); break;
            case 6: bitmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.bg06); break;
            case 7: bitmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.bg07); break;
            default: bitmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.bg08); break;
        }
        ((ImageView) findCachedViewById(R.id.ivFeaturedImage)).setImageBitmap(bitmapImage);
    }
}
