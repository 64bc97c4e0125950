/*
 * End listener on the AnimatorEndAdapter base that makes the ResultView's slide arrow visible.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.view.ResultView;

/**
 * Shows the slide arrow once the result cards have slid in.
 */
public class ResultViewItemsAnimationListener extends AnimatorEndAdapter {
    final ResultView view;

    public ResultViewItemsAnimationListener(ResultView resultView) {
        this.view = resultView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so the arrow appears even when the
        // slide-in is cut short.
        ResultView.getSlideArrow(this.view).setVisibility(View.VISIBLE);
    }
}
