/*
 * Mutable builder for an ItemMessage: each setter first calls copyOnWrite, so the shared default
 * or an already built message stays untouched, then passes the value to a static ItemMessage
 * setter that writes into the builder's own copy.
 */
package app.proto.messages;

public final class ItemBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public ItemBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setName(String value) {
        copyOnWrite();
        ItemMessage.setName((ItemMessage)instance, value);
    }

    public final void setKind(Kind value) {
        copyOnWrite();
        ItemMessage.setKind((ItemMessage)instance, value);
    }

    public final void setOptions(Options value) {
        copyOnWrite();
        ItemMessage.setOptions((ItemMessage)instance, value);
    }

    public final void setExtra(Extra value) {
        copyOnWrite();
        ItemMessage.setExtra((ItemMessage)instance, value);
    }
}
