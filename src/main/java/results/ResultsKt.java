package results;

public final class ResultsKt {
    /** Rethrows the exception that a failed result holds. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
