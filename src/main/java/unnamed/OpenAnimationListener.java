/*
 * Listens to one animator but acts only when it begins, putting five properties of the treasure
 * box's child views back; end, cancel and repeat are left empty.
 */
package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.view.gift.TreasureBoxAdLoadingView;

/**
 * Start of the treasure box's appear phase: the lid is put back closed and the box, light and
 * highlight back in place, so a box that opened before plays again from the start.
 */
public class OpenAnimationListener implements Animator.AnimatorListener {
    final TreasureBoxAdLoadingView view;

    public OpenAnimationListener(TreasureBoxAdLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Rotation 0 and full alpha undo a lid left tilted or faded by an earlier run.
        this.view.coverView.setRotation(0f);
        this.view.coverView.setAlpha(1f);
        // All three stacked views go back to translation 0 together, so they sit at their layout
        // positions relative to one another.
        this.view.boxView.setTranslationY(0f);
        this.view.insideLightView.setTranslationY(0f);
        this.view.highlightView.setTranslationY(0f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
