/*
 * Backs the English bookmark list by fetching each row from the shared DictionaryDatabase on
 * demand instead of holding the rows in memory. getCount caches the table size in count, and
 * getItem, the speak button and the remove dialog use it to turn a list position into the reversed
 * table offset count - position - 1, so position 0 shows the last row the bookmark query returns.
 * getView binds each recycled row, alternates two background colours, and attaches a speak
 * listener and a MoreButtonListener. That listener's popup menu calls back into showMeaning,
 * showSynonyms, showAntonyms or confirmRemove. Meanings appear in a dialog, while synonyms and
 * antonyms open a separate activity.
 */
package dictionary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.welvetra.bangla_dict.Activity_bookmark;
import com.welvetra.bangla_dict.Activity_snnm_antnm;
import com.welvetra.bangla_dict.R;
import com.welvetra.bangla_dict.SpeechHelper;

public class BookmarkAdapter extends BaseAdapter {
    Context context;
    Typeface banglaTypeface, iconTypeface;
    LayoutInflater inflater;
    DictionaryDatabase database;
    WordEntry currentItem;
    int color, altColor;
    private int[] colors;

    /**
     * Bookmark row count cached by getCount and read by every position-to-offset conversion here
     * and in MoreButtonListener, so it is only current once getCount has run.
     */
    int count;

    /**
     * The two colours alternate by row parity; both fonts are loaded from assets once per adapter
     * so getView does not recreate them for each row.
     */
    public BookmarkAdapter(Context c) {
        color = Color.parseColor("#9FA8DA");
        altColor = Color.parseColor("#7986CB");
        colors = new int[]{color, altColor};
        context = c;
        if (database == null) {
            database = DictionaryDatabase.getInstance(c);
        }

        inflater = LayoutInflater.from(context);
        banglaTypeface = Typeface.createFromAsset(c.getAssets(), "font/SolaimanLipi.ttf");
        iconTypeface = Typeface.createFromAsset(c.getAssets(), "font/fontawesome.ttf");
    }

    @Override
    public WordEntry getItem(int i) {
        // Reverses the order: with count 5, position 0 reads offset 4 and position 4 reads offset
        // 0. This relies on count having been set by getCount, which the list calls before asking
        // for items.
        currentItem = database.getEnglishBookmarkItem(i, count);
        return currentItem;
    }

