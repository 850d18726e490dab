/*
 * Holds a session's send state and records header frames as they are sent.
 */
package x5;

import java.util.ArrayList;

import u5.Frame;

/**
 * A session's writer state: lock orders the writers, sent keeps the header frames in the order they
 * went out.
 */
public final class SocketWriter {
    public final Object lock = new Object();
    public final ArrayList<Frame> sent = new ArrayList<>();

    /** Callers hold state.lock. */
    public static void sendHeaders(SocketWriter state, Frame frame, String path) {
        // The path is set before the frame is recorded, so every frame in sent already has its
        // path.
        frame.path = path;
        state.sent.add(frame);
    }
}
