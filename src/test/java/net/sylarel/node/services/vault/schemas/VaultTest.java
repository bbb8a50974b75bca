/*
 * Exercises the vault entities against a new in-memory H2 database for each test. Inserts go
 * through the shared store and reads through a new one, so results reflect the database rather
 * than cached instances. assertRefused expects an insert to throw PersistenceException.
 */
package net.sylarel.node.services.vault.schemas;

import io.requery.PersistenceException;
import io.requery.sql.EntityDataStore;
import io.requery.sql.SchemaModifier;
import io.requery.sql.TableCreationMode;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.Before;
import org.junit.Test;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class VaultTest {
    /**
     * Static counter, so each test gets its own database name (vault0, vault1, …) and no rows
     * carry over between tests.
     */
    private static int databases;
    private final JdbcDataSource dataSource = new JdbcDataSource();
    private EntityDataStore<Object> store;

    @Before
    public void createTables() {
        // DB_CLOSE_DELAY=-1 keeps each database alive while the JVM runs, so reader() still sees
        // the tables.
        dataSource.setURL("jdbc:h2:mem:vault" + databases++ + ";DB_CLOSE_DELAY=-1");
        new SchemaModifier(dataSource, Models.VAULT).createTables(TableCreationMode.CREATE);
        store = new EntityDataStore<>(dataSource, Models.VAULT);
    }

    private EntityDataStore<Object> reader() {
        return new EntityDataStore<>(dataSource, Models.VAULT);
    }

    private void assertRefused(Object entity) {
        try {
            store.insert(entity);
            // Reached only if the insert succeeds, which fails the test.
            fail("stored " + entity);
        } catch (PersistenceException expected) {
        }
    }

    private static VaultLinearStateEntity linearState(String externalId, UUID uuid) {
        VaultLinearStateEntity state = new VaultLinearStateEntity();
        state.setExternalId(externalId);
        state.setUuid(uuid);
        return state;
    }

    @Test
    public void linearStatesAreFoundByExternalIdAndNeedAUniqueUuid() {
        UUID uuid = UUID.randomUUID();
        store.insert(linearState("deal", uuid));
        // External ids may repeat, so both "deal" rows are stored and the query below counts 2.
        store.insert(linearState("deal", UUID.randomUUID()));
        store.insert(linearState("other", UUID.randomUUID()));

        assertEquals(2, reader().select(VaultLinearStateEntity.class)
                .where(VaultLinearStateEntity.EXTERNAL_ID.eq("deal")).get().toList().size());
        // Reusing a UUID or leaving it null must make insert throw.
        assertRefused(linearState("again", uuid));
        assertRefused(linearState("none", null));
    }

    @Test
    public void cashBalanceIsUpdatedAndReadBackByCurrency() {
        VaultCashBalancesEntity balance = new VaultCashBalancesEntity();
        balance.setCurrency("GBP");
        balance.setAmount(100L);
        store.insert(balance);
        balance.setAmount(250L);
        store.update(balance);

        assertEquals(Long.valueOf(250), reader().findByKey(VaultCashBalancesEntity.class, "GBP").getAmount());
    }

    @Test
    public void notesAreFoundByTransaction() {
        // tx1 appears twice; since the transaction id is not a key, both notes are stored, with
        // the nullable note left empty.
        for (String txId : new String[]{"tx1", "tx1", "tx2"}) {
            VaultTxnNoteEntity note = new VaultTxnNoteEntity();
            note.setTxId(txId);
            store.insert(note);
        }

        assertEquals(2, reader().select(VaultTxnNoteEntity.class)
                .where(VaultTxnNoteEntity.TX_ID.eq("tx1")).get().toList().size());
    }

    @Test
    public void statesAreKeyedByTransactionAndIndex() {
        store.insert(output(0));
        store.insert(output(1));
        // Same transaction and index as the previous insert, so the composite key rejects it.
        assertRefused(output(1));
    }

    private static VaultStatesEntity output(int index) {
        VaultStatesEntity state = new VaultStatesEntity();
        state.setTxId("tx1");
        state.setIndex(index);
        return state;
    }
}
