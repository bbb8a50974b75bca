/*
 * Wraps a digest's bytes so two hashes compare equal and hash alike when their contents match, and
 * toString gives uppercase hex. The sha256 factory digests arbitrary data. The constructor and
 * getBytes each clone, so neither a caller's array nor a returned one can change the stored bytes.
 */
package net.sylarel.core.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * A hash's bytes, compared by value.
 */
public class SecureHash {
    private final byte[] bytes;

    public SecureHash(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public static SecureHash sha256(byte[] data) {
        try {
            return new SecureHash(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] getBytes() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SecureHash && Arrays.equals(((SecureHash) obj).bytes, bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two hex digits, so 10 prints as 0A and -1 as FF; a 32-byte SHA-256
            // digest gives 64 characters.
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
