/*
 * Turns the legal server's key/string dictionary into a LegalNetworkDict and back. Reading walks
 * the root's children in order, remembers the last key and pairs it with the text of the next
 * element that is not a key. Writing emits the same alternating key and string elements under a
 * `dict` root, unless the caller names another root tag.
 */
package de.priletia.lfdi.app.data.network.legal.entities;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Written by hand (LegalNetworkDict is no TikXml-annotated class): reads the legal server's
 * dictionary {@code <dict><key>legal</key><string>HTML</string><key>dataprotection</key><string>HTML</string></dict>}
 * into key -> text, each {@code <key>} naming the {@code <string>} after it.
 */
public class LegalNetworkDict$$TypeAdapter implements TypeAdapter<LegalNetworkDict> {
    @Override
    public LegalNetworkDict fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        Map<String, String> entries = new LinkedHashMap<>();
        String key = null;
        // Attributes on the root are read past and dropped.
        while (reader.hasAttribute()) {
            reader.nextAttributeName();
            reader.skipAttributeValue();
        }
        while (reader.hasElement()) {
            reader.beginElement();
            String name = reader.nextElementName();
            StringBuilder text = new StringBuilder();
            while (reader.hasAttribute()) {
                reader.nextAttributeName();
                reader.skipAttributeValue();
            }
            // All text chunks of the element are joined before it is used.
            while (reader.hasTextContent()) {
                text.append(reader.nextTextContent());
            }
            // An element with nested children is skipped to its end, but the text read before its
            // first child is still kept.
            if (reader.hasElement()) {
                reader.skipRemainingElement();
            } else {
                reader.endElement();
            }
            // For example, key "legal" followed by a string "<p>A</p>" stores legal -> "<p>A</p>".
            // A value with no key before it is dropped, and a second key replaces an unpaired one.
            // A repeated key overwrites its earlier text in the map. Only the key's text is
            // trimmed.
            if ("key".equals(name)) {
                key = text.toString().trim();
            } else if (key != null) {
                entries.put(key, text.toString());
                key = null;
            }
        }
        return new LegalNetworkDict(entries);
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, LegalNetworkDict value, String overridingXmlElementTagName) throws IOException {
        writer.beginElement(overridingXmlElementTagName == null ? "dict" : overridingXmlElementTagName);
        for (Map.Entry<String, String> entry : value.getEntries().entrySet()) {
            writer.beginElement("key");
            writer.textContent(entry.getKey());
            writer.endElement();
            writer.beginElement("string");
            writer.textContent(entry.getValue());
            writer.endElement();
        }
        writer.endElement();
    }
}
