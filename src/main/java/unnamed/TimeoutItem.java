/*
 * One timeout choice: its display label, its duration in milliseconds and whether it is the
 * current setting.
 */
package unnamed;

public class TimeoutItem {
    public String label;
    public int timeoutMs;
    public boolean selected;

    public TimeoutItem(String label, int timeoutMs, boolean selected) {
        this.label = label;
        this.selected = selected;
        this.timeoutMs = timeoutMs;
    }

}
