/*
 * Finds the trusted root for a certificate by calling a reflected method on an X509TrustManager
 * and unwrapping the TrustAnchor it returns. Equality and hashing use both the trust manager and
 * the method. Two finders built from the same pair therefore compare equal and can stand in for
 * each other as keys.
 */
package net.selladex;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class ReflectiveTrustRootFinder implements trust.TrustRootFinder {
    public final Method method;
    public final X509TrustManager trustManager;

    public ReflectiveTrustRootFinder(X509TrustManager x509TrustManager, Method method) {
        this.method = method;

        this.trustManager = x509TrustManager;
    }

    @Override
    public final X509Certificate findTrustAnchor(X509Certificate x509Certificate) {
        X509Certificate trustedCert;
        try {
            // The method must return a TrustAnchor or null. A null anchor yields a null
            // certificate, meaning no trusted root was found.
            TrustAnchor trustAnchor = (TrustAnchor) this.method.invoke(this.trustManager, x509Certificate);
            if (trustAnchor == null) {
                trustedCert = null;
            } else {
                trustedCert = trustAnchor.getTrustedCert();
            }
            return trustedCert;
        } catch (IllegalAccessException e) {
            throw errors.ExceptionFactory.create("unable to get issues and signature", e);
        } catch (InvocationTargetException unused) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReflectiveTrustRootFinder) || !this.trustManager.equals(((ReflectiveTrustRootFinder) obj).trustManager) || !this.method.equals(((ReflectiveTrustRootFinder) obj).method)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the method and trust manager hashes with multiplier 31, covering the same two
        // fields that equals compares.
        return this.method.hashCode() * 31 + this.trustManager.hashCode();
    }
}
