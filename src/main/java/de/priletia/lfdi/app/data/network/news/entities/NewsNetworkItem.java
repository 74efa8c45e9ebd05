/*
 * Holds one news entry as ten nullable, publicly mutable fields filled by the constructor. The
 * constructor's parameter annotations declare which child tag of `item` feeds each parameter, and
 * the type adapter relies on exactly those tag names. Equality and hashing take in every field,
 * including the category list, whose elements compare by their text.
 */
package de.priletia.lfdi.app.data.network.news.entities;



import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Xml(name = "item")
public final class NewsNetworkItem {
    public String title;

    public String link;

    public String creator;

    public String pubDate;

    /**
     * Null means the item had no `category` children; the list keeps document order.
     */
    public List<NewsNetworkItemCategory> categories;

    public String guid;

    public String description;

    public String ogDescription;

    public String imageLink;

    public String imageAlt;

    /**
     * The explicit names (dc:creator, og_description, image_link, image_alt) are the tags the
     * adapter matches; the unnamed ones are matched by the same spelling as the parameter. The
     * list reference is stored as given, so later changes to the caller's list show up in this
     * item.
     */
    public NewsNetworkItem(@PropertyElement String title, @PropertyElement String link, @PropertyElement(name = "dc:creator") String creator, @PropertyElement String pubDate, @Element(name = "category") List<NewsNetworkItemCategory> categories, @PropertyElement String guid, @PropertyElement String description, @PropertyElement(name = "og_description") String ogDescription, @PropertyElement(name = "image_link") String imageLink, @PropertyElement(name = "image_alt") String imageAlt) {
        this.title = title;
        this.link = link;
        this.creator = creator;
        this.pubDate = pubDate;
        this.categories = categories;
        this.guid = guid;
        this.description = description;
        this.ogDescription = ogDescription;
        this.imageLink = imageLink;
        this.imageAlt = imageAlt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewsNetworkItem)) {
            return false;
        }
        NewsNetworkItem newsNetworkItem = (NewsNetworkItem) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so an
        // item parsed with missing fields can still match another one.
        if (!Intrinsics.areEqual(this.title, newsNetworkItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, newsNetworkItem.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creator, newsNetworkItem.creator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pubDate, newsNetworkItem.pubDate)) {
            return false;
        }
        // List equality is order-sensitive, so the same categories in a different order make two
        // items unequal.
        if (!Intrinsics.areEqual(this.categories, newsNetworkItem.categories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guid, newsNetworkItem.guid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, newsNetworkItem.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ogDescription, newsNetworkItem.ogDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageLink, newsNetworkItem.imageLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageAlt, newsNetworkItem.imageAlt)) {
            return false;
        }
        return true;
    }

    /**
     * Items are hashed on mutable fields, so changing a field while the item sits in a hash-based
     * collection makes it unreachable there.
     */
    @Override
    public int hashCode() {
        String title = this.title;
        // Each field is folded in as result = (result + fieldHash) * 31, with 0 for null, and the
        // last field is added without the final multiply. For example, if only imageAlt is "a" the
        // hash is 97, and if every field is null it is 0; larger values wrap in int arithmetic.
        int result = (title == null ? 0 : title.hashCode()) * 31;
        String link = this.link;
        result = (result + (link == null ? 0 : link.hashCode())) * 31;
        String creator = this.creator;
        result = (result + (creator == null ? 0 : creator.hashCode())) * 31;
        String pubDate = this.pubDate;
        result = (result + (pubDate == null ? 0 : pubDate.hashCode())) * 31;
        List<NewsNetworkItemCategory> categories = this.categories;
        result = (result + (categories == null ? 0 : categories.hashCode())) * 31;
        String guid = this.guid;
        result = (result + (guid == null ? 0 : guid.hashCode())) * 31;
        String description = this.description;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        String ogDescription = this.ogDescription;
        result = (result + (ogDescription == null ? 0 : ogDescription.hashCode())) * 31;
        String imageLink = this.imageLink;
        result = (result + (imageLink == null ? 0 : imageLink.hashCode())) * 31;
        String imageAlt = this.imageAlt;
        return result + (imageAlt != null ? imageAlt.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The last three labels use the XML tag spellings rather than the field names; null fields
        // print as "null", and the categories print through each element's toString.
        return new StringBuilder("NewsNetworkItem(title=").append(this.title).append(", link=").append(this.link).append(", creator=").append(this.creator).append(", pubDate=").append(this.pubDate).append(", categories=").append(this.categories).append(", guid=").append(this.guid).append(", description=").append(this.description).append(", og_description=").append(this.ogDescription).append(", image_link=").append(this.imageLink).append(", image_alt=").append(this.imageAlt).append(')').toString();
    }

    /**
     * Every field, including categories, starts null.
     */
    public NewsNetworkItem() {
        this(null, null, null, null, null, null, null, null, null, null);
    }
}
