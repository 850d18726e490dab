/*
 * Round-trips generated lite messages and their builders through protobuf wire format. hex
 * compares the exact serialized bytes, and roundTrip proves that parsing gives an equal message
 * back. The tests also show that build takes a snapshot: setter calls after build change later
 * builds but never messages already built.
 */
package app.proto.messages;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;

public class MessagesTest {
    /**
     * Prints each serialized byte as two lowercase hex digits, so expectations read as wire bytes.
     * In them, 0a, 12, 1a and 22 are length-delimited fields 1 to 4, each followed by its length.
     */
    static String hex(MessageLite m) {
        StringBuilder s = new StringBuilder();
        for (byte b : m.toByteArray()) s.append(String.format("%02x", b));
        return s.toString();
    }

    /**
     * Parses with the message's own parser, so equality shows that every field survives
     * serialization.
     */
    static MessageLite roundTrip(MessageLite m) throws Exception {
        MessageLite back = m.getParserForType().parseFrom(m.toByteArray());
        assertEquals(m, back);
        return back;
    }

    @Test
    public void buildersSetFieldsAndKeepBuiltMessages() throws Exception {
        ItemBuilder ib = (ItemBuilder) new ItemMessage().newBuilderForType();
        ib.setName("n");
        ib.setKind(new Kind());
        ib.setOptions(new Options());
        ib.setExtra(new Extra());
        MessageLite item = ib.build();
        // Name "n" as field 1, then empty submessages as fields 2, 3 and 4, each of length 0.
        assertEquals("0a016e12001a002200", hex(item));
        ib.setName("m");
        // Renaming through the builder after build leaves item's bytes unchanged; only the next
        // build shows the new name.
        assertEquals("0a016e12001a002200", hex(item));
        assertEquals("0a016d12001a002200", hex(ib.build()));
        roundTrip(item);

        NodeBuilder nb = (NodeBuilder) new NodeMessage().newBuilderForType();
        nb.setChild(new Child());
        nb.setLabel("l");
        nb.setData(ByteString.copyFrom(new byte[] {5}));
        MessageLite node = nb.build();
        nb.setLabel("x");
        // Fields serialize in field-number order: empty child, label "l", then one data byte.
        // setLabel("x") after build does not reach node.
        assertEquals("0a0012016c1a0105", hex(node));
        roundTrip(nb.build());

        RefAndPayloadBuilder rb = (RefAndPayloadBuilder) new RefAndPayload().newBuilderForType();
        rb.setRef(new Reference());
        MessageLite ref = rb.build();
        rb.setPayload(new Payload());
        // ref was built before the payload was set, so it holds only field 1, while the later
        // build has both fields.
        assertEquals("0a00", hex(ref));
        assertEquals("0a001200", hex(roundTrip(rb.build())));

        TextAndBlobBuilder tb = (TextAndBlobBuilder) new ConfigMessage().newBuilderForType();
        tb.setText("t");
        MessageLite cfg = tb.build();
        tb.setBlob(new Blob());
        assertEquals("0a0174", hex(cfg));
        assertEquals("0a01741200", hex(roundTrip(tb.build())));
    }

    @Test
    public void itemListBuilderAddsReadsAndCounts() throws Exception {
        ItemListBuilder lb = (ItemListBuilder) new ItemList().newBuilderForType();
        lb.addItems(new Item());
        lb.addAllItems(Arrays.asList(new Item(), new Item()));
        lb.setItemCount(7);
        // addItems and addAllItems append three items. setItemCount(7) writes a separate field and
        // does not change the list's size.
        assertEquals(3, lb.getItemsCount());
        assertNotNull(lb.getItems(2));
        // The list returned by the builder is read-only; items are added only through the
        // builder's methods.
        assertThrows(UnsupportedOperationException.class, () -> lb.getItemsList().add(new Item()));
        ItemList list = (ItemList) lb.build();
        lb.addItems(new Item());
        assertEquals(3, list.getItemsCount());
        assertEquals(4, lb.getItemsList().size());
        // Three empty items repeat as field 1, and 10 07 is field 2 holding varint 7. The list
        // added after build is not in list.
        assertEquals("0a000a000a001007", hex(list));
        assertEquals(3, ((ItemList) roundTrip(list)).getItemsCount());
    }

    @Test
    public void payloadListParsesFieldTwoAndSharesDefaults() throws Exception {
        PayloadList p = new PayloadList();
        // Two empty field-2 entries parse and reserialize to the same bytes.
        MessageLite parsed = (MessageLite) p.getParserForType().parseFrom(new byte[] {0x12, 0, 0x12, 0});
        assertEquals("12001200", hex(parsed));
        // Field 1 holding the single byte 0x80 parses without error. The same byte under field 2
        // fails, because field 2 is parsed as a message and 0x80 starts a varint that never ends.
        p.getParserForType().parseFrom(new byte[] {0x0a, 1, (byte) 0x80});
        assertThrows(InvalidProtocolBufferException.class, () -> p.getParserForType().parseFrom(new byte[] {0x12, 1, (byte) 0x80}));
        // Parsed instances share the same parser and default instance as the one they came from.
        assertSame(p.getParserForType(), parsed.getParserForType());
        assertSame(p.getDefaultInstanceForType(), parsed.getDefaultInstanceForType());
        assertEquals(parsed, roundTrip((MessageLite) parsed.toBuilder().build()));
        assertTrue(p.newBuilderForType() instanceof ItemParser);
        assertThrows(UnsupportedOperationException.class, a7.Unsupported::unsupportedMethod);
    }

    @Test
    public void emptyStringIsStringMapEntry() throws Exception {
        // EMPTY_STRING is a map-entry descriptor whose default key and default value are both
        // empty strings.
        assertEquals("", StringTypes.EMPTY_STRING.getKey());
        assertEquals("", StringTypes.EMPTY_STRING.getValue());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream c = CodedOutputStream.newInstance(out);
        StringTypes.EMPTY_STRING.serializeTo(c, 1, "k", "v");
        c.flush();
        byte[] b = out.toByteArray();
        // serializeTo writes the field tag and the length ahead of the entry. For this short entry
        // those are one byte each, so skipping two bytes leaves just the entry body for
        // parseEntry.
        Map.Entry e = StringTypes.EMPTY_STRING.parseEntry(ByteString.copyFrom(b, 2, b.length - 2), ExtensionRegistryLite.getEmptyRegistry());
        assertEquals("k=v", e.getKey() + "=" + e.getValue());
        // Parsing no bytes gives the defaults, an empty key and an empty value.
        e = StringTypes.EMPTY_STRING.parseEntry(ByteString.EMPTY, ExtensionRegistryLite.getEmptyRegistry());
        assertEquals("=", e.getKey() + "=" + e.getValue());
    }
}
