/*
 * Certificate chain cleaner that delegates to a reflected method. It calls that method on a stored
 * target with three arguments: the chain as an X509Certificate array, the auth type "RSA" and the
 * hostname. Errors raised inside the method come out as SSLPeerUnverifiedException.
 */
package net.selladex;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ReflectiveChainCleaner extends chains.CertificateCleaner {
    public final Method method;
    public final Object target;

    public ReflectiveChainCleaner(Object obj, Method method) {
        this.target = obj;
        this.method = method;
    }

    /**
     * Every instance equals every other instance and all share hash 0, so the target and method
     * never affect equality.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ReflectiveChainCleaner;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final List cleanChain(String hostname, List chain) {
        try {
            // The list must hold only X509Certificate objects, since toArray into this typed array
            // throws ArrayStoreException otherwise.
            Object[] array = chain.toArray(new X509Certificate[chain.size()]);
            return (List) this.method.invoke(this.target, (X509Certificate[]) array, "RSA", hostname);
        } catch (InvocationTargetException e) {
            String message = e.getMessage();
            SSLPeerUnverifiedException sSLPeerUnverifiedException = new SSLPeerUnverifiedException(message);
            sSLPeerUnverifiedException.initCause(e);
            throw sneakyThrow(sSLPeerUnverifiedException);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
