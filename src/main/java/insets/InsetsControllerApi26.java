/*
 * Same as InsetsControllerApi23: all hiding and behaviour come from InsetsControllerBase's decor
 * view flags.
 */
package insets;

import android.view.Window;

import decor.DecorViewHelper;

public final class InsetsControllerApi26 extends InsetsControllerBase {
    public InsetsControllerApi26(Window window, DecorViewHelper decorViewHelper) {
        super(window, decorViewHelper);
    }
}
