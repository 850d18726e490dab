package app.proto.messages;

import a7.Logger;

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
        switch (method.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"fields_", Payload.class};
                String info = "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0001\u0000\u0002\u001b";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new PayloadList();
            case 4:
                return new ItemParser(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Object parser = PARSER;

                if (parser == null) {
                    synchronized (PayloadList.class) {
                        parser = PARSER;

                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = (com.google.protobuf.Parser)parser;
                        }
                    }
                }

                return parser;
            default:
                Logger.unsupportedMethod();
                return null;
        }
    }

    static {
        PayloadList item = new PayloadList();
        DEFAULT_INSTANCE = item;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(PayloadList.class, item);
    }

}
