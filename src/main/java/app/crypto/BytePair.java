package app.crypto;

/**
 * Immutable holder pairing a key byte array with an IV byte array, both stored exactly as passed.
 */
public final class BytePair {
    public final byte[] key;
    public final byte[] iv;

    public BytePair(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }
}
