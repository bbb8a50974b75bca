/*
 * Maps a SecureHash attribute to its raw byte array for storage and back, with null staying null.
 * The array is copied on both trips because getBytes and the SecureHash constructor each clone.
 */
package net.sylarel.core.schemas.requery.converters;

import io.requery.Converter;
import net.sylarel.core.crypto.SecureHash;

/**
 * Stores a SecureHash as its bytes.
 */
public class SecureHashConverter implements Converter<SecureHash, byte[]> {

    @Override
    public Class<SecureHash> getMappedType() {
        return SecureHash.class;
    }

    @Override
    public Class<byte[]> getPersistedType() {
        return byte[].class;
    }

    @Override
    public Integer getPersistedSize() {
        return null;
    }

    @Override
    public byte[] convertToPersisted(SecureHash value) {
        return value == null ? null : value.getBytes();
    }

    @Override
    public SecureHash convertToMapped(Class<? extends SecureHash> type, byte[] value) {
        return value == null ? null : new SecureHash(value);
    }
}
