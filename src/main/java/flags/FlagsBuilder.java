/*
 * Holds one kind value, fixed at construction and public to readers.
 */
package flags;

/**
 * Collects the feature flags of a builder; kind picks the role, as in the merged classes.
 */
public final class FlagsBuilder {
    public final int kind;

    public FlagsBuilder(int kind) {
        this.kind = kind;
    }
}
