/*
 * Tests of the Bangla-to-English screen, Activity_b2e, reached through MainActivity's bn_to_en
 * button. They cover prefix search and its alert for Latin letters, and how the query and scroll
 * row are saved on back and restored on the next opening. They also cover speaking a row's
 * English, with a choice dialog when the row has comma-separated alternatives, and how the heart
 * button toggles a Bangla bookmark in DictionaryDatabase.
 */
package com.welvetra.bangla_dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dictionary.DictionaryDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BanglaListTest extends AppTest {

    /**
     * Other test classes reuse this helper to reach the Bangla screen from a freshly started
     * MainActivity.
     */
    static Activity_b2e startBangla() {
        MainActivity main = startMain();
        main.findViewById(R.id.bn_to_en).performClick();
        return next(main, Activity_b2e.class);
    }

    /** Job 6: a Bangla prefix scrolls to its word, YYA read as YA; Latin letters bring the alert. */
    @Test
    public void searchScrollsToBanglaPrefix() {
        Activity_b2e bangla = startBangla();
        ListView list = bangla.findViewById(R.id.lvCustomList_b2e);
        EditText search = bangla.findViewById(R.id.search_b2e);

        // The single letter ন scrolls to row 14.
        search.setText("ন");
        idle();
        assertEquals(14, list.getFirstVisiblePosition());
        search.setText("ন\u09df");
        idle();
        assertEquals(15, list.getFirstVisiblePosition());
        // নক also leaves the first visible row at 15.
        search.setText("নক");
        idle();
        assertEquals(15, list.getFirstVisiblePosition());

        // Latin text opens the alert with no idle needed, and closing the alert clears the search
        // box.
        search.setText("moon");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Please Type Bangla...", ((TextView) alert.findViewById(R.id.dialog_text)).getText().toString());
        alert.findViewById(R.id.t_dlg_close).performClick();
        assertEquals("", search.getText().toString());
    }

    /** Job 6: back saves the query and row, and the next opening restores them. */
    @Test
    public void backSavesAndReopeningRestores() {
        Activity_b2e bangla = startBangla();
        ((EditText) bangla.findViewById(R.id.search_b2e)).setText("স");
        idle();
        // btn_en_bn finishes this screen, and the query and row are saved on the way out.
        bangla.findViewById(R.id.btn_en_bn).performClick();
        assertTrue(bangla.isFinishing());

        // A new MainActivity and a new Activity_b2e still get স and row 24 back, so the saved
        // state outlives both activities.
        MainActivity main = startMain();
        main.findViewById(R.id.bn_to_en).performClick();
        Activity_b2e again = next(main, Activity_b2e.class);
        assertEquals("স", ((EditText) again.findViewById(R.id.search_b2e)).getText().toString());
        assertEquals(24, ((ListView) again.findViewById(R.id.lvCustomList_b2e)).getFirstVisiblePosition());
    }

    /** Job 7: one English word is spoken at once; alternatives open a list that speaks the pick. */
    @Test
    public void rowSpeechWithAlternatives() {
        Activity_b2e bangla = startBangla();
        ListView list = bangla.findViewById(R.id.lvCustomList_b2e);

        // Row 1's English is a single word with no comma, so "fire" is spoken at once.
        row(list, 1).findViewById(R.id.speaker).performClick();
        assertEquals("fire", shadowOf(Activity_b2e.tts).getLastSpokenText());

        // Row 2 has three comma-separated parts, so the tap opens a choice dialog; idle lets the
        // dialog appear.
        row(list, 2).findViewById(R.id.speaker).performClick();
        idle();
        Dialog choices = ShadowDialog.getLatestDialog();
        ListView words = choices.findViewById(R.id.lv);
        assertEquals(3, words.getAdapter().getCount());
        // Picking index 1 speaks the second part.
        shadowOf(words).performItemClick(1);
        assertEquals("delight", shadowOf(Activity_b2e.tts).getLastSpokenText());
        choices.findViewById(R.id.close).performClick();
        assertFalse(choices.isShowing());
    }

    /** Job 4: the heart on a Bangla row adds and removes its bookmark. */
    @Test
    public void heartTogglesBanglaBookmark() {
        Activity_b2e bangla = startBangla();
        ListView list = bangla.findViewById(R.id.lvCustomList_b2e);
        DictionaryDatabase database = DictionaryDatabase.getInstance(bangla);

        // The first tap sets row 4's favorite to 1 and stores কলম as Bangla bookmark 0.
        row(list, 4).findViewById(R.id.bm_bn_en).performClick();
        idle();
        assertEquals(1, database.getBanglaWordItem(4).getFavorite());
        assertEquals("কলম", database.getBanglaBookmark(0));
        assertEquals("\uf004", ((TextView) row(list, 4).findViewById(R.id.bm_bn_en)).getText().toString());

        // A second tap sets favorite back to 0 and leaves no Bangla bookmarks.
        row(list, 4).findViewById(R.id.bm_bn_en).performClick();
        idle();
        assertEquals(0, database.getBanglaWordItem(4).getFavorite());
        assertEquals(0, database.getBanglaBookmarkCount());
    }
}
