package net.sylarel.node.services.vault.schemas;

import io.requery.meta.EntityModel;
import io.requery.meta.EntityModelBuilder;

/**
 * A set of known {@link EntityModel}s that can be used with a {@link Configuration}.
 */
public class Models {
    /**
     * Model named "vault" with the four vault entity types; a new vault entity needs its $TYPE
     * added here to be mapped.
     */
    public static final EntityModel VAULT =
            new EntityModelBuilder("vault")
                    .addType(VaultCashBalancesEntity.$TYPE)
                    .addType(VaultLinearStateEntity.$TYPE)
                    .addType(VaultTxnNoteEntity.$TYPE)
                    .addType(VaultStatesEntity.$TYPE)
                    .build();

    /**
     * Holds constants only and cannot be instantiated.
     */
    private Models() {
    }
}
