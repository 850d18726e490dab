/*
 * Bundles a method descriptor, a fresh per-session SocketWriter and a flag into one call's session
 * object.
 */
package x5;

/**
 * One call on a socket: descriptor names the method, state is its writer, payloadInPath tells that
 * the request payload went into the path.
 */
public final class SocketSession {
    public final Descriptor descriptor;
    /**
     * Each session gets its own writer, so sessions never share a lock or a sent list.
     */
    public final SocketWriter state = new SocketWriter();
    public boolean payloadInPath;

    public SocketSession(Descriptor descriptor) {
        this.descriptor = descriptor;
    }

    public static final class Descriptor {
        public final String fullName;

        public Descriptor(String fullName) {
            this.fullName = fullName;
        }
    }
}
