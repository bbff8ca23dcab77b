/*
 * Lists the bookmarks counted by getEnglishBookmarkCount. onCreate reads that count once and shows
 * it; when it is zero or less, the empty-state view appears and the delete-all button is hidden,
 * and then BookmarkAdapter is attached. Delete all asks for confirmation and, on Yes, clears the
 * table and updates the same views by hand. Both the system back key and the on-screen back button
 * leave through onBackPressed with a slide transition.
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

import dictionary.BookmarkAdapter;
import dictionary.DictionaryDatabase;

public class Activity_bookmark extends Activity {

    DictionaryDatabase dictionary = null;
    /**
     * Public static, so the adapter, the empty-state view and the count view can be reached
     * through the class; each onCreate replaces them.
     */
    public static BaseAdapter adapter;
    public static TextView emptyInfoView;
    public static TextView countView;

    ListView listView;
    Button backButton;
    Button deleteAllButton;
    TextView titleView;
    Typeface typeface;

    /**
     * Holds only the count at creation; later deletions are not written back here.
     */
    int bookmarkCount = 0;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        lockOrientation();
        // requestWindowFeature must run before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bookmark);

        backButton = (Button) findViewById(R.id.back);
        listView = (ListView) findViewById(R.id.lv_bookmark);
        emptyInfoView = (TextView) findViewById(R.id.emty_info);
        deleteAllButton = findViewById(R.id.del_all);
        countView = (TextView) findViewById(R.id.num_of_bm);
        titleView = (TextView) findViewById(R.id.bm_title);

        // The layout is shared with the Bangla bookmark screen, so this title is what tells the
        // two apart.
        titleView.setText("E>B Bookmark List");

        typeface = Typeface.createFromAsset( getApplicationContext().getAssets(), "font/fontawesome.ttf");

        backButton.setTypeface(typeface);
        // The label starts with a glyph from the icon font set just above.
        backButton.setText("\uf053 Back");

        if(dictionary==null) dictionary = DictionaryDatabase.getInstance(this);

        // The count is read once. The empty-state view and hiding the button happen at creation
        // and after delete all.
        bookmarkCount = dictionary.getEnglishBookmarkCount();
        // Concatenating with an empty string turns the int into text; passing the int itself to
        // setText would treat it as a resource id.
        countView.setText(""+bookmarkCount);

        if(bookmarkCount <= 0) {
            emptyInfoView.setVisibility(View.VISIBLE);
            deleteAllButton.setVisibility(View.GONE);
        }

        adapter = new BookmarkAdapter(this);
        listView.setAdapter(adapter);

        setupBackButton();
        setupDeleteAllButton();
    }

    public void setupDeleteAllButton(){
        deleteAllButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // check if there is any item to delete
                if( dictionary.getEnglishBookmarkCount() == 0 ){
                    Toast.makeText(Activity_bookmark.this, "No item to delete :)", Toast.LENGTH_SHORT).show();
                    return;
                }

                //delete data from table
                AlertDialog.Builder builder = new AlertDialog.Builder( Activity_bookmark.this );
                builder.setMessage("Are you sure want to remove all items from bookmark list?");
                // Cancelable lets the back key close the dialog with nothing deleted.
                builder.setCancelable(true);

                builder.setPositiveButton( "Yes", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // Clears the table, then refreshes the adapter, sets the count text to 0,
                        // shows the empty-state view and hides this button.
                        dictionary.clearEnglishBookmarks();
                        adapter.notifyDataSetChanged();
                        countView.setText("0");
                        emptyInfoView.setVisibility(View.VISIBLE);
                        deleteAllButton.setVisibility(View.GONE);
                        dialog.cancel();
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Either choice closes the dialog, but only Yes touches the table.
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
                // handle your back button click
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
        // The base call already finishes the activity; overridePendingTransition after finish sets
        // the closing animation to slide back.
        super.onBackPressed();
        this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

}
