/*
 * The view an interceptor uses to continue its pipeline and to look up, by exact class, the inputs
 * and outputs of interceptors already started.
 */
package com.bykv.vk.openvk.preload.pipeline;

/**
 * The rest of a pipeline, seen from one interceptor: proceed hands it the next input, and the
 * lookups read what earlier interceptors of the chain took and gave.
 */
public interface Chain<IN> {

    <I> I getInput(Class<? extends Interceptor<I, ?>> clazz);

    <O> O getOutput(Class<? extends Interceptor<?, O>> clazz);

    Object proceed(IN input);
}
