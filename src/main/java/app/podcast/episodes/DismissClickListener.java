/*
 * Shared, stateless negative-button handler that only closes the dialog it belongs to, so one
 * INSTANCE serves every dialog.
 */
package app.podcast.episodes;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
