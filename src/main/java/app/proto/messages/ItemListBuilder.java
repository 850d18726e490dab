/*
 * Builder for an ItemList whose mutators copy the instance before delegating to static ItemList
 * methods, while reads go straight to the current instance without copying.
 */
package app.proto.messages;

import java.util.Collections;
import java.util.List;

public final class ItemListBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements ItemListOwner {
    public ItemListBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Wrapped as unmodifiable so callers cannot change the list behind the builder and skip
     * copyOnWrite.
     */
    @Override
    public final List getItemsList() {
        return Collections.unmodifiableList(((ItemList)instance).getItemsList());
    }

    public final void addAllItems(Iterable values) {
        // Copying first keeps appended items out of the default instance.
        copyOnWrite();
        ItemList.addAllItems((ItemList)instance, values);
    }

    public final void addItems(Item value) {
        copyOnWrite();
        ItemList.addItems((ItemList)instance, value);
    }

    public final Item getItems(int index) {
        return ((ItemList)instance).getItems(index);
    }

    public final int getItemsCount() {
        return ((ItemList)instance).getItemsCount();
    }

    public final void setItemCount(int value) {
        copyOnWrite();
        ItemList.setItemCount((ItemList)instance, value);
    }
}
