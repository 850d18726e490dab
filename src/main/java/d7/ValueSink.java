/*
 * The receiving side of a suspending stream; SinkWrapper forwards to another one.
 */
package d7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Receives the values of a collection; emit is a suspend function.
 */
public interface ValueSink {
    Object emit(Object value, Continuation<? super Unit> continuation);
}
