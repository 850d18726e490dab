/*
 * Forwards every emitted value and its continuation straight to the wrapped sink, whatever the
 * kind. The sink's result, a suspension marker included, is returned unchanged.
 */
package d7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stands between a stream and the caller's sink; kind 1 passes every value on unchanged.
 */
public final class SinkWrapper implements ValueSink {
    public final ValueSink sink;
    public final int kind;

    public SinkWrapper(ValueSink sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override // d7.ValueSink
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        return this.sink.emit(value, continuation);
    }
}
