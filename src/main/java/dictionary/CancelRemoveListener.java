/*
 * Dismisses the bookmark-removal confirmation dialog when its No button is pressed, leaving the
 * bookmark data unchanged.
 */
package dictionary;

import android.content.DialogInterface;

class CancelRemoveListener implements DialogInterface.OnClickListener {
    final RemoveClickListener removeListener;

    CancelRemoveListener(RemoveClickListener removeClickListener) {
        this.removeListener = removeClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
