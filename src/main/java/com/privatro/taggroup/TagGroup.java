package com.privatro.taggroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.List;

// SKELETON: placeholder so the tree compiles; replaced by the real class.
public class TagGroup extends ViewGroup {

    public enum TagGravity { MIDDLE }

    public interface OnTagClickListener {
        void onTagClick(TagGroup tagGroup, String tag, int position);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setTags(List<String> tags) {
    }

    public void setGravity(TagGravity gravity) {
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
    }

    public void setSelectedTag(int position, boolean selected) {
    }

    public boolean isSelectedTag(int position) {
        return false;
    }
}
