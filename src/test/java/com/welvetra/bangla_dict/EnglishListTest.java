/*
 * Tests of the English-to-Bangla main screen, MainActivity. They cover prefix search and the alert
 * for Bangla input, and how the list and the search box's click, Done, focus and clear events set
 * the keyboard flag. They also cover speech in US English, the heart toggling an English bookmark
 * with its toasts and glyph, and the synonym and antonym buttons opening Activity_snnm_antnm. The
 * static text helper reads any TextView on an activity and is reused by the bookmark tests.
 */
package com.welvetra.bangla_dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dictionary.DictionaryDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

public class EnglishListTest extends AppTest {

    /** Job 2: a prefix scrolls to its word; a longer miss keeps the place; Bangla brings the alert. */
    @Test
    public void searchScrollsToPrefix() {
        MainActivity main = startMain();
        ListView list = main.findViewById(R.id.lvCustomList);
        EditText search = main.findViewById(R.id.search);

        // Typed with outer spaces, capitals, an apostrophe and a hyphen, the query still scrolls
        // to row 34.
        search.setText(" Sma'l-l ");
        idle();
        assertEquals(34, list.getFirstVisiblePosition());
        search.setText("ha");
        idle();
        assertEquals(22, list.getFirstVisiblePosition());
        // hz has no match, so the list stays at row 22, where ha left it.
        search.setText("hz");
        idle();
        assertEquals(22, list.getFirstVisiblePosition());
        // A single z scrolls back to row 0.
        search.setText("z");
        idle();
        assertEquals(0, list.getFirstVisiblePosition());

        // A Bangla letter opens the alert with no idle needed.
        search.setText("ক");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Please Type English...", ((TextView) alert.findViewById(R.id.dialog_text)).getText().toString());
        alert.findViewById(R.id.t_dlg_close).performClick();
        assertEquals("", search.getText().toString());
        assertFalse(alert.isShowing());
    }

    /** Job 2: touching the list, Done, focus, click and the clear button set the keyboard flags. */
    @Test
    public void searchBoxKeyboardFlags() {
        MainActivity main = startMain();
        EditText search = main.findViewById(R.id.search);
        ListView list = main.findViewById(R.id.lvCustomList);
        // A down event at point (5, 5) is passed straight to the list's touch listener.
        MotionEvent touch = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0);

        // The first touch hides the keyboard and the cursor, and returns true to consume the
        // event.
        assertTrue(shadowOf(list).getOnTouchListener().onTouch(list, touch));
        assertTrue(MainActivity.keyboardHidden);
        assertFalse(search.isCursorVisible());
        // A second touch while the keyboard is hidden returns false, so the list handles the event
        // itself.
        assertFalse(shadowOf(list).getOnTouchListener().onTouch(list, touch));

        // Clicking the box marks the keyboard shown, Done hides it, and gaining focus shows it
        // again along with the cursor.
        search.performClick();
        assertFalse(MainActivity.keyboardHidden);
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(MainActivity.keyboardHidden);
        search.getOnFocusChangeListener().onFocusChange(search, true);
        assertFalse(MainActivity.keyboardHidden);
        assertTrue(search.isCursorVisible());

        search.setText("happy");
        // The flag is forced to true first, so that the clear button's reset to false can be seen.
        MainActivity.keyboardHidden = true;
        main.findViewById(R.id.btn_clear).performClick();
        assertEquals("", search.getText().toString());
        assertFalse(MainActivity.keyboardHidden);
        InputMethodManager keyboard = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Clear also asks InputMethodManager to show the soft keyboard.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    /** Job 3: the speaker speaks the row's word in US English. */
    @Test
    public void speakerSpeaksTheWord() {
        MainActivity main = startMain();
        // Calling onInit with SUCCESS by hand finishes engine setup, after which the language is
        // checked.
        shadowOf(MainActivity.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        row(main.findViewById(R.id.lvCustomList), 3).findViewById(R.id.speaker).performClick();
        assertEquals("bad", shadowOf(MainActivity.tts).getLastSpokenText());
        assertEquals(Locale.US, shadowOf(MainActivity.tts).getCurrentLanguage());
    }

    /** Job 4: the heart adds the bookmark, a second tap removes it, and the glyph follows. */
    @Test
    public void heartTogglesEnglishBookmark() {
        MainActivity main = startMain();
        ListView list = main.findViewById(R.id.lvCustomList);
        DictionaryDatabase database = DictionaryDatabase.getInstance(main);

        row(list, 1).findViewById(R.id.bm_en_bn).performClick();
        idle();
        // Each tap also shows a toast, so the toast text tells an add from a removal.
        assertEquals("Added to Bookmark List :)", ShadowToast.getTextOfLatestToast());
        assertEquals(1, database.getEnglishWordItem(1).getFavorite());
        assertEquals("angry", database.getEnglishBookmark(0));
        // After adding, the heart shows a different icon code point, and after removing it shows
        // another one.
        assertEquals("\uf004", ((TextView) row(list, 1).findViewById(R.id.bm_en_bn)).getText().toString());

        row(list, 1).findViewById(R.id.bm_en_bn).performClick();
        idle();
        assertEquals("Removed from Bookmark List :(", ShadowToast.getTextOfLatestToast());
        assertEquals(0, database.getEnglishWordItem(1).getFavorite());
        assertEquals(0, database.getEnglishBookmarkCount());
        assertEquals("\uf08a", ((TextView) row(list, 1).findViewById(R.id.bm_en_bn)).getText().toString());
    }

    /** Job 5: the row buttons open the related-words screen with the decoded pairs. */
    @Test
    public void synonymAndAntonymScreens() {
        MainActivity main = startMain();
        ListView list = main.findViewById(R.id.lvCustomList);

        // Row 17's synonym list has one pair and its antonym list has two; each pair is numbered
        // from 1, starts on a new line and ends with a semicolon.
        row(list, 17).findViewById(R.id.synonym).performClick();
        Activity_snnm_antnm synonyms = next(main, Activity_snnm_antnm.class);
        assertEquals("Synonym:", text(synonyms, R.id.word_label));
        assertEquals("end\nশেষ", text(synonyms, R.id.eng_word_label));
        assertEquals("\n1. finish = সমাপ্ত করা;", text(synonyms, R.id.dialog_text));
        // The related-words screen hides its action bar.
        assertFalse(synonyms.getActionBar().isShowing());

        row(list, 17).findViewById(R.id.antonym).performClick();
        Activity_snnm_antnm antonyms = next(main, Activity_snnm_antnm.class);
        assertEquals("Antonym:", text(antonyms, R.id.word_label));
        assertEquals("\n1. begin = শুরু করা;\n2. start = আরম্ভ করা;", text(antonyms, R.id.dialog_text));

        // s_a_back finishes the screen and sets slide_in_left as the enter animation.
        antonyms.findViewById(R.id.s_a_back).performClick();
        assertTrue(antonyms.isFinishing());
        assertEquals(R.anim.slide_in_left, shadowOf(antonyms).getPendingTransitionEnterAnimationResourceId());
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
