// Stand-in for ksoap2's SoapObject (not served by any registry): only the members WebServices
// calls. The request element of a call: method name, namespace and its parameters in order.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<String> propertyNames = new ArrayList<>();
    private final List<Object> propertyValues = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** A null value is sent as a nil element; anything else as its String.valueOf text. */
    public SoapObject addProperty(String name, Object value) {
        propertyNames.add(name);
        propertyValues.add(value);
        return this;
    }

    void write(StringBuilder xml) {
        xml.append('<').append(name).append(" xmlns=\"").append(escape(namespace)).append("\">");
        for (int i = 0; i < propertyNames.size(); i++) {
            String property = propertyNames.get(i);
            Object value = propertyValues.get(i);
            if (value == null) {
                xml.append('<').append(property).append(" xsi:nil=\"true\"/>");
            } else {
                xml.append('<').append(property).append('>')
                        .append(escape(String.valueOf(value)))
                        .append("</").append(property).append('>');
            }
        }
        xml.append("</").append(name).append('>');
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
