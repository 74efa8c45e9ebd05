/*
 * Turns an RSS-shaped XML tree into a NewsNetworkFeed and writes one back out, using TikXml's
 * reader and writer. The constructor builds a tag-to-binder map for the root's children, where
 * only <channel> is known, and a nested map for the tags inside it. fromXml walks the root's
 * children, lets each binder fill one shared FeedBuilder, and then builds the immutable-style feed
 * from it. toXml writes root, channel, the non-null text fields and then each item. Parsing and
 * writing of a single item both go to the NewsNetworkItem adapter that the config holds.
 */
package de.priletia.lfdi.app.data.network.news.entities;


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

public class NewsNetworkFeed$$TypeAdapter implements TypeAdapter<NewsNetworkFeed> {

    /**
     * Keyed by the tag names of the root's direct children. Only "channel" is registered, so any
     * other root child is either an error or skipped, depending on exceptionOnUnreadXml.
     */
    private Map<String, ChildElementBinder<FeedBuilder>> childElementBinders = new HashMap<>();

    public  NewsNetworkFeed$$TypeAdapter(){
        childElementBinders.put("channel", new NestedChildElementBinder<FeedBuilder>(false){{

            // Inside this double-brace initializer the name refers to the nested binder's own
            // inherited map, so the tags below are matched only inside <channel>, not at root
            // level.
            childElementBinders = new HashMap<>();

            childElementBinders.put("title", new ChildElementBinder<FeedBuilder>() {

                // Attributes on <title> are never mapped: each one throws under the strict config
                // or is skipped, and then the element's text becomes the title.
                @Override public void fromXml(XmlReader reader, TikXmlConfig config, FeedBuilder parentObject) throws IOException {

                    FeedBuilder model = parentObject;

                    // fromXml attribute values if any
                    while(reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        // Names starting with xmlns are namespace declarations, so they are
                        // skipped even when the config is strict.
                        if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                        }

                        reader.skipAttributeValue();
                    }

                    // fromXml text content of element itself if any
                    model.title = reader.nextTextContent();
                }
            });

            childElementBinders.put("description", new ChildElementBinder<FeedBuilder>() {

                @Override public void fromXml(XmlReader reader, TikXmlConfig config, FeedBuilder parentObject) throws IOException {

                    FeedBuilder model = parentObject;

                    // fromXml attribute values if any
                    while(reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                        }

                        reader.skipAttributeValue();
                    }

                    // fromXml text content of element itself if any
                    model.description = reader.nextTextContent();
                }
            });

            childElementBinders.put("lastBuildDate", new ChildElementBinder<FeedBuilder>() {

                // Same pattern as title; the date stays the raw text and is not parsed here.
                @Override public void fromXml(XmlReader reader, TikXmlConfig config, FeedBuilder parentObject) throws IOException {

                    FeedBuilder model = parentObject;

                    // fromXml attribute values if any
                    while(reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                        }

                        reader.skipAttributeValue();
                    }

                    // fromXml text content of element itself if any
                    model.lastBuildDate = reader.nextTextContent();
                }
            });

            childElementBinders.put("language", new ChildElementBinder<FeedBuilder>() {

                @Override public void fromXml(XmlReader reader, TikXmlConfig config, FeedBuilder parentObject) throws IOException {

                    FeedBuilder model = parentObject;

                    // fromXml attribute values if any
                    while(reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                        }

                        reader.skipAttributeValue();
                    }

                    // fromXml text content of element itself if any
                    model.language = reader.nextTextContent();
                }
            });

