/*
 * Reads an RSS document into a PodcastNetworkFeed and writes one back out, using TikXml's reader
 * and writer. Reading fills a MutableFeed scratch object through a tree of per-tag binders that
 * the constructor builds once. The root loop in fromXml hands <channel> to a nested binder, which
 * routes each child tag, and <image> and <itunes:owner> descend one level further. Each <item> is
 * passed to the PodcastNetworkItem adapter looked up from the config. When the root element has no
 * more content, the collected values go to the eleven-argument PodcastNetworkFeed constructor, and
 * toXml walks the same layout in reverse.
 */
package de.priletia.lfdi.app.data.network.podcast.entities;



import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.NestedChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * After construction the only state is the binder map. Each fromXml call makes its own
 * MutableFeed, so no parse result carries over into the next call.
 */
public class PodcastNetworkFeed$$TypeAdapter implements TypeAdapter<PodcastNetworkFeed> {

    /**
     * Top-level dispatch table keyed by tag names directly under the root. It holds a single
     * entry, channel, so any other root child is either rejected or skipped in fromXml.
     */
    private Map<String, ChildElementBinder<MutableFeed>> childElementBinders = new HashMap<String, ChildElementBinder<MutableFeed>>();

    /**
     * Holds values during parsing, because the feed is built through its constructor only after
     * all children are read. A field that no tag touches stays null and becomes a null constructor
     * argument.
     */
    public static class MutableFeed {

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
         * Stays null until the first <item> arrives, so a channel without items yields a null list
         * rather than an empty one.
         */
        public List<de.priletia.lfdi.app.data.network.podcast.entities.PodcastNetworkItem> items;
    }

