/*
 * Always throws UnsupportedOperationException, so an unknown method fails loudly instead of
 * returning.
 */
package a7;

/**
 * Called where a switch over a closed set of methods meets one it does not know.
 */
public final class Unsupported {

    public static void unsupportedMethod() {
        throw new UnsupportedOperationException();
    }
}
