package app.ads;

/**
 * The manager's hook for building the SDK config; PangleInitManager builds it inline, so it has no
 * members.
 */
public final class PangleRequestHelper {
}
