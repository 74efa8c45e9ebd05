/*
 * A single shared, stateless dialog listener that dismisses the clicked dialog whichever button
 * was pressed.
 */
package app.web;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {

    public static final DismissOnClickListener instance = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Reading the field initializes LoadStateViewHolder
        int initMarker = LoadStateViewHolder.CLASS_INIT;
        dialog.dismiss();
    }
}
