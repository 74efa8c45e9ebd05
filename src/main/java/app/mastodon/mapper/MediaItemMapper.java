/*
 * Converts podcast episodes into media-browser items and stored podcast entities back into
 * episodes. toMediaItem fills a description builder with the episode's text, id and URIs. It then
 * requests the cover image through MediaImageLoader with a target that writes into that same
 * builder, and builds the item straight away.
 */
package app.mastodon.mapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import app.model.PodcastEntity;
import de.priletia.lfdi.app.R;
import podcast.PodcastEpisode;
import media.MediaImageLoader;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.graphics.drawable.DrawableKt;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class MediaItemMapper {
    public static final MediaBrowserCompat.MediaItem toMediaItem(
            PodcastEpisode podcastEpisodeDto, Context context
    ) {
        MediaDescriptionCompat.Builder builder = new MediaDescriptionCompat.Builder();
        builder.setSubtitle(podcastEpisodeDto.author);
        builder.setDescription(podcastEpisodeDto.description);
        builder.setTitle(podcastEpisodeDto.title);
        builder.setMediaId(String.valueOf(podcastEpisodeDto.id));
        builder.setMediaUri(Uri.parse(podcastEpisodeDto.audioUrl));
        // Forms an android.resource URI from the package name and the notification drawable's
        // resource id.
        builder.setIconUri(Uri.parse("android.resource://de.priletia.lfdi.app/" + R.drawable.ic_notification));


        MediaImageLoader.load(context, podcastEpisodeDto.imageUrl, new CustomTarget() {
            @Override
            public void onResourceReady(Object obj, Transition transition) {
                // The loaded resource is cast to Bitmap, so the load must deliver bitmaps; any
                // other type throws ClassCastException.
                Bitmap bitmap = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(bitmap, "resource");
                builder.setIconBitmap(bitmap);
            }

            @Override
            public void onLoadCleared(Drawable drawable) {
                // The placeholder drawable, if there is one, is rendered to a bitmap at its
                // intrinsic size; with no drawable the icon bitmap is set to null.
                Bitmap bitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
                builder.setIconBitmap(bitmap);
            }
        });

        // Runs right after the load is requested, so the description takes whatever icon bitmap
        // the builder holds at this moment.
        MediaDescriptionCompat mediaDescription = builder.build();
        // Flag 3 combines FLAG_BROWSABLE (1) and FLAG_PLAYABLE (2), so the item can be both
        // browsed and played.
        return new MediaBrowserCompat.MediaItem(mediaDescription, 3);
    }

    /**
     * Copies entity fields in constructor order.
     */
    public static final PodcastEpisode toPodcastItem(PodcastEntity podcastEntity) {
        Intrinsics.checkNotNullParameter(podcastEntity, "<this>");
        return new PodcastEpisode(
                podcastEntity.id,
                podcastEntity.title,
                podcastEntity.date,
                podcastEntity.image,
                podcastEntity.description,
                podcastEntity.link,
                podcastEntity.podcastFile,
                podcastEntity.type,
                podcastEntity.author,
                podcastEntity.duration,
                podcastEntity.progress,
                podcastEntity.maxProgress
        );
    }
}
