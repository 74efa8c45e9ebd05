/*
 * Turns a History into a JSON string with a default Gson instance, as a one-argument Kotlin
 * function; the shared INSTANCE holds no state.
 */
package app.json;

import app.mastodon.History;

import kotlin.jvm.functions.Function1;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class FeedJsonFormatter extends Lambda implements Function1 {
    public static final FeedJsonFormatter INSTANCE = new FeedJsonFormatter();

    @Override
    public Object invoke(Object variable) {
        // A null argument fails the check below; an argument of another type fails this cast with
        // ClassCastException.
        History historyItem = (History) variable;
        Intrinsics.checkNotNullParameter(historyItem, "it");
        // A new Gson is built on each call, so no settings carry over between calls.
        String json = new GsonBuilder().create().toJson(historyItem);
        Intrinsics.checkNotNullExpressionValue(json, "GsonBuilder().create().toJson(it)");
        return json;
    }

    public FeedJsonFormatter() {
        super(1);
    }
}
