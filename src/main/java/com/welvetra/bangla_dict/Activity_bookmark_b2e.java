/*
 * Lists the bookmarks counted by getBanglaBookmarkCount, in the same layout the English bookmark
 * screen uses. onCreate shows the count read at creation; when it is zero or less, the empty-state
 * view appears and the delete-all button is hidden, and then BanglaBookmarkAdapter fills the list.
 * Delete all confirms with a dialog and, on Yes, clears the Bangla bookmarks and resets the count,
 * empty view and button directly. Back, from either the key or the button, ends in onBackPressed
 * with a slide-out animation.
 */
package com.welvetra.bangla_dict;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import dictionary.BanglaBookmarkAdapter;
import dictionary.DictionaryDatabase;

public class Activity_bookmark_b2e extends Activity
{

    DictionaryDatabase dictionary = null;
    /**
     * Public static fields, reachable through the class without an instance; every onCreate
     * assigns new views and a new adapter to them.
     */
    public static BaseAdapter adapter;
    public static TextView emptyInfoView;
    public static TextView countView;
    /**
     * Set once in onCreate and never refreshed, so it can differ from the table after a delete.
     */
    int bookmarkCount = 0;

    ListView listView;
    Button backButton;
    Button deleteAllButton;
    TextView titleView;
    Typeface typeface;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        lockOrientation();
        // The window feature has to be requested before setContentView; afterwards the call
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bookmark);

        backButton = (Button) findViewById(R.id.back);
        listView = (ListView) findViewById(R.id.lv_bookmark);
        emptyInfoView = (TextView) findViewById(R.id.emty_info);
        deleteAllButton = findViewById(R.id.del_all);
        countView = (TextView) findViewById(R.id.num_of_bm);
        titleView = (TextView) findViewById(R.id.bm_title);

        // Only this title distinguishes the screen from the English bookmark list, which loads the
        // same layout.
        titleView.setText("B>E Bookmark List");

        typeface = Typeface.createFromAsset( getApplicationContext().getAssets(), "font/fontawesome.ttf");

        backButton.setTypeface(typeface);
        // The label begins with a glyph from the icon font loaded just above.
        backButton.setText("\uf053 Back");

        if(dictionary==null) dictionary = DictionaryDatabase.getInstance(this);

        // Counted once at creation. The empty-state view and hidden delete button are updated
        // again only after delete all.
        bookmarkCount = dictionary.getBanglaBookmarkCount();
        // The empty-string concatenation makes the count text; an int passed straight to setText
        // would be taken as a resource id.
        countView.setText(""+bookmarkCount);

        if(bookmarkCount <= 0) {
            emptyInfoView.setVisibility(View.VISIBLE);
            deleteAllButton.setVisibility(View.GONE);
        }

        adapter = new BanglaBookmarkAdapter(this);
        listView.setAdapter(adapter);

        setupBackButton();
        setupDeleteAllButton();
    }

    public void setupDeleteAllButton(){
        deleteAllButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // check if there is any item to delete
                if(dictionary.getBanglaBookmarkCount() == 0){
                    Toast.makeText(Activity_bookmark_b2e.this, "No item to delete :)", Toast.LENGTH_SHORT).show();

                    return;
                }

                //delete data from bookmark table

                AlertDialog.Builder builder = new AlertDialog.Builder( Activity_bookmark_b2e.this );
                builder.setMessage("Are you sure want to remove all items from bookmark list?");
                // With cancelable set, the back key dismisses the dialog and nothing is cleared.
                builder.setCancelable(true);

                builder.setPositiveButton( "Yes", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // After clearing, the adapter is refreshed, the count text is set to 0,
                        // the empty-state view shows and this button hides.
                        dictionary.clearBanglaBookmarks();
                        adapter.notifyDataSetChanged();
                        countView.setText("0");
                        emptyInfoView.setVisibility(View.VISIBLE);
                        deleteAllButton.setVisibility(View.GONE);
                        dialog.cancel();
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // No only closes the dialog; the table is left untouched.
                        dialog.cancel();
                    }
                });

                AlertDialog alert11 = builder.create();
                alert11.show();
            }
        });
    }

    public void setupBackButton(){

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    //lock activity's orientation according to the screen size
    public void lockOrientation() {
        // Only xlarge or an undefined size gets landscape.
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_SMALL
                && ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_NORMAL)
                && ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            // on a large screen device ...
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed already finishes the activity, and the transition set after finish
        // makes the exit slide back to the left.
        super.onBackPressed();
        this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
