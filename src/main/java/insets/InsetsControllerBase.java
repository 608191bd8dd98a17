/*
 * Every change goes through setFlags, a read-modify-write of the decor view's system UI visibility
 * that clears a mask and then adds bits, so flags set elsewhere survive.
 */
package insets;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import compat.InsetsControllerCompat;

import decor.DecorViewHelper;

/**
 * Below API 30 the bars are hidden and brought back through the decor view's system UI flags.
 */
public class InsetsControllerBase extends InsetsControllerCompat {
    public final DecorViewHelper decorViewHelper;

    public InsetsControllerBase(Window window, DecorViewHelper decorViewHelper) {
        this.decorViewHelper = decorViewHelper;
    }

    @Override
    public void setup() {
        // Clear mask 0: the two hiding bits are only added and nothing else changes.
        setFlags(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, 0);
    }

    /** Bars come back by a swipe (immersive), for a while by a swipe (sticky), else by any touch. */
    @Override
    public void setBehavior(int behavior) {
        int flag = behavior == WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE ? View.SYSTEM_UI_FLAG_IMMERSIVE
                : behavior == WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : 0;
        // Both immersive bits are cleared before one is set, so they are never on together; a
        // behaviour other than the two swipe ones yields 0 and just clears both.
        setFlags(flag, View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void setFlags(int set, int clear) {
        View view = decorViewHelper.view;
        // Example: with FULLSCREEN, HIDE_NAVIGATION and IMMERSIVE on (0x806), setBehavior for
        // transient swipe clears 0x1800 to get 0x6, then sets 0x1000, giving 0x1006.
        view.setSystemUiVisibility((view.getSystemUiVisibility() & ~clear) | set);
    }
}
