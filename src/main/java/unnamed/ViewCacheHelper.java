package unnamed;

import android.util.SparseArray;
import android.view.View;

public final class ViewCacheHelper {
    /**
     * Caches findViewById results in a SparseArray held in the view's tag, so the tag must hold
     * nothing else.
     */
    public static <T extends View> T findViewCached(View view, int i) {
        SparseArray sparseArray = (SparseArray) view.getTag();
        if (sparseArray == null) {
            sparseArray = new SparseArray();
            view.setTag(sparseArray);
        }
        View view2 = (View) sparseArray.get(i);
        if (view2 == null) {
            view2 = view.findViewById(i);
            sparseArray.put(i, view2);
        }
        return (T) view2;
    }
}
