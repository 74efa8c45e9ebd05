/*
 * Holds one carousel item: an int id, four strings for image URL, link, body and headline, and a
 * Date. The constructor rejects null references before assigning anything. equals, hashCode and
 * toString then use all six fields in declaration order. Only id is final; the other fields can be
 * reassigned later, and the hash code depends on every one of them.
 */
package app.model;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class CarouselEntity {

    /**
     * The carousel id.
     */
    public final int id;

    /**
     * The image url.
     */
    public String imageUrl;

    /**
     * The link url.
     */
    public String link;

    /**
     * The body text.
     */
    public String text;

    /**
     * The headline text.
     */
    public String headline;

    /**
     * The date.
     */
    public Date date;


    public CarouselEntity(int id, String imageUrl, String link, String text, String headline, Date date) {
        // Each check throws on a null argument, naming that parameter, so no instance is ever
        // built with a null reference field.
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(headline, "headline");
        Intrinsics.checkNotNullParameter(date, "date");
        this.id = id;
        this.imageUrl = imageUrl;
        this.link = link;
        this.text = text;
        this.headline = headline;
        this.date = date;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CarouselEntity)) return false;

        CarouselEntity that = (CarouselEntity) other;
        // The primitive id is compared before any string, so differing ids return false without
        // touching the other fields.
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) return false;
        if (!Intrinsics.areEqual(this.link, that.link)) return false;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        if (!Intrinsics.areEqual(this.headline, that.headline)) return false;
        if (!Intrinsics.areEqual(this.date, that.date)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from 31 times id and folds in each field, multiplying by 31 after each; date is
        // added last with no multiply. For example, id 1 with every string field null gives 31*31
        // = 961 after imageUrl.
        int result = id * 31;
        result = (result + Objects.hashCode(imageUrl)) * 31;
        result = (result + Objects.hashCode(link)) * 31;
        result = (result + Objects.hashCode(text)) * 31;
        result = (result + Objects.hashCode(headline)) * 31;
        // date is dereferenced directly, unlike the strings hashed above, so date must be non-null
        // when hashing.
        return date.hashCode() + result;
    }

    @Override
    public String toString() {
        // Produces text such as "CarouselEntity(id=3, imageUrl=..., link=..., text=...,
        // headline=..., date=...)".
        StringBuilder builder = new StringBuilder("CarouselEntity(id=");
        builder.append(this.id);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", link=");
        builder.append(this.link);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", headline=");
        builder.append(this.headline);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(')');
        return builder.toString();
    }
}
