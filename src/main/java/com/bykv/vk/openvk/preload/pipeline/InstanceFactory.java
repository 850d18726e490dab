/*
 * Creates interceptor instances from their classes; the default implementation calls the public
 * no-argument constructor, and on any exception it logs the exception and returns null.
 */
package com.bykv.vk.openvk.preload.pipeline;

import util.Logger;

/**
 * 设置Interceptor的实例化工厂
 */
public interface InstanceFactory {


    <T> T newInstance(Class<T> cls);

    final class DefaultInstanceFactory implements InstanceFactory {

        @Override
        public final <T> T newInstance(Class<T> cls) {
            try {
                return cls.newInstance();
            } catch (Exception e) {
                Logger.logException(e);
            }
            return null;
        }
    }
}
