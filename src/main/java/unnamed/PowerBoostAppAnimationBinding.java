/*
 * Binds the gauge and icon views of a PowerBoostAppAnimation in the ButterKnife Unbinder pattern.
 * The constructor finds both views by id through the Finder and stores them in the target's
 * fields, and unbind sets those fields back to null. findRequiredViewAsType throws when a view is
 * missing or of the wrong type.
 */
package unnamed;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.view.CircleCheckView;
import com.jalvator.batterysaver.powerbattery.view.PowerBoostAppAnimation;

public class PowerBoostAppAnimationBinding<T extends PowerBoostAppAnimation> implements Unbinder {
   protected T target;

   public PowerBoostAppAnimationBinding(T target, Finder finder, Object source) {
      this.target = target;
      target.mGauge = finder.findRequiredViewAsType(source, R.id.junk_cleaning_complete_gauge, "field 'mGauge'", CircleCheckView.class);
      target.mIcon = finder.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      if (target == null) {
         // A second unbind call throws, because the first one sets target to null.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.mGauge = null;
         target.mIcon = null;
         this.target = null;
      }
   }
}
