package app.proto.messages;

import a7.Unsupported;

public final class PayloadList extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int FIELDS_FIELD_NUMBER = 2;

    private static final PayloadList DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;
    private com.google.protobuf.Internal.ProtobufList fields_;

    public PayloadList() {
        fields_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"fields_", Payload.class};
                String info = "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0001\u0000\u0002\u001b";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case NEW_MUTABLE_INSTANCE:
                return new PayloadList();
            case NEW_BUILDER:
                return new ItemParser(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;

                if (parser == null) {
                    synchronized (PayloadList.class) {
                        parser = PARSER;

                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                Unsupported.unsupportedMethod();
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new PayloadList();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(PayloadList.class, DEFAULT_INSTANCE);
    }

}
