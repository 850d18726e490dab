package app.ads;

/**
 * The manager's hook for handing the built config to the SDK; PangleInitManager calls PAGSdk.init
 * directly, so it has no members.
 */
public final class PangleConfigFactory {
}
