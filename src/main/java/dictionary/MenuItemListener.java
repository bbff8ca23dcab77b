package dictionary;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.welvetra.bangla_dict.R;

/**
 * Handles popup menu choices by item id. Unknown ids are still reported as handled.
 */
class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    private final MoreButtonListener listener;
    private final String word, synonyms, antonyms;
    /**
     * The strings are captured when the popup opens, so actions use the values looked up at that
     * moment.
     */
    MenuItemListener(MoreButtonListener l, String w, String s, String a){
        listener = l;
        word = w;
        synonyms = s;
        antonyms = a;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.meaning) {
            listener.outer.showMeaning(word);
            return true;
        } else if (item.getItemId() == R.id.bm_snnm) {
            listener.outer.showSynonyms(synonyms, word);
            return true;
        } else if (item.getItemId() == R.id.bm_antnm) {
            listener.outer.showAntonyms(antonyms, word);
            return true;
        } else if (item.getItemId() == R.id.bm_delete) {
            listener.outer.confirmRemove(listener.position);
            return true;
        } else {
            return true;
        }
    }
}
