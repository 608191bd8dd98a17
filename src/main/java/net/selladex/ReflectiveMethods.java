package net.selladex;

import java.lang.reflect.Method;

/**
 * Holds three reflected trust manager methods. The constructor takes them in server, client,
 * issuers order, which differs from the order the fields are declared in.
 */
public final class ReflectiveMethods {
    public final Method checkClientTrusted;
    public final Method checkServerTrusted;
    public final Method getAcceptedIssuers;

    public ReflectiveMethods(Method serverTrustedMethod, Method clientTrustedMethod, Method acceptedIssuersMethod) {
        this.checkServerTrusted = serverTrustedMethod;
        this.checkClientTrusted = clientTrustedMethod;
        this.getAcceptedIssuers = acceptedIssuersMethod;
    }
}
