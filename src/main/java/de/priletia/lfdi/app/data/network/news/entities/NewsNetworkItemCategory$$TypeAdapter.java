/*
 * Reads and writes a `category` element whose only mapped content is its text. toXml writes the
 * text, or no text when it is null. fromXml joins every text chunk inside the element and skips or
 * rejects any nested elements and attributes.
 */
package de.priletia.lfdi.app.data.network.news.entities;


import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;

public class NewsNetworkItemCategory$$TypeAdapter implements TypeAdapter<NewsNetworkItemCategory> {
    @Override
    public void toXml(XmlWriter xmlWriter, TikXmlConfig tikXmlConfig, NewsNetworkItemCategory value, String elementName) throws IOException {
        // A null category writes nothing, while a category with null text still writes an element
        // with no text, which reads back as "" rather than null.
        if (value != null) {
            if (elementName == null) {
                xmlWriter.beginElement("category");
            } else {
                xmlWriter.beginElement(elementName);
            }
            String nonNullValue = value.text;
            if (nonNullValue != null) {
                xmlWriter.textContent(nonNullValue);
            }
            xmlWriter.endElement();
        }
    }

    @Override
    public NewsNetworkItemCategory fromXml(XmlReader xmlReader, TikXmlConfig config) {
        try {
            StringBuilder sb = new StringBuilder();
            // Attributes are rejected in strict mode unless their names start with "xmlns", and
            // otherwise skipped, because the class maps no attributes.
            while (xmlReader.hasAttribute()) {
                String attributeName = xmlReader.nextAttributeName();
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException(
                            "Could not map the xml attribute with the name '" + attributeName + "' at path " + xmlReader.getPath() +
                            " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
                xmlReader.skipAttributeValue();
            }
            while (true) {
                if (xmlReader.hasElement()) {
                    xmlReader.beginElement();
                    String elementName = xmlReader.nextElementName();
                    // Any child element is unmapped here, so strict mode fails on the first one.
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException(
                                "Could not map the xml element with the tag name <" + elementName + "> at path '" + xmlReader.getPath() +
                                "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    // Lenient mode skips the child, and text on either side of it is still
                    // collected; for example, `<category>a<b/>c</category>` yields "ac".
                    xmlReader.skipRemainingElement();
                } else if (!xmlReader.hasTextContent()) {
                    // Built when the reader reports neither a child element nor text, so an empty
                    // element gives "". The element's end tag is left for the caller to consume.
                    String value = sb.toString();
                    return new NewsNetworkItemCategory(value);
                } else {
                    // Unlike the item adapter, text is always kept here, because it is this
                    // class's only data.
                    sb.append(xmlReader.nextTextContent());
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
