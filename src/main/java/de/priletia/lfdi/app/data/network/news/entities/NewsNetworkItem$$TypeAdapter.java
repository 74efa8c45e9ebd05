/*
 * Converts between an XML `item` element and a NewsNetworkItem, in both directions. Writing goes
 * through toXml, which opens the element and then emits one child per non-null field in a fixed
 * order. The category list is handed to the category adapter that the shared TikXmlConfig
 * supplies. Reading starts in fromXml, which sends each child tag through a lookup table filled by
 * the constructor. The matching binder writes its value into a scratch ItemFields object, and the
 * immutable-style constructor of NewsNetworkItem is called only once the element has no more
 * content. Both directions raise IOException on unmapped XML only when
 * config.exceptionOnUnreadXml() is on.
 */
package de.priletia.lfdi.app.data.network.news.entities;



import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsNetworkItem$$TypeAdapter implements TypeAdapter<NewsNetworkItem> {
    /**
     * Maps an exact child tag name, including any prefix such as "dc:creator", to the binder that
     * stores its value. It is filled once in the constructor and only read afterwards, so one
     * adapter instance can serve many parses; a tag with no entry gets null from the lookup in
     * fromXml.
     */
    private Map<String, ChildElementBinder<ItemFields>> childElementBinders = new HashMap<>();

    // Holds the parsed child values until the item is built.
    public static class ItemFields {
        public String creator;
        public List<NewsNetworkItemCategory> categories;
        public String description;
        public String guid;
        public String imageAlt;
        public String imageLink;
        public String link;
        public String ogDescription;
        public String pubDate;
        public String title;
    }

    @Override
    public void toXml(XmlWriter xmlWriter, TikXmlConfig config, NewsNetworkItem value, String elementName) throws IOException {
        // A null item writes nothing at all, not even an empty element.
        if (value != null) {
            // A caller-supplied name replaces the default tag, so the same adapter can write an
            // item under another element name.
            if (elementName == null) {
                xmlWriter.beginElement("item");
            } else {
                xmlWriter.beginElement(elementName);
            }
            // Null fields are left out entirely rather than written as empty elements, so reading
            // the output back leaves them null. The write order is title, link, dc:creator,
            // pubDate, the categories, guid, description, og_description, image_link, image_alt.
            if (value.title != null) {
                xmlWriter.beginElement("title");
                String nonNullValue = value.title;
                if (nonNullValue != null) {
                    xmlWriter.textContent(nonNullValue);
                }
                xmlWriter.endElement();
            }
            if (value.link != null) {
                xmlWriter.beginElement("link");
                String nonNullValue = value.link;
                if (nonNullValue != null) {
                    xmlWriter.textContent(nonNullValue);
                }
                xmlWriter.endElement();
            }
            if (value.creator != null) {
                // The prefixed name is written as a literal tag; this method emits no xmlns
                // declaration for it.
                xmlWriter.beginElement("dc:creator");
                String nonNullValue = value.creator;
                if (nonNullValue != null) {
                    xmlWriter.textContent(nonNullValue);
                }
                xmlWriter.endElement();
            }
            if (value.pubDate != null) {
                xmlWriter.beginElement("pubDate");
                String nonNullValue = value.pubDate;
                if (nonNullValue != null) {
                    xmlWriter.textContent(nonNullValue);
                }
                xmlWriter.endElement();
            }
            // Each category becomes its own `category` sibling with no wrapper element, so an
            // empty list and a null list both produce no output.
            List<NewsNetworkItemCategory> collection = value.categories;
            if (collection != null) {
                int size = collection.size();
                for (int i = 0; i < size; i++) {
                    NewsNetworkItemCategory obj = collection.get(i);
                    TypeAdapter<NewsNetworkItemCategory> adapterFor = config.getTypeAdapter(NewsNetworkItemCategory.class);
                    // The name passed here is the same one the category adapter would use by
                    // default.
                    adapterFor.toXml(xmlWriter, config, obj, "category");
                }
            }
            if (value.guid != null) {
                xmlWriter.beginElement("guid");
                String nonNullValue = value.guid;
                if (nonNullValue != null) {
                    xmlWriter.textContent(nonNullValue);
                }
                xmlWriter.endElement();
            }
            if (value.description != null) {
                xmlWriter.beginElement("description");
                String nonNullValue = value.description;
                if (nonNullValue != null) {
                    xmlWriter.textContent(nonNullValue);
                }
                xmlWriter.endElement();
            }
            if (value.ogDescription != null) {
                xmlWriter.beginElement("og_description");
                String nonNullValue = value.ogDescription;
                if (nonNullValue != null) {
                    xmlWriter.textContent(nonNullValue);
                }
                xmlWriter.endElement();
            }
            if (value.imageLink != null) {
                xmlWriter.beginElement("image_link");
                String nonNullValue = value.imageLink;
                if (nonNullValue != null) {
                    xmlWriter.textContent(nonNullValue);
                }
                xmlWriter.endElement();
            }
            if (value.imageAlt != null) {
                xmlWriter.beginElement("image_alt");
                String nonNullValue = value.imageAlt;
                if (nonNullValue != null) {
                    xmlWriter.textContent(nonNullValue);
                }
                xmlWriter.endElement();
            }
            // Closes the element opened under either the default or the supplied name.
            xmlWriter.endElement();
        }
    }

    /**
     * The nine text binders share one pattern: they deal with attributes on the child, then take
     * its text. Because each assignment replaces the field, a repeated tag such as two `title`
     * elements keeps only the last value.
     */
    public NewsNetworkItem$$TypeAdapter() {
        this.childElementBinders.put("title", new ChildElementBinder<ItemFields>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, ItemFields value) throws IOException {
                // Attributes whose names start with "xmlns" are always skipped; any other
                // attribute is skipped in lenient mode and throws in strict mode.
                while (xmlReader.hasAttribute()) {
                    String attributeName = xmlReader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        xmlReader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + xmlReader.getPath());
                    }
                }
                value.title = xmlReader.nextTextContent();
            }
        });
        this.childElementBinders.put("link", new ChildElementBinder<ItemFields>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, ItemFields value) throws IOException {
                while (xmlReader.hasAttribute()) {
                    String attributeName = xmlReader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        xmlReader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + xmlReader.getPath());
                    }
                }
                value.link = xmlReader.nextTextContent();
            }
        });
        this.childElementBinders.put("dc:creator", new ChildElementBinder<ItemFields>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, ItemFields value) throws IOException {
                while (xmlReader.hasAttribute()) {
                    String attributeName = xmlReader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        xmlReader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + xmlReader.getPath());
                    }
                }
                value.creator = xmlReader.nextTextContent();
            }
        });
        this.childElementBinders.put("pubDate", new ChildElementBinder<ItemFields>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, ItemFields value) throws IOException {
                while (xmlReader.hasAttribute()) {
                    String attributeName = xmlReader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        xmlReader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + xmlReader.getPath());
                    }
                }
                value.pubDate = xmlReader.nextTextContent();
            }
        });
        // The list is created only when the first `category` arrives, so an item without
        // categories yields null rather than an empty list. Later categories are appended in
        // document order.
        this.childElementBinders.put("category", new ChildElementBinder<ItemFields>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, ItemFields value) throws IOException {
                if (value.categories == null) {
                    value.categories = new ArrayList<>();
                }
                // This binder leaves attribute handling to the category adapter's own fromXml.
                // That adapter returns without closing the element, and the endElement call in
                // fromXml closes it.
                value.categories.add(config.getTypeAdapter(NewsNetworkItemCategory.class).fromXml(xmlReader, config));
            }
        });
        this.childElementBinders.put("guid", new ChildElementBinder<ItemFields>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, ItemFields value) throws IOException {
                while (xmlReader.hasAttribute()) {
                    String attributeName = xmlReader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        xmlReader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + xmlReader.getPath());
                    }
                }
                value.guid = xmlReader.nextTextContent();
            }
        });
        this.childElementBinders.put("description", new ChildElementBinder<ItemFields>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, ItemFields value) throws IOException {
                while (xmlReader.hasAttribute()) {
                    String attributeName = xmlReader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        xmlReader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + xmlReader.getPath());
                    }
                }
                value.description = xmlReader.nextTextContent();
            }
        });
        this.childElementBinders.put("og_description", new ChildElementBinder<ItemFields>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, ItemFields value) throws IOException {
                while (xmlReader.hasAttribute()) {
                    String attributeName = xmlReader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        xmlReader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + xmlReader.getPath());
                    }
                }
                value.ogDescription = xmlReader.nextTextContent();
            }
        });
        this.childElementBinders.put("image_link", new ChildElementBinder<ItemFields>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, ItemFields value) throws IOException {
                while (xmlReader.hasAttribute()) {
                    String attributeName = xmlReader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        xmlReader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + xmlReader.getPath());
                    }
                }
                value.imageLink = xmlReader.nextTextContent();
            }
        });
        this.childElementBinders.put("image_alt", new ChildElementBinder<ItemFields>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, ItemFields value) throws IOException {
                while (xmlReader.hasAttribute()) {
                    String attributeName = xmlReader.nextAttributeName();
                    if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        xmlReader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + xmlReader.getPath());
                    }
                }
                value.imageAlt = xmlReader.nextTextContent();
            }
        });
    }

    /**
     * The reader must be positioned just after the item's start tag, with its attributes still
     * unread. The method returns without consuming the closing tag, which the caller must end, in
     * the same way this method ends each child after its binder runs.
     */
    @Override
    public NewsNetworkItem fromXml(XmlReader xmlReader, TikXmlConfig config) {
        try {
            ItemFields entityFields = new ItemFields();
            while (xmlReader.hasAttribute()) {
                String attributeName = xmlReader.nextAttributeName();
                // Namespace declarations pass even in strict mode; every other attribute on the
                // item is skipped or rejected, because the item maps none.
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException(
                            "Could not map the xml attribute with the name '" + attributeName + "' at path " + xmlReader.getPath() +
                            " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
                xmlReader.skipAttributeValue();
            }
            // The loop exits only through the return or one of the throws.
            while (true) {
                if (xmlReader.hasElement()) {
                    xmlReader.beginElement();
                    String elementName = xmlReader.nextElementName();
                    ChildElementBinder<ItemFields> childElementBinder = this.childElementBinders.get(elementName);
                    if (childElementBinder != null) {
                        childElementBinder.fromXml(xmlReader, config, entityFields);
                        // Closes the child that was opened before the lookup, so the next
                        // iteration sees the following sibling.
                        xmlReader.endElement();
                    } else if (config.exceptionOnUnreadXml()) {
                        throw new IOException(
                                "Could not map the xml element with the tag name <" + elementName + "> at path '" + xmlReader.getPath() +
                                "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        // Lenient mode drops an unknown child together with its whole subtree. For
                        // example, in `<item><title>A</title><foo><x/></foo></item>` the item gets
                        // title "A" and null everywhere else, while strict mode throws when it
                        // reaches `foo`.
                        xmlReader.skipRemainingElement();
                    }
                } else if (!xmlReader.hasTextContent()) {
                    // Fields whose tags never appeared stay null, because ItemFields starts with
                    // every field null.
                    return new NewsNetworkItem(entityFields.title, entityFields.link, entityFields.creator, entityFields.pubDate, entityFields.categories, entityFields.guid, entityFields.description, entityFields.ogDescription, entityFields.imageLink, entityFields.imageAlt);
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + xmlReader.getPath() +
                            " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // Loose text between children is discarded in lenient mode instead of being
                    // stored.
                    xmlReader.skipTextContent();
                }
            }
        } catch (Throwable throwable) {
            // The IOExceptions thrown above land here too and leave the method unchanged but
            // unchecked, so callers still receive an IOException that the signature does not
            // declare.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op at run time, so the original throwable propagates as
        // is. The RuntimeException return type only lets callers write `throw rethrow(...)` so the
        // compiler sees that the branch ends.
        throw (T) thrown;
    }
}
