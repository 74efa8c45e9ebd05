/*
 * Holds one podcast RSS channel as public fields: text values from <channel> and its <image> and
 * <itunes:owner> children, plus the list of items. The annotations on the full constructor tell
 * TikXml which path and tag each argument comes from. PodcastNetworkFeed$$TypeAdapter calls that
 * constructor once parsing ends. equals, hashCode and toString each cover all eleven fields.
 */
package de.priletia.lfdi.app.data.network.podcast.entities;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Marks rss as the root element this class maps to. The adapter also uses it as the default
 * element name when writing.
 */
@Xml(name = "rss")
public final class PodcastNetworkFeed {

    public String title;
    public String description;
    public String lastBuildDate;
    public String language;
    public String copyright;
    public String imageUrl;
    public String subtitle;
    public String author;
    public String ownerName;
    public String ownerEmail;
    /**
     * Null when the channel has no <item> children.
     */
    public List<PodcastNetworkItem> items;

    /**
     * Creates an instance in which every field, items included, is null.
     */
    public PodcastNetworkFeed() {
        this(null, null, null, null, null, null, null, null, null, null, null);
    }

    public PodcastNetworkFeed(@Path("channel") @PropertyElement String title,
                              @Path("channel") @PropertyElement String description,
                              @Path("channel") @PropertyElement String lastBuildDate,
                              @Path("channel") @PropertyElement String language,
                              @Path("channel") @PropertyElement String copyright,
                              @Path("channel/image") @PropertyElement(name = "url") String imageUrl,
                              @Path("channel") @PropertyElement(name = "itunes:subtitle") String subtitle,
                              @Path("channel") @PropertyElement(name = "itunes:author") String author,
                              @Path("channel/itunes:owner") @PropertyElement(name = "itunes:name") String ownerName,
                              @Path("channel/itunes:owner") @PropertyElement(name = "itunes:email") String ownerEmail,
                              @Element(name = "item") @Path("channel") List<PodcastNetworkItem> items) {
        this.title = title;
        this.description = description;
        this.lastBuildDate = lastBuildDate;
        this.language = language;
        this.copyright = copyright;
        this.imageUrl = imageUrl;
        this.subtitle = subtitle;
        this.author = author;
        this.ownerName = ownerName;
        this.ownerEmail = ownerEmail;
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PodcastNetworkFeed)) return false;
        PodcastNetworkFeed it = (PodcastNetworkFeed) other;
        // Intrinsics.areEqual is null-aware: two null fields count as equal, and a null field
        // never causes a NullPointerException.
        if (!Intrinsics.areEqual(title, it.title)) return false;
        if (!Intrinsics.areEqual(description, it.description)) return false;
        if (!Intrinsics.areEqual(lastBuildDate, it.lastBuildDate)) return false;
        if (!Intrinsics.areEqual(language, it.language)) return false;
        if (!Intrinsics.areEqual(copyright, it.copyright)) return false;
        if (!Intrinsics.areEqual(imageUrl, it.imageUrl)) return false;
        if (!Intrinsics.areEqual(subtitle, it.subtitle)) return false;
        if (!Intrinsics.areEqual(author, it.author)) return false;
        if (!Intrinsics.areEqual(ownerName, it.ownerName)) return false;
        if (!Intrinsics.areEqual(ownerEmail, it.ownerEmail)) return false;
        // This comparison delegates to List.equals, so item order matters and each
        // PodcastNetworkItem is compared with its own equals.
        if (!Intrinsics.areEqual(items, it.items)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, and each step multiplies by 31 with silent int overflow. An
        // instance with every field null hashes to 0.
        int result = title == null ? 0 : title.hashCode();
        result = result * 31 + (description == null ? 0 : description.hashCode());
        result = result * 31 + (lastBuildDate == null ? 0 : lastBuildDate.hashCode());
        result = result * 31 + (language == null ? 0 : language.hashCode());
        result = result * 31 + (copyright == null ? 0 : copyright.hashCode());
        result = result * 31 + (imageUrl == null ? 0 : imageUrl.hashCode());
        result = result * 31 + (subtitle == null ? 0 : subtitle.hashCode());
        result = result * 31 + (author == null ? 0 : author.hashCode());
        result = result * 31 + (ownerName == null ? 0 : ownerName.hashCode());
        result = result * 31 + (ownerEmail == null ? 0 : ownerEmail.hashCode());
        result = result * 31 + (items == null ? 0 : items.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PodcastNetworkFeed(title=").append(title);
        builder.append(", description=").append(description);
        builder.append(", lastBuildDate=").append(lastBuildDate);
        builder.append(", language=").append(language);
        builder.append(", copyright=").append(copyright);
        // The imageUrl field is labeled image in this output.
        builder.append(", image=").append(imageUrl);
        builder.append(", subtitle=").append(subtitle);
        builder.append(", author=").append(author);
        builder.append(", ownerName=").append(ownerName);
        builder.append(", ownerEmail=").append(ownerEmail);
        builder.append(", items=").append(items);
        builder.append(')');
        return builder.toString();
    }
}
