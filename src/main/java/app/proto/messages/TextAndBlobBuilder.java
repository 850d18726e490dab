/*
 * Builder whose setters write text and a Blob into a ConfigMessage, each after copyOnWrite, so the
 * shared default or a built message is never mutated.
 */
package app.proto.messages;

public final class TextAndBlobBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public TextAndBlobBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setText(String value) {
        copyOnWrite();
        ConfigMessage.setText((ConfigMessage)instance, value);
    }

    public final void setBlob(Blob value) {
        copyOnWrite();
        ConfigMessage.setBlob((ConfigMessage)instance, value);
    }
}
