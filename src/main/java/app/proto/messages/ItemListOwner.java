/*
 * Lets callers read the items list from the message or its builder alike.
 */
package app.proto.messages;

import java.util.List;

/**
 * What ItemList and its builder both offer.
 */
public interface ItemListOwner extends com.google.protobuf.MessageLiteOrBuilder {
    List getItemsList();
}
