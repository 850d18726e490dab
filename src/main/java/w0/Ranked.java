/*
 * State subclass that holds only the version of data that was read.
 */
package w0;

/**
 * Data read at a version; replaced only by a newer version.
 */
public final class Ranked extends State {
    public Ranked(int version) {
        super(version);
    }
}
