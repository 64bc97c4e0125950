/*
 * Dialog listing seven fixed screen timeouts, from 15 seconds to 30 minutes. createContentView
 * inflates the layout and fills a TimeoutAdapter for the list. A row choice goes through
 * TimeoutSelectListener, which forwards the value to this dialog's listener and then dismisses.
 * Labels join a number with the localized seconds or minutes string.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.jalvator.batterysaver.powerbattery.R;

public class TimeoutDialog extends BaseDialog {

    TimeoutChangeListener listener;
    /**
     * Current timeout in milliseconds, used only to mark the matching row.
     */
    private int timeoutMs;

    public TimeoutDialog(Context context, int timeoutMs, TimeoutChangeListener listener) {
        super(context);
        this.timeoutMs = timeoutMs;
        this.listener = listener;
    }

    private void bindViews(View contentView) {
        ListView listView = ViewCacheHelper.findViewCached(contentView, R.id.items);
        TimeoutAdapter adapter = new TimeoutAdapter(getDialogContext());
        adapter.setListener(new TimeoutSelectListener(this));
        // Each row is marked selected by an exact millisecond match. For example, 60000 marks the
        // 1 min row, while 45000 marks no row at all.
        adapter.addItem(new TimeoutItem("15 " + getDialogContext().getString(R.string.secs), 15000, timeoutMs == 15000));
        adapter.addItem(new TimeoutItem("30 " + getDialogContext().getString(R.string.secs), 30000, timeoutMs == 30000));
        adapter.addItem(new TimeoutItem("1 " + getDialogContext().getString(R.string.mins), 60000, timeoutMs == 60000));
        adapter.addItem(new TimeoutItem("2 " + getDialogContext().getString(R.string.mins), 120000, timeoutMs == 120000));
        adapter.addItem(new TimeoutItem("5 " + getDialogContext().getString(R.string.mins), 300000, timeoutMs == 300000));
        adapter.addItem(new TimeoutItem("10 " + getDialogContext().getString(R.string.mins), 600000, timeoutMs == 600000));
        adapter.addItem(new TimeoutItem("30 " + getDialogContext().getString(R.string.mins), 1800000, timeoutMs == 1800000));
        // The adapter is attached only after all seven rows are added, so the list first draws
        // complete.
        listView.setAdapter(adapter);
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(getDialogContext()).inflate(R.layout.dl_mode_screen_timeout, null);
        bindViews(contentView);
        return contentView;
    }


}
