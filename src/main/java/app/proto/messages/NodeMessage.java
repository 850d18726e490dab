package app.proto.messages;

import a7.Unsupported;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Fields: 1 child, 2 label, 3 data. Set only through NodeBuilder.
 */
public final class NodeMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final NodeMessage DEFAULT_INSTANCE;
    private static final Parser PARSER;
    private Child child_;
    private String label_ = "";
    private ByteString data_ = ByteString.EMPTY;

    static void setChild(NodeMessage message, Child value) {
        message.child_ = value;
    }

    static void setLabel(NodeMessage message, String value) {
        message.label_ = value;
    }

    static void setData(NodeMessage message, ByteString value) {
        message.data_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"child_", "label_", "data_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case NEW_MUTABLE_INSTANCE:
                return new NodeMessage();
            case NEW_BUILDER:
                return new NodeBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return PARSER;
            default:
                Unsupported.unsupportedMethod();
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new NodeMessage();
        registerDefaultInstance(NodeMessage.class, DEFAULT_INSTANCE);
        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
    }
}
