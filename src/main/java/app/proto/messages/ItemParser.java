/*
 * Builder with no setters, used by the message types that have no builder of their own.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The builder of the messages that have no builder of their own (PayloadList and the field
 * messages); it only copies and builds, having no setters.
 */
public final class ItemParser extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Pass the message type's own DEFAULT_INSTANCE; the builder starts from it.
     */
    public ItemParser(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
