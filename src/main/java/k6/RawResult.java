/*
 * createFailure wraps the throwable in Result's internal failure form, the value invokeSuspend
 * receives on a failed resume.
 */
package k6;

import kotlin.ResultKt;

/** Kotlin code cannot build the raw failure a coroutine's invokeSuspend expects; Java can. */
public final class RawResult {
    public static Object failure(Throwable e) {
        return ResultKt.createFailure(e);
    }
}
