/*
 * Feeds a list of Bangla-to-English entries by reading each row from DictionaryDatabase by
 * position when it is needed, instead of holding the entries in memory. getView fetches the entry,
 * reuses or inflates a row whose WordViewHolder sits in its tag, fills in the meaning and word,
 * sets icon-font glyphs, and attaches fresh speaker and bookmark listeners. A bookmark click
 * writes through the database and then refreshes Activity_b2e.adapter. A speaker click speaks the
 * word at once or, when the word lists comma-separated alternatives, opens a dialog to pick one.
 */
package dictionary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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

import com.welvetra.bangla_dict.Activity_b2e;
import com.welvetra.bangla_dict.R;
import com.welvetra.bangla_dict.SpeechHelper;

public class BnToEnListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Typeface banglaFont;
    Typeface iconFont;
    Context context;
    DictionaryDatabase db;
    /**
     * Holds the entry most recently returned by getItem; each call overwrites it.
     */
    WordEntry lastItem;
    int lightColor= Color.parseColor("#9FA8DA");
    int darkColor= Color.parseColor("#7986CB");
    /**
     * Field initializers run in declaration order, so lightColor and darkColor are already set
     * when this array copies them; declaring the array first would store zeros. Rows alternate by
     * position % 2: position 4 is light and position 5 is dark.
     */
    private int colors[] = new int[] { lightColor, darkColor };

    public BnToEnListAdapter(Context context) {
        super();
        this.context = context;
        if (db == null) db = DictionaryDatabase.getInstance(context);
        inflater = LayoutInflater.from(this.context);
        // Both fonts are loaded from assets once per adapter and reused for every row it binds.
        banglaFont = Typeface.createFromAsset(context.getAssets(), "font/SolaimanLipi.ttf");
        iconFont= Typeface.createFromAsset(context.getAssets(), "font/fontawesome.ttf");
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getCount() {
        // The row count is a constant, so the list asks for positions 0 through 27306 whatever the
        // database holds, and each of them goes to getBanglaWordItem.
        return 27307;
    }

    @Override
    public WordEntry getItem(int position) {
        // Every call queries the database; nothing is cached apart from keeping the result in
        // lastItem.
        return lastItem = db.getBanglaWordItem(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With one view type, every recycled row has the b2e item layout and a holder built from
        // that layout.
        return 0;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {

        WordEntry currentItem = getItem(position);
        int colorPos = position % colors.length;
        WordViewHolder holder;
        // A recycled row already carries its holder in the tag, so the view lookups run only when
        // a row is first inflated.
        if (row == null) {
            row = inflater.inflate(R.layout.layout_list_item_b2e, parent, false);
            holder = new WordViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (WordViewHolder) row.getTag();
        }

        holder.rowView.setBackgroundColor(colors[colorPos]);
        holder.titleView.setText(currentItem.getMeaning());
        holder.descView.setText(currentItem.getWord());
        holder.titleView.setTypeface(banglaFont);
        // The title's paint flags are taken from descView's current flags, with subpixel text
        // rendering added.
        holder.titleView.setPaintFlags(holder.descView.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

        holder.speakerButton.setTypeface(iconFont);
        holder.speakerButton.setText("\uf028");
        int bookmarkFlag= currentItem.getFavorite();
        holder.bmEnBnButton.setTypeface(iconFont);
        // A favorite value of 0 picks the first glyph; any other value picks the second.
        holder.bmEnBnButton.setText(bookmarkFlag==0? "\uf08a" : "\uf004");

        // Listeners are set on every bind because rows are recycled; skipping this would leave a
        // reused row acting on the position it showed before.
        bindSpeakerButton(currentItem.getWord(), holder);
        bindFavoriteButton(position, bookmarkFlag, holder);
        return row;
    }


    /**
     * Position and flag are captured at bind time. On click, the word for that position is read
     * and passed with the captured flag to setBanglaBookmark, then Activity_b2e.adapter, which
     * must already be set, is refreshed so rows rebind with the stored flag.
     */
    public void bindFavoriteButton(final int pos, final int favorite, WordViewHolder holder) {
        holder.bmEnBnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String st = db.getBanglaWord(pos);
                db.setBanglaBookmark(pos,favorite,st);
                Activity_b2e.adapter.notifyDataSetChanged();
            }
        });

    }

    public void bindSpeakerButton(final String st, WordViewHolder holder) {
        holder.speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // split drops trailing empty parts, so "word," yields one part and the whole
                // string, comma included, is spoken, while "a,b" yields two choices.
                final String[] altWords=st.split(",");
                if(altWords.length==1) {
                    SpeechHelper sp = new SpeechHelper();
                    sp.speakFromB2e(context, st);
                }

                else{
                    // several alternatives: let the user pick the one to speak
                    ArrayAdapter<String>  adapter= new ArrayAdapter<String>(context, R.layout.b2e_alt_dlg_list_item ,altWords);

                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    // The dialog is sized from the screen, and integer division runs first: a
                    // width of 1000 gives 1000/3*2 = 333*2 = 666 pixels.
                    final int width = size.x;
                    int height = size.y;

                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.b2e_tts_alert_dlg_layout);
                    ListView lv= (ListView) dialog.findViewById(R.id.lv);
                    lv.setAdapter(adapter);

                    TextView title=(TextView) dialog.findViewById(R.id.alt_title);
                    title.setText("\uf028");

                    title.setTypeface(iconFont);
                    Button dialogButton = (Button) dialog.findViewById(R.id.close);
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            SpeechHelper sp = new SpeechHelper();
                            // The tapped list position indexes altWords directly, because the
                            // dialog's adapter was built from that same array.
                            sp.speakFromB2e(context, altWords[position]);
                        }
                    });


                    // Under eight alternatives the dialog wraps its content height; from eight up
                    // its height is fixed at two thirds of the screen height.
                    if(altWords.length < 8)
                        dialog.getWindow().setLayout(width/3 * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                    else
                        dialog.getWindow().setLayout(width/3 * 2, height/3 * 2);


                    dialog.show();
                }
            }
        });
    }


}
