/*
 * Tests of the two bookmark screens, Activity_bookmark for English and Activity_bookmark_b2e for
 * Bangla. Bookmarks are first added through the list hearts. The tests then check row order, the
 * count label, speech, the row menus, single delete and delete all. Small static helpers wrap the
 * Robolectric shadows used for hearts, confirm dialogs and popup menus.
 */
package com.welvetra.bangla_dict;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class BookmarkListTest extends AppTest {

    /** Bookmarks the given rows of a list through their hearts. */
    static void heart(ListView list, int heartId, int... positions) {
        // Each tap is followed by idle, so the database write and the row refresh finish before
        // the next row is tapped.
        for (int position : positions) {
            row(list, position).findViewById(heartId).performClick();
            idle();
        }
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void confirm() {
        // Presses the positive button of the most recent AlertDialog, which both the single delete
        // and delete all confirm through, then idles.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static PopupMenu rowMenu(ListView list, int position) {
        // Tapping the row's menu button shows a PopupMenu, and the one shown last is returned.
        row(list, position).findViewById(R.id.bm_row_menu).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    static void choose(PopupMenu menu, int itemId) {
        // Calls the menu's listener directly with the chosen item, as a tap on that item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        idle();
    }

    /** Job 8: newest first with a count, speech, the row menu by relation, delete and delete all. */
    @Test
    public void englishBookmarks() {
        MainActivity main = startMain();
        // Rows 8, 2 and 11 are hearted in that order, so 11 is the newest bookmark.
        heart(main.findViewById(R.id.lvCustomList), R.id.bm_en_bn, 8, 2, 11);
        // This lookup finds the screen's bookmark button, which opens Activity_bookmark.
        main.findViewById(R.id.bm_en_bn).performClick();
        Activity_bookmark bookmarks = next(main, Activity_bookmark.class);
        ListView list = bookmarks.findViewById(R.id.lv_bookmark);

        assertEquals("3", EnglishListTest.text(bookmarks, R.id.num_of_bm));
        // The list is newest first: row 0 is calm, the last one hearted, and row 2 is book, the
        // first.
        assertEquals("calm", text(row(list, 0), R.id.tv_bm_word));
        assertEquals("book", text(row(list, 2), R.id.tv_bm_word));
        row(list, 1).findViewById(R.id.bm_speak).performClick();
        assertEquals("answer", shadowOf(MainActivity.tts).getLastSpokenText());

        // The menu length differs by word: 4 items for answer, 3 for calm and 2 for book.
        assertEquals(4, rowMenu(list, 1).getMenu().size());
        assertEquals(3, rowMenu(list, 0).getMenu().size());
        PopupMenu plain = rowMenu(list, 2);
        assertEquals(2, plain.getMenu().size());
        // The meaning item opens a dialog with the word and its Bangla meaning.
        choose(plain, R.id.meaning);
        Dialog meaning = ShadowDialog.getLatestDialog();
        assertEquals("book", ((TextView) meaning.findViewById(R.id.eng_word_label)).getText().toString());
        assertEquals("বই", ((TextView) meaning.findViewById(R.id.dialog_text)).getText().toString());

        // The synonym item opens the related-words screen for answer, whose label shows the word
        // and its meaning on two lines.
        choose(rowMenu(list, 1), R.id.bm_snnm);
        Activity_snnm_antnm synonyms = next(bookmarks, Activity_snnm_antnm.class);
        assertEquals("answer\nউত্তর", EnglishListTest.text(synonyms, R.id.eng_word_label));
        assertEquals("\n1. reply = জবাব;", EnglishListTest.text(synonyms, R.id.dialog_text));
        choose(rowMenu(list, 0), R.id.bm_antnm);
        assertEquals("\n1. angry = রাগান্বিত;",
                EnglishListTest.text(next(bookmarks, Activity_snnm_antnm.class), R.id.dialog_text));

        // After confirming the delete of row 1, the count drops to 2 and book moves up to row 1.
        choose(rowMenu(list, 1), R.id.bm_delete);
        confirm();
        assertEquals("2", EnglishListTest.text(bookmarks, R.id.num_of_bm));
        assertEquals("book", text(row(list, 1), R.id.tv_bm_word));

        bookmarks.findViewById(R.id.del_all).performClick();
        confirm();
        assertEquals("0", EnglishListTest.text(bookmarks, R.id.num_of_bm));
        assertEquals(0, list.getChildCount());
        // With nothing left, delete all only shows a toast and opens no dialog.
        bookmarks.findViewById(R.id.del_all).performClick();
        assertEquals("No item to delete :)", ShadowToast.getTextOfLatestToast());
    }

    /** Job 8: with no bookmarks the screen shows its empty-state text and hides Delete all. */
    @Test
    public void emptyEnglishBookmarks() {
        MainActivity main = startMain();
        main.findViewById(R.id.bm_en_bn).performClick();
        Activity_bookmark bookmarks = next(main, Activity_bookmark.class);
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.emty_info).getVisibility());
        assertEquals(View.GONE, bookmarks.findViewById(R.id.del_all).getVisibility());
        // The title names the direction: E>B here and B>E on the Bangla bookmark screen.
        assertEquals("E>B Bookmark List", EnglishListTest.text(bookmarks, R.id.bm_title));
    }

    /** Job 9: Bangla bookmarks newest first with their English, speech, delete and delete all. */
    @Test
    public void banglaBookmarks() {
        Activity_b2e bangla = BanglaListTest.startBangla();
        // Bangla rows 0, 2 and 4 are hearted in that order, so কলম from row 4 is the newest.
        heart(bangla.findViewById(R.id.lvCustomList_b2e), R.id.bm_bn_en, 0, 2, 4);
        // On the Bangla screen, this button opens Activity_bookmark_b2e.
        bangla.findViewById(R.id.bm_en_bn).performClick();
        Activity_bookmark_b2e bookmarks = next(bangla, Activity_bookmark_b2e.class);
        ListView list = bookmarks.findViewById(R.id.lv_bookmark);

        assertEquals("B>E Bookmark List", EnglishListTest.text(bookmarks, R.id.bm_title));
        assertEquals("3", EnglishListTest.text(bookmarks, R.id.num_of_bm));
        assertEquals("কলম", text(row(list, 0), R.id.bm_tv_Title_b2e));
        assertEquals("pen", text(row(list, 0), R.id.bm_tv_Desc_b2e));
        // The oldest bookmark, at row 2, has a single English word, so it is spoken at once.
        row(list, 2).findViewById(R.id.bm_speaker_b2e).performClick();
        assertEquals("sky", shadowOf(Activity_b2e.tts).getLastSpokenText());
        // Row 1 has alternatives, so a dialog opens, and picking index 2 speaks the third part.
        row(list, 1).findViewById(R.id.bm_speaker_b2e).performClick();
        idle();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        shadowOf(choices).performItemClick(2);
        assertEquals("pleasure", shadowOf(Activity_b2e.tts).getLastSpokenText());

        // Deleting the newest bookmark leaves আনন্দ at the top.
        row(list, 0).findViewById(R.id.bm_b2e_delete).performClick();
        confirm();
        assertEquals("2", EnglishListTest.text(bookmarks, R.id.num_of_bm));
        assertEquals("আনন্দ", text(row(list, 0), R.id.bm_tv_Title_b2e));

        bookmarks.findViewById(R.id.del_all).performClick();
        confirm();
        assertEquals("0", EnglishListTest.text(bookmarks, R.id.num_of_bm));
        assertEquals(0, list.getChildCount());
    }
}
