/*
 * Keeps a FilterTag's checked flag in step with its button, then forwards the change to the
 * TagListView's listener, if one is set.
 */
package com.hs.yjseller.view.tagView;

import android.widget.CompoundButton;

import com.hs.yjseller.entities.FilterTag;

/**
 * 标签选中状态变化: 记到标签数据上, 再通知列表的监听者
 */
class TagCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final TagListView view;

    TagCheckedChangeListener(TagListView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ((FilterTag) buttonView.getTag()).setChecked(isChecked);
        // The flag is stored first, so the listener already sees the new state; the button's tag
        // must be a FilterTag and the button a TagView, or the casts throw.
        if (view.mOnTagCheckedChangedListener != null) {
            view.mOnTagCheckedChangedListener.onTagCheckedChanged((TagView) buttonView);
        }
    }
}
