/*
 * Represents one news entry as a mutable value object: identifier, title, link, date, a category
 * set, text variants, image data and a two-valued kind. equals and hashCode both cover all eleven
 * fields, so entries compare by content, including the contents of the category set rather than
 * its identity. Loading the class also compiles a regular expression once in a static initializer.
 */
package app.content;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class News {
    /**
     * Kind of the entry; the no-argument constructor picks the first constant.
     */
    public static enum NewsType {
        Datenschutz, Informationsfreiheit
    }
    
    public long id;
    public String title;
    public String link;
    public Date date;
    /**
     * Compared through Set.equals, so element order never affects equality, while the default
     * LinkedHashSet keeps insertion order for toString.
     */
    public Set<String> categories;
    public String text;
    public NewsType type;
    public String imageLink;
    public String imageAlt;
    public String description;
    public String textFull;

    public News() {
        // Every reference field gets a non-null value so hashCode works on a default instance, and
        // the date is the moment of construction.
        this(0, "", "", new Date(), new LinkedHashSet<>(), "", News.NewsType.Datenschutz, "", "", "", "");
    }
    public News(long id,
                String title,
                String link,
                Date date,
                Set<String> categories,
                String text,
                News.NewsType type,
                String image_link,
                String image_alt,
                String description,
                String textFull) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.date = date;
        this.categories = categories;
        this.text = text;
        this.type = type;
        // Underscore-named parameters feed the camel-case fields, and toString prints them again
        // under the underscore names.
        this.imageLink = image_link;
        this.imageAlt = image_alt;
        this.description = description;
        this.textFull = textFull;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof News)) return false;
        
        News that = (News) o;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.link, that.link)) return false;
        if (!Intrinsics.areEqual(this.date, that.date)) return false;
        if (!Intrinsics.areEqual(this.categories, that.categories)) return false;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        // Enum constants are singletons, so reference comparison is enough and a null type on both
        // sides counts as equal.
        if (this.type != that.type) return false;
        if (!Intrinsics.areEqual(this.imageLink, that.imageLink)) return false;
        if (!Intrinsics.areEqual(this.imageAlt, that.imageAlt)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        if (!Intrinsics.areEqual(this.textFull, that.textFull)) return false;
        
        return true;
    }
    @Override
    public int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, e.g. id 4294967297 (2^32 + 1) gives 1 ^
        // 1 = 0.
        int result = Long.hashCode(this.id);
        result = 31 * result + title.hashCode();
        result = 31 * result + link.hashCode();
        result = 31 * result + date.hashCode();
        // Set.hashCode sums element hashes, so the same strings in a different order hash alike,
        // matching equals.
        result = 31 * result + categories.hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + imageLink.hashCode();
        result = 31 * result + imageAlt.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + textFull.hashCode();
        return result;
    }
    @Override
    public String toString() {
        return "News(id=" + this.id + ", title=" + title + ", link=" + link +
                ", date=" + date + ", categories=" + categories + ", text=" + text +
                ", type=" + type + ", image_link=" + imageLink + ", image_alt=" + imageAlt +
                ", description=" + description + ", textFull=" + textFull + ')';
    }
 
    // The compiled pattern is not kept
    static {
        // Runs once at class initialization; an exception here would surface as an initializer
        // error when the class is first used.
        Pattern.compile("/(.*)/$");
    }
}
