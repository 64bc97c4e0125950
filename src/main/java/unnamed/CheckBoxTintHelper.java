/*
 * Tints the button of each given check box with the colorPrimary color-state list. On Lollipop and
 * later it uses the framework tint setter, and on older releases it uses the support-library
 * setter.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;

import com.jalvator.batterysaver.powerbattery.R;

public class CheckBoxTintHelper {
    public static void tintCheckBoxes(@NonNull Context context, AppCompatCheckBox... checkBoxes) {
        // The list is resolved once and shared by every box. An empty argument array leaves
        // nothing tinted.
        ColorStateList tint = ContextCompat.getColorStateList(context, R.color.colorPrimary);
        for (AppCompatCheckBox checkBox : checkBoxes) {
            if (isLollipopOrLater()) {
                checkBox.setButtonTintList(tint);
            } else {
                checkBox.setSupportButtonTintList(tint);
            }
        }
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
