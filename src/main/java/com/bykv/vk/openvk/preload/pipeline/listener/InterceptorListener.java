/*
 * Callbacks for one interceptor's start, finish, error, warning, cancel and failed cancel, each
 * given the chain and the interceptor; error, warning and cancel-error also receive the throwable.
 */
package com.bykv.vk.openvk.preload.pipeline.listener;

import com.bykv.vk.openvk.preload.pipeline.Chain;
import com.bykv.vk.openvk.preload.pipeline.Interceptor;

/**
 * Told of one interceptor's life; the chain given is read-only.
 */
public interface InterceptorListener {

    void onStart(Chain chain, Interceptor interceptor);

    void onFinish(Chain chain, Interceptor interceptor);

    void onError(Chain chain, Interceptor interceptor, Throwable t);

    void onWarning(Chain chain, Interceptor interceptor, Throwable t);

    void onCancel(Chain chain, Interceptor interceptor);

    void onCancelError(Chain chain, Interceptor interceptor, Throwable t);
}
