/*
 * Checked exception whose message is the text of the error list and which keeps the list itself
 * for callers.
 */
package com.bykv.vk.openvk.preload.pipeline.exception;

import java.util.List;

/**
 * Fails a step with every error its parallel tasks gave.
 */
public final class InterceptorException extends Exception {

    public final List<Throwable> errors;

    public InterceptorException(List<Throwable> errors) {
        super(String.valueOf(errors));
        this.errors = errors;
    }
}
