/*
 * The source side of a suspending stream: collect pushes each value into the sink it is given.
 */
package d7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Sends its values to a sink; collect is a suspend function.
 */
public interface ValueCollector {
    Object collect(ValueSink sink, Continuation<? super Unit> continuation);
}
