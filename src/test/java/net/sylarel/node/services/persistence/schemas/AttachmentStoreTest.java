/*
 * Checks that attachments written through requery come back by the SHA-256 of their content, that
 * an unknown hash finds nothing, and that null content is stored and read back as null.
 */
package net.sylarel.node.services.persistence.schemas;

import io.requery.sql.EntityDataStore;
import io.requery.sql.SchemaModifier;
import io.requery.sql.TableCreationMode;
import net.sylarel.core.crypto.SecureHash;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

public class AttachmentStoreTest {

    @Test
    public void attachmentsReadBackByTheHashOfTheirContent() {
        JdbcDataSource dataSource = new JdbcDataSource();
        dataSource.setURL("jdbc:h2:mem:attachments;DB_CLOSE_DELAY=-1");
        new SchemaModifier(dataSource, Models.PERSISTENCE).createTables(TableCreationMode.CREATE);
        EntityDataStore<Object> store = new EntityDataStore<>(dataSource, Models.PERSISTENCE);
        byte[] first = {1, 2, 3};
        byte[] second = {4, 5};
        // Null content has no bytes to hash, so that row is keyed by the hash of an empty array
        // instead.
        SecureHash empty = SecureHash.sha256(new byte[0]);
        for (byte[] content : new byte[][]{first, second, null}) {
            AttachmentEntity attachment = new AttachmentEntity();
            attachment.setAttId(content == null ? empty : SecureHash.sha256(content));
            attachment.setContent(content);
            store.insert(attachment);
        }

        // A separate store has no cached entities, so each findByKey below reads the database.
        EntityDataStore<Object> reader = new EntityDataStore<>(dataSource, Models.PERSISTENCE);
        assertArrayEquals(first, reader.findByKey(AttachmentEntity.class, SecureHash.sha256(first)).getContent());
        assertArrayEquals(second, reader.findByKey(AttachmentEntity.class, SecureHash.sha256(second)).getContent());
        // Hash of content that was never inserted, so findByKey returns null.
        assertNull(reader.findByKey(AttachmentEntity.class, SecureHash.sha256(new byte[]{6})));
        assertNull(reader.findByKey(AttachmentEntity.class, empty).getContent());
    }
}
