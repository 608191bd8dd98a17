/*
 * Maps a certificate to the trusted one that issued it, one step up toward a root.
 */
package trust;

import java.security.cert.X509Certificate;

public interface TrustRootFinder {
    /** The trusted certificate that issued the given one, or null. */
    X509Certificate findTrustAnchor(X509Certificate cert);
}
