/*
 * Passes its input through unchanged and never calls chain.proceed, so no holder after it runs.
 */
package com.bykv.vk.openvk.preload.pipeline;

/**
 * Ends a branch: returns its input, which BranchInterceptor then hands to the outer chain. Only
 * this exact class counts as the end, not a subclass.
 */
public class TerminalInterceptor<T> extends Interceptor<T, T> {

    @Override
    public final Object intercept(Chain<T> chain, T input) {
        return input;
    }
}
