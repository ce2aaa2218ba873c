// Stand-in for ksoap2's SoapSerializationEnvelope (not served by any registry): the members
// WebServices calls, plus the request body and reply parsing that HttpTransportSE hands on to it.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {
    private static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";

    public boolean dotNet;
    private SoapObject request;
    private SoapPrimitive response;
    private SoapFault fault;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject request) {
        this.request = request;
    }

    /** The result of the last call, null when the reply held none; throws the fault it held. */
    public Object getResponse() throws SoapFault {
        if (fault != null) {
            throw fault;
        }
        return response;
    }

    /** The SOAP 1.2 envelope around the request, as HttpTransportSE sends it. */
    public String requestXml() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:soap12=\"").append(SOAP12).append("\"><soap12:Body>");
        request.write(xml);
        xml.append("</soap12:Body></soap12:Envelope>");
        return xml.toString();
    }

    /**
     * Reads a reply envelope from a namespace-aware parser: a Fault in the Body is kept for
     * getResponse() to throw, else the text of the first child of the Body's first child is
     * the result. Returns whether the reply was a fault.
     */
    public boolean parseResponse(XmlPullParser parser) throws XmlPullParserException, IOException {
        response = null;
        fault = null;
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, SOAP12, "Envelope");
        while (parser.nextTag() == XmlPullParser.START_TAG && !isSoap(parser, "Body")) {
            skip(parser);
        }
        parser.require(XmlPullParser.START_TAG, SOAP12, "Body");
        if (parser.nextTag() != XmlPullParser.START_TAG) {
            return false;
        }
        if (isSoap(parser, "Fault")) {
            fault = new SoapFault(faultReason(parser));
            return true;
        }
        if (parser.nextTag() == XmlPullParser.START_TAG) {
            response = new SoapPrimitive(parser.nextText());
        }
        return false;
    }

    private static String faultReason(XmlPullParser parser) throws XmlPullParserException, IOException {
        String reason = "";
        int depth = parser.getDepth();
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (parser.getEventType() == XmlPullParser.START_TAG && isSoap(parser, "Text")) {
                reason = parser.nextText();
            }
        }
        return reason;
    }

    private static boolean isSoap(XmlPullParser parser, String name) {
        return SOAP12.equals(parser.getNamespace()) && name.equals(parser.getName());
    }

    private static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            // the parser itself rejects a reply that ends inside an element
        }
    }
}
