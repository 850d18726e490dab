/*
 * Builder pairing a Reference with a Payload in a RefAndPayload; each setter copies the instance
 * before writing so the default stays unchanged.
 */
package app.proto.messages;

public final class RefAndPayloadBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public RefAndPayloadBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setRef(Reference value) {
        copyOnWrite();
        RefAndPayload.setRef((RefAndPayload)instance, value);
    }

    public final void setPayload(Payload value) {
        copyOnWrite();
        RefAndPayload.setPayload((RefAndPayload)instance, value);
    }
}
