package coroutines;

/**
 * The same launch as BuildersKt, under the name MainActivity uses.
 */
public final class CoroutineBuilders extends BuildersKt {}
