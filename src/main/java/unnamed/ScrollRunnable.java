/*
 * Delayed step posted by ScrollAnimationListener that plays the view's exit animation for the
 * listener's step.
 */
package unnamed;

class ScrollRunnable implements Runnable {
    final ScrollAnimationListener listener;

    ScrollRunnable(ScrollAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.view.playExitAnimation(listener.item);
    }
}
