/*
 * Sets the outer SplashFadeInListener's view visible when the alpha fade starts.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

class SplashFadeInStartListener extends AnimatorEndAdapter {
  final SplashFadeInListener outer;

  SplashFadeInStartListener(SplashFadeInListener outer) {
    this.outer = outer;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    outer.view.setVisibility(View.VISIBLE);
  }
}
