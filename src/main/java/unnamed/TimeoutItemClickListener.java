/*
 * Row click handler for TimeoutAdapter. It sends the row's timeout in milliseconds to the
 * adapter's listener if one is set, and leaves the selected flags unchanged.
 */
package unnamed;

import android.view.View;

class TimeoutItemClickListener implements View.OnClickListener {
    final TimeoutAdapter adapter;
    final TimeoutItem item;

    TimeoutItemClickListener(TimeoutAdapter adapter, TimeoutItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onTimeoutChanged(item.timeoutMs);
        }
    }
}
