package app.mastodon.mapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import app.model.PodcastEntity;
import podcast.PodcastEpisode;
import app.util.MediaImageLoader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps podcast episodes to media-browser items and stored podcast entities back to episodes.
 */
public final class MediaItemMapper {
    public static final MediaBrowserCompat.MediaItem toMediaItem(
            PodcastEpisode podcastEpisodeDto, Context context
    ) {
        MediaDescriptionCompat.d_2 builder = new MediaDescriptionCompat.d_2();
        builder.c = podcastEpisodeDto.subtitle;
        builder.d = podcastEpisodeDto.description;
        builder.b = podcastEpisodeDto.title;
        // The media id is the episode id in decimal, e.g. 42 becomes "42".
        builder.a = String.valueOf(podcastEpisodeDto.id);
        builder.h = Uri.parse(podcastEpisodeDto.mediaUrl);
        // Every item gets this same fixed resource as its icon URI.
        builder.f = Uri.parse("android.resource://de.priletia.lfdi.app/2131231125");


        // Both callbacks write the icon bitmap into the builder that is turned into the
        // description below.
        MediaImageLoader.load(context, podcastEpisodeDto.imageUrl, new m3.c_2() {
            @Override
            public void i(Object obj, n3.b_2 transition) {
                Bitmap bitmap = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(bitmap, "resource");
                builder.e = bitmap;
            }

            @Override
            public void k(Drawable drawable) {
                // A null drawable leaves the icon bitmap null.
                Bitmap bitmap = drawable != null ? cc.b_2.m(drawable, 0, 0, null, 7) : null;
                builder.e = bitmap;
            }
        });

        MediaDescriptionCompat mediaDescription = builder.a();
        // Flag 3 is browsable (1) plus playable (2).
        return new MediaBrowserCompat.MediaItem(mediaDescription, 3);
    }

    /**
     * Copies entity fields in constructor order; the eighth argument is always null.
     */
    public static final PodcastEpisode toPodcastItem(PodcastEntity podcastEntity) {
        Intrinsics.checkNotNullParameter(podcastEntity, "<this>");
        return new PodcastEpisode(
                podcastEntity.id,
                podcastEntity.title,
                podcastEntity.guid,
                podcastEntity.publishedAt,
                podcastEntity.description,
                podcastEntity.link,
                podcastEntity.imageUrl,
                null,
                podcastEntity.mediaUrl,
                podcastEntity.subtitle,
                podcastEntity.author,
                podcastEntity.duration,
                podcastEntity.position,
                128
        );
    }
}
