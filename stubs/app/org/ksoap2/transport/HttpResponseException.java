// Stand-in for ksoap2's HttpResponseException (not served by any registry): a reply whose HTTP
// status was not 200 and that held no SOAP fault.
package org.ksoap2.transport;

import java.io.IOException;

public class HttpResponseException extends IOException {
    private final int statusCode;

    public HttpResponseException(int statusCode) {
        super("HTTP status " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
