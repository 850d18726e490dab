/*
 * Holds one shared map entry prototype whose key and value are both protobuf string fields.
 */
package app.proto.messages;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringTypes {
    public static final MapEntryLite EMPTY_STRING =
        MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
