/*
 * Requery converter that stores a byte[] attribute in a Blob column. Outgoing arrays are wrapped
 * in an in-memory SerialBlob, and incoming blobs are read back whole into an array; null passes
 * through in both directions.
 */
package net.sylarel.core.schemas.requery.converters;

import io.requery.Converter;

import javax.sql.rowset.serial.SerialBlob;
import java.sql.Blob;
import java.sql.SQLException;

/**
 * Stores a byte array as a database blob.
 */
public class BlobConverter implements Converter<byte[], Blob> {

    @Override
    public Class<byte[]> getMappedType() {
        return byte[].class;
    }

    @Override
    public Class<Blob> getPersistedType() {
        return Blob.class;
    }

    @Override
    public Integer getPersistedSize() {
        return null;
    }

    @Override
    public Blob convertToPersisted(byte[] value) {
        try {
            return value == null ? null : new SerialBlob(value);
        } catch (SQLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public byte[] convertToMapped(Class<? extends byte[]> type, Blob value) {
        try {
            // Blob positions start at 1, so reading length bytes from position 1 returns the whole
            // content.
            return value == null ? null : value.getBytes(1, (int) value.length());
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
