/*
 * Works like a branch interceptor but retries on failure. When a branch throws,
 * selectFallbackBranch names the next branch to try, given the failed branch and the error. The
 * loop ends on success, or when a name maps to no branch, in which case it logs and returns null.
 */
package com.bykv.vk.openvk.preload.pipeline;

import util.Logger;

import java.util.List;

public abstract class FallbackBranchInterceptor<IN, OUT> extends BranchInterceptorBase<IN, OUT> {

    /**
     * Kept as a field, so after intercept returns it still names the last branch tried.
     */
    private String currentBranch;

    @Override
    public final Object intercept(Chain<OUT> chain, IN input) {

        currentBranch = selectBranch(input);
        BranchNode branch = getBranches().get(currentBranch);

        while (branch != null) {
            List<InterceptorHolder> interceptors = branch.interceptors;
            Chain<IN> branchChain;
            // The try also covers chain.proceed(out), so an error in the rest of the outer chain
            // after a terminal branch also triggers a fallback.
            try {
                branchChain = InterceptorChain.chainOf(interceptors, ((RealChain) chain).instanceFactory, this);
                OUT out = (OUT) branchChain.proceed(input);
                if (hasTerminalInterceptor(interceptors)) {
                    return chain.proceed(out);
                } else {
                    return out;
                }
            } catch (RealChain.ChainException chainException) {
                currentBranch = selectFallbackBranch(input, chainException.getCause(), currentBranch);
                branch = getBranches().get(currentBranch);
            } catch (Throwable throwable) {
                currentBranch = selectFallbackBranch(input, throwable, currentBranch);
                branch = getBranches().get(currentBranch);
            }
        }
        Logger.logValue(currentBranch, "can not found branch，branch name is：");
        return null;
    }

    /**
     * 设置目标分支
     */
    public abstract String selectBranch(IN input);

    /**
     * 设置failover的目标分支
     */
    public abstract String selectFallbackBranch(IN input, Throwable throwable, String lastBranch);
}
