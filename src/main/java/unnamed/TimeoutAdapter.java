/*
 * List adapter for screen-timeout choices. Each row shows a TimeoutItem's label, and the selected
 * item gets a darker text color and a visible check view. Tapping a row reports its timeout to the
 * listener set through setListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvator.batterysaver.powerbattery.R;

public class TimeoutAdapter extends BaseListAdapter<TimeoutItem> {

    TimeoutChangeListener listener;
    public TimeoutAdapter(Context context) {
        super(context, R.layout.item_timeout);
    }

    public void setListener(TimeoutChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A row view supplied by the list is reused; only a null view is inflated.
        if (view == null) {
            view = LayoutInflater.from(getAdapterContext()).inflate(getLayoutResId(), null, false);
        }
        TimeoutItem item = getItem(position);
        TextView text = ViewCacheHelper.findViewCached(view, R.id.value_item_time_out_setting);
        text.setText(item.label);
        // Both branches set the text color, and the check visibility is set every time. This
        // matters because a recycled row still carries the previous item's state.
        if (item.selected) {
            text.setTextColor(Color.parseColor("#2c3e50"));
        } else {
            text.setTextColor(ContextCompat.getColor(getAdapterContext(), R.color.text_color_new));
        }
        ViewCacheHelper.findViewCached(view, R.id.iv_selected).setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        // A new click listener on each bind ties the row to the item now at this position. With no
        // listener set, taps do nothing.
        view.setOnClickListener(new TimeoutItemClickListener(this, item));
        return view;
    }

}
