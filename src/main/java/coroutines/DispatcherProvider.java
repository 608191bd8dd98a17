package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class DispatcherProvider {
    public static final CoroutineDispatcher backgroundDispatcher = Dispatchers.BACKGROUND;
    public static final DefaultScheduler defaultDispatcher = DefaultScheduler.INSTANCE;
}
