/*
 * Checks what each options-menu item of MediaActivity does by inflating the menu into a RoboMenu,
 * selecting an item and reading the intent the activity started. The rate test first lets the
 * store link go through, then makes unresolvable intents throw and registers only a browser for
 * the web page, so the fallback address is used. The share and feedback tests open the chooser
 * intent to check the inner send or email intent. The about test goes on to build the started
 * screen, and the Up test checks that the player screen finishes.
 */
package xyz.jalvelio.a90senglishsongs;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The options menu's jobs, clicking the items of MediaActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The web address of the app's store page; share text and the rate fallback are both expected
     * to contain it.
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=xyz.jalvelio.a90senglishsongs";

    /**
     * JUnit makes a new test instance for each test, so every test gets its own freshly set-up
     * activity.
     */
    private final MediaActivity activity = Robolectric.buildActivity(MediaActivity.class).setup().get();

    /** Clicks the item of the menu that MediaActivity makes and returns the intent that it started. */
    private Intent click(int id) {
        Menu menu = new RoboMenu(activity);
        // The activity fills the empty RoboMenu from its own menu resource, so the item ids below
        // resolve to real items.
        activity.onCreateOptionsMenu(menu);
        // The activity must report every one of these items as handled.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(id)));
        // This returns the most recent intent that the activity started and removes it from the
        // shadow's queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rateOpensTheStoreOrItsWebPage() {
        Intent intent = click(R.id.action_rate_app);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=xyz.jalvelio.a90senglishsongs", intent.getDataString());

        // From here on, startActivity throws ActivityNotFoundException for intents that no
        // activity resolves, so the market link fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web address of the store page resolves, so the second click is expected to open
        // that instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        assertEquals(STORE_PAGE, click(R.id.action_rate_app).getDataString());
    }

    @Test
    public void moreOpensTheDeveloperPage() {
        assertEquals("market://dev?id=YOUR_DEVELOPER_ID", click(R.id.action_more).getDataString());
    }

    @Test
    public void shareSendsTheStoreAddress() {
        // Share goes through a chooser, whose inner intent carries the actual send.
        Intent chooser = click(R.id.action_share);
        assertEquals(activity.getString(R.string.share_intent), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the first string, then the store page address, then the second
        // string, joined with nothing between.
        assertEquals(activity.getString(R.string.share_text_1) + STORE_PAGE + activity.getString(R.string.share_text_2),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackWritesAnEmail() {
        // Feedback also goes through a chooser, with the email intent nested inside it.
        Intent chooser = click(R.id.action_feedback);
        assertEquals(activity.getString(R.string.email_intent), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"feedback@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.email_body), email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutOpensTheAboutScreen() {
        Intent intent = click(R.id.action_about);
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        // The about layout is expected to have its text view as the first child of the content
        // frame.
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), text.getText().toString());
    }

    @Test
    public void upLeavesThePlayer() {
        // Selecting the home item stands for the Up button on the toolbar.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
