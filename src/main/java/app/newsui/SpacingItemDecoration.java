/*
 * Adds the same horizontal gap to every RecyclerView item, read once from a dimension resource.
 */
package app.newsui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacePx;

    public SpacingItemDecoration(Context context, int i2) {
        super();
        Resources resources = context.getResources();
        // getDimension returns pixels as a float, and the cast truncates: 8.7 becomes 8.
        this.spacePx = (int) resources.getDimension(i2);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        // Both sides get spacePx, so two neighbours end up 2 × spacePx apart and the outer items
        // are inset by spacePx. Top and bottom stay unchanged.
        rect.right = this.spacePx;
        rect.left = this.spacePx;
    }
}
