/*
 * Requery entity for the vault_states table, whose key combines transaction_id and output_index,
 * so one transaction can hold many rows with distinct indexes. Static attribute delegates map each
 * column to a private field and its PropertyState slot. $TYPE joins them with the table name,
 * factory and proxy provider. The getters and setters go through the per-instance EntityProxy. The
 * delegates must stay declared above $TYPE, since static fields initialize in order.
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
 * Row of the "vault_states" table, keyed by transaction and output index.
 */
public class VaultStatesEntity implements VaultSchema.VaultStates, Persistable {

    /**
     * First part of the composite key and not nullable; it is a key only together with INDEX.
     */
    public static final AttributeDelegate<VaultStatesEntity, String> TX_ID =
            new AttributeDelegate<>(new AttributeBuilder<VaultStatesEntity, String>("transaction_id", String.class)
                    .setProperty(new Property<VaultStatesEntity, String>() {
                        // Direct field access for the proxy; callers use getTxId so the proxy can
                        // track state.
                        @Override
                        public String get(VaultStatesEntity instance) {
                            return instance.txId;
                        }

                        @Override
                        public void set(VaultStatesEntity instance, String value) {
                            instance.txId = value;
                        }
                    })
                    .setPropertyName("getTxId")
                    .setPropertyState(new Property<VaultStatesEntity, PropertyState>() {
                        // Stores the proxy's loaded or modified status for the transaction id.
                        @Override
                        public PropertyState get(VaultStatesEntity instance) {
                            return instance.$txId_state;
                        }

                        @Override
                        public void set(VaultStatesEntity instance, PropertyState value) {
                            instance.$txId_state = value;
                        }
                    })
                    .setKey(true)
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .build());

    /**
     * Second key part. (tx1, 0) and (tx1, 1) are both accepted, but a second (tx1, 1) clashes, as
     * VaultTest checks.
     */
    public static final AttributeDelegate<VaultStatesEntity, Integer> INDEX =
            new AttributeDelegate<>(new AttributeBuilder<VaultStatesEntity, Integer>("output_index", Integer.class)
                    .setProperty(new Property<VaultStatesEntity, Integer>() {
                        @Override
                        public Integer get(VaultStatesEntity instance) {
                            return instance.index;
                        }

                        @Override
                        public void set(VaultStatesEntity instance, Integer value) {
                            instance.index = value;
                        }
                    })
                    .setPropertyName("getIndex")
                    .setPropertyState(new Property<VaultStatesEntity, PropertyState>() {
                        @Override
                        public PropertyState get(VaultStatesEntity instance) {
                            return instance.$index_state;
                        }

                        @Override
                        public void set(VaultStatesEntity instance, PropertyState value) {
                            instance.$index_state = value;
                        }
                    })
                    .setKey(true)
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .build());

    /**
     * Cacheable metadata for vault_states. Both key attributes are added here and are already
     * non-null, because they are declared earlier.
     */
    public static final Type<VaultStatesEntity> $TYPE =
            new TypeBuilder<>(VaultStatesEntity.class, "vault_states")
                    .setBaseType(VaultSchema.VaultStates.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(false)
                    .setView(false)
                    .setFactory(new Supplier<VaultStatesEntity>() {
                        // Factory requery calls to build an empty row object before filling its
                        // fields.
                        @Override
                        public VaultStatesEntity get() {
                            return new VaultStatesEntity();
                        }
                    })
                    .setProxyProvider(new Function<VaultStatesEntity, EntityProxy<VaultStatesEntity>>() {
                        // Returns the instance's own proxy so requery and the getters share one
                        // state record.
                        @Override
                        public EntityProxy<VaultStatesEntity> apply(VaultStatesEntity instance) {
                            return instance.$proxy;
                        }
                    })
                    .addAttribute(TX_ID).addAttribute(INDEX)
                    .build();

    private PropertyState $txId_state;
    private String txId;
    private PropertyState $index_state;
    private Integer index;
    /**
     * Transient and final: one proxy per entity that is not serialized with it.
     */
    private final transient EntityProxy<VaultStatesEntity> $proxy;

    public VaultStatesEntity() {
        // Depends on $TYPE being fully built, which static initialization ensures before any
        // instance exists.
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
    public Integer getIndex() {
        return $proxy.get(INDEX);
    }

    @Override
    public void setIndex(Integer index) {
        $proxy.set(INDEX, index);
    }

    /**
     * Defers to the proxies, so equals and hashCode stay consistent; any other class compares
     * unequal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof VaultStatesEntity &&
                ((VaultStatesEntity) obj).$proxy.equals($proxy);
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
