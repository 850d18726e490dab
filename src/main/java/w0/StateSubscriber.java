/*
 * Single-method interface that resolves a ReadRequest to a value.
 */
package w0;

/**
 * Answers a read request.
 */
public interface StateSubscriber {
    Object read(ReadRequest request);
}
