package app.proto.messages;

import a7.Unsupported;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Fields: 1 name, 2 kind, 3 options, 4 extra. Set only through ItemBuilder.
 */
public final class ItemMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ItemMessage DEFAULT_INSTANCE;
    private static final Parser PARSER;
    private String name_ = "";
    private Kind kind_;
    private Options options_;
    private Extra extra_;

    static void setName(ItemMessage message, String value) {
        message.name_ = value;
    }

    static void setKind(ItemMessage message, Kind value) {
        message.kind_ = value;
    }

    static void setOptions(ItemMessage message, Options value) {
        message.options_ = value;
    }

    static void setExtra(ItemMessage message, Extra value) {
        message.extra_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"name_", "kind_", "options_", "extra_"};
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\t\u0003\t\u0004\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case NEW_MUTABLE_INSTANCE:
                return new ItemMessage();
            case NEW_BUILDER:
                return new ItemBuilder(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new ItemMessage();
        registerDefaultInstance(ItemMessage.class, DEFAULT_INSTANCE);
        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
    }
}
