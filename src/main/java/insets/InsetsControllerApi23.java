/*
 * Adds nothing to InsetsControllerBase: hiding and behaviour still go through the decor view's
 * system UI flags.
 */
package insets;

import android.view.Window;

import decor.DecorViewHelper;

public final class InsetsControllerApi23 extends InsetsControllerBase {
    public InsetsControllerApi23(Window window, DecorViewHelper decorViewHelper) {
        super(window, decorViewHelper);
    }
}