            childElementBinders.put("item", new ChildElementBinder<FeedBuilder>() {

                // Runs once per <item> element, so repeated items are appended in document order.
                @Override public void fromXml(XmlReader reader, TikXmlConfig config, FeedBuilder parentObject) throws IOException {

                    final FeedBuilder model = parentObject;

                    // Create the list on the first item
                    if(model.items == null){
                        model.items = new ArrayList<>();
                    }

                    // The reader is inside the <item> element with its name already consumed,
                    // which is the position a TikXml type adapter expects.
                    final NewsNetworkItem item = config.getTypeAdapter(NewsNetworkItem.class).fromXml(reader, config);
                    model.items.add(item);
                }
            });
        }});
    }

     /**
      * Expects the reader just past the root element's name, because attributes must be read
      * before any child. The root's end tag is left for the caller.
      */
     @Override public NewsNetworkFeed fromXml(XmlReader reader, TikXmlConfig config) {
        try {
            final FeedBuilder model = new FeedBuilder();

            // Read attributes if any
            while(reader.hasAttribute()) {
                String attributeName = reader.nextAttributeName();
                if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() +
                            " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }

                reader.skipAttributeValue();
            }

            // Stops when neither a child element nor text content remains, that is, at the root's
            // end.
            while(true){

                if(reader.hasElement()){
                    // find the binder for the childelement
                    reader.beginElement();
                    String tag = reader.nextElementName();
                    ChildElementBinder<FeedBuilder> binder = childElementBinders.get(tag);

                    if(binder != null){
                        binder.fromXml(reader, config, model);
                        // The binder only consumes the element's content, so the closing tag is
                        // consumed here. Leaving it would misalign every later read.
                        reader.endElement();
                    } else {
                        if(config.exceptionOnUnreadXml()){
                            throw new IOException("Could not map the xml element with the tag name <" + tag + "> at path '" + reader.getPath() +
                            "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                        } else {
                            // skipRemainingElement consumes the rest of the element including its
                            // end, which is why endElement is not called on this branch.
                            reader.skipRemainingElement();
                        }
                    }
                } else if (reader.hasTextContent()){
                    // Text content is not mapped; fail or skip it depending on the config
                    if(config.exceptionOnUnreadXml()){
                        throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() +
                        " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        reader.skipTextContent();
                    }

                } else{
                    break;
                }
            }

            // Missing tags stay null. For example, <rss><channel><title>X</title></channel></rss>
            // yields title "X" with description, lastBuildDate, language and items all null.
            final NewsNetworkFeed item = new NewsNetworkFeed(model.title, model.description, model.lastBuildDate, model.language, model.items);

            return item;
        } catch (Throwable thrown) {
            // fromXml declares no checked exceptions, so the IOException is rethrown unwrapped
            // through sneakyThrow. The throw keyword satisfies the compiler because the call never
            // returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable propagates as-is with no
        // ClassCastException.
        throw (T) thrown;
    }

    /**
     * A null value writes nothing at all. A null elementName defaults the root to "rss", and
     * <channel> is always written, even when every field is null.
     */
    @Override public void toXml(XmlWriter writer, TikXmlConfig config, NewsNetworkFeed value, String elementName) throws IOException {

        if(value == null){
            return;
        }
        // write beginning of element
        writer.beginElement(elementName == null ? "rss" : elementName);
        

        writer.beginElement("channel");

        
        // Null fields are left out rather than written as empty elements, so reading the output
        // back yields null again instead of an empty string.
        if(value.title != null){
            // write beginning of element
            writer.beginElement("title");

            // write value of element itself
            String elementValue =  value.title;
            if(elementValue != null){
                writer.textContent(elementValue);
            }

            // write end of element
            writer.endElement();
        }
        if(value.description != null){
            // write beginning of element
            writer.beginElement("description");

            // write value of element itself
            String elementValue =  value.description;
            if(elementValue != null){
                writer.textContent(elementValue);
            }

            // write end of element
            writer.endElement();
        }
        if(value.lastBuildDate != null){
            // write beginning of element
            writer.beginElement("lastBuildDate");

            // write value of element itself
            String elementValue =  value.lastBuildDate;
            if(elementValue != null){
                writer.textContent(elementValue);
            }

            // write end of element
            writer.endElement();
        }
        if(value.language != null){
            // write beginning of element
            writer.beginElement("language");

            // write value of element itself
            String elementValue =  value.language;
            if(elementValue != null){
                writer.textContent(elementValue);
            }

            // write end of element
            writer.endElement();
        }
        // Each item is handed to the item adapter with "item" as its tag, matching the key the
        // reader binds.
        if(value.items != null){
            int countitem = value.items.size();
            for(int i = 0; i < countitem ; ++i){
                final NewsNetworkItem itemValue = value.items.get(i);
                

                String tagitemOverride = "item";

                config.getTypeAdapter(NewsNetworkItem.class).toXml(writer, config,itemValue, tagitemOverride);

            }
        }

        // Closes <channel>; the next call closes the root, and the order must mirror the two
        // beginElement calls.
        writer.endElement();

        writer.endElement();
        
    }

    /**
     * A mutable accumulator that every binder fills during a single fromXml call. A fresh one is
     * made per call, so separate parses share no state.
     */
    public static class FeedBuilder {
        public String title;
        public String description;
        public String lastBuildDate;
        public String language;
        public List<NewsNetworkItem> items;

    }
}
