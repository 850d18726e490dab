/*
 * A shared instance with a begin hook whose body is empty, so calling it does nothing.
 */
package e6;

/**
 * Tracing hook around sending a request. No tracer is installed in this app, so a section marks
 * nothing.
 */
public final class Trace {
    public static final Trace instance = new Trace();

    public static void begin() {
        // No tracer installed.
    }
}
