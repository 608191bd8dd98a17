/*
 * Returns, without throwing, an AssertionError carrying the message and cause; the caller throws
 * it.
 */
package errors;

public final class ExceptionFactory {
    public static AssertionError create(String message, Throwable cause) {
        return new AssertionError(message, cause);
    }
}
