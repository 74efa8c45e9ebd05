/*
 * Turns a PollEntry into a JSON string with a default Gson instance, as a one-argument Kotlin
 * function; the shared INSTANCE holds no state.
 */
package app.json;

import app.mastodon.PollEntry;

import kotlin.jvm.functions.Function1;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class BannerJsonFormatter extends Lambda implements Function1 {
    public static final BannerJsonFormatter INSTANCE = new BannerJsonFormatter();

    @Override
    public Object invoke(Object variable) {
        // A null argument fails the check below; an argument of another type fails this cast with
        // ClassCastException.
        PollEntry bannerItem = (PollEntry) variable;
        Intrinsics.checkNotNullParameter(bannerItem, "it");
        // A new Gson is built on each call, so no settings carry over between calls.
        String json = new GsonBuilder().create().toJson(bannerItem);
        Intrinsics.checkNotNullExpressionValue(json, "GsonBuilder().create().toJson(it)");
        return json;
    }

    public BannerJsonFormatter() {
        super(1);
    }
}
