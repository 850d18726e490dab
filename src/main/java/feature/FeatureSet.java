package feature;

/**
 * The feature flags a context was built with.
 */
public final class FeatureSet {
}
