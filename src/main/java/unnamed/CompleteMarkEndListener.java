/*
 * On animation end, clears the CompleteMarkView's animating flag and then, only if a listener is
 * set, calls its onComplete.
 */
package unnamed;

import android.animation.Animator;

import com.jalvator.batterysaver.powerbattery.view.CompleteMarkView;

public class CompleteMarkEndListener extends  AnimatorEndAdapter {
   final CompleteMarkView view;

   public CompleteMarkEndListener(CompleteMarkView completeMarkView) {
       this.view=completeMarkView;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
       // The flag is cleared before the callback, so the listener already sees the view as not
       // animating.
       CompleteMarkView.setAnimating(this.view, false);
       if (CompleteMarkView.getListener(this.view) != null) {
           CompleteMarkView.getListener(this.view).onComplete();
       }
   }
}
