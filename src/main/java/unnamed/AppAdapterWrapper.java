/*
 * Delegates count, items, ids and views to the wrapped AppListAdapter and adds an entry slide
 * tracked by the highest position animated so far. attachTo must be called before rows are built,
 * because the slide distance is that list's height and rows do not animate without a list.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * The list's adapter: shows AppListAdapter's rows and slides each row in from the bottom of the
 * attached list the first time it appears. Observers are handed to the wrapped adapter, so its
 * changes refresh the list.
 */
public class AppAdapterWrapper extends BaseAdapter implements ListViewAttacher {
    private final AppListAdapter adapter;
    private ListView listView;
    /**
     * Starts at -1 so row 0 counts as new; it only grows, so rows that scroll back into view do
     * not slide again.
     */
    private int lastAnimatedPosition = -1;

    public AppAdapterWrapper(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void attachTo(ListView listView) {
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = adapter.getView(position, convertView, parent);
        if (listView != null && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            // Example: rows 0 to 5 slide in on the first layout; scrolling shows row 6, which
            // slides; scrolling back to row 3 does not.
            view.setTranslationY(listView.getHeight());
            view.animate().translationY(0).setDuration(300).start();
        }
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Registration bypasses BaseAdapter's own observable, so notifyDataSetChanged must be
        // called on the wrapped adapter; called on this wrapper it reaches no list.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }
}
