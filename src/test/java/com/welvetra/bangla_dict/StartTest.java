/*
 * Robolectric tests of the first start: the manifest's launcher entry, the first rows of the
 * English list, the one-time ad notice, and how saved preferences decide whether the dictionary
 * database is copied again. A recopy is detected indirectly. A bookmark written before a restart
 * is gone after a recopy, because the fresh copy starts with none, and is still there when the
 * copy is kept.
 */
package com.welvetra.bangla_dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import dictionary.DictionaryDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class StartTest extends AppTest {

    /** Job 1, and the README's start: the manifest's launcher opens on the English list. */
    @Test
    public void launcherShowsEnglishList() {
        // Restricting the query to this package keeps other launchers out, so entry 0 is the app's
        // own.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.welvetra.bangla_dict");
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        assertEquals(MainActivity.class.getName(), launchers.get(0).activityInfo.name);

        MainActivity main = startMain();
        ListView list = main.findViewById(R.id.lvCustomList);
        // Prints every visible row to the test output for inspection; nothing in this loop is
        // asserted.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText() + " = "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tvDesc)).getText());
        }
        TextView meaning = row(list, 0).findViewById(R.id.tvDesc);
        assertEquals("able", ((TextView) row(list, 0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("সক্ষম", meaning.getText().toString());
        assertEquals("\uf08a", ((Button) row(list, 0).findViewById(R.id.bm_en_bn)).getText().toString());
        // answer has both synonyms and antonyms, so its row carries both buttons.
        assertEquals("Synonym", ((Button) row(list, 2).findViewById(R.id.synonym)).getText().toString());
        assertEquals("Antonym", ((Button) row(list, 2).findViewById(R.id.antonym)).getText().toString());

        // The ad notice is read back from the latest alert dialog, and once it has shown the saved
        // alert state is 1.
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(true, shadowOf(notice).getMessage().toString().startsWith("This app shows ad."));
        assertEquals(1, main.getAdAlertState());
        // A second start must not raise a new alert: the latest dialog is still the first notice.
        startMain();
        assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * A saved versionCode from 8 up to the current one keeps the copy; a lower one, or a copy that
     * failed, copies again.
     */
    @Test
    public void versionCodeDecidesTheCopy() {
        MainActivity main = startMain();
        DictionaryDatabase database = DictionaryDatabase.getInstance(main);
        // This bookmark serves as a marker. It survives a start that keeps the copy and vanishes
        // with a recopy.
        database.setEnglishBookmark(0, 0, "able");

        startMain();
        assertEquals(1, database.getEnglishBookmarkCount());

        // A copy that failed left the flag false: the next start, same versionCode, copies again.
        main.getSharedPreferences("database_copy", Context.MODE_PRIVATE).edit()
                .putBoolean("already_copied", false).commit();
        startMain();
        assertEquals(0, database.getEnglishBookmarkCount());
        // The marker is set again so that the next recopy, this time driven by the version, can be
        // seen.
        database.setEnglishBookmark(0, 0, "able");

        // A saved versionCode of 7 is below the floor of 8, so the following start copies again
        // and then stores 10.
        main.getSharedPreferences("version_code", Context.MODE_PRIVATE).edit().putInt("versionCode", 7).commit();
        startMain();
        assertEquals(0, database.getEnglishBookmarkCount());
        assertEquals(10, main.getSavedVersionCode());
    }
}
