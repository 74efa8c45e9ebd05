/*
 * Holds one podcast episode from a feed as ten nullable strings. Annotations on the constructor
 * parameters declare the XML mapping that `PodcastNetworkItem$$TypeAdapter` carries out: seven
 * child elements, plus three attributes of a nested `enclosure`. `equals`, `hashCode` and
 * `toString` all cover the same ten fields, and each treats null as an ordinary value.
 */
package de.priletia.lfdi.app.data.network.podcast.entities;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import kotlin.jvm.internal.Intrinsics;

/**
 * `item` is the element name this type maps to; the adapter's `toXml` uses the same name when no
 * other is given.
 */
@Xml(name = "item")
public final class PodcastNetworkItem {

    public String title;
    public String link;
    public String author;
    public String pubDate;
    public String guid;
    public String description;
    public String duration;
    /**
     * These three come from attributes of the nested `<enclosure>` element, not from child
     * elements.
     */
    public String fileUrl;
    public String fileLength;
    public String fileType;

    public PodcastNetworkItem(@PropertyElement String title,
                              @PropertyElement String link,
                              @PropertyElement(name="dc:creator") String author,
                              @PropertyElement String pubDate,
                              @PropertyElement String guid,
                              @PropertyElement String description,
                              @PropertyElement(name="itunes:duration") String duration,
                              @Attribute(name="url") @Path("enclosure") String fileUrl,
                              @Attribute(name="length") @Path("enclosure") String fileLength,
                              @Attribute(name="type") @Path("enclosure") String fileType) {
        this.title = title;
        this.link = link;
        this.author = author;
        this.pubDate = pubDate;
        this.guid = guid;
        this.description = description;
        this.duration = duration;
        this.fileUrl = fileUrl;
        this.fileLength = fileLength;
        this.fileType = fileType;
    }

	/**
	 * Leaves all ten fields null. Two instances built this way are equal and share the same hash,
	 * 0.
	 */
	public PodcastNetworkItem() {
		this(null, null, null, null, null, null, null, null, null, null);
	}

    /**
     * Fields are compared in declaration order and the first mismatch returns false.
     * `Intrinsics.areEqual` is null-safe: two nulls count as equal, and null against a string does
     * not. Because the class is final, the `instanceof` check cannot admit a subclass.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PodcastNetworkItem)) return false;
        PodcastNetworkItem podcastNetworkItem = (PodcastNetworkItem) o;
        if (!Intrinsics.areEqual(this.title, podcastNetworkItem.title)) return false;
        if (!Intrinsics.areEqual(this.link, podcastNetworkItem.link)) return false;
        if (!Intrinsics.areEqual(this.author, podcastNetworkItem.author)) return false;
        if (!Intrinsics.areEqual(this.pubDate, podcastNetworkItem.pubDate)) return false;
        if (!Intrinsics.areEqual(this.guid, podcastNetworkItem.guid)) return false;
        if (!Intrinsics.areEqual(this.description, podcastNetworkItem.description)) return false;
        if (!Intrinsics.areEqual(this.duration, podcastNetworkItem.duration)) return false;
        if (!Intrinsics.areEqual(this.fileUrl, podcastNetworkItem.fileUrl)) return false;
        if (!Intrinsics.areEqual(this.fileLength, podcastNetworkItem.fileLength)) return false;
        else return Intrinsics.areEqual(this.fileType, podcastNetworkItem.fileType);
    }

    /**
     * Folds the fields with multiplier 31, counting null as 0, over the same fields as `equals`,
     * so equal items hash equally. For example, with only `title` set to `"a"` the start is 97,
     * and nine further multiplications by 31 give 97·31⁹, wrapped around in int arithmetic.
     */
    @Override
    public int hashCode() {
        int result = (this.title == null ? 0 : this.title.hashCode());
        result = 31 * result + (this.link == null ? 0 : this.link.hashCode());
        result = 31 * result + (this.author == null ? 0 : this.author.hashCode());
        result = 31 * result + (this.pubDate == null ? 0 : this.pubDate.hashCode());
        result = 31 * result + (this.guid == null ? 0 : this.guid.hashCode());
        result = 31 * result + (this.description == null ? 0 : this.description.hashCode());
        result = 31 * result + (this.duration == null ? 0 : this.duration.hashCode());
        result = 31 * result + (this.fileUrl == null ? 0 : this.fileUrl.hashCode());
        result = 31 * result + (this.fileLength == null ? 0 : this.fileLength.hashCode());
        result = 31 * result + (this.fileType == null ? 0 : this.fileType.hashCode());
        return result;
    }

    /**
     * Null fields print as the word `null`. The description is printed in full, so the output can
     * be long.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PodcastNetworkItem(");
        builder.append("title=").append(this.title).append(", ");
        builder.append("link=").append(this.link).append(", ");
        builder.append("author=").append(this.author).append(", ");
        builder.append("pubDate=").append(this.pubDate).append(", ");
        builder.append("guid=").append(this.guid).append(", ");
        builder.append("description=").append(this.description).append(", ");
        builder.append("duration=").append(this.duration).append(", ");
        builder.append("fileUrl=").append(this.fileUrl).append(", ");
        builder.append("fileLength=").append(this.fileLength).append(", ");
        builder.append("fileType=").append(this.fileType).append(")");
        return builder.toString();
    }

}
