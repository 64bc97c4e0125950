/*
 * Immutable value for one app entry; the label, icon and size are carried along but take no part
 * in equality.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One running app offered for a force stop: its package, label, icon and memory in bytes. Two
 * entries are equal when their packages are.
 */
public class AppInfo {
    private final String packageName;
    private final CharSequence name;
    private final Drawable icon;
    private final long sizeBytes;

    public AppInfo(String packageName, CharSequence name, Drawable icon, long sizeBytes) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
        this.sizeBytes = sizeBytes;
    }

    public String getPackageName() {
        return packageName;
    }

    public CharSequence getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    @Override
    public boolean equals(Object o) {
        // Entries for the same package match in lists and sets even when label, icon or size
        // differ; packageName must not be null, as equals and hashCode both call it.
        return o instanceof AppInfo && ((AppInfo) o).packageName.equals(packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }
}
