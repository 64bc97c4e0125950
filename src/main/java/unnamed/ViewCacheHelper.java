/*
 * Caches child-view lookups per parent in a SparseArray stored as the parent's tag, so repeated
 * calls for the same id skip findViewById.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public final class ViewCacheHelper {
    public static <T extends View> T findViewCached(View view, int id) {
        // This takes over the view's tag. A tag of any other type throws ClassCastException here.
        SparseArray<View> sparseArray = (SparseArray<View>) view.getTag();
        if (sparseArray == null) {
            sparseArray = new SparseArray<>();
            view.setTag(sparseArray);
        }
        View child = sparseArray.get(id);
        // A null lookup is stored but never counts as cached, so a missing id is searched again on
        // each call.
        if (child == null) {
            child = view.findViewById(id);
            sparseArray.put(id, child);
        }
        return (T) child;
    }
}
