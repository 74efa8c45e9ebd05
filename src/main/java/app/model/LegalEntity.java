package app.model;

import android.support.v4.media.b_2;
import util.HashUtil;
import w.e_2;

public final class LegalEntity {

    public final String key;

    /**
     * The content.
     */
    public final String content;

    public LegalEntity(String key, String content) {
        e_2.m(content, "content");
        this.key = key;
        this.content = content;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LegalEntity)) return false;

        LegalEntity that = (LegalEntity) other;
        if (!e_2.f(this.key, that.key)) return false;
        if (!e_2.f(this.content, that.content)) return false;
        return true;
    }

    /**
     * The result is 31 * key hash + content hash; key "a" (97) with content "b" (98) gives 3105.
     * Both fields are final Strings, so the value never changes.
     */
    @Override
    public int hashCode() {
        int result = key.hashCode() * 31;
        return content.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = b_2.b("LegalEntity(key=");
        builder.append(this.key);
        builder.append(", content=");
        return HashUtil.appendAndClose(builder, this.content, ')');
    }
}
