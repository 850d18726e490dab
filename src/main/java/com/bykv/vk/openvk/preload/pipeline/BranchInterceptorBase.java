/*
 * Shared base for branching interceptors. BranchBuilder collects named BranchNode lists of
 * interceptor holders into a map, and interceptorFor packages that map as the single argument of a
 * holder. setArguments expects that map as its only argument, and getBranches exposes it so
 * subclasses can look up branches by name.
 */
package com.bykv.vk.openvk.preload.pipeline;

import com.bykv.vk.openvk.preload.pipeline.listener.InterceptorListener;

import com.pgl.ssdk.SdkLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BranchInterceptorBase<IN, OUT> extends Interceptor<IN, OUT> {

    private Map<String, BranchNode> branches;

    @Override
    public final void setArguments(Object... arguments) {
        super.setArguments(arguments);
        // Anything other than exactly one non-null argument only triggers a warning and leaves
        // branches unset; a non-Map argument fails the cast and is logged.
        if (arguments != null && arguments.length == 1 && arguments[0] != null) {
            try {
                branches = (Map<String, BranchNode>) arguments[0];
            } catch (ClassCastException e) {
                SdkLog.error(e);
            }
            return;
        }
        SdkLog.warn("args error");

    }

    public static final class BranchBuilder {

        private Map<String, BranchNode> branches;

        private InterceptorListener listener;

        public BranchBuilder() {
            branches = new HashMap<>();
        }

        /**
         * Returns null instead of a node when the name is already present, so chained
         * addInterceptor calls need unique names.
         */
        public final BranchNode branch(String branchName) {
            if (!branches.containsKey(branchName)) {
                BranchNode node = new BranchNode();
                branches.put(branchName, node);
                return node;
            } else {
                SdkLog.error("duplicated branch name");
            }
            return null;
        }

        public final InterceptorHolder interceptorFor(Class<? extends BranchInterceptorBase> clazz) {
            // setArguments(branches) wraps the map in a one-element array and keeps the reference,
            // so branches added after this call remain visible through the holder's arguments.
            return InterceptorHolder.InterceptorHolderBuilder.newBuilder().setInterceptorClass(clazz).setArguments(branches).setListener(listener).build();
        }

    }


    public static boolean hasTerminalInterceptor(List<InterceptorHolder> holders) {
        if (holders.isEmpty()) {
            return false;
        } else {
            // Compares classes with ==, so a subclass of TerminalInterceptor does not count; an
            // empty list gives false.
            return collections.ListUtils.fromEnd(1, holders).interceptorClass == TerminalInterceptor.class;
        }
    }

    public final Map<String, BranchNode> getBranches() {
        return branches;
    }

    public final static class BranchNode {

        List<InterceptorHolder> interceptors;

        public BranchNode() {
            interceptors = new ArrayList<>();
        }

        public final BranchNode addInterceptor(InterceptorHolder interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public final BranchNode addInterceptors(List<InterceptorHolder> interceptors) {
            this.interceptors.addAll(interceptors);
            return this;
        }

    }
}
