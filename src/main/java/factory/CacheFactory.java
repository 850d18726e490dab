package factory;

/**
 * Makes the disk cache.
 */
public interface CacheFactory {
}
