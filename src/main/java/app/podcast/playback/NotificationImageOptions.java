package app.podcast.playback;

import de.priletia.lfdi.app.R;

import v2.l_2;

public final class NotificationImageOptions {
    /**
     * Built once at class load and shared by every artwork request made through
     * ResolveUriBitmapJob.
     */
    public static final l3.g_2 options = (l3.g_2) ((l3.g_2) new l3.g_2()
            .m(R.drawable.logo))
            .h(l_2.c);

}
