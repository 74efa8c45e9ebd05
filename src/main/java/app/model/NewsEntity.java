package app.model;

import android.support.v4.media.b_2;
import d9.p_2;
import util.HashUtil;
import w.e_2;

import java.util.Date;
import java.util.List;

/**
 * Every field is public and mutable, and all eleven feed equals and hashCode. Only edit fields
 * while the entity is outside hash-based collections.
 */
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

    public String html;

    /**
     * 2047 is 2^11 - 1, so all eleven mask bits are set and every null passed here is replaced by
     * a default. The date default is the current time, and two instances made this way are equal
     * only if created within the same millisecond.
     */
    public NewsEntity() {
        this(0L, null, null, null, null, null, null, null, null, null, null, 2047);
    }

    public NewsEntity(long id, String title, String link, Date date, List<String> categories, String content, String type, String imageLink, String imageAlt, String description, String html) {
        e_2.m(title, "title");
        e_2.m(link, "link");
        e_2.m(date, "date");
        e_2.m(categories, "categories");
        e_2.m(content, "content");
        e_2.m(type, "type");
        e_2.m(imageLink, "image_link");
        e_2.m(imageAlt, "image_alt");
        e_2.m(description, "description");
        e_2.m(html, "html");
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
        // Bits follow argument order: 1 id, 2 title, 4 link, 8 date, 16 categories, 32 content, 64
        // type, 128 imageLink, 256 imageAlt, 512 description, 1024 html. Mask 6 resets only title
        // and link to "". The html test is written as == 0 with its branches swapped, so it means
        // the same.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : link, (mask & 8) != 0 ? new Date() : date, (mask & 16) != 0 ? p_2.g : categories, (mask & 32) != 0 ? "" : content, (mask & 64) != 0 ? "" : type, (mask & 128) != 0 ? "" : imageLink, (mask & 256) != 0 ? "" : imageAlt, (mask & 512) != 0 ? "" : description, (mask & 1024) == 0 ? html : "");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NewsEntity)) return false;

        NewsEntity that = (NewsEntity) other;
        if (this.id != that.id) return false;
        if (!e_2.f(this.title, that.title)) return false;
        if (!e_2.f(this.link, that.link)) return false;
        if (!e_2.f(this.date, that.date)) return false;
        if (!e_2.f(this.categories, that.categories)) return false;
        if (!e_2.f(this.content, that.content)) return false;
        if (!e_2.f(this.type, that.type)) return false;
        if (!e_2.f(this.imageLink, that.imageLink)) return false;
        if (!e_2.f(this.imageAlt, that.imageAlt)) return false;
        if (!e_2.f(this.description, that.description)) return false;
        if (!e_2.f(this.html, that.html)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its halves; id 0x100000001 hashes to 1 ^ 1 =
        // 0.
        long value = this.id;
        int idHash = (int) (value ^ (value >>> 32));
        int result = idHash * 31;
        result = HashUtil.combineHash(title, result, 31);
        result = HashUtil.combineHash(link, result, 31);
        result = (date.hashCode() + result) * 31;
        result = (categories.hashCode() + result) * 31;
        result = HashUtil.combineHash(content, result, 31);
        result = HashUtil.combineHash(type, result, 31);
        result = HashUtil.combineHash(imageLink, result, 31);
        result = HashUtil.combineHash(imageAlt, result, 31);
        result = HashUtil.combineHash(description, result, 31);
        return html.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = b_2.b("NewsEntity(id=");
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
        return HashUtil.appendAndClose(builder, this.html, ')');
    }
}
