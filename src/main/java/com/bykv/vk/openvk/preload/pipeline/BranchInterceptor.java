/*
 * Runs one named branch of interceptors, chosen by selectBranch, as a nested chain that reuses the
 * outer chain's instance factory and has this interceptor as its parent. If the branch ends with
 * TerminalInterceptor, its output is passed on through the outer chain; otherwise the branch
 * output is returned and the outer chain stops here. An unknown branch name is logged and yields
 * null.
 */
package com.bykv.vk.openvk.preload.pipeline;

import com.pgl.ssdk.SdkLog;

import java.util.List;

public abstract class BranchInterceptor<IN, OUT> extends BranchInterceptorBase<IN, OUT> {

    @Override
    public final Object intercept(Chain<OUT> chain, IN input) {
        String currentBranch = selectBranch(input);
        BranchNode branch = getBranches().get(currentBranch);

        if (branch != null) {
            List<InterceptorHolder> interceptors = branch.interceptors;
            // The cast means the chain passed to intercept must be a RealChain.
            Chain<IN> branchChain = InterceptorChain.chainOf(interceptors, ((RealChain) chain).instanceFactory, this);
            OUT out = (OUT) branchChain.proceed(input);
            if (hasTerminalInterceptor(interceptors)) {
                return chain.proceed(out);
            } else {
                return out;
            }
        } else {
            SdkLog.error("can not found branch, branch name is：" + currentBranch);
        }
        return null;
    }

    /**
     * 设置目标分支
     */
    public abstract String selectBranch(IN input);
}
