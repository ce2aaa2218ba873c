// Stand-in for ksoap2's SoapEnvelope (not served by any registry): only the members WebServices
// calls. SOAP 1.2 is the one version spoken.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER12 = 120;

    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
