/*
 * Holds the interfaces that the vault's entity classes implement, one getter and setter pair per
 * column. VaultCashBalancesEntity, VaultStatesEntity and VaultTxnNoteEntity route these calls
 * through a requery proxy. Keys and nullability are set by those entities, not by the interfaces.
 */
package net.sylarel.node.services.vault.schemas;

import java.util.UUID;

/**
 * The rows of the vault's tables.
 */
public interface VaultSchema {

    interface VaultLinearState {
        String getExternalId();

        void setExternalId(String externalId);

        UUID getUuid();

        void setUuid(UUID uuid);
    }

    interface VaultCashBalances {
        String getCurrency();

        void setCurrency(String currency);

        Long getAmount();

        void setAmount(Long amount);
    }

    interface VaultTxnNote {
        String getTxId();

        void setTxId(String txId);

        String getNote();

        void setNote(String note);
    }

    interface VaultStates {
        String getTxId();

        void setTxId(String txId);

        Integer getIndex();

        void setIndex(Integer index);
    }
}
