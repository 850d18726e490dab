/*
 * A process-wide map from request key to Loader; concurrent reads need no lock.
 */
package loader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The Loader of each preload, by the request's key; callers insert under this class's lock.
 */
public final class LoaderRegistry {
    public static final ConcurrentHashMap<String, Loader> loaders = new ConcurrentHashMap<>();
}
