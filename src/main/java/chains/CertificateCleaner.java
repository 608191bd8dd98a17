/*
 * A subclass returns the cleaned chain, given the host name and the chain the server sent.
 */
package chains;

import java.util.List;

/**
 * Turns a server's certificate chain into the chain up to a trusted root.
 */
public abstract class CertificateCleaner {
    public abstract List cleanChain(String hostname, List chain);
}
