/*
 * Maps an attachment, a SecureHash identifier plus a byte array of content, to rows of the
 * "attachments" table through requery. Two static attribute descriptors tell requery how to read
 * and write each backing field and its load state. The static $TYPE groups those descriptors with
 * a factory and a proxy lookup. Each instance owns an EntityProxy built from $TYPE, and the public
 * accessors, equality, hashing and printing all go through that proxy rather than the fields.
 */
package net.sylarel.node.services.persistence.schemas;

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

import net.sylarel.core.crypto.SecureHash;
import net.sylarel.core.schemas.requery.converters.BlobConverter;
import net.sylarel.core.schemas.requery.converters.SecureHashConverter;

public class AttachmentEntity implements Attachment, Persistable {

    /**
     * Descriptor for the att_id column, the entity's key; requery calls the Property below to move
     * values between the column and the private attId field, with SecureHashConverter translating
     * between SecureHash and the stored column type.
     */
    public static final AttributeDelegate<AttachmentEntity, SecureHash> ATT_ID =
            new AttributeDelegate<>(new AttributeBuilder<AttachmentEntity, SecureHash>("att_id", SecureHash.class)
                    .setProperty(new Property<AttachmentEntity, SecureHash>() {
                        @Override
                        public SecureHash get(AttachmentEntity instance) {
                            return instance.attId;
                        }

                        @Override
                        public void set(AttachmentEntity instance, SecureHash value) {
                            instance.attId = value;
                        }
                    })
                    .setPropertyName("getAttId")
                    .setPropertyState(new Property<AttachmentEntity, PropertyState>() {
                        @Override
                        public PropertyState get(AttachmentEntity instance) {
                            return instance.$attId_state;
                        }

                        @Override
                        public void set(AttachmentEntity instance, PropertyState value) {
                            instance.$attId_state = value;
                        }
                    })
                    .setKey(true)
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setConverter(new SecureHashConverter())
                    .build());

    /**
     * Descriptor for the content column; it is not a key, BlobConverter converts between the byte
     * array and its stored form, and with lazy set to false the bytes are read along with the rest
     * of the row.
     */
    public static final AttributeDelegate<AttachmentEntity, byte[]> CONTENT =
            new AttributeDelegate<>(new AttributeBuilder<AttachmentEntity, byte[]>("content", byte[].class)
                    .setProperty(new Property<AttachmentEntity, byte[]>() {
                        @Override
                        public byte[] get(AttachmentEntity instance) {
                            return instance.content;
                        }

                        @Override
                        public void set(AttachmentEntity instance, byte[] value) {
                            instance.content = value;
                        }
                    })
                    .setPropertyName("getContent")
                    .setPropertyState(new Property<AttachmentEntity, PropertyState>() {
                        @Override
                        public PropertyState get(AttachmentEntity instance) {
                            return instance.$content_state;
                        }

                        @Override
                        public void set(AttachmentEntity instance, PropertyState value) {
                            instance.$content_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setConverter(new BlobConverter())
                    .build());

    /**
     * Entity type bound to the attachments table; ATT_ID and CONTENT must stay declared above it,
     * because static initializers run in source order and addAttribute would otherwise receive
     * null.
     */
    public static final Type<AttachmentEntity> $TYPE =
            new TypeBuilder<>(AttachmentEntity.class, "attachments")
                    .setBaseType(Attachment.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(false)
                    .setView(false)
                    .setFactory(new Supplier<AttachmentEntity>() {
                        @Override
                        public AttachmentEntity get() {
                            // Requery uses this factory to create a blank instance when it builds
                            // an entity from a row; the constructor attaches the proxy.
                            return new AttachmentEntity();
                        }
                    })
                    .setProxyProvider(new Function<AttachmentEntity, EntityProxy<AttachmentEntity>>() {
                        @Override
                        public EntityProxy<AttachmentEntity> apply(AttachmentEntity instance) {
                            // Lets requery reach the proxy of any instance without going through
                            // its accessors.
                            return instance.$proxy;
                        }
                    })
                    .addAttribute(ATT_ID).addAttribute(CONTENT)
                    .build();

    /**
     * Within this class these fields are written only by the Property callbacks above, which the
     * proxy invokes; the state fields stay null until the proxy sets them.
     */
    private PropertyState $attId_state;
    private SecureHash attId;
    private PropertyState $content_state;
    private byte[] content;

    /**
     * Created once per instance in the constructor; transient, so Java serialization skips it.
     */
    private final transient EntityProxy<AttachmentEntity> $proxy;

    public AttachmentEntity() {
        $proxy = new EntityProxy<>(this, $TYPE);

    }

    @Override
    public SecureHash getAttId() {
        // Reads through the proxy so requery's state tracking applies, instead of returning attId
        // directly.
        return $proxy.get(ATT_ID);
    }

    @Override
    public void setAttId(SecureHash attId) {
        // Writing through the proxy lets it record the change to the key.
        $proxy.set(ATT_ID, attId);
    }

    @Override
    public byte[] getContent() {
        return $proxy.get(CONTENT);
    }

    @Override
    public void setContent(byte[] content) {
        $proxy.set(CONTENT, content);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when the other object is an AttachmentEntity and the two proxies compare
        // equal; how values are compared is left to EntityProxy.
        return obj instanceof AttachmentEntity &&
                ((AttachmentEntity) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Uses the same proxy as equals, so equal entities also hash alike.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }
}
