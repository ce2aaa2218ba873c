// Stand-in for ksoap2's SoapPrimitive (not served by any registry): the text result of a call.
package org.ksoap2.serialization;

public class SoapPrimitive {
    private final String text;

    public SoapPrimitive(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
