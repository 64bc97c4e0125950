/*
 * Applies the level chosen in a brightness selection callback by passing it to the main activity's
 * brightness setter.
 */
package unnamed;

import com.jalvator.batterysaver.powerbattery.activity.MainActivity;

public class LevelChangeListener implements HomeBrightnessListener {
    final MainActivity activity;

    public LevelChangeListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onBrightnessSelected(int level) {
        MainActivity.setBrightness(this.activity, level);
    }
}
