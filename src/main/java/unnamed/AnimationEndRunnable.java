package unnamed;

final class AnimationEndRunnable implements Runnable {
    final AnimationEndAdapter listener;

    AnimationEndRunnable(AnimationEndAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // A null listener is skipped. A real one receives a null Animation.
        if (this.listener != null) {
            this.listener.onAnimationEnd(null);
        }
    }
}
