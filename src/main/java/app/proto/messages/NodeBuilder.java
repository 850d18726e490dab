/*
 * Builder that sets a NodeMessage's child, label and byte data, calling copyOnWrite before each
 * static NodeMessage setter so only the builder's own copy changes, never the shared default.
 */
package app.proto.messages;

public final class NodeBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public NodeBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setChild(Child value) {
        copyOnWrite();
        NodeMessage.setChild((NodeMessage)instance, value);
    }

    public final void setLabel(String value) {
        copyOnWrite();
        NodeMessage.setLabel((NodeMessage)instance, value);
    }

    public final void setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        NodeMessage.setData((NodeMessage)instance, value);
    }
}
