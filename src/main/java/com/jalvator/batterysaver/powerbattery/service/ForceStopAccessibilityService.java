/*
 * Drives a two-step force stop from accessibility events. Every event reads ForceStopManager's
 * pending package. While forceStoppedPackage differs from it, the service searches the active
 * window for Settings' Force stop button and records the package once a click succeeds. Later
 * events look only for the dialog's positive button. Clicking it clears the record, presses Back
 * and reports the package, after which the manager may hand out another. Without a pending package
 * or an active window, events do nothing.
 */
package com.jalvator.batterysaver.powerbattery.service;

import android.accessibilityservice.AccessibilityService;
import android.content.res.Resources;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import unnamed.ForceStopManager;

/**
 * The app's own accessibility service. While ForceStopManager has an app pending, it presses the
 * Force stop button on that app's App-info page in Settings, then the confirm button of the
 * dialog, goes back and tells the manager the app is done.
 */
public class ForceStopAccessibilityService extends AccessibilityService {
    private static final String SETTINGS_PACKAGE = "com.android.settings";
    private static final String FORCE_STOP_BUTTON_ID = SETTINGS_PACKAGE + ":id/force_stop_button";
    /**
     * The positive button of a standard Android alert dialog; it is matched by id alone, with no
     * label.
     */
    private static final String CONFIRM_BUTTON_ID = "android:id/button1";

    /**
     * The package whose Force stop has been pressed and whose confirm dialog is awaited.
     */
    private String forceStoppedPackage;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        String packageName = ForceStopManager.getInstance().getPendingPackage();
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (packageName == null || root == null) {
            return;
        }
        // A pending package that differs from the recorded one, such as the next app the manager
        // hands out, falls through to the Force stop branch.
        if (packageName.equals(forceStoppedPackage)) {
            if (click(findNode(root, CONFIRM_BUTTON_ID, null))) {
                // Cleared before reporting, so the next pending package, even the same one again,
                // starts at the Force stop step.
                forceStoppedPackage = null;
                performGlobalAction(GLOBAL_ACTION_BACK);
                ForceStopManager.getInstance().onPackageStopped(packageName);
            }
        } else if (click(findNode(root, FORCE_STOP_BUTTON_ID, getForceStopLabel()))) {
            forceStoppedPackage = packageName;
        }
    }

    @Override
    public void onInterrupt() {
    }

    /**
     * Settings' own label for the button, so the button is found in any language.
     */
    private CharSequence getForceStopLabel() {
        try {
            Resources resources = getPackageManager().getResourcesForApplication(SETTINGS_PACKAGE);
            // getIdentifier gives 0 when Settings has no such string, and getText(0) then throws,
            // so that case also ends in the English fallback below.
            return resources.getText(resources.getIdentifier("force_stop", "string", SETTINGS_PACKAGE));
        } catch (Exception e) {
            return "Force stop";
        }
    }

    private static boolean click(AccessibilityNodeInfo node) {
        // A disabled or absent button counts as not clicked, so the caller keeps its state and
        // tries again on a later event.
        return node != null && node.isEnabled() && node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
    }

    /**
     * The first node, depth first, with this view id or (when label is given) this text.
     */
    private static AccessibilityNodeInfo findNode(AccessibilityNodeInfo node, String viewId, CharSequence label) {
        if (node == null) {
            return null;
        }
        // A node without an id gives null, which never equals viewId; the text test ignores case.
        if (viewId.equals(node.getViewIdResourceName())
                || (label != null && node.getText() != null && label.toString().equalsIgnoreCase(node.getText().toString()))) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = findNode(node.getChild(i), viewId, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
