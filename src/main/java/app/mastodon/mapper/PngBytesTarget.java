/*
 * Glide target that turns the delivered bitmap into PNG bytes and stores them as file-icon artwork
 * on the given ExoPlayer metadata builder.
 */
package app.mastodon.mapper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

import com.google.android.exoplayer2.MediaMetadata;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.graphics.drawable.DrawableKt;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PngBytesTarget extends CustomTarget {

    public final MediaMetadata.Builder callback;

    public PngBytesTarget(MediaMetadata.Builder callback) {
        this.callback = callback;
    }


    @Override
    public void onResourceReady(Object res, Transition transition) {
        Bitmap resource = (Bitmap) res;
        Intrinsics.checkNotNullParameter(resource, "resource");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 90 does not change the output bytes.
        resource.compress(Bitmap.CompressFormat.PNG, 90, baos);
        callback.setArtworkData(baos.toByteArray(), MediaMetadata.PICTURE_TYPE_FILE_ICON);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // With no drawable nothing is written, so the builder keeps any artwork it already had.
        if (drawable != null) {
            // Rendered at the drawable's intrinsic width and height before encoding.
            Bitmap resource = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
            resource.compress(Bitmap.CompressFormat.PNG, 90, baos);
            callback.setArtworkData(baos.toByteArray(), MediaMetadata.PICTURE_TYPE_FILE_ICON);
        }
    }
}
