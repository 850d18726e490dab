/*
 * Mutable holder of one frame's path, set by SocketWriter.sendHeaders.
 */
package u5;

/**
 * A headers frame of a request; path is its :path, filled in when the frame is sent.
 */
public final class Frame {
    public String path;
}
