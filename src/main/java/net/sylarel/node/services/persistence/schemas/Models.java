package net.sylarel.node.services.persistence.schemas;

import io.requery.meta.EntityModel;
import io.requery.meta.EntityModelBuilder;

/**
 * A set of known {@link EntityModel}s that can be used with a {@link Configuration}.
 */
public class Models {
    /**
     * Model named "persistence"; an entity type not added here is unknown to a store built from
     * this model.
     */
    public static final EntityModel PERSISTENCE =
            new EntityModelBuilder("persistence")
                    .addType(AttachmentEntity.$TYPE)
                    .build();

    /**
     * Holds constants only and cannot be instantiated.
     */
    private Models() {
    }
}
