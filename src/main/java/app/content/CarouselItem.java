/*
 * Holds one carousel entry as a mutable value object whose equality, hash and text form are all
 * built from the same six fields, so two items with equal field values behave as the same key in
 * hash-based collections. The no-argument constructor delegates to the full one with id 0, empty
 * strings and the current time.
 */
package app.content;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselItem {
    public String text;
    public String headline;
    public String link;
    public String imageUrl;
    public int id;
    public Date createdAt;

    public CarouselItem() {
        // Defaults keep every reference field non-null, which hashCode needs, and createdAt is the
        // construction instant, so two default items made in different milliseconds are not equal.
        this(0, "", "", "", "", new Date());
    }
    public CarouselItem(int id,
                              String imageUrl,
                              String link,
                              String text,
                              String headline,
                              Date createdAt) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.link = link;
        this.text = text;
        this.headline = headline;
        this.createdAt = createdAt;
    }
    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 and calls hashCode directly on each reference, so a
        // null field throws NullPointerException here although equals accepts nulls; e.g. id 1
        // with four empty strings reaches 31^4 = 923521 before the date term.
        int result = this.id;
        result = 31 * result + imageUrl.hashCode();
        result = 31 * result + link.hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + headline.hashCode();
        result = 31 * result + createdAt.hashCode();
        return result;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, and the class is final, so no subclass can make equals
        // asymmetric.
        if (!(o instanceof CarouselItem)) return false;
        CarouselItem that = ((CarouselItem) (o));
        if (this.id != that.id) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals.
        if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) return false;
        if (!Intrinsics.areEqual(this.link, that.link)) return false;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        if (!Intrinsics.areEqual(this.headline, that.headline)) return false;
        if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) return false;
        return true;
    }
    @Override
    public String toString() {
        return "CarouselItem(id=" + this.id + ", imageUrl=" + imageUrl + ", link=" +
                link + ", text=" + text + ", headline=" + headline + ", createdAt=" + createdAt + ')';
    }
}
