/*
 * Handles a choice in a bookmark row's popup menu by forwarding it to the BookmarkAdapter held by
 * the MoreButtonListener that opened the menu, passing along the word and its synonym and antonym
 * id lists captured when the menu was built.
 */
package dictionary;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.welvetra.bangla_dict.R;

class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    private final MoreButtonListener listener;
    private final String word, synonyms, antonyms;
    MenuItemListener(MoreButtonListener listener, String word, String synonyms, String antonyms){
        this.listener = listener;
        this.word = word;
        this.synonyms = synonyms;
        this.antonyms = antonyms;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Every branch returns true, so any item, including an unknown id, counts as handled.
        if (item.getItemId() == R.id.meaning) {
            listener.adapter.showMeaning(word);
            return true;
        } else if (item.getItemId() == R.id.bm_snnm) {
            listener.adapter.showSynonyms(synonyms, word);
            return true;
        } else if (item.getItemId() == R.id.bm_antnm) {
            listener.adapter.showAntonyms(antonyms, word);
            return true;
        } else if (item.getItemId() == R.id.bm_delete) {
            // Removal passes the row position rather than the word, so confirmRemove resolves the
            // row again when Yes is pressed.
            listener.adapter.confirmRemove(listener.position);
            return true;
        } else {
            return true;
        }
    }
}
