/*
 * On click, shows a cancelable confirmation dialog whose Yes and No buttons go to
 * ConfirmRemoveListener and CancelRemoveListener, which read this object's adapter and position.
 */
package dictionary;

import android.app.AlertDialog;
import android.view.View;

class RemoveClickListener implements View.OnClickListener {
    final BanglaBookmarkAdapter adapter;
    /**
     * Row index in the displayed list, mirrored to a storage index by ConfirmRemoveListener.
     */
    final int position;

    RemoveClickListener(BanglaBookmarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder alert =
                new AlertDialog.Builder(adapter.context);
        alert.setMessage("Are you sure want to remove this from bookmark list?");
        alert.setCancelable(true);
        alert.setPositiveButton("Yes", new ConfirmRemoveListener(this));
        alert.setNegativeButton("No", new CancelRemoveListener(this));
        alert.create().show();

    }
}
