/*
 * Subclasses decide how hiding and a behaviour constant reach the window; apply is shared and
 * always asks for the transient swipe behaviour through setBehavior.
 */
package compat;

import android.view.WindowInsetsController;

/**
 * Base of the insets controllers: hides the system bars and sets how they come back.
 */
public abstract class InsetsControllerCompat {
    /** Hides the status and navigation bars. */
    public abstract void setup();

    /** Lets hidden bars come back for a while on a swipe. */
    public void apply() {
        setBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public abstract void setBehavior(int behavior);
}
