/*
 * Maps a linear state record, an optional external identifier plus a required UUID, to the
 * "vault_linear_states" table through requery. Each column has a static attribute descriptor that
 * binds it to a backing field and a load-state field and declares its indexing and nullability.
 * These descriptors are collected into $TYPE together with a factory and a proxy lookup. Each
 * instance delegates every accessor, as well as equals, hashCode and toString, to its own
 * EntityProxy.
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

import java.util.UUID;

public class VaultLinearStateEntity implements VaultSchema.VaultLinearState, Persistable {

    /**
     * Descriptor for external_id: nullable and not unique, so many rows may share an external id
     * or have none, yet it is indexed as external_id_index so lookups by it can use the index; no
     * converter is set, so the String is stored as is.
     */
    public static final AttributeDelegate<VaultLinearStateEntity, String> EXTERNAL_ID =
            new AttributeDelegate<>(new AttributeBuilder<VaultLinearStateEntity, String>("external_id", String.class)
                    .setProperty(new Property<VaultLinearStateEntity, String>() {
                        @Override
                        public String get(VaultLinearStateEntity instance) {
                            return instance.externalId;
                        }

                        @Override
                        public void set(VaultLinearStateEntity instance, String value) {
                            instance.externalId = value;
                        }
                    })
                    .setPropertyName("getExternalId")
                    .setPropertyState(new Property<VaultLinearStateEntity, PropertyState>() {
                        @Override
                        public PropertyState get(VaultLinearStateEntity instance) {
                            // Load-state slot for externalId, which the proxy reads and writes to
                            // track whether the value has been fetched or changed.
                            return instance.$externalId_state;
                        }

                        @Override
                        public void set(VaultLinearStateEntity instance, PropertyState value) {
                            instance.$externalId_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setIndexed(true)
                    .setIndexNames("external_id_index")
                    .build());

    /**
     * Descriptor for the uuid column: it may not be null, must be unique across rows and is
     * indexed as uuid_index. Because this constant is named UUID, the bare name UUID in an
     * expression inside this class means this descriptor, while in type positions it still means
     * java.util.UUID.
     */
    public static final AttributeDelegate<VaultLinearStateEntity, UUID> UUID =
            new AttributeDelegate<>(new AttributeBuilder<VaultLinearStateEntity, UUID>("uuid", UUID.class)
                    .setProperty(new Property<VaultLinearStateEntity, UUID>() {
                        @Override
                        public UUID get(VaultLinearStateEntity instance) {
                            return instance.uuid;
                        }

                        @Override
                        public void set(VaultLinearStateEntity instance, UUID value) {
                            instance.uuid = value;
                        }
                    })
                    .setPropertyName("getUuid")
                    .setPropertyState(new Property<VaultLinearStateEntity, PropertyState>() {
                        @Override
                        public PropertyState get(VaultLinearStateEntity instance) {
                            return instance.$uuid_state;
                        }

                        @Override
                        public void set(VaultLinearStateEntity instance, PropertyState value) {
                            instance.$uuid_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(true)
                    .setIndexed(true)
                    .setIndexNames("uuid_index")
                    .build());

    /**
     * Entity type bound to vault_linear_states; neither descriptor calls setKey. EXTERNAL_ID and
     * UUID must be declared above it, since static initializers run in source order.
     */
    public static final Type<VaultLinearStateEntity> $TYPE =
            new TypeBuilder<>(VaultLinearStateEntity.class, "vault_linear_states")
                    .setBaseType(VaultSchema.VaultLinearState.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(false)
                    .setView(false)
                    .setFactory(new Supplier<VaultLinearStateEntity>() {
                        @Override
                        public VaultLinearStateEntity get() {
                            // Factory requery calls to obtain a blank instance when building an
                            // entity from a row.
                            return new VaultLinearStateEntity();
                        }
                    })
                    .setProxyProvider(new Function<VaultLinearStateEntity, EntityProxy<VaultLinearStateEntity>>() {
                        @Override
                        public EntityProxy<VaultLinearStateEntity> apply(VaultLinearStateEntity instance) {
                            // Gives requery direct access to an instance's proxy.
                            return instance.$proxy;
                        }
                    })
                    .addAttribute(EXTERNAL_ID).addAttribute(UUID)
                    .build();

    private PropertyState $externalId_state;
    private String externalId;
    private PropertyState $uuid_state;
    /**
     * Spells out java.util.UUID so the field's type reads unambiguously next to the UUID attribute
     * constant.
     */
    private java.util.UUID uuid;

    /**
     * Transient and final, built once in the constructor from $TYPE.
     */
    private final transient EntityProxy<VaultLinearStateEntity> $proxy;

    public VaultLinearStateEntity() {
        $proxy = new EntityProxy<>(this, $TYPE);

    }

    @Override
    public String getExternalId() {
        return $proxy.get(EXTERNAL_ID);
    }

    @Override
    public void setExternalId(String externalId) {
        // Goes through the proxy so the change is recorded in $externalId_state rather than
        // written silently to the field.
        $proxy.set(EXTERNAL_ID, externalId);
    }

    @Override
    public UUID getUuid() {
        // Here UUID is the attribute descriptor, not the type.
        return $proxy.get(UUID);
    }

    @Override
    public void setUuid(UUID uuid) {
        $proxy.set(UUID, uuid);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends on the other object being a VaultLinearStateEntity with an equal proxy.
        return obj instanceof VaultLinearStateEntity &&
                ((VaultLinearStateEntity) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Delegates to the proxy, matching equals.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }
}
