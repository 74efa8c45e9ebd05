/*
 * Shared Glide options for notification artwork: a failed load shows R.drawable.logo, and the disk
 * cache keeps the fetched source data rather than decoded results.
 */
package app.podcast.playback;

import de.priletia.lfdi.app.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class NotificationImageOptions {
    public static final RequestOptions options = new RequestOptions()
            .error(R.drawable.logo)
            .diskCacheStrategy(DiskCacheStrategy.DATA);

}
