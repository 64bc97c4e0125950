// Stand-in for the Facebook SDK share dialog: it can never show, so no invite is sent.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.AppInviteContent;

/**
 * The app invite dialog; canShow() is always false here.
 */
public class AppInviteDialog {
    private AppInviteDialog() {
    }

    public static boolean canShow() {
        return false;
    }

    /**
     * Does nothing; the SDK opens the dialog.
     */
    public static void show(Activity activity, AppInviteContent content) {
    }
}
