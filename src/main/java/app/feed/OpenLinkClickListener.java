/*
 * Click listener that either forwards the clicked view to a stored function (kind 0) or, for any
 * other kind, opens the media attachment's target link in whichever app handles a view intent.
 */
package app.feed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import media.MediaAttachmentView;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OpenLinkClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");

                function1.invoke(view);
                return;
            }
            default: {
                MediaAttachmentView mediaAttachmentView = (MediaAttachmentView) this.target;
                int i = MediaAttachmentView.NO_TYPE;
                Intrinsics.checkNotNullParameter(mediaAttachmentView, "this$0");

                // The intent is started from the attachment view's own context. startActivity
                // throws ActivityNotFoundException when no installed app can handle the parsed
                // URI.
                mediaAttachmentView.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mediaAttachmentView.targetLink)));
                return;
            }
        }
    }
}
