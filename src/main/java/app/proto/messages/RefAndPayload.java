package app.proto.messages;

import a7.Unsupported;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Fields: 1 ref, 2 payload. Set only through RefAndPayloadBuilder.
 */
public final class RefAndPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final RefAndPayload DEFAULT_INSTANCE;
    private static final Parser PARSER;
    private Reference ref_;
    private Payload payload_;

    static void setRef(RefAndPayload message, Reference value) {
        message.ref_ = value;
    }

    static void setPayload(RefAndPayload message, Payload value) {
        message.payload_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"ref_", "payload_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case NEW_MUTABLE_INSTANCE:
                return new RefAndPayload();
            case NEW_BUILDER:
                return new RefAndPayloadBuilder(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new RefAndPayload();
        registerDefaultInstance(RefAndPayload.class, DEFAULT_INSTANCE);
        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
    }
}
