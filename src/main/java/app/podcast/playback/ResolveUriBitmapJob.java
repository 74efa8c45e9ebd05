package app.podcast.playback;

import android.net.Uri;

import v2.l_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.priletia.lfdi.app.podcast.playback.PodcastNotificationManager$DescriptionAdapter$resolveUriAsBitmap$2", f = "PodcastNotificationManager.kt", l = {}, m = "invokeSuspend")
public final class ResolveUriBitmapJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final PodcastNotificationManager adapter;
    public final Uri uri;

    @Override
    public Object h(Object object, Object object2) {
        // Each invocation builds a fresh job and runs it straight away.
        return new ResolveUriBitmapJob(this.adapter, this.uri, (kotlin.coroutines.Continuation) object2).u(kotlin.Unit.INSTANCE);
    }

    public ResolveUriBitmapJob(PodcastNotificationManager adapter, Uri uri, kotlin.coroutines.Continuation<? super ResolveUriBitmapJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.adapter = adapter;
        this.uri = uri;
    }


    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> b(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ResolveUriBitmapJob(this.adapter, this.uri, (kotlin.coroutines.Continuation) continuation);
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
