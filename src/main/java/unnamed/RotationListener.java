/*
 * Animator listener that acts only at the end, setting the lid view's rotation to 0; start, cancel
 * and repeat are empty.
 */
package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.view.gift.TreasureBoxAdLoadingView;

/**
 * End of the lid's wobble: the lid is set flat again before it swings open, also when the wobble
 * was ended early.
 */
public class RotationListener implements Animator.AnimatorListener {
    final TreasureBoxAdLoadingView view;

    public RotationListener(TreasureBoxAdLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only rotation is reset here; the lid's alpha and position stay as they were until
        // OpenAnimationListener resets them at the next start.
        this.view.coverView.setRotation(0f);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
