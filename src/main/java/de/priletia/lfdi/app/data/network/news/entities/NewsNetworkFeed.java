/*
 * Holds one RSS channel: its title, description, last-build date, language and item list. The
 * constructor's annotations map each parameter to a child of <channel>, and equals, hashCode and
 * toString give value semantics over all five fields.
 */
package de.priletia.lfdi.app.data.network.news.entities;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Xml(name = "rss")
public final class NewsNetworkFeed {

    public String title;

    public String description;

    public String lastBuildDate;

    public String language;

    /**
     * The empty-list default applies only to the no-argument constructor. The other constructor
     * stores whatever it receives, including the null the adapter passes when a channel has no
     * items.
     */
    public List<NewsNetworkItem> items = new ArrayList<>();

    public NewsNetworkFeed() { }

    public NewsNetworkFeed(@Path("channel") @PropertyElement String title, @Path("channel") @PropertyElement String description,
            @Path("channel") @PropertyElement String lastBuildDate, @Path("channel") @PropertyElement String language,
            @Element(name = "item") @Path("channel") List<NewsNetworkItem> news) {
        this.title = title;
        this.description = description;
        this.lastBuildDate = lastBuildDate;
        this.language = language;
        this.items = news;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NewsNetworkFeed)) return false;
        NewsNetworkFeed that = (NewsNetworkFeed) o;
        // Intrinsics.areEqual is null-safe, so two null fields compare equal. The list comparison
        // follows List.equals, which is element-wise and order-sensitive.
        return Intrinsics.areEqual(this.title, that.title) &&
                Intrinsics.areEqual(this.description, that.description) &&
                Intrinsics.areEqual(this.lastBuildDate, that.lastBuildDate) &&
                Intrinsics.areEqual(this.language, that.language) &&
                Intrinsics.areEqual(this.items, that.items);
    }

    @Override
    public int hashCode() {
        // It uses exactly the fields equals compares, with null counted as 0, so equal feeds
        // always hash alike.
        int result = this.title == null ? 0 : this.title.hashCode();
        result = 31 * result + (this.description == null ? 0 : this.description.hashCode());
        result = 31 * result + (this.lastBuildDate == null ? 0 : this.lastBuildDate.hashCode());
        result = 31 * result + (this.language == null ? 0 : this.language.hashCode());
        result = 31 * result + (this.items == null ? 0 : this.items.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The items list is labelled "news", after the constructor parameter, not after the field.
        return "NewsNetworkFeed(" +
                "title=" + this.title +
                ", description=" + this.description +
                ", lastBuildDate=" + this.lastBuildDate +
                ", language=" + this.language +
                ", news=" + this.items + ")";
    }
}