    public PodcastNetworkFeed$$TypeAdapter() {
        // Everything under <channel> is matched against the map built in this initializer. Adding
        // a feed field means adding a put here, a MutableFeed field and a constructor argument,
        // and all three must agree.
        childElementBinders.put("channel", new NestedChildElementBinder<MutableFeed>(false) {
            {
                // Inside this anonymous subclass the name refers to the nested binder's inherited
                // map, not to the adapter's outer field. That places the entries below one level
                // deeper, under channel.
                childElementBinders = new HashMap<String, ChildElementBinder<MutableFeed>>();
                childElementBinders
                        .put("title", new ChildElementBinder<MutableFeed>() {

                            @Override
                            public void fromXml(XmlReader reader, TikXmlConfig config, MutableFeed mutableObject)
                                    throws IOException {
                                // Attributes on <title> are consumed before the text. A non-xmlns
                                // attribute throws only when exceptionOnUnreadXml is on; otherwise
                                // it is skipped so the reader sits at the content. Every text
                                // binder below uses the same loop.
                                while (reader.hasAttribute()) {
                                    String unexpectedAttribute = reader.nextAttributeName();
                                    if (config.exceptionOnUnreadXml() && !unexpectedAttribute.startsWith("xmlns")) {
                                        throw new IOException(
                                                "Unread attribute '" + unexpectedAttribute + "' at path " + reader.getPath());
                                    } else {
                                        reader.skipAttributeValue();
                                    }
                                }
                                // This is an assignment, not an append: if <title> appears twice,
                                // the later text replaces the earlier.
                                mutableObject.title = reader.nextTextContent();
                            }
                        });
                childElementBinders
                        .put("description", new ChildElementBinder<MutableFeed>() {

                            @Override
                            public void fromXml(XmlReader reader, TikXmlConfig config, MutableFeed mutableObject)
                                    throws IOException {
                                while (reader.hasAttribute()) {
                                    String unexpectedAttribute = reader.nextAttributeName();
                                    if (config.exceptionOnUnreadXml() && !unexpectedAttribute.startsWith("xmlns")) {
                                        throw new IOException(
                                                "Unread attribute '" + unexpectedAttribute + "' at path " + reader.getPath());
                                    } else {
                                        reader.skipAttributeValue();
                                    }
                                }
                                mutableObject.description = reader.nextTextContent();
                            }
                        });
                childElementBinders
                        .put("lastBuildDate", new ChildElementBinder<MutableFeed>() {

                            @Override
                            public void fromXml(XmlReader reader, TikXmlConfig config, MutableFeed mutableObject)
                                    throws IOException {
                                while (reader.hasAttribute()) {
                                    String unexpectedAttribute = reader.nextAttributeName();
                                    if (config.exceptionOnUnreadXml() && !unexpectedAttribute.startsWith("xmlns")) {
                                        throw new IOException(
                                                "Unread attribute '" + unexpectedAttribute + "' at path " + reader.getPath());
                                    } else {
                                        reader.skipAttributeValue();
                                    }
                                }
                                // The value is kept as the raw string with no date parsing here,
                                // so any format check falls to whoever reads lastBuildDate.
                                mutableObject.lastBuildDate = reader.nextTextContent();
                            }
                        });
                childElementBinders
                        .put("language", new ChildElementBinder<MutableFeed>() {

                            @Override
                            public void fromXml(XmlReader reader, TikXmlConfig config, MutableFeed mutableObject)
                                    throws IOException {
                                while (reader.hasAttribute()) {
                                    String unexpectedAttribute = reader.nextAttributeName();
                                    if (config.exceptionOnUnreadXml() && !unexpectedAttribute.startsWith("xmlns")) {
                                        throw new IOException(
                                                "Unread attribute '" + unexpectedAttribute + "' at path " + reader.getPath());
                                    } else {
                                        reader.skipAttributeValue();
                                    }
                                }
                                mutableObject.language = reader.nextTextContent();
                            }
                        });
                childElementBinders
                        .put("copyright", new ChildElementBinder<MutableFeed>() {

                            @Override
                            public void fromXml(XmlReader reader, TikXmlConfig config, MutableFeed mutableObject)
                                    throws IOException {
                                while (reader.hasAttribute()) {
                                    String unexpectedAttribute = reader.nextAttributeName();
                                    if (config.exceptionOnUnreadXml() && !unexpectedAttribute.startsWith("xmlns")) {
                                        throw new IOException(
                                                "Unread attribute '" + unexpectedAttribute + "' at path " + reader.getPath());
                                    } else {
                                        reader.skipAttributeValue();
                                    }
                                }
                                mutableObject.copyright = reader.nextTextContent();
                            }
                        });
                // <image> carries no value of its own and only its <url> child is bound. For
                // example, <image><url>U</url></image> sets imageUrl to U.
                childElementBinders
                        .put("image", new NestedChildElementBinder<MutableFeed>(false) {
                            {
                                // This is a separate map for the <image> level, so tags under
                                // <image> other than url are not in it.
                                childElementBinders = new HashMap<String, ChildElementBinder<MutableFeed>>();
                                childElementBinders
                                        .put("url", new ChildElementBinder<MutableFeed>() {

                                            @Override
                                            public void fromXml(XmlReader reader, TikXmlConfig config,
                                                                MutableFeed mutableObject)
                                                    throws IOException {
                                                while (reader.hasAttribute()) {
                                                    String unexpectedAttribute = reader.nextAttributeName();
                                                    if (config.exceptionOnUnreadXml() && !unexpectedAttribute
                                                            .startsWith("xmlns")) {
                                                        throw new IOException(
                                                                "Unread attribute '" + unexpectedAttribute +
                                                                        "' at path " + reader.getPath());
                                                    } else {
                                                        reader.skipAttributeValue();
                                                    }
                                                }
                                                // The URL lands on the flat imageUrl field, because
                                                // MutableFeed has no separate image object.
                                                mutableObject.imageUrl = reader.nextTextContent();
                                            }
                                        });
                            }
                        });
                // Keys include the itunes: prefix exactly as written in the tag name.
                childElementBinders
                        .put("itunes:subtitle", new ChildElementBinder<MutableFeed>() {

                            @Override
                            public void fromXml(XmlReader reader, TikXmlConfig config, MutableFeed mutableObject)
                                    throws IOException {
                                while (reader.hasAttribute()) {
                                    String unexpectedAttribute = reader.nextAttributeName();
                                    if (config.exceptionOnUnreadXml() && !unexpectedAttribute.startsWith("xmlns")) {
                                        throw new IOException(
                                                "Unread attribute '" + unexpectedAttribute + "' at path " + reader.getPath());
                                    } else {
                                        reader.skipAttributeValue();
                                    }
                                }
                                mutableObject.subtitle = reader.nextTextContent();
                            }
                        });
                childElementBinders
                        .put("itunes:author", new ChildElementBinder<MutableFeed>() {

                            @Override
                            public void fromXml(XmlReader reader, TikXmlConfig config, MutableFeed mutableObject)
                                    throws IOException {
                                while (reader.hasAttribute()) {
                                    String unexpectedAttribute = reader.nextAttributeName();
                                    if (config.exceptionOnUnreadXml() && !unexpectedAttribute.startsWith("xmlns")) {
                                        throw new IOException(
                                                "Unread attribute '" + unexpectedAttribute + "' at path " + reader.getPath());
                                    } else {
                                        reader.skipAttributeValue();
                                    }
                                }
                                mutableObject.author = reader.nextTextContent();
                            }
                        });
                // <itunes:owner> is another pass-through level. Its two children fill ownerName
                // and ownerEmail on the same MutableFeed.
                childElementBinders
                        .put("itunes:owner", new NestedChildElementBinder<MutableFeed>(false) {
                            {
                                childElementBinders = new HashMap<String, ChildElementBinder<MutableFeed>>();
                                childElementBinders
                                        .put("itunes:name", new ChildElementBinder<MutableFeed>() {

                                            @Override
                                            public void fromXml(XmlReader reader, TikXmlConfig config,
                                                                MutableFeed mutableObject)
                                                    throws IOException {
                                                while (reader.hasAttribute()) {
                                                    String unexpectedAttribute = reader.nextAttributeName();
                                                    if (config.exceptionOnUnreadXml() && !unexpectedAttribute
                                                            .startsWith("xmlns")) {
                                                        throw new IOException(
                                                                "Unread attribute '" + unexpectedAttribute +
                                                                        "' at path " + reader.getPath());
                                                    } else {
                                                        reader.skipAttributeValue();
                                                    }
                                                }
                                                mutableObject.ownerName = reader.nextTextContent();
                                            }
                                        });
                                childElementBinders
                                        .put("itunes:email", new ChildElementBinder<MutableFeed>() {

                                            @Override
                                            public void fromXml(XmlReader reader, TikXmlConfig config,
                                                                MutableFeed mutableObject)
                                                    throws IOException {
                                                while (reader.hasAttribute()) {
                                                    String unexpectedAttribute = reader.nextAttributeName();
                                                    if (config.exceptionOnUnreadXml() && !unexpectedAttribute
                                                            .startsWith("xmlns")) {
                                                        throw new IOException(
                                                                "Unread attribute '" + unexpectedAttribute +
                                                                        "' at path " + reader.getPath());
                                                    } else {
                                                        reader.skipAttributeValue();
                                                    }
                                                }
                                                mutableObject.ownerEmail = reader.nextTextContent();
                                            }
                                        });
                            }
                        });
                // Unlike the text binders, this one has no attribute loop. The whole <item>
                // element, attributes included, is left to the item adapter.
                childElementBinders
                        .put("item", new ChildElementBinder<MutableFeed>() {

                            @Override
                            public void fromXml(XmlReader reader, TikXmlConfig config, MutableFeed mutableObject) throws IOException {
                                // The list is created only on the first item, so a feed with zero
                                // items keeps items null.
                                if (mutableObject.items == null) {
                                    mutableObject.items
                                            = new ArrayList<de.priletia.lfdi.app.data.network.podcast.entities.PodcastNetworkItem>();
                                }
                                // Items are appended in document order, so three <item> tags give
                                // a list of size three in that sequence. The item adapter is
                                // fetched from config for each one.
                                mutableObject.items
                                        .add(
                                                config
                                                        .getTypeAdapter(
                                                                de.priletia.lfdi.app.data.network.podcast.entities.PodcastNetworkItem.class
                                                        )
                                                        .fromXml(reader, config)
                                        );
                            }
                        });
            }
        });
    }

