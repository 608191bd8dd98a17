package contextutils;

import contexts.ScopeContext;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineUtils {
    public static ScopeContext combine(CoroutineContext job, CoroutineContext dispatcher) {
        return new ScopeContext(job.plus(dispatcher));
    }
}
