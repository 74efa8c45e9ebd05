/*
 * Pairs a key string with content text as an immutable value, and compares, hashes and prints both
 * fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class LegalEntity {

    public final String key;

    /**
     * The content.
     */
    public final String content;

    public LegalEntity(String key, String content) {
        // Only content is null-checked; key is stored as given.
        Intrinsics.checkNotNullParameter(content, "content");
        this.key = key;
        this.content = content;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LegalEntity)) return false;

        LegalEntity that = (LegalEntity) other;
        if (!Intrinsics.areEqual(this.key, that.key)) return false;
        if (!Intrinsics.areEqual(this.content, that.content)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Calls key.hashCode() directly, so hashing needs a non-null key. The result is 31 times
        // the key's hash plus the content's hash.
        int result = key.hashCode() * 31;
        return content.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LegalEntity(key=");
        builder.append(this.key);
        builder.append(", content=");
        return builder.append(this.content).append(')').toString();
    }
}
