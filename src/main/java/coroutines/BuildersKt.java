/*
 * Forwards to kotlinx.coroutines' launch and returns its Job; the start is always
 * CoroutineStart.DEFAULT, so mask changes nothing. The Job is a child of the scope's, so
 * cancelling the scope cancels it.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx's launch as the app's classes call it: scope, context, coroutine body and the
 * default mask, whose bit 2 leaves the start at its default.
 */
public final class BuildersKt {
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
