package app.proto.messages;

import com.google.protobuf.i3_2;

public abstract class StringTypes {
    /**
     * One shared instance, created once when StringTypes is first loaded.
     */
    public static final com.google.protobuf.m1_2 EMPTY_STRING =
        new com.google.protobuf.m1_2(i3_2.STRING, i3_2.STRING, "");
}
