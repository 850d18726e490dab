package db;

/**
 * Told when a store is opened.
 */
public interface OpenCallback {
}
