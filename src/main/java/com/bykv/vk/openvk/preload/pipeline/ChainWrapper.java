/*
 * Read-only view of a chain: input and output lookups are forwarded to the wrapped chain, but
 * proceed always throws UnsupportedOperationException, so code holding this wrapper cannot advance
 * the pipeline.
 */
package com.bykv.vk.openvk.preload.pipeline;

final class ChainWrapper<IN> implements Chain<IN> {

    private Chain<IN> chain;

    public ChainWrapper(Chain<IN> chain) {
        this.chain = chain;
    }

    @Override
    public final <I> I getInput(Class<? extends Interceptor<I, ?>> clazz) {
        return chain.getInput(clazz);
    }

    @Override
    public final <O> O getOutput(Class<? extends Interceptor<?, O>> clazz) {
        return chain.getOutput(clazz);
    }

    @Override
    public final Object proceed(IN input) {
        throw new UnsupportedOperationException();
    }
}
