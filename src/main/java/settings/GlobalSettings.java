package settings;

/**
 * Settings shared by all preload requests.
 */
public final class GlobalSettings {

    /**
     * 2 makes every primary-backup request with a fallback file read from its fallback source.
     */
    public static int sourceMode;
}
