/*
 * Builds a RealChain that starts at index 0 from a list of interceptor holders.
 */
package com.bykv.vk.openvk.preload.pipeline;

import com.pgl.ssdk.SdkLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InterceptorChain {

    @SuppressWarnings("unchecked")
    public static <IN> Chain<IN> chainOf(List<InterceptorHolder> interceptorHolders, InstanceFactory instanceFactory) {
        return chainOf(interceptorHolders, instanceFactory, null);
    }

    /**
     * Copies the list into an unmodifiable one, so later changes to the caller's list do not
     * affect the chain. A null factory becomes the default one, and a null list is logged and
     * returns null. The two-argument overload passes no parent interceptor.
     */
    public static <IN> Chain<IN> chainOf(List<InterceptorHolder> interceptorHolders, InstanceFactory instanceFactory, Interceptor interceptor) {
        if (interceptorHolders != null) {
            if (instanceFactory == null) {
                instanceFactory = new InstanceFactory.DefaultInstanceFactory();
            }
            return new RealChain(Collections.unmodifiableList(new ArrayList<>(interceptorHolders)), 0, instanceFactory, interceptor);
        } else {
            SdkLog.error("interceptors == null !");
            return null;
        }

    }

}