    @Override
    public int getCount() {
        // Queries the table on every call and refreshes count, so a notifyDataSetChanged after a
        // removal picks up the new size.
        count = database.getEnglishBookmarkCount();
        return count;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    public void bindSpeakButton(final int index, WordViewHolder holder) {
        holder.bmSpeakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same reversed offset as getItem so the spoken word matches the row's
                // text; the word is read when the button is tapped, not when the row is bound.
                String word = database.getEnglishBookmark(count - index - 1);
                new SpeechHelper().speakFromMain(context, word);
            }
        });
    }

    public void confirmRemove(final int index) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure want to remove this from bookmark list?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Reads the row at the reversed offset, then clears it from bookmark_etb
                        // and resets its bm_stat flag in englishToBangla, passing the same word
                        // for both matches.
                        String wordToRemove = database.getEnglishBookmarkAt(count - index - 1);
                        database.removeEnglishBookmark(wordToRemove, wordToRemove);
                        // Refreshes the list through the static adapter and count label held by
                        // the bookmark activity; the label shows the count field as it stands at
                        // this point.
                        Activity_bookmark.adapter.notifyDataSetChanged();
                        Activity_bookmark.countView.setText(count + "");
                        dialog.cancel();

                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();

    }

    public void showSynonyms(String enBm, String word) {
        // enBm is a comma-separated list of integer ids; a non-numeric entry makes
        // Integer.parseInt throw NumberFormatException.
        String[] items = enBm.split(",");
        int len = items.length;
        int index;
        String itemToAppend, synnm = "";
        for (int i = 0; i < len; i++) {
            index = Integer.parseInt(items[i]);
            // Stored ids are shifted by 4 depending on their parity
            if (index % 2 == 0) {
                index -= 4;
            } else {
                index += 4;
            }
            // Example: ids "10,7" become 6 and 11, and each is looked up by item_id and appended
            // as a numbered line such as "1. word = meaning;".
            itemToAppend = database.getEnglishPairText(index);
            synnm += "\n" + (i + 1) + ". " + itemToAppend + ";";
        }
        String meaning = database.getBanglaMeaning(word);
        // The word with its Bangla meaning and the numbered list travel as extras; the slide
        // animation casts context to Activity, so a non-activity context would throw
        // ClassCastException here.
        Intent i = new Intent(context, Activity_snnm_antnm.class);
        i.putExtra("title", "Synonym:");
        i.putExtra("main_word_and_meaning", word + "\n" + meaning);
        i.putExtra("snnm_antm_with_meaning", synnm);
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void showAntonyms(String enBm, String word) {
        String[] items = enBm.split(",");
        int len = items.length;
        int index;
        String itemToAppend, antnm = "";
        for (int i = 0; i < len; i++) {
            index = Integer.parseInt(items[i]);
            // Stored ids are shifted by 8 depending on their parity
            if (index % 2 == 0) {
                index += 8;
            } else {
                index -= 8;
            }
            // Example: ids "12,9" become 20 and 1, the shift running opposite to the synonym one
            // with even ids going up.
            itemToAppend = database.getEnglishPairText(index);
            antnm += "\n" + (i + 1) + ". " + itemToAppend + ";";
        }
        String meaning = database.getBanglaMeaning(word);
        Intent i = new Intent(context, Activity_snnm_antnm.class);
        i.putExtra("title", "Antonym:");
        i.putExtra("main_word_and_meaning", word + "\n" + meaning);
        i.putExtra("snnm_antm_with_meaning", antnm);
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }

    /**
     * Builds a title-less dialog from dialog_layout showing the word, a fixed label and its Bangla
     * meaning in the Bangla typeface; the close button only dismisses it.
     */
    public void showMeaning(String word) {
        String englishWord = word;
        String meaning = database.getBanglaMeaning(englishWord);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout);
        TextView engWord = (TextView) dialog.findViewById(R.id.eng_word_label);
        engWord.setText(englishWord);
        TextView wordLabel = (TextView) dialog.findViewById(R.id.word_label);
        wordLabel.setText("Bangla Meaning: ");
        TextView text = (TextView) dialog.findViewById(R.id.dialog_text);
        text.setText(meaning);
        text.setTypeface(banglaTypeface);
        Button closeButton = (Button) dialog.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Sizes the dialog window to wrap its content once the layout has been set.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void bindMoreButton(int index, WordViewHolder holder) {
        // A fresh listener per bind captures the current position, so a recycled row never keeps
        // the previous row's index.
        holder.bmRowMenu.setOnClickListener(new MoreButtonListener(this, index, holder));
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final WordEntry item = getItem(i);
        // 0 for even rows and 1 for odd ones, choosing from the two-colour array.
        int c = i % colors.length;
        final WordViewHolder holder;
        // Inflates and tags a holder only when the list offers no view to reuse; otherwise the
        // stored holder is taken from the tag.
        if (view == null) {

            view = inflater.inflate(R.layout.layout_list_item_bookmark, viewGroup, false);
            holder = new WordViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (WordViewHolder) view.getTag();
        }

        holder.rowView.setBackgroundColor(colors[c]);
        holder.bmWordView.setText(item.getBookmarkWord());

        // Both buttons show glyphs from the icon font, so the typeface has to be set together with
        // the text.
        holder.bmRowMenu.setTypeface(iconTypeface);
        holder.bmRowMenu.setText("\uf0c9");

        holder.bmSpeakButton.setTypeface(iconTypeface);
        holder.bmSpeakButton.setText("\uf028");
        // Listeners are rebound on every call because a recycled view may have served a different
        // position.
        bindMoreButton(i, holder);
        bindSpeakButton(i, holder);
        return view;
    }
}
