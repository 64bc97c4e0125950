/*
 * When the animator it listens to ends, starts the CompleteMarkView's end animator, so one
 * animation chains into the next.
 */
package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.view.CompleteMarkView;

public class CompleteMarkEndAnimStarter extends  AnimatorEndAdapter {
   final CompleteMarkView view;

   public CompleteMarkEndAnimStarter(CompleteMarkView completeMarkView) {
       this.view=completeMarkView;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
       CompleteMarkView.getEndAnimator(this.view).start();
   }
}
