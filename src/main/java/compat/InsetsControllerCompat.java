package compat;

/**
 * Base of the insets controllers: hides the system bars and sets how they come back.
 */
public abstract class InsetsControllerCompat {
    /** Hides the status and navigation bars. */
    public abstract void setup();

    /** Lets hidden bars come back for a while on a swipe (behaviour 2, show transient bars by swipe). */
    public void apply() {
        setBehavior(2);
    }

    public abstract void setBehavior(int behavior);
}
