/*
 * Converts one feed `<item>` element to a `PodcastNetworkItem` and back, using TikXml's reader and
 * writer. The constructor fills a map from child tag name to a binder. `fromXml` walks the item's
 * children, hands each known tag to its binder, and the binder writes into a mutable `ParsedItem`.
 * Once the item's children are used up, the ten collected strings go to the `PodcastNetworkItem`
 * constructor. `toXml` walks the other way, writing each non-null field as a child element and the
 * three file fields as attributes of one `enclosure` element.
 */
package de.priletia.lfdi.app.data.network.podcast.entities;



import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.NestedChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PodcastNetworkItem$$TypeAdapter implements TypeAdapter<PodcastNetworkItem> {
  /**
   * Lookup is an exact string match on the name the reader returns, prefix included, so
   * `dc:creator` and `itunes:duration` are keyed with their prefixes. The map is filled once in
   * the constructor and only read while parsing.
   */
  private Map<String, ChildElementBinder<ParsedItem>> childElementBinders = new HashMap<String, ChildElementBinder<ParsedItem>>();

  public PodcastNetworkItem$$TypeAdapter() {
      // Each text binder must consume the element's attributes before it can read its text. When
      // `exceptionOnUnreadXml` is on, any attribute other than a namespace declaration aborts the
      // parse; when it is off, attributes are skipped. If an item holds two `<title>` tags, each
      // call overwrites the field, so the last one wins.
      childElementBinders.put("title", new ChildElementBinder<ParsedItem>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, ParsedItem parsedClass)
                  throws IOException {
              while (reader.hasAttribute()) {
                  String readAttributeKey = reader.nextAttributeName();
                  // Names starting with `xmlns` (for example `xmlns` or `xmlns:dc`) are namespace
                  // declarations, not data, so they are never reported as unread.
                  if (config.exceptionOnUnreadXml() && !readAttributeKey.startsWith("xmlns")) {
                      throw new IOException("Unread attribute '" + readAttributeKey + "' at path " + reader.getPath());
                  }
                  reader.skipAttributeValue();
              }

              parsedClass.title = reader.nextTextContent();
          }
      });
      childElementBinders.put("link", new ChildElementBinder<ParsedItem>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, ParsedItem parsedClass)
                  throws IOException {
              while (reader.hasAttribute()) {
                  String readAttributeKey = reader.nextAttributeName();
                  if (config.exceptionOnUnreadXml() && !readAttributeKey.startsWith("xmlns")) {
                      throw new IOException("Unread attribute '" + readAttributeKey + "' at path " + reader.getPath());
                  }
                  reader.skipAttributeValue();
              }

              parsedClass.link = reader.nextTextContent();
          }
      });
      // The tag `dc:creator` fills the field `author`; tag and field names differ here and for
      // `itunes:duration`.
      childElementBinders.put("dc:creator", new ChildElementBinder<ParsedItem>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, ParsedItem parsedClass)
                  throws IOException {
              while (reader.hasAttribute()) {
                  String readAttributeKey = reader.nextAttributeName();
                  if (config.exceptionOnUnreadXml() && !readAttributeKey.startsWith("xmlns")) {
                      throw new IOException("Unread attribute '" + readAttributeKey + "' at path " + reader.getPath());
                  }
                  reader.skipAttributeValue();
              }

              parsedClass.author = reader.nextTextContent();
          }
      });
      childElementBinders.put("pubDate", new ChildElementBinder<ParsedItem>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, ParsedItem parsedClass)
                  throws IOException {
              while (reader.hasAttribute()) {
                  String readAttributeKey = reader.nextAttributeName();
                  if (config.exceptionOnUnreadXml() && !readAttributeKey.startsWith("xmlns")) {
                      throw new IOException("Unread attribute '" + readAttributeKey + "' at path " + reader.getPath());
                  }
                  reader.skipAttributeValue();
              }

              parsedClass.pubDate = reader.nextTextContent();
          }
      });
      childElementBinders.put("guid", new ChildElementBinder<ParsedItem>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, ParsedItem parsedClass)
                  throws IOException {
              while (reader.hasAttribute()) {
                  String readAttributeKey = reader.nextAttributeName();
                  if (config.exceptionOnUnreadXml() && !readAttributeKey.startsWith("xmlns")) {
                      throw new IOException("Unread attribute '" + readAttributeKey + "' at path " + reader.getPath());
                  }
                  reader.skipAttributeValue();
              }

              parsedClass.guid = reader.nextTextContent();
          }
      });
      childElementBinders.put("description", new ChildElementBinder<ParsedItem>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, ParsedItem parsedClass)
                  throws IOException {
              while (reader.hasAttribute()) {
                  String readAttributeKey = reader.nextAttributeName();
                  if (config.exceptionOnUnreadXml() && !readAttributeKey.startsWith("xmlns")) {
                      throw new IOException("Unread attribute '" + readAttributeKey + "' at path " + reader.getPath());
                  }
                  reader.skipAttributeValue();
              }

              parsedClass.description = reader.nextTextContent();
          }
      });
      // The duration is stored exactly as written. A value like `01:02:03` stays that string;
      // nothing here converts it to seconds.
      childElementBinders.put("itunes:duration", new ChildElementBinder<ParsedItem>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, ParsedItem parsedClass)
                  throws IOException {
              while (reader.hasAttribute()) {
                  String readAttributeKey = reader.nextAttributeName();
                  if (config.exceptionOnUnreadXml() && !readAttributeKey.startsWith("xmlns")) {
                      throw new IOException("Unread attribute '" + readAttributeKey + "' at path " + reader.getPath());
                  }
                  reader.skipAttributeValue();
              }

              parsedClass.duration = reader.nextTextContent();
          }
      });
      // `<enclosure>` carries its data only in attributes. The instance initializer fills the
      // inherited `attributeBinders` map with three entries, one each for `url`, `length` and
      // `type`, and each maps its attribute's raw string onto a `ParsedItem` field.
      childElementBinders.put("enclosure", new NestedChildElementBinder<ParsedItem>(false) {
          {
              attributeBinders = new HashMap<String, AttributeBinder<ParsedItem>>();
              attributeBinders.put("url", new AttributeBinder<ParsedItem>() {
                  @Override
                  public void fromXml(XmlReader reader, TikXmlConfig config, ParsedItem parsedClass)
                          throws IOException {
                      parsedClass.fileUrl = reader.nextAttributeValue();
                  }
              });
              attributeBinders.put("length", new AttributeBinder<ParsedItem>() {
                  @Override
                  public void fromXml(XmlReader reader, TikXmlConfig config, ParsedItem parsedClass)
                          throws IOException {
                      // The length stays text; a value such as `12345678` is not parsed into a
                      // number, so malformed numbers pass through unchanged.
                      parsedClass.fileLength = reader.nextAttributeValue();
                  }
              });
              attributeBinders.put("type", new AttributeBinder<ParsedItem>() {
                  @Override
                  public void fromXml(XmlReader reader, TikXmlConfig config, ParsedItem parsedClass)
                          throws IOException {
                      parsedClass.fileType = reader.nextAttributeValue();
                  }
              });
          }
      });
  }

  /**
   * Builds one item from the reader's current element. Attributes on `<item>` itself have no
   * field, so they are only checked and skipped.
   */
  @Override
  public PodcastNetworkItem fromXml(XmlReader reader, TikXmlConfig config)
          throws IOException {
      // Every field starts null, so a tag missing from the feed gives a null constructor argument
      // rather than an error.
      ParsedItem parsedItem = new ParsedItem();
      while (reader.hasAttribute()) {
          String readAttributeKey = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !readAttributeKey.startsWith("xmlns")) {
              throw new IOException("Could not map the xml attribute with the name '" + readAttributeKey + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          }
          reader.skipAttributeValue();
      }
      // The loop consumes children until the reader reports neither a child element nor text,
      // which ends the item's content.
      while (true) {
          // first fetch all elements
          if (reader.hasElement()) {
              // `beginElement` must come before `nextElementName`. A known tag is then closed with
              // `endElement` after its binder runs. An unknown tag instead goes through
              // `skipRemainingElement`, which is why that branch has no `endElement` call.
              reader.beginElement();
              String elementKey = reader.nextElementName();
              ChildElementBinder<ParsedItem> childElementBinder = childElementBinders.get(elementKey);
              if (childElementBinder != null) {
                  childElementBinder.fromXml(reader, config, parsedItem);
                  reader.endElement();
              } else {
                  if (config.exceptionOnUnreadXml()) {
                      throw new IOException("Could not map the xml element with the tag name <" + elementKey + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                  }
                  reader.skipRemainingElement();
              }
          } else if (reader.hasTextContent()) {
              if (config.exceptionOnUnreadXml()) {
                  throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
              }
              reader.skipTextContent();
          } else {
              break;
          }
      }
      // The arguments must follow the constructor's parameter order. All ten are strings, so
      // swapping two would still compile and would silently mix up fields.
      return new PodcastNetworkItem(parsedItem.title, parsedItem.link, parsedItem.author, parsedItem.pubDate, parsedItem.guid, parsedItem.description, parsedItem.duration, parsedItem.fileUrl, parsedItem.fileLength, parsedItem.fileType);
  }

  /**
   * A null value writes nothing at all. A null `elementName` falls back to `item`, the same name
   * the model class declares.
   */
  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, PodcastNetworkItem value, String elementName)
          throws IOException {
    if (value != null) {
        if (elementName == null) {
            writer.beginElement("item");
        } else {
            writer.beginElement(elementName);
        }
        // Null fields are left out entirely rather than written as empty elements. Reading the
        // output back therefore gives null for them again.
        if (value.title != null) {
            writer.beginElement("title");
            if (value.title != null) {
                writer.textContent(value.title);
            }
            writer.endElement();
        }
        if (value.link != null) {
            writer.beginElement("link");
            if (value.link != null) {
                writer.textContent(value.link);
            }
            writer.endElement();
        }
        if (value.author != null) {
            writer.beginElement("dc:creator");
            if (value.author != null) {
                writer.textContent(value.author);
            }
            writer.endElement();
        }
        if (value.pubDate != null) {
            writer.beginElement("pubDate");
            if (value.pubDate != null) {
                writer.textContent(value.pubDate);
            }
            writer.endElement();
        }
        if (value.guid != null) {
            writer.beginElement("guid");
            if (value.guid != null) {
                writer.textContent(value.guid);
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
        if (value.duration != null) {
            writer.beginElement("itunes:duration");
            if (value.duration != null) {
                writer.textContent(value.duration);
            }
            writer.endElement();
        }
        // `<enclosure>` is written unconditionally. If all three file fields are null the result
        // is an empty `<enclosure/>`, which parses back to null file fields.
        writer.beginElement("enclosure");
        if (value.fileUrl != null) {
            writer.attribute("url", value.fileUrl);
        }
        if (value.fileLength != null) {
            writer.attribute("length", value.fileLength);
        }
        if (value.fileType != null) {
            writer.attribute("type", value.fileType);
        }
        writer.endElement();
        // Closes the item element opened by one of the two `beginElement` branches above.
        writer.endElement();
    }
  }

    /**
     * Mutable holder that lets binders fill fields in whatever order the tags appear, before the
     * single constructor call. Its field names mirror `PodcastNetworkItem`, and the final
     * conversion relies on that pairing.
     */
    public static class ParsedItem {
        public String title;
        public String link;
        public String author;
        public String pubDate;
        public String guid;
        public String description;
        public String duration;
        public String fileUrl;
        public String fileLength;
        public String fileType;
    }
}
