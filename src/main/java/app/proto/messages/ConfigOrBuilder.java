/*
 * Read contract that a lite protobuf message type and its builder can share.
 */
package app.proto.messages;

public interface ConfigOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
