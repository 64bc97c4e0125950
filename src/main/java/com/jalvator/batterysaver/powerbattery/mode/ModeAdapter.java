/*
 * Builds list rows for ModeActivity. getView inflates a row only when no recycled view is given,
 * finds its children through ViewCacheHelper, then fills them from the mode at that position. The
 * current-mode id is fixed in the constructor, so ModeActivity makes a new adapter to move the
 * mark.
 */
package com.jalvator.batterysaver.powerbattery.mode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvator.batterysaver.powerbattery.R;

import unnamed.BaseListAdapter;
import unnamed.ViewCacheHelper;

/**
 * One row per mode: its name, a mark when it is the current mode, and an edit button that the
 * activity handles.
 */
public class ModeAdapter extends BaseListAdapter<ModeModel> {

    private final ModeActivity activity;
    /**
     * Compared with each row's mode id. Changing the current mode needs a new adapter.
     */
    private final int currentModeId;

    public ModeAdapter(ModeActivity activity, int currentModeId) {
        super(activity, R.layout.item_mode);
        this.activity = activity;
        this.currentModeId = currentModeId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A non-null view is a recycled row, so every child below must be set again for the new
        // position.
        if (view == null) {
            view = LayoutInflater.from(getAdapterContext()).inflate(getLayoutResId(), parent, false);
        }
        ModeModel mode = getItem(position);
        TextView name = ViewCacheHelper.findViewCached(view, R.id.tv_mode_name);
        name.setText(mode.getName());
        // INVISIBLE rather than GONE keeps the mark's space, so the rows lay out the same with or
        // without it.
        ViewCacheHelper.findViewCached(view, R.id.iv_current_mode).setVisibility(mode.getId() == currentModeId ? View.VISIBLE : View.INVISIBLE);
        // The edit button carries its mode in its tag (the row's own tag holds the view cache).
        View edit = ViewCacheHelper.findViewCached(view, R.id.btn_edit_mode);
        // Set on every bind, because a recycled row would otherwise keep the tag of the mode it
        // showed before.
        edit.setTag(mode);
        // All rows share the activity as listener, and ModeActivity.onClick tells them apart by
        // the tag.
        edit.setOnClickListener(activity);
        return view;
    }
}
