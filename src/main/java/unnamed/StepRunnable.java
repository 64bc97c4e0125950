/*
 * Runnable posted by DelayedStepListener that, when run, executes that listener's non-null step.
 */
package unnamed;

class StepRunnable implements Runnable {
        final DelayedStepListener owner;

        StepRunnable(DelayedStepListener owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.step.execute();
        }
    }
