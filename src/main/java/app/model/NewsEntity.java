/*
 * Holds one news item: a long id, title, link, date, a category list, content, type, image link
 * and alt text, description and HTML. The primary constructor null-checks every reference
 * argument. A second constructor takes a bit mask that swaps chosen arguments for defaults, and
 * the no-argument constructor uses it to build an all-default instance. equals and hashCode cover
 * all eleven fields in one fixed order, and toString prints them with snake_case labels for the
 * two image fields.
 */
package app.model;

import java.util.Collections;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public final class NewsEntity {

    /**
     * The news id.
     */
    public long id;

    /**
     * The title text.
     */
    public String title;

    /**
     * The link url.
     */
    public String link;

    /**
     * The date time.
     */
    public Date date;

    /**
     * The categories list.
     */
    public List<String> categories;

    /**
     * The news content.
     */
    public String content;

    /**
     * The news type.
     */
    public String type;

    /**
     * The image link.
     */
    public String imageLink;

    /**
     * The image alt text.
     */
    public String imageAlt;

    /**
     * The description.
     */
    public String description;

    /**
     * Carries no doc comment, but it takes part in equals, hashCode and toString like every other
     * field.
     */
    public String html;

    /**
     * Mask 2047 has the low eleven bits set, one per argument, so each argument is replaced: id
     * becomes 0, strings become "", categories an empty list, and date a new Date at the current
     * time. The nulls passed here are therefore never stored.
     */
    public NewsEntity() {
        this(0L, null, null, null, null, null, null, null, null, null, null, 2047);
    }

    /**
     * Stores the caller's list reference directly, so later edits to that list change this
     * entity's equals and hashCode results.
     */
    public NewsEntity(long id, String title, String link, Date date, List<String> categories, String content, String type, String imageLink, String imageAlt, String description, String html) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(type, "type");
        // The messages for the two image fields use the snake_case names image_link and image_alt,
        // matching toString.
        Intrinsics.checkNotNullParameter(imageLink, "image_link");
        Intrinsics.checkNotNullParameter(imageAlt, "image_alt");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(html, "html");
        this.id = id;
        this.title = title;
        this.link = link;
        this.date = date;
        this.categories = categories;
        this.content = content;
        this.type = type;
        this.imageLink = imageLink;
        this.imageAlt = imageAlt;
        this.description = description;
        this.html = html;
    }

    /**
     * Each set bit of {@code mask} replaces the matching argument with its default value.
     */
    public NewsEntity(long id, String title, String link, Date date, List categories, String content, String type, String imageLink, String imageAlt, String description, String html, int mask) {
        // Bit i stands for argument i in declaration order. For example, mask 18 (2 | 16) keeps
        // everything except title, which becomes "", and categories, which becomes an empty list.
        // The html bit is tested with == 0 and the other branches swapped, which gives the same
        // meaning as the other tests.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : link, (mask & 8) != 0 ? new Date() : date, (mask & 16) != 0 ? Collections.emptyList() : categories, (mask & 32) != 0 ? "" : content, (mask & 64) != 0 ? "" : type, (mask & 128) != 0 ? "" : imageLink, (mask & 256) != 0 ? "" : imageAlt, (mask & 512) != 0 ? "" : description, (mask & 1024) == 0 ? html : "");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NewsEntity)) return false;

        NewsEntity that = (NewsEntity) other;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.link, that.link)) return false;
        if (!Intrinsics.areEqual(this.date, that.date)) return false;
        // Uses List.equals, so two lists with the same elements in a different order count as
        // different.
        if (!Intrinsics.areEqual(this.categories, that.categories)) return false;
        if (!Intrinsics.areEqual(this.content, that.content)) return false;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        if (!Intrinsics.areEqual(this.imageLink, that.imageLink)) return false;
        if (!Intrinsics.areEqual(this.imageAlt, that.imageAlt)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        if (!Intrinsics.areEqual(this.html, that.html)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves. For example, id 5
        // gives 5 and id 1L<<32 gives 1.
        long value = this.id;
        int idHash = (int) (value ^ (value >>> 32));
        int result = idHash * 31;
        result = (result + Objects.hashCode(title)) * 31;
        result = (result + Objects.hashCode(link)) * 31;
        // date and categories are dereferenced directly, so both must be non-null here. The string
        // fields go through Objects.hashCode, which yields 0 for null.
        result = (date.hashCode() + result) * 31;
        result = (categories.hashCode() + result) * 31;
        result = (result + Objects.hashCode(content)) * 31;
        result = (result + Objects.hashCode(type)) * 31;
        result = (result + Objects.hashCode(imageLink)) * 31;
        result = (result + Objects.hashCode(imageAlt)) * 31;
        result = (result + Objects.hashCode(description)) * 31;
        // html is added last with no multiply, so it too must be non-null when hashing.
        return html.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NewsEntity(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", link=");
        builder.append(this.link);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", categories=");
        builder.append(this.categories);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", image_link=");
        builder.append(this.imageLink);
        builder.append(", image_alt=");
        builder.append(this.imageAlt);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", html=");
        return builder.append(this.html).append(')').toString();
    }
}
