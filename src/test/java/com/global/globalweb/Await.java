/*
 * Lets a test wait for asynchronous results while Robolectric's main looper stays paused: each
 * round drains the looper, reads the value, then sleeps 10 ms.
 */
package com.global.globalweb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.Supplier;

/** Runs the main looper until a value is there (not null, not false), or the time is up. */
final class Await {
    static <T> T until(Supplier<T> value, long millis) throws InterruptedException {
        // The deadline is checked only after a read, so even with millis 0 the looper is drained
        // and the value read once.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            // On time-out the last value is still returned, null or false, for the caller's
            // assertion to fail on; treating Boolean.FALSE as not ready lets a Supplier<Boolean>
            // be awaited.
            if ((result != null && !Boolean.FALSE.equals(result)) || System.currentTimeMillis() > end) {
                return result;
            }
            Thread.sleep(10);
        }
    }
}
