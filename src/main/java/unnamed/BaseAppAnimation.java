/*
 * Animation container that lets subclasses bind their child views once XML inflation has finished,
 * through the bindViews hook.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layout holding an app animation's views; subclasses look their children up in bindViews once
 * the layout has been inflated.
 */
public abstract class BaseAppAnimation extends FrameLayout {

    public BaseAppAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation ends, so lookups in a subclass constructor would
        // find nothing.
        bindViews(this);
    }

    protected abstract void bindViews(View rootView);
}
