/*
 * Wraps one View so the flag-based insets controllers can read and rewrite its system UI
 * visibility bits.
 */
package decor;

import android.view.View;

/**
 * Holds the window's decor view, whose system UI flags the controllers below API 30 set.
 */
public final class DecorViewHelper {
    public final View view;

    public DecorViewHelper(View view) {
        this.view = view;
    }
}
