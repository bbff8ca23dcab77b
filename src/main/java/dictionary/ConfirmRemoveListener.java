/*
 * Runs when the user confirms removal: it finds the clicked bookmark, deletes it from the
 * database, then refreshes the bookmark screen's list and count label.
 */
package dictionary;

import android.content.DialogInterface;

import com.welvetra.bangla_dict.Activity_bookmark_b2e;

class ConfirmRemoveListener implements DialogInterface.OnClickListener {
    final RemoveClickListener removeListener;

    ConfirmRemoveListener(RemoveClickListener removeClickListener) {
        this.removeListener = removeClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The list shows bookmarks in reverse order, so the row index is mirrored: with count 5,
        // row 0 maps to index 4.
        int realPosition = (removeListener.adapter.count -
                removeListener.position) - 1;
        String wordToRemove =
        removeListener
                .adapter
                .database
                .getBanglaBookmark(realPosition);
        removeListener.adapter.database.removeBanglaBookmark(wordToRemove, wordToRemove);
        Activity_bookmark_b2e.adapter.notifyDataSetChanged();
        Activity_bookmark_b2e.countView.setText(removeListener.adapter.count+"");
        dialog.cancel();
    }
}
