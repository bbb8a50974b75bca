package net.sylarel.node.services.persistence.schemas;

import net.sylarel.core.crypto.SecureHash;

/**
 * An attachment's content keyed by its hash.
 */
public interface Attachment {
    SecureHash getAttId();

    void setAttId(SecureHash attId);

    byte[] getContent();

    void setContent(byte[] content);
}
