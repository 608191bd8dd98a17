package coroutines;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/**
 * A supervisor job: a failing child does not cancel it or its other children.
 */
public final class ScopeInit extends JobImpl {
    public ScopeInit(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
