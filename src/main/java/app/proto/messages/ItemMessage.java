package app.proto.messages;

import a7.Logger;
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
        switch (method.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"name_", "kind_", "options_", "extra_"};
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\t\u0003\t\u0004\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ItemMessage();
            case 4:
                return new ItemBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return PARSER;
            default:
                Logger.unsupportedMethod();
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new ItemMessage();
        registerDefaultInstance(ItemMessage.class, DEFAULT_INSTANCE);
        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
    }
}
