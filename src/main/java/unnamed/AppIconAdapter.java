/*
 * Builds one ImageView for each app icon, followed by 15 invisible padding slots, and serves these
 * prebuilt views to a grid. Callers step through the views five at a time: nextPage advances the
 * page index, then currentPageViews returns the five views of that page. The number of pages is
 * fixed once in the constructor from the total slot count.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvator.batterysaver.powerbattery.R;
import com.jalvator.batterysaver.powerbattery.optimize.OptimizeAppView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AppIconAdapter extends BaseAdapter {
    private static final int SLOT_COUNT_PER_ANIMATION = 5;
    private static final int SLOT_COUNT_EXTRA = 15;

    private OptimizeAppView appView;
    private ArrayList<Drawable> icons;
    private SparseArray<View> views;

    private int pageIndex = 0;
    private int pageCount;

    public AppIconAdapter(OptimizeAppView appView, ArrayList<Drawable> icons) {
        this.appView = appView;
        this.icons = icons;

        initViews();

        // Example: 10 icons give 25 slots, which divide by 5, so pageCount = 5 - 1 - 3 = 1. 12
        // icons give 27 slots, so pageCount = 5 - 3 = 2.
        int totalSlotRequired = getCount();

        if (0 == totalSlotRequired % SLOT_COUNT_PER_ANIMATION) {
            pageCount = (totalSlotRequired / SLOT_COUNT_PER_ANIMATION) - 1 - 3;
        } else {
            pageCount = (totalSlotRequired / SLOT_COUNT_PER_ANIMATION) - 3;
        }
    }

    private View viewAt(int i) {
        return views.get(i);
    }

    private List<View> viewsInRange(int min, int max) {
        List<View> pageViews = new LinkedList<>();
        for (int i = min; i <= max; i++) {
            // SparseArray.get returns null for a key it does not hold, so indexes outside the
            // built slots add nulls.
            pageViews.add(viewAt(i));
        }
        return pageViews;
    }

    private void initViews() {
        int iconCount = icons.size();

        views = new SparseArray<>(iconCount);

        // One pixel size serves as both width and height of every slot.
        int size = appView.getResources().getDimensionPixelOffset(R.dimen.front_app_grid_icon_size);

        for (int i = 0; i < iconCount; i++) {
            ImageView v = new ImageView(appView.getContext());
            v.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            v.setImageDrawable(icons.get(i));
            v.setVisibility(View.VISIBLE);
            views.put(i, v);
        }

        // Append extra empty slots.
        int length = views.size();
        // Padding slots take keys length to length+14, carry no drawable and stay invisible, so
        // the last icons still fill a whole page.
        for (int i = length; i < (length + SLOT_COUNT_EXTRA); i++) {
            ImageView v = new ImageView(appView.getContext());
            v.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            v.setVisibility(View.INVISIBLE);

            views.put(i, v);
        }
    }

    public boolean nextPage() {
        // pageIndex starts at 0 and can reach pageCount+1. With pageCount 1, the calls give 0→1
        // true, 1→2 true, then false.
        if (pageCount < pageIndex) {
            return false;
        }

        // Increment first, then used.
        pageIndex++;
        return true;
    }

    public List<View> currentPageViews() {
        // Call nextPage first: at pageIndex 0 the range is -5..-1, which holds no views.
        if (pageIndex - 1 > pageCount) {
            return null;
        } else {
            // Example: pageIndex 2 covers slots 5 to 9.
            int startIndex = (pageIndex - 1) * SLOT_COUNT_PER_ANIMATION;
            int endIndex = startIndex + SLOT_COUNT_PER_ANIMATION - 1;
            return viewsInRange(startIndex, endIndex);
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object getItem(int position) {
        return views.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Always returns the same prebuilt view for a position, and convertView is ignored.
        return views.get(position);
    }
}
