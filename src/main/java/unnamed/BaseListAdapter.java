/*
 * Base adapter that owns a list of rows, a context and one row layout id; subclasses read the last
 * two through getters when they inflate in getView. addItem and setProcesses change the rows and
 * trigger a redraw.
 */
package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list-backed adapter whose rows inflate one layout; subclasses fill getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int layoutResId;
    private final List<T> items = new ArrayList<>();

    public BaseListAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    public Context getAdapterContext() {
        return context;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with the given items.
     */
    public void setProcesses(Collection<T> newItems) {
        // The argument's elements are copied in, so later changes to the caller's collection do
        // not reach the list.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when rows are inserted or replaced.
        return position;
    }
}
