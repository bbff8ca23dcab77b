/*
 * Opens a popup menu for one bookmark row when its menu button is tapped. The word is read at tap
 * time using the same reversed offset the adapter uses, and whether its synonym and antonym lists
 * are empty decides which of four menu resources is shown. The chosen item is then handled by
 * MenuItemListener.
 */
package dictionary;

import android.view.View;
import android.widget.PopupMenu;

import com.welvetra.bangla_dict.R;

class MoreButtonListener implements View.OnClickListener {
    /**
     * List position captured when the row was bound; MenuItemListener reads it for removal.
     */
    final int position;
    final WordViewHolder holder;
    final BookmarkAdapter adapter;

    MoreButtonListener(BookmarkAdapter adapter, int position, WordViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String word = adapter.database.getEnglishBookmark(adapter.count - position - 1);
        String synonyms = adapter.database.getSynonym(word);
        String antonyms = adapter.database.getAntonym(word);

        PopupMenu popup = new PopupMenu(adapter.context, holder.bmRowMenu);
        // Picks the menu resource by which lists are non-empty: both, synonyms only, antonyms
        // only, or neither.
        if (!synonyms.isEmpty() && !antonyms.isEmpty()) {
            popup.getMenuInflater().inflate(R.menu.row_menu_all, popup.getMenu());
        } else if (!synonyms.isEmpty() && antonyms.isEmpty()) {
            popup.getMenuInflater().inflate(R.menu.row_menu_snnm, popup.getMenu());
        } else if (!antonyms.isEmpty() && synonyms.isEmpty()) {
            popup.getMenuInflater().inflate(R.menu.row_menu_antnm, popup.getMenu());
        } else {
            popup.getMenuInflater().inflate(R.menu.row_menu_no_antnm_snnm, popup.getMenu());
        }

        popup.setOnMenuItemClickListener(new MenuItemListener(this, word, synonyms, antonyms));
        popup.show();
    }
}
