// Stand-in for ksoap2's SoapFault (not served by any registry): the fault a SOAP reply carried,
// thrown by SoapSerializationEnvelope.getResponse().
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public SoapFault(String message) {
        super(message);
    }
}