    /**
     * Reads the attributes and children of the current element and returns once neither a child
     * element nor text follows. It never calls endElement for that element itself, so the caller
     * closes it.
     */
    @Override
    public PodcastNetworkFeed fromXml(XmlReader reader, TikXmlConfig config) {
        try {
            MutableFeed mutable = new MutableFeed();
            // Root attributes with xmlns-prefixed names, such as an xmlns:itunes declaration on
            // <rss>, are always skipped. Any other attribute throws only in strict mode.
            while (reader.hasAttribute()) {
                String unexpectedAttribute = reader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !unexpectedAttribute.startsWith("xmlns")) {
                    throw new IOException(
                            "Could not map the xml attribute with the name '" + unexpectedAttribute +
                                    "' at path " + reader.getPath() +
                            " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipAttributeValue();
                }
            }
            // Loops over the root's content until the reader reports neither a child element nor
            // text content.
            while (true) {
                if (reader.hasElement()) {
                    // beginElement and nextElementName must run before the lookup, and endElement
                    // after the binder returns. This keeps each binder confined to the inside of
                    // its own tag.
                    reader.beginElement();
                    String tagName = reader.nextElementName();
                    ChildElementBinder<MutableFeed> childElementBinder = childElementBinders.get(tagName);
                    if (childElementBinder != null) {
                        childElementBinder.fromXml(reader, config, mutable);
                        reader.endElement();
                    } else if (config.exceptionOnUnreadXml()) {
                        throw new IOException(
                                "Could not map the xml element with the tag name <" + tagName +
                                        "> at path '" + reader.getPath() +
                                "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        // Lenient mode discards the whole unknown subtree, including anything
                        // nested inside it.
                        reader.skipRemainingElement();
                    }
                } else if (reader.hasTextContent()) {
                    // Text directly under the root is treated like an unknown element: strict mode
                    // throws, and lenient mode skips it.
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException(
                                "Could not map the xml element's text content at path '" + reader.getPath() +
                                " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        reader.skipTextContent();
                    }
                } else {
                    break;
                }
            }
            // Fields that were never set remain null here. With an empty <rss/>, every argument,
            // items included, is null.
            return new PodcastNetworkFeed(mutable.title, mutable.description,
                    mutable.lastBuildDate, mutable.language, mutable.copyright, mutable.imageUrl,
                    mutable.subtitle, mutable.author, mutable.ownerName, mutable.ownerEmail,
                    mutable.items
            );
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the throw keyword here only satisfies the compiler.
            // Nothing is wrapped, and callers receive the original IOException even though fromXml
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged, since this fromXml declares no throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // object propagates.
        throw (T) thrown;
    }

    /**
     * A null value writes nothing at all, not even the root element. The order of the calls below
     * sets the element order in the output.
     */
    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, PodcastNetworkFeed value,
                      String elementName) throws IOException {
        if (value != null) {
            if (elementName == null) {
                // The root name defaults to rss, matching the @Xml name on PodcastNetworkFeed.
                elementName = "rss";
            }
            writer.beginElement(elementName);
            writer.beginElement("channel");
            // Scalar children are written only when non-null, so a null title produces no <title>
            // tag rather than an empty one.
            if (value.title != null) {
                writer.beginElement("title");
                if (value.title != null) {
                    writer.textContent(value.title);
                }
                writer.endElement();
            }
            if (value.description != null) {
                writer.beginElement("description");
                if (value.description != null) {
                    writer.textContent(value.description);
                }
                writer.endElement();
            }
            if (value.lastBuildDate != null) {
                writer.beginElement("lastBuildDate");
                if (value.lastBuildDate != null) {
                    writer.textContent(value.lastBuildDate);
                }
                writer.endElement();
            }
            if (value.language != null) {
                writer.beginElement("language");
                if (value.language != null) {
                    writer.textContent(value.language);
                }
                writer.endElement();
            }
            if (value.copyright != null) {
                writer.beginElement("copyright");
                if (value.copyright != null) {
                    writer.textContent(value.copyright);
                }
                writer.endElement();
            }
            // <image> is always written; when imageUrl is null it comes out with no children. The
            // same holds for <itunes:owner> below.
            writer.beginElement("image");
            if (value.imageUrl != null) {
                writer.beginElement("url");
                if (value.imageUrl != null) {
                    writer.textContent(value.imageUrl);
                }
                writer.endElement();
            }
            writer.endElement();
            // The owner block is written before subtitle and author. Reading does not depend on
            // this order, because binders are looked up by tag name.
            writer.beginElement("itunes:owner");
            if (value.ownerName != null) {
                writer.beginElement("itunes:name");
                if (value.ownerName != null) {
                    writer.textContent(value.ownerName);
                }
                writer.endElement();
            }
            if (value.ownerEmail != null) {
                writer.beginElement("itunes:email");
                if (value.ownerEmail != null) {
                    writer.textContent(value.ownerEmail);
                }
                writer.endElement();
            }
            writer.endElement();
            if (value.subtitle != null) {
                writer.beginElement("itunes:subtitle");
                if (value.subtitle != null) {
                    writer.textContent(value.subtitle);
                }
                writer.endElement();
            }
            if (value.author != null) {
                writer.beginElement("itunes:author");
                if (value.author != null) {
                    writer.textContent(value.author);
                }
                writer.endElement();
            }
            // A null list and an empty list both write no item tags, so either reads back as null
            // items.
            if (value.items != null) {
                int size = value.items.size();
                for (int i = 0; i < size; i++) {
                    de.priletia.lfdi.app.data.network.podcast.entities.PodcastNetworkItem itItems
                            = value.items.get(i);
                    // Each item is written by the item adapter under the tag name item, the same
                    // key that the reader's item binder uses.
                    config
                            .getTypeAdapter(
                                    de.priletia.lfdi.app.data.network.podcast.entities.PodcastNetworkItem.class
                            )
                            .toXml(writer, config, itItems, "item");
                }
            }
            // These two calls close channel and then the root, in reverse of the order in which
            // they were opened.
            writer.endElement();
            writer.endElement();
        }
    }
}
