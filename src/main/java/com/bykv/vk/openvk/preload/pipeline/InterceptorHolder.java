/*
 * Immutable description of one pipeline step: the interceptor class to instantiate, an optional
 * listener and optional arguments, assembled through InterceptorHolderBuilder. The builder's
 * private static accessors let the holder constructor copy the builder's fields, and no holder can
 * be built without a class.
 */
package com.bykv.vk.openvk.preload.pipeline;

import com.bykv.vk.openvk.preload.pipeline.listener.InterceptorListener;

import com.pgl.ssdk.SdkLog;

public final class InterceptorHolder {

    Class<? extends Interceptor> interceptorClass;
    private InterceptorListener listener;
    private Object[] arguments;

    private InterceptorHolder(InterceptorHolderBuilder builder) {
        interceptorClass = InterceptorHolderBuilder.getInterceptorClass(builder);
        listener = InterceptorHolderBuilder.getListener(builder);
        arguments = InterceptorHolderBuilder.getArguments(builder);
        // throw null raises a NullPointerException, so build fails whenever no class was set.
        if (interceptorClass == null) {
            SdkLog.error("Interceptor class == null");
            throw null;
        }
    }

    public final InterceptorListener getListener() {
        return listener;
    }

    /**
     * Returns the stored array itself, not a copy; the builder's setArguments also keeps the
     * caller's array.
     */
    public final Object[] getArguments() {
        return arguments;
    }

    public static final class InterceptorHolderBuilder {

        private Class<? extends Interceptor> interceptorClass;
        private InterceptorListener listener;
        private Object[] arguments;

        private InterceptorHolderBuilder() {
        }

        public static InterceptorHolderBuilder newBuilder() {
            return new InterceptorHolderBuilder();
        }

        /**
         * Returns null rather than the builder when clazz is null, so chained calls require a
         * non-null class.
         */
        public final InterceptorHolderBuilder setInterceptorClass(Class<? extends Interceptor> clazz) {
            if (clazz != null) {
                this.interceptorClass = clazz;
                return this;
            } else {
                SdkLog.error("interceptor class == null");
                return null;
            }

        }

        public final InterceptorHolderBuilder setListener(InterceptorListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Varargs: a single array argument becomes the array itself, while a single non-array
         * object, such as a map, is wrapped in a one-element array.
         */
        public final InterceptorHolderBuilder setArguments(Object... arguments) {
            this.arguments = arguments;
            return this;
        }

        public final InterceptorHolder build() {
            return new InterceptorHolder(this);
        }

        private static Class getInterceptorClass(InterceptorHolderBuilder builder) {
            return builder.interceptorClass;
        }

        private static InterceptorListener getListener(InterceptorHolderBuilder builder) {
            return builder.listener;
        }

        private static Object[] getArguments(InterceptorHolderBuilder builder) {
            return builder.arguments;
        }
    }
}
