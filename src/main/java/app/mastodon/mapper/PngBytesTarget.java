package app.mastodon.mapper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

import r3.s0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Encodes each delivered bitmap as PNG and hands the bytes to the callback.
 */
public final class PngBytesTarget extends m3.c_2 {

    public final s0_2.b_2 callback;

    public PngBytesTarget(s0_2.b_2 callback) {
        this.callback = callback;
    }


    @Override
    public void i(Object res, n3.b_2 transition) {
        Bitmap resource = (Bitmap) res;
        Intrinsics.checkNotNullParameter(resource, "resource");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 90 has no effect.
        resource.compress(Bitmap.CompressFormat.PNG, 90, baos);
        callback.c(baos.toByteArray(), 1);
    }

    @Override
    public void k(Drawable drawable) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A null drawable produces no callback at all.
        if (drawable != null) {
            Bitmap resource = cc.b_2.m(drawable, 0, 0, null, 7);
            resource.compress(Bitmap.CompressFormat.PNG, 90, baos);
            callback.c(baos.toByteArray(), 1);
        }
    }
}
