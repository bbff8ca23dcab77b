/*
 * Shows the Bangla bookmarks stored in DictionaryDatabase as list rows, fetching each row's entry
 * from the database when the row is bound. getItem depends on the count that getCount caches, so
 * rows are bound correctly only after getCount has run. Each row gets an alternating background,
 * its header and footer text, and two icon buttons. The delete button hands its position to
 * RemoveClickListener. The speaker button speaks the footer through SpeechHelper, or opens a
 * dialog so the user can pick one comma-separated part to speak.
 */
package dictionary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welvetra.bangla_dict.R;
import com.welvetra.bangla_dict.SpeechHelper;

/**
 * Adapter over the Bangla bookmark rows in DictionaryDatabase, with row backgrounds alternating
 * between two colors.
 */
public class BanglaBookmarkAdapter extends BaseAdapter {

    Typeface textFont;
    /**
     * Shared by every row and by the speaker dialog's title, and loaded once in the constructor
     * rather than on each bind.
     */
    Typeface iconFont;
    Context context;
    /**
     * Holds 0 until getCount first runs, and getItem passes whatever value is stored here to the
     * database.
     */
    int count;
    /**
     * Every getItem call overwrites this, so it holds the row fetched last, which is not
     * necessarily a row on screen.
     */
    WordEntry currentItem;
    LayoutInflater inflater;
    DictionaryDatabase database;
    /**
     * Both colors must be declared above colors, because Java runs field initializers in text
     * order; if colors came first, its array would hold two zeros.
     */
    int colorDark = Color.parseColor("#7986CB");
    int colorLight = Color.parseColor("#9FA8DA");
    /**
     * Index 0 is light and 1 is dark, so even positions get colorLight and odd positions get
     * colorDark.
     */
    private int[] colors = new int[]{colorLight, colorDark};


    /**
     * Sets up the database handle, the inflater and both typefaces before any row is bound, so
     * getView can use them without checks.
     */
    public BanglaBookmarkAdapter(Context c) {
        super();
        this.context = c;
        if (database == null) {
            database = DictionaryDatabase.getInstance(context);
        }
        this.inflater = LayoutInflater.from(context);
        this.textFont = Typeface.createFromAsset(c.getAssets(), "font/SolaimanLipi.ttf");
        this.iconFont = Typeface.createFromAsset(c.getAssets(), "font/fontawesome.ttf");
    }

    @Override
    public int getCount() {
        // Stores the count in a field because getItem and ConfirmRemoveListener read it later, so
        // they rely on getCount having run first.
        return count = database.getBanglaBookmarkCount();
    }

    @Override
    public WordEntry getItem(int pos) {
        // Passes the count cached by the last getCount call, not a fresh one.
        currentItem = database.getBanglaBookmarkItem(pos, count);
        return currentItem;
    }

    /**
     * Ids are just positions, so after a delete shifts the rows, an id no longer points to the
     * same bookmark.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * There is only one row layout, so any recycled view passed to getView always carries a
     * WordViewHolder in its tag.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        WordViewHolder holder;
        // This queries the database on every bind, once for each row drawn.
        WordEntry entry = getItem(pos);
        // For example, position 0 gives light, 1 gives dark and 2 gives light again.
        int colorIndex = pos % colors.length;
        if (v == null) {
            v = inflater.inflate(R.layout.layout_list_item_bookmark_b2e, parent, false);
            // The holder is built once per inflated view and kept in the tag, so recycled rows
            // skip this step.
            holder = new WordViewHolder(v, 0);
            v.setTag(holder);
        } else {
            // A recycled row keeps its holder in the tag, but every field and listener below is
            // set again because the row may now show a different position.
            holder = (WordViewHolder) v.getTag();
        }

        holder.bmRowView.setBackgroundColor(colors[colorIndex]);
        holder.bmTitleView.setText(entry.getHeader());
        holder.bmDescView.setText(entry.getFooter());
        // These button labels are code points from iconFont, so they need that typeface to
        // display.
        holder.bmDeleteButton.setTypeface(iconFont);
        holder.bmDeleteButton.setText("\uF014");
        holder.bmSpeakerButton.setTypeface(iconFont);
        holder.bmSpeakerButton.setText("\uF028");

        // Bind listeners
        bindDeleteClick(pos, holder);
        // The footer text is what gets spoken, not the header.
        bindSplitClick(entry.getFooter(), holder);


        return v;
    }

    /**
     * setOnClickListener replaces the listener from an earlier bind, so a recycled button always
     * carries the position bound last. The removal itself is done by RemoveClickListener, which
     * receives this adapter and the position.
     */
    public void bindDeleteClick(final int position, final WordViewHolder holderF){
        // click delete button
        holderF.bmDeleteButton.setOnClickListener(new RemoveClickListener(this, position));
    }

    /**
     * With no comma the whole text is spoken at once; otherwise a dialog lists each part. Parts
     * are not trimmed, so "a, b" gives "a" and " b". Trailing empty parts are dropped, so "a,"
     * gives one part and speaks "a," as a whole.
     */
    public void bindSplitClick(final String wordToSpeak, final WordViewHolder holder) {
        // click speaker button
        holder.bmSpeakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This data should be split by commas
                final String[] arr = wordToSpeak.split(",");

                // Check element number
                if(arr.length == 1) {
                    SpeechHelper tts = new SpeechHelper();
                    tts.speakFromB2e(context, wordToSpeak);
                } else {

                    // Create colection for all words separately
                    ArrayAdapter<String> adapter;
                    // Each part becomes one dialog row, in the order split returns the parts.
                    adapter =
                            new ArrayAdapter<String>(
                                    context,
                                    R.layout.b2e_alt_dlg_list_item,
                                    arr
                            );

                    // Create Window that will popup the results
                    Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    Point size = new Point();
                    // getSize fills size with the display's pixel width and height, which set the
                    // dialog size further down.
                    display.getSize(size);
                    int width = size.x;
                    int height = size.y;
                    // Create and set properties of window
                    final Dialog dialog = new Dialog(context);

                    // Must come before setContentView, because Android rejects window features
                    // requested after content is added.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.b2e_tts_alert_dlg_layout);

                    // The list shows arr, so a clicked position indexes arr directly.
                    ListView list = (ListView) dialog.findViewById(R.id.lv);
                    // Set list adapter
                    list.setAdapter(adapter);

                    // Set window title
                    TextView txt = (TextView) dialog.findViewById(R.id.alt_title);
                    txt.setText("\uF028");
                    txt.setTypeface(iconFont);

                    // Close button
                    Button cancel = (Button) dialog.findViewById(R.id.close);
                    // The close button only dismisses the dialog; it speaks nothing.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // Add click listener on list view
                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                                long id) {
                            SpeechHelper tts = new SpeechHelper();
                            tts.speakFromB2e(context,
                                    arr[position]);
                        }
                    });

                    // Set properties of widow
                    if(arr.length < 8)
                        dialog.getWindow().setLayout(width / 3 * 2, WindowManager.LayoutParams.WRAP_CONTENT);
                    else
                        dialog.getWindow().setLayout(width/3*2, height/3*2);
                    // The dialog is two thirds of the screen width, using integer division first:
                    // 1080 / 3 * 2 = 720. With 8 or more parts its height is also capped at two
                    // thirds.
                    dialog.show();
                }
            }
        });
    }

}
