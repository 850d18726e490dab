package pool;

/**
 * Makes a fresh object when a pool has none to hand out.
 */
public interface ObjectFactory {
    Object create();
}
