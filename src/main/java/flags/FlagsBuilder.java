package flags;

/**
 * Collects the feature flags of a builder; a picks the role, as in the merged classes.
 */
public final class FlagsBuilder {
    public final int a;

    public FlagsBuilder(int a) {
        this.a = a;
    }
}
