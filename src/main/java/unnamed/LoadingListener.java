/*
 * Listens to the treasure box's whole animation, and only its end matters. At the end it clears
 * the view's loading flag and returns six of its views to no layer.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.jalvator.batterysaver.powerbattery.view.gift.TreasureBoxAdLoadingView;

/**
 * End of the whole treasure box animation (it only ends when stopped): the box is no longer
 * loading and the hardware layers set for the animation are dropped.
 */
public class LoadingListener implements Animator.AnimatorListener {
    final TreasureBoxAdLoadingView view;

    public LoadingListener(TreasureBoxAdLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.view.loading = false;
        // Hardware layers hold memory while they are set. Each of the six views given a layer for
        // the animation is reset here, so the box is left idle.
        this.view.shadowView.setLayerType(View.LAYER_TYPE_NONE, null);
        this.view.highlightView.setLayerType(View.LAYER_TYPE_NONE, null);
        this.view.insideLightView.setLayerType(View.LAYER_TYPE_NONE, null);
        this.view.boxLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        this.view.boxView.setLayerType(View.LAYER_TYPE_NONE, null);
        this.view.coverView.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
