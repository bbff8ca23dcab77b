/*
 * Base class for the Robolectric screen tests. Before each test it clears the static state that
 * the app keeps between activities. It also provides helpers to start MainActivity, to follow the
 * intent a screen fired, to drain the main looper and to fetch the bound view of a list row.
 */
package com.welvetra.bangla_dict;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import dictionary.DictionaryDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Base of the screen tests: each test starts from a fresh install, as the app does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshInstall() throws Exception {
        // Static state outlives a test in one run; a fresh install starts without it.
        java.lang.reflect.Field instance = DictionaryDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MainActivity.lastQuery = "";
        MainActivity.bookmarkRequested = 0;
        // A person's taps put the screen in touch mode.
        new Instrumentation().setInTouchMode(true);
    }

    static MainActivity startMain() {
        // setup drives the activity through create, start, resume and visible, and idle then runs
        // anything the screen posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Starts the activity that the given screen asked for, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bound row for a list position, after scrolling to it. */
    static View row(ListView list, int position) {
        // Rows outside the visible range have no view yet, so the list first scrolls to the row
        // and idles so that layout runs.
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            idle();
        }
        // Child indexes count from the first visible row; for example, position 17 with row 15
        // first visible is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}
