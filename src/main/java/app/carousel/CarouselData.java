/*
 * Holds one carousel entry as six nullable strings, with equality, hashing and text form all taken
 * over those six fields. The fields are public, mutable and start as null.
 */
package app.carousel;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselData {

    public String id = null;
    public String imageUrl = null;
    public String link = null;
    public String text = null;
    public String headline = null;
    public String createdAt = null;

    public CarouselData(String id, String imageUrl, String link, String text, String headline, String createdAt, int defaultsMask) {
    }

    public CarouselData() {
        // Passes null for all six values.
        this(null, null, null, null, null, null, 63);
    }

    /**
     * Each field is compared null-aware, so two instances with every field null are equal.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CarouselData)) return false;
        CarouselData other = (CarouselData) o;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) return false;
        if (!Intrinsics.areEqual(this.link, other.link)) return false;
        if (!Intrinsics.areEqual(this.text, other.text)) return false;
        if (!Intrinsics.areEqual(this.headline, other.headline)) return false;
        if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) return false;
        return true;
    }

    /**
     * Null fields count as 0, matching equals; with only id = "a" set the result is 97 multiplied
     * by 31 five times, wrapping on int overflow.
     */
    public int hashCode() {
        int result = (this.id == null ? 0 : this.id.hashCode());
        result = result * 31 + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
        result = result * 31 + (this.link == null ? 0 : this.link.hashCode());
        result = result * 31 + (this.text == null ? 0 : this.text.hashCode());
        result = result * 31 + (this.headline == null ? 0 : this.headline.hashCode());
        result = result * 31 + (this.createdAt == null ? 0 : this.createdAt.hashCode());
        return result;
    }

    /**
     * Null fields are printed as the text null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CarouselData(id=").append(this.id).append(", imageUrl=").append(this.imageUrl).append(", link=").append(this.link).append(", text=").append(this.text).append(", headline=").append(this.headline).append(", createdAt=").append(this.createdAt).append(')');
        return sb.toString();
    }
}
