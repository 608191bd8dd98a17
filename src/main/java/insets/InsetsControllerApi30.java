/*
 * Hands both operations straight to the WindowInsetsController given at construction. setup hides
 * every system bar type in one call. setBehavior passes the constant through unchanged, so apply's
 * BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE reaches the platform as is.
 */
package insets;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import compat.InsetsControllerCompat;

import decor.DecorViewHelper;

/**
 * From API 30 the platform's WindowInsetsController does the work.
 */
public final class InsetsControllerApi30 extends InsetsControllerCompat {
    public final WindowInsetsController controller;
    public Window window;

    public InsetsControllerApi30(WindowInsetsController controller, DecorViewHelper decorViewHelper) {
        this.controller = controller;
    }

    @Override
    public void setup() {
        controller.hide(WindowInsets.Type.systemBars());
    }

    @Override
    public void setBehavior(int behavior) {
        controller.setSystemBarsBehavior(behavior);
    }
}
