/*
 * Turns a Mention into a JSON string with a default Gson instance, as a one-argument Kotlin
 * function; the shared INSTANCE holds no state.
 */
package app.json;

import app.mastodon.Mention;

import kotlin.jvm.functions.Function1;

import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ArticleJsonFormatter extends Lambda implements Function1 {
    public static final ArticleJsonFormatter INSTANCE = new ArticleJsonFormatter();

    @Override
    public Object invoke(Object variable) {
        // A null argument fails the check below; an argument of another type fails this cast with
        // ClassCastException.
        Mention articleItem = (Mention) variable;
        Intrinsics.checkNotNullParameter(articleItem, "it");
        // A new Gson is built on each call, so no settings carry over between calls.
        String json = new GsonBuilder().create().toJson(articleItem);
        Intrinsics.checkNotNullExpressionValue(json, "GsonBuilder().create().toJson(it)");
        return json;
    }

    public ArticleJsonFormatter() {
        super(1);
    }
}
