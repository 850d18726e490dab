package app.proto.messages;

import a7.Logger;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * An element of ItemList's repeated field 1. It has no fields of its own, so it is written as an empty message.
 */
public final class Item extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Item DEFAULT_INSTANCE;
    private static final Parser PARSER;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new Item();
            case 4:
                return new ItemParser(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new Item();
        registerDefaultInstance(Item.class, DEFAULT_INSTANCE);
        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
    }
}
