/*
 * Coroutine body that loads a notification artwork Uri through Glide as a 144x144 Bitmap, blocking
 * the thread it runs on until the load finishes. invoke and create each build a fresh job with the
 * same adapter and Uri, and invoke also runs its body at once.
 */
package app.podcast.playback;

import android.net.Uri;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.priletia.lfdi.app.podcast.playback.PodcastNotificationManager$DescriptionAdapter$resolveUriAsBitmap$2", f = "PodcastNotificationManager.kt", l = {}, m = "invokeSuspend")
public final class ResolveUriBitmapJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PodcastNotificationManager adapter;
    public final Uri uri;

    @Override
    public Object invoke(Object object, Object object2) {
        return new ResolveUriBitmapJob(this.adapter, this.uri, (kotlin.coroutines.Continuation) object2).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public ResolveUriBitmapJob(PodcastNotificationManager adapter, Uri uri, kotlin.coroutines.Continuation<? super ResolveUriBitmapJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.adapter = adapter;
        this.uri = uri;
    }


    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ResolveUriBitmapJob(this.adapter, this.uri, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(result);

        // Apply the notification image defaults, then load the artwork synchronously at 144x144.
        final com.bumptech.glide.RequestManager appComponent = com.bumptech.glide.Glide.with(this.adapter.getContext());
        final com.bumptech.glide.request.RequestOptions options = NotificationImageOptions.options;

        synchronized (appComponent) {
            synchronized (appComponent) {
                synchronized (appComponent) {
                    // This changes the defaults of the RequestManager itself, so later loads
                    // through it also get the error image and the disk cache strategy.
                    appComponent.applyDefaultRequestOptions(options);
                }
            }
        }

        final com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = appComponent.asBitmap()
            .load(this.uri)
            .diskCacheStrategy(DiskCacheStrategy.DATA);
        // submit returns a FutureTarget that completes off the calling thread; getUnchecked waits
        // for it, so this must not run on the main thread, and a failed load surfaces as an
        // UncheckedExecutionException.
        final com.bumptech.glide.request.FutureTarget<android.graphics.Bitmap> target = request.submit(144, 144);
        return com.google.common.util.concurrent.Futures.getUnchecked(target);
    }
}
