/*
 * attachTo takes the ListView itself, so the adapter can work with the list directly.
 */
package unnamed;

import android.widget.ListView;

/**
 * An adapter that needs to know the ListView it is shown in.
 */
public interface ListViewAttacher {
    void attachTo(ListView listView);
}
