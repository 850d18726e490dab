package app.proto.messages;

import a7.Unsupported;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * Fields: 1 items (repeated Item), 2 itemCount, which is kept apart from the list's size.
 */
public final class ItemList extends GeneratedMessageLite implements ItemListOwner {
    private static final ItemList DEFAULT_INSTANCE;
    private static final Parser PARSER;
    private Internal.ProtobufList items_ = emptyProtobufList();
    private int itemCount_;

    @Override
    public final List getItemsList() {
        return items_;
    }

    public final Item getItems(int index) {
        return (Item) items_.get(index);
    }

    public final int getItemsCount() {
        return items_.size();
    }

    // The list of a built message is immutable, so it is copied before the first add.
    private void ensureItemsIsMutable() {
        if (!items_.isModifiable()) {
            items_ = mutableCopy(items_);
        }
    }

    static void addItems(ItemList message, Item value) {
        message.ensureItemsIsMutable();
        message.items_.add(value);
    }

    static void addAllItems(ItemList message, Iterable values) {
        message.ensureItemsIsMutable();
        addAll(values, message.items_);
    }

    static void setItemCount(ItemList message, int value) {
        message.itemCount_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"items_", Item.class, "itemCount_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case NEW_MUTABLE_INSTANCE:
                return new ItemList();
            case NEW_BUILDER:
                return new ItemListBuilder(DEFAULT_INSTANCE);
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
        DEFAULT_INSTANCE = new ItemList();
        registerDefaultInstance(ItemList.class, DEFAULT_INSTANCE);
        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
    }
}
