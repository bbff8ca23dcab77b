/*
 * Robolectric tests for the main screen's menu and screen orientation. Each menu item is picked on
 * the latest popup and judged by the intent it starts, read from the activity's queue of started
 * activities. The Rate test also registers a web page that resolves and turns on activity
 * checking, so a start that no activity can handle throws and the screen must fall back. The
 * orientation tests build each of the four screens under a screen-size qualifier and compare the
 * orientation it asks for.
 */
package com.welvetra.bangla_dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.PopupMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

public class MenuAndOrientationTest extends AppTest {

    /**
     * Opens the menu by clicking its button, picks itemId on the popup just shown, and returns the
     * next started intent. getNextStartedActivity takes that intent off the queue, so calls made
     * one after another each see only their own item's intent.
     */
    static Intent chooseFromMenu(MainActivity main, int itemId) {
        main.findViewById(R.id.main_menu).performClick();
        BookmarkListTest.choose(ShadowPopupMenu.getLatestPopupMenu(), itemId);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Job 10: Share, More apps and Feedback each send their intent. */
    @Test
    public void menuShareMoreAppsFeedback() {
        MainActivity main = startMain();

        Intent share = chooseFromMenu(main, R.id.action_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text only has to end with the store query for this package; whatever comes
        // before it is not checked.
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.welvetra.bangla_dict"));

        Intent moreApps = chooseFromMenu(main, R.id.action_more_apps);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        // Only the path is checked, so the scheme and host of the developer page are free to
        // differ.
        assertEquals("/store/apps/developer", moreApps.getData().getPath());

        Intent chooser = chooseFromMenu(main, R.id.action_msg);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Feedback is wrapped in a chooser, and the email intent itself travels inside it as
        // EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/email", email.getType());
        assertEquals("Bangla Dictionary Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** Job 10: Rate asks first; Continue opens the store page, or the web page without a store. */
    @Test
    public void rateOpensStoreOrWebPage() {
        MainActivity main = startMain();
        main.findViewById(R.id.main_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        BookmarkListTest.choose(menu, R.id.action_rate);
        Dialog rate = ShadowDialog.getLatestDialog();
        // Nothing starts until Continue is pressed. Activity checking is still off here, so the
        // market link is recorded even though no activity resolves it.
        rate.findViewById(R.id.continue_btn).performClick();
        assertEquals(Uri.parse("market://details?id=com.welvetra.bangla_dict"),
                shadowOf(main).getNextStartedActivity().getData());
        // Continue also closes the dialog.
        assertFalse(rate.isShowing());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.welvetra.bangla_dict");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web link resolves, to a made-up browser. With checkActivities on, starting the
        // market link now throws, which drives the fallback to the web page.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The same popup is reused without opening the menu again. A fresh dialog appears, and its
        // Continue must now start the web page.
        BookmarkListTest.choose(menu, R.id.action_rate);
        ShadowDialog.getLatestDialog().findViewById(R.id.continue_btn).performClick();
        assertEquals(web, shadowOf(main).getNextStartedActivity().getData());
    }

    static void assertOrientation(int orientation) {
        for (Class<? extends Activity> screen : java.util.List.of(MainActivity.class, Activity_b2e.class,
                Activity_bookmark.class, Activity_bookmark_b2e.class)) {
            // setup() takes each activity through create, start and resume before its requested
            // orientation is read. The simple name labels whichever screen fails.
            assertEquals(screen.getSimpleName(), orientation,
                    Robolectric.buildActivity(screen).setup().get().getRequestedOrientation());
        }
    }

    /** Job 13: small, normal and large screens lock to portrait. */
    @Test
    @Config(qualifiers = "large")
    public void largeScreensLockPortrait() {
        // The large qualifier falls in the portrait group, together with small and normal.
        assertOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Job 13: any other size locks to landscape. */
    @Test
    @Config(qualifiers = "xlarge")
    public void extraLargeScreensLockLandscape() {
        assertOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
