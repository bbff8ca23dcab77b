/*
 * Feeds the English-to-Bangla word list by reading each entry from DictionaryDatabase by position
 * and choosing one of four row layouts from the entry's relationType. getItemViewType loads the
 * entry into lastItem and getItem only returns that cached entry, so getView calls them in that
 * order for each row. Each bound row gets speaker and bookmark listeners, plus synonym or antonym
 * listeners that look up the related words' texts and open Activity_snnm_antnm with them. Bookmark
 * clicks refresh MainActivity.wordAdapter.
 */
package dictionary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welvetra.bangla_dict.Activity_snnm_antnm;
import com.welvetra.bangla_dict.MainActivity;
import com.welvetra.bangla_dict.R;
import com.welvetra.bangla_dict.SpeechHelper;

public class WordListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Typeface banglaFont;
    Typeface iconFont;
    Context context;
    DictionaryDatabase db;
    WordEntry lastItem;
    int lightColor= Color.parseColor("#9FA8DA");
    int darkColor= Color.parseColor("#7986CB");
    /**
     * Declared after lightColor and darkColor so their values are already set when copied;
     * position % 2 picks the row color, so position 6 is light and position 7 is dark.
     */
    private int colors[] = new int[] { lightColor, darkColor };

    public WordListAdapter(Context context) {
        super();
        this.context = context;
        if (db == null) db = DictionaryDatabase.getInstance(context);
        inflater = LayoutInflater.from(this.context);
        banglaFont = Typeface.createFromAsset(context.getAssets(), "font/SolaimanLipi.ttf");
        iconFont= Typeface.createFromAsset(context.getAssets(), "font/fontawesome.ttf");
    }

    @Override
    public int getViewTypeCount() {
        // The four types are relationType's values 0 to 3; ListView passes getView only recycled
        // rows of the same type, so a reused row already has the layout for its entry.
        return 4;
    }

    @Override
    public int getCount() {
        // The count is a constant, so positions 0 through 25590 are each passed to
        // getEnglishWordItem.
        return 25591;
    }

    // returns the item loaded by the preceding getItemViewType call
    @Override
    public WordEntry getItem(int position) {
        return lastItem;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Loading the entry here lets getView query the database once per row: the result is kept
        // in lastItem for the getItem call that follows.
        return (lastItem = db.getEnglishWordItem(position)).relationType();
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {

        // The type must be read before getItem; in the other order currentItem would be whichever
        // entry was loaded last, not this position's.
        int type = getItemViewType(position);
        WordEntry currentItem = getItem(position);

        int colorPos = position % colors.length;
        WordViewHolder holder;
        if (row == null) {
            // A new row is inflated in the layout for its type, and the holder then finds whatever
            // views that layout provides.
            switch (type) {
                case 0:
                    row = inflater.inflate(R.layout.layout_list_item, parent, false);
                    break;
                case 1:
                    row = inflater.inflate(R.layout.layout_list_item2, parent, false);
                    break;
                case 2:
                    row = inflater.inflate(R.layout.layout_list_item3, parent, false);
                    break;
                case 3:
                    row = inflater.inflate(R.layout.layout_list_item4, parent, false);
                    break;
            }
            holder = new WordViewHolder(row);
            row.setTag(holder);

        } else {
            holder = (WordViewHolder) row.getTag();
        }

        holder.rowView.setBackgroundColor(colors[colorPos]);
        holder.titleView.setText(currentItem.getWord());
        holder.descView.setText(currentItem.getMeaning());
        holder.descView.setTypeface(banglaFont);
        // descView keeps its own flags, with subpixel text rendering added.
        holder.descView.setPaintFlags(holder.descView.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

        holder.speakerButton.setTypeface(iconFont);
        holder.speakerButton.setText("\uf028");
        int bookmarkFlag= currentItem.getFavorite();
        holder.favoriteButton.setTypeface(iconFont);
        // A favorite value of 0 picks the first glyph; any other value picks the second.
        holder.favoriteButton.setText(bookmarkFlag==0? "\uf08a" : "\uf004");

        bindSpeakerButton(currentItem.getWord(), holder);
        bindFavoriteButton(position, bookmarkFlag, holder);

        // Relation listeners are attached only for types that have lists: type 0 binds none, type
        // 3 binds both.
        switch (type) {
            case 0:
                break;
            case 1:
                bindSynonymButton(currentItem.getSynonyms(), holder, currentItem.getWord(), currentItem.getMeaning());
                break;
            case 2:
                bindAntonymButton(currentItem.getAntonyms(), holder, currentItem.getWord(), currentItem.getMeaning());
                break;
            case 3:
                bindSynonymButton(currentItem.getSynonyms(), holder, currentItem.getWord(), currentItem.getMeaning());
                bindAntonymButton(currentItem.getAntonyms(), holder, currentItem.getWord(), currentItem.getMeaning());
                break;
            default:
                break;
        }

        return row;
    }

    /**
     * ids is parsed only when the button is clicked, and any token that is not a number makes
     * parseInt throw. For "12,15" the loop looks up 20 and 7 and builds two lines, "1. text;" and
     * "2. text;", each preceded by a newline. The cast for the slide transition requires context
     * to be an Activity.
     */
    public void bindAntonymButton(final String ids, WordViewHolder holder, final String word, final String meaning) {
        holder.antonymButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nwPairs = "";
                String[] tks = ids.split(",");
                for (int i = 0; i < tks.length; i++) {
                    int id = Integer.parseInt(tks[i]);
                    // stored antonym ids are offset by 8, direction depending on parity
                    id = (id % 2 == 0) ? id + 8 : id - 8;
                    String text = db.getEnglishPairText(id);
                    nwPairs += "\n" + (i+1) + ". " + text + ";";
                }
                Intent intent = new Intent(context, Activity_snnm_antnm.class);
                intent.putExtra("title", "Antonym:");
                intent.putExtra("main_word_and_meaning", word + "\n" + meaning);
                intent.putExtra("snnm_antm_with_meaning", nwPairs);
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    /**
     * Position and flag are captured at bind time. The click reads that position's word and passes
     * it with the captured flag to setEnglishBookmark, then refreshes MainActivity.wordAdapter,
     * which must be set, so rows rebind with the stored flag.
     */
    public void bindFavoriteButton(final int pos, final int favorite, WordViewHolder holder) {
        holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String st = db.getEnglishWord(pos);
                db.setEnglishBookmark(pos,favorite,st);
                MainActivity.wordAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Speaks the whole word string as shown, with no splitting on commas as in the
     * Bangla-to-English adapter.
     */
    public void bindSpeakerButton(final String st, WordViewHolder holder) {
        holder.speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeechHelper sp = new SpeechHelper();
                sp.speakFromMain(context, st);
            }
        });
    }

    /**
     * Works like bindAntonymButton with an offset of 4: for "10,3" the ids 6 and 7 are looked up.
     * relationType makes sure ids is non-empty here, since an empty string would reach parseInt as
     * "" and throw.
     */
    public void bindSynonymButton(final String ids, WordViewHolder holder, final String word, final String meaning) {
        holder.synonymButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nwPairs = "";
                String tks[] = ids.split(",");
                for (int i = 0; i < tks.length; i++) {
                    int id = Integer.parseInt(tks[i]);
                    // stored synonym ids are offset by 4, direction depending on parity
                    id = (id % 2 == 0) ? id - 4 : id + 4;
                    String text = db.getEnglishPairText(id);
                    nwPairs =nwPairs+ "\n" + (i+1) + ". " + text + ";";

                }

                    // Unlike the antonym path, this one hides the search box cursor and sets
                    // MainActivity.keyboardHidden before leaving, so both static members must
                    // exist when it runs.
                    MainActivity.searchBox.setCursorVisible(false);
                    MainActivity.keyboardHidden = true;
                Intent intent = new Intent(context, Activity_snnm_antnm.class);
                intent.putExtra("title", "Synonym:");
                intent.putExtra("main_word_and_meaning", word + "\n" + meaning);
                intent.putExtra("snnm_antm_with_meaning", nwPairs);
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }
}
