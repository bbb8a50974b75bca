/*
 * Requery entity for the vault_cash_balances table, keyed by currency_code, with a non-null
 * amount. The static attribute delegates describe each column and read or write the private fields
 * directly. $TYPE bundles them with the table name, a factory and a proxy provider. Each
 * instance's public getters and setters pass through its EntityProxy, so requery can track which
 * values are loaded or changed. Static fields initialize in declaration order, so the attributes
 * must stay above $TYPE.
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
 * Row of the "vault_cash_balances" table: an amount held per currency.
 */
public class VaultCashBalancesEntity implements VaultSchema.VaultCashBalances, Persistable {

    /**
     * Key column. findByKey(VaultCashBalancesEntity.class, "GBP") finds a row by this value, and
     * the column is declared not nullable.
     */
    public static final AttributeDelegate<VaultCashBalancesEntity, String> CURRENCY =
            new AttributeDelegate<>(new AttributeBuilder<VaultCashBalancesEntity, String>("currency_code", String.class)
                    .setProperty(new Property<VaultCashBalancesEntity, String>() {
                        // Raw field accessor used by the proxy; application code reads through
                        // getCurrency instead.
                        @Override
                        public String get(VaultCashBalancesEntity instance) {
                            return instance.currency;
                        }

                        @Override
                        public void set(VaultCashBalancesEntity instance, String value) {
                            instance.currency = value;
                        }
                    })
                    .setPropertyName("getCurrency")
                    .setPropertyState(new Property<VaultCashBalancesEntity, PropertyState>() {
                        // Slot where the proxy records this attribute's PropertyState, whether the
                        // value was fetched, loaded or modified.
                        @Override
                        public PropertyState get(VaultCashBalancesEntity instance) {
                            return instance.$currency_state;
                        }

                        @Override
                        public void set(VaultCashBalancesEntity instance, PropertyState value) {
                            instance.$currency_state = value;
                        }
                    })
                    .setKey(true)
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .build());

    /**
     * Not a key, so changing the amount and calling update rewrites the row found by its currency.
     */
    public static final AttributeDelegate<VaultCashBalancesEntity, Long> AMOUNT =
            new AttributeDelegate<>(new AttributeBuilder<VaultCashBalancesEntity, Long>("amount", Long.class)
                    .setProperty(new Property<VaultCashBalancesEntity, Long>() {
                        @Override
                        public Long get(VaultCashBalancesEntity instance) {
                            return instance.amount;
                        }

                        @Override
                        public void set(VaultCashBalancesEntity instance, Long value) {
                            instance.amount = value;
                        }
                    })
                    .setPropertyName("getAmount")
                    .setPropertyState(new Property<VaultCashBalancesEntity, PropertyState>() {
                        @Override
                        public PropertyState get(VaultCashBalancesEntity instance) {
                            return instance.$amount_state;
                        }

                        @Override
                        public void set(VaultCashBalancesEntity instance, PropertyState value) {
                            instance.$amount_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(false)
                    .setUnique(false)
                    .build());

    /**
     * Table metadata. Cacheable lets a data store hand back the same instance for a key it has
     * already seen, which is why VaultTest reads through a new store. Both attribute delegates are
     * already built here because they are declared above.
     */
    public static final Type<VaultCashBalancesEntity> $TYPE =
            new TypeBuilder<>(VaultCashBalancesEntity.class, "vault_cash_balances")
                    .setBaseType(VaultSchema.VaultCashBalances.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(false)
                    .setView(false)
                    .setFactory(new Supplier<VaultCashBalancesEntity>() {
                        // Used by requery to create empty instances when it materializes rows;
                        // each one gets its own proxy from the constructor.
                        @Override
                        public VaultCashBalancesEntity get() {
                            return new VaultCashBalancesEntity();
                        }
                    })
                    .setProxyProvider(new Function<VaultCashBalancesEntity, EntityProxy<VaultCashBalancesEntity>>() {
                        // Gives requery the same proxy the getters use, so field values and states
                        // stay in one place.
                        @Override
                        public EntityProxy<VaultCashBalancesEntity> apply(VaultCashBalancesEntity instance) {
                            return instance.$proxy;
                        }
                    })
                    .addAttribute(CURRENCY).addAttribute(AMOUNT)
                    .build();

    private PropertyState $currency_state;
    private String currency;
    private PropertyState $amount_state;
    private Long amount;
    /**
     * Transient, so the proxy is not serialized with the entity; one proxy is created per instance
     * and never replaced.
     */
    private final transient EntityProxy<VaultCashBalancesEntity> $proxy;

    public VaultCashBalancesEntity() {
        // $TYPE is already built here, because static initialization finishes before the first
        // constructor runs.
        $proxy = new EntityProxy<>(this, $TYPE);
    }

    @Override
    public String getCurrency() {
        return $proxy.get(CURRENCY);
    }

    @Override
    public void setCurrency(String currency) {
        $proxy.set(CURRENCY, currency);
    }

    @Override
    public Long getAmount() {
        return $proxy.get(AMOUNT);
    }

    @Override
    public void setAmount(Long amount) {
        $proxy.set(AMOUNT, amount);
    }

    /**
     * Equality and hashCode both defer to the proxy, so they agree with each other; objects of any
     * other class are never equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof VaultCashBalancesEntity &&
                ((VaultCashBalancesEntity) obj).$proxy.equals($proxy);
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
