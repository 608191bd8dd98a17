/*
 * Maps each element to its toString, which for OkHttp's Protocol is the ALPN name.
 */
package net.selladex;

import java.util.ArrayList;
import java.util.List;

public final class ProtocolNames {
    /** The protocols' ALPN names ("h2", "http/1.1", ...), in list order. */
    public static List<String> toNames(List<?> protocols) {
        List<String> names = new ArrayList<>();
        for (Object protocol : protocols) {
            // A null element throws NullPointerException; an empty list gives an empty list.
            names.add(protocol.toString());
        }
        return names;
    }
}
