/*
 * Wraps one category string taken from the text of a `category` element. Equality and hashing use
 * only that text, so two categories with the same text are interchangeable inside a list
 * comparison. toString returns the bare text, which is what appears inside
 * NewsNetworkItem.toString.
 */
package de.priletia.lfdi.app.data.network.news.entities;

import com.tickaroo.tikxml.annotation.TextContent;
import com.tickaroo.tikxml.annotation.Xml;

import kotlin.jvm.internal.Intrinsics;

@Xml(name = "category")
public final class NewsNetworkItemCategory {
    public String text;

    public NewsNetworkItemCategory(@TextContent String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewsNetworkItemCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, ((NewsNetworkItemCategory) other).text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String text = this.text;
        return text == null ? 0 : text.hashCode();
    }

    @Override
    public String toString() {
        String text = this.text;
        if (text == null) {
            // A null text prints the word "null", the same way StringBuilder.append renders a null
            // string.
            return "null";
        }
        return text;
    }

    /**
     * Creates a category with null text, which the adapter writes as an element with no text.
     */
    public NewsNetworkItemCategory() {
        text = null;
    }
}
