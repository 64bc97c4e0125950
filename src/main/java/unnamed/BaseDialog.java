/*
 * Wraps an untitled Dialog with a transparent background around a view the subclass supplies. show
 * builds a new Dialog each time and calls createContentView at that point; dismissDialog closes
 * the last one shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * A dialog whose content the subclass builds. The content is built when the dialog is shown,
 * after the subclass constructor has set its fields.
 */
public abstract class BaseDialog {
    private final Context context;
    private Dialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
    }

    public Context getDialogContext() {
        return context;
    }

    protected abstract View createContentView();

    /**
     * Shows the dialog; a cancelable one also closes on back and on a touch outside it.
     */
    public void show(boolean cancelable) {
        // Each call builds a new Dialog, so dismissDialog affects only the most recent one.
        dialog = new Dialog(context);
        // The title feature must be requested before setContentView, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView());
        // Transparent so the content view's own background and corners show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    public void dismissDialog() {
        // Valid only after show; before it the field is null.
        dialog.dismiss();
    }
}
