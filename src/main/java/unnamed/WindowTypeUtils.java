/*
 * Holds one check, a constant false, that overlay callers consult when choosing a window type.
 */
package unnamed;

/**
 * Picks the window type of the app's overlays.
 */
public class WindowTypeUtils {

    /**
     * Whether the overlays may use TYPE_ACCESSIBILITY_OVERLAY. The window manager accepts that type
     * only with a connected accessibility service's window token, and the overlays are added
     * through the activities' window managers, which have none: so never, and the callers use
     * their TYPE_PHONE / TYPE_TOAST fallback.
     */
    public static boolean isOverlayTypeSupported() {
        return false;
    }
}
