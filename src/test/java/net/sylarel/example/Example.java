/*
 * Command-line demo that creates the attachment and vault tables in one in-memory H2 database. It
 * stores each named file as an attachment keyed by the SHA-256 of its content and records a linear
 * state whose external id is the file name. A second pass opens new data stores and prints, for
 * each stored file, the hash, the content length read back, and the matching state's external id
 * and UUID.
 */
package net.sylarel.example;

import io.requery.PersistenceException;
import io.requery.sql.EntityDataStore;
import io.requery.sql.SchemaModifier;
import io.requery.sql.TableCreationMode;
import net.sylarel.core.crypto.SecureHash;
import net.sylarel.node.services.persistence.schemas.AttachmentEntity;
import net.sylarel.node.services.vault.schemas.VaultLinearStateEntity;
import org.h2.jdbcx.JdbcDataSource;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static net.sylarel.node.services.persistence.schemas.Models.PERSISTENCE;
import static net.sylarel.node.services.vault.schemas.Models.VAULT;

/**
 * Stores files as attachments, records them in the vault and reads both back.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.out.println("usage: Example FILE...");
            return;
        }
        JdbcDataSource dataSource = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after connections close, so the
        // tables created here remain for every later store.
        dataSource.setURL("jdbc:h2:mem:example;DB_CLOSE_DELAY=-1");
        new SchemaModifier(dataSource, PERSISTENCE).createTables(TableCreationMode.CREATE);
        new SchemaModifier(dataSource, VAULT).createTables(TableCreationMode.CREATE);
        EntityDataStore<Object> attachments = new EntityDataStore<>(dataSource, PERSISTENCE);
        EntityDataStore<Object> vault = new EntityDataStore<>(dataSource, VAULT);
        // Keeps output in the order the files were given.
        Map<String, SecureHash> stored = new LinkedHashMap<>();
        for (String file : args) {
            AttachmentEntity attachment = new AttachmentEntity();
            attachment.setContent(Files.readAllBytes(Paths.get(file)));
            // The key comes from the content, so two files with identical bytes get the same id.
            attachment.setAttId(SecureHash.sha256(attachment.getContent()));
            try {
                attachments.insert(attachment);
            } catch (PersistenceException e) {
                System.out.println(file + " is already stored");
                continue;
            }
            VaultLinearStateEntity state = new VaultLinearStateEntity();
            state.setUuid(UUID.randomUUID());
            state.setExternalId(file);
            vault.insert(state);
            stored.put(file, attachment.getAttId());
        }

        // New stores start with empty entity caches, so the lookups below read the database rather
        // than returning the inserted objects.
        attachments = new EntityDataStore<>(dataSource, PERSISTENCE);
        vault = new EntityDataStore<>(dataSource, VAULT);
        for (Map.Entry<String, SecureHash> file : stored.entrySet()) {
            VaultLinearStateEntity state = vault.select(VaultLinearStateEntity.class)
                    .where(VaultLinearStateEntity.EXTERNAL_ID.eq(file.getKey())).get().first();
            System.out.println(file.getValue() + " "
                    + attachments.findByKey(AttachmentEntity.class, file.getValue()).getContent().length
                    + " bytes " + state.getExternalId() + " " + state.getUuid());
        }
    }
}
