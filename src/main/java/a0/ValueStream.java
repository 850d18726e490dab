package a0;

import d7.ValueCollector;

/**
 * A source of values that a ValueCollector wraps.
 */
public interface ValueStream extends ValueCollector {
}
