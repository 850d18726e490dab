package app.proto.messages;

import a7.Unsupported;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Fields: 1 text, 2 blob. Set only through TextAndBlobBuilder.
 */
public final class ConfigMessage extends GeneratedMessageLite implements ConfigOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static final Parser PARSER;
    private String text_ = "";
    private Blob blob_;

    static void setText(ConfigMessage message, String value) {
        message.text_ = value;
    }

    static void setBlob(ConfigMessage message, Blob value) {
        message.blob_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"text_", "blob_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case NEW_MUTABLE_INSTANCE:
                return new ConfigMessage();
            case NEW_BUILDER:
                return new TextAndBlobBuilder(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new ConfigMessage();
        registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
    }
}
