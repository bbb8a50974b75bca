/*
 * Requery entity for the vault_txn_notes table, holding a transaction id and an optional note.
 * Neither attribute is marked as a key, and only the note may be null. As in the other vault
 * entities, static delegates map columns to private fields and PropertyState slots. $TYPE ties
 * them to the table, factory and proxy provider, and the accessors pass through each instance's
 * EntityProxy. The delegates must precede $TYPE because static fields initialize in declaration
 * order.
 */
package net.sylarel.node.services.vault.schemas;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.AttributeDelegate;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Row of the "vault_txn_notes" table: a note on a transaction.
 */
public class VaultTxnNoteEntity implements VaultSchema.VaultTxnNote, Persistable {

    /**
     * Not a key and not unique, so several notes may share one transaction id; VaultTest stores
     * two for tx1.
     */
    public static final AttributeDelegate<VaultTxnNoteEntity, String> TX_ID =
            new AttributeDelegate<>(new AttributeBuilder<VaultTxnNoteEntity, String>("transaction_id", String.class)
                    .setProperty(new Property<VaultTxnNoteEntity, String>() {
                        // Field accessor used only by the proxy; public reads go through getTxId.
                        @Override
                        public String get(VaultTxnNoteEntity instance) {
                            return instance.txId;
                        }

                        @Override
                        public void set(VaultTxnNoteEntity instance, String value) {
                            instance.txId = value;
                        }
                    })
                    .setPropertyName("getTxId")
                    .setPropertyState(new Property<VaultTxnNoteEntity, PropertyState>() {
                        // Proxy-managed status showing whether the transaction id was loaded or
                        // changed.
                        @Override
                        public PropertyState get(VaultTxnNoteEntity instance) {
                            return instance.$txId_state;
                        }

                        @Override
                        public void set(VaultTxnNoteEntity instance, PropertyState value) {
                            instance.$txId_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .build());

    /**
     * Nullable, so a note row can be inserted with just its transaction id set.
     */
    public static final AttributeDelegate<VaultTxnNoteEntity, String> NOTE =
            new AttributeDelegate<>(new AttributeBuilder<VaultTxnNoteEntity, String>("note", String.class)
                    .setProperty(new Property<VaultTxnNoteEntity, String>() {
                        @Override
                        public String get(VaultTxnNoteEntity instance) {
                            return instance.note;
                        }

                        @Override
                        public void set(VaultTxnNoteEntity instance, String value) {
                            instance.note = value;
                        }
                    })
                    .setPropertyName("getNote")
                    .setPropertyState(new Property<VaultTxnNoteEntity, PropertyState>() {
                        @Override
                        public PropertyState get(VaultTxnNoteEntity instance) {
                            return instance.$note_state;
                        }

                        @Override
                        public void set(VaultTxnNoteEntity instance, PropertyState value) {
                            instance.$note_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build());

    /**
     * Cacheable metadata for vault_txn_notes. TX_ID and NOTE are already initialized here because
     * they appear above.
     */
    public static final Type<VaultTxnNoteEntity> $TYPE =
            new TypeBuilder<>(VaultTxnNoteEntity.class, "vault_txn_notes")
                    .setBaseType(VaultSchema.VaultTxnNote.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(false)
                    .setView(false)
                    .setFactory(new Supplier<VaultTxnNoteEntity>() {
                        // Lets requery create blank instances when it reads rows.
                        @Override
                        public VaultTxnNoteEntity get() {
                            return new VaultTxnNoteEntity();
                        }
                    })
                    .setProxyProvider(new Function<VaultTxnNoteEntity, EntityProxy<VaultTxnNoteEntity>>() {
                        // Exposes the same proxy the accessors use, keeping values and states in
                        // one object.
                        @Override
                        public EntityProxy<VaultTxnNoteEntity> apply(VaultTxnNoteEntity instance) {
                            return instance.$proxy;
                        }
                    })
                    .addAttribute(TX_ID).addAttribute(NOTE)
                    .build();

    private PropertyState $txId_state;
    private String txId;
    private PropertyState $note_state;
    private String note;
    /**
     * One proxy per instance, set in the constructor, and left out of serialization.
     */
    private final transient EntityProxy<VaultTxnNoteEntity> $proxy;

    public VaultTxnNoteEntity() {
        // Needs $TYPE to be built, which holds because static initialization completes before any
        // constructor call.
        $proxy = new EntityProxy<>(this, $TYPE);
    }

    @Override
    public String getTxId() {
        return $proxy.get(TX_ID);
    }

    @Override
    public void setTxId(String txId) {
        $proxy.set(TX_ID, txId);
    }

    @Override
    public String getNote() {
        return $proxy.get(NOTE);
    }

    @Override
    public void setNote(String note) {
        $proxy.set(NOTE, note);
    }

    /**
     * Delegates to the proxy, so equality and hashing agree; other classes are never equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof VaultTxnNoteEntity &&
                ((VaultTxnNoteEntity) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }
}
