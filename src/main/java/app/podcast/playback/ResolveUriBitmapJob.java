package app.podcast.playback;

import android.net.Uri;

import v2.l_2;

@h9.e_2(c = "de.priletia.lfdi.app.podcast.playback.PodcastNotificationManager$DescriptionAdapter$resolveUriAsBitmap$2", f = "PodcastNotificationManager.kt", l = {}, m = "invokeSuspend")
public final class ResolveUriBitmapJob extends h9.h_2 implements m9.p_2 {
    public final PodcastNotificationManager adapter;
    public final Uri uri;

    @Override
    public Object h(Object object, Object object2) {
        // Each invocation builds a fresh job and runs it straight away.
        return new ResolveUriBitmapJob(this.adapter, this.uri, (f9.d_2) object2).u(c9.p_2.a);
    }

    public ResolveUriBitmapJob(PodcastNotificationManager adapter, Uri uri, f9.d_2<? super ResolveUriBitmapJob> continuation) {
        super(2, (f9.d_2) continuation);
        this.adapter = adapter;
        this.uri = uri;
    }


    @Override
    public final f9.d_2<c9.p_2> b(Object obj, f9.d_2<?> continuation) {
        return (f9.d_2<c9.p_2>) (f9.d_2) new ResolveUriBitmapJob(this.adapter, this.uri, (f9.d_2) continuation);
    }

    @Override
    public final Object u(Object result) {
        ec.p_2.V(result);

        // Apply the notification image defaults, then load the artwork synchronously at 144x144.
        final t7.d_2 appComponent = ec.p_2.Z(this.adapter.context);
        final l3.g_2 options = NotificationImageOptions.options;

        // Java monitors are reentrant, so the nested blocks hold the same single lock.
        synchronized (appComponent) {
            synchronized (appComponent) {
                synchronized (appComponent) {
                    appComponent.p = appComponent.p.c(options);
                }
            }
        }

        final com.bumptech.glide.i_2 request = ((t7.c_2) appComponent.e()
            .Q(this.uri))
            .U(l_2.c);
        // The artwork is requested at a fixed 144 by 144 size.
        final l3.e_2 target = new l3.e_2<>(144, 144);
        request.M(target, target, request, p3.e_2.b);
        return target.get();
    }
}
