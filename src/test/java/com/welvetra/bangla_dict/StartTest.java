package com.welvetra.bangla_dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class StartTest extends AppTest {

    /** Job 1, and the README's start: the manifest's launcher opens on the English list. */
    @Test
    public void launcherShowsEnglishList() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.welvetra.bangla_dict");
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        assertEquals(MainActivity.class.getName(), launchers.get(0).activityInfo.name);

        MainActivity main = startMain();
        ListView list = main.findViewById(R.id.lvCustomList);
        for (int i = 0; i <= list.getLastVisiblePosition(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText() + " = "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tvDesc)).getText());
        }
        assertEquals("able", ((TextView) AppTest.row(list, 0).findViewById(R.id.tvTitle)).getText().toString());
    }
}
