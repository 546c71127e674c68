/*
 * Tags given to setTags become TextView chips, styled from the values the constructor read.
 * onMeasure and onLayout apply the same wrapping rule, so each row holds as many chips as fit
 * across the width. layoutRow then places each row, centred when gravity is MIDDLE. Clicks go to
 * one listener with the chip's current index, and selection is each chip's own selected state,
 * read and written by position.
 */
package com.privatro.taggroup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows tags as chips in rows across its width, starting a new row where the next chip would not
 * fit. A chip is a TextView; its selected state is the tag's selected state and draws it in the
 * checked colours. Colours, sizes and spacings come from the atg_* attributes (style TagGroup).
 */
public class TagGroup extends ViewGroup {

    public enum TagGravity { MIDDLE }

    public interface OnTagClickListener {
        /**
         * position is the chip's index among the children at the moment of the click.
         */
        void onTagClick(TagGroup tagGroup, String tag, int position);
    }

    private final int textColor;
    private final int backgroundColor;
    private final int borderColor;
    private final int checkedTextColor;
    private final int checkedBackgroundColor;
    private final int checkedBorderColor;
    private final int pressedBackgroundColor;
    private final int borderStrokeWidth;
    private final float textSize;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int horizontalPadding;
    private final int verticalPadding;

    // null: each row starts at the left edge
    private TagGravity gravity;
    private OnTagClickListener onTagClickListener;

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Each attribute comes from the layout first, then the theme's tagGroupStyle, then the
        // TagGroup style. A getter's second argument is used only when none of these sets it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagGroup, R.attr.tagGroupStyle, R.style.TagGroup);
        try {
            textColor = a.getColor(R.styleable.TagGroup_atg_textColor, 0xff3e8e41);
            backgroundColor = a.getColor(R.styleable.TagGroup_atg_backgroundColor, Color.WHITE);
            borderColor = a.getColor(R.styleable.TagGroup_atg_borderColor, 0xff3e8e41);
            checkedTextColor = a.getColor(R.styleable.TagGroup_atg_checkedTextColor, Color.WHITE);
            checkedBackgroundColor = a.getColor(R.styleable.TagGroup_atg_checkedBackgroundColor, 0xff3e8e41);
            checkedBorderColor = a.getColor(R.styleable.TagGroup_atg_checkedBorderColor, 0xff3e8e41);
            pressedBackgroundColor = a.getColor(R.styleable.TagGroup_atg_pressedBackgroundColor, 0xffc8e6c9);
            // Defaults are converted from dp with the screen density: at density 2, the 8dp
            // spacings become 16 px and the border becomes 2 px.
            borderStrokeWidth = a.getDimensionPixelSize(R.styleable.TagGroup_atg_borderStrokeWidth, Math.round(density));
            // 13sp in pixels, so the default also follows the user's font scale.
            textSize = a.getDimension(R.styleable.TagGroup_atg_textSize, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
            horizontalSpacing = a.getDimensionPixelSize(R.styleable.TagGroup_atg_horizontalSpacing, Math.round(8 * density));
            verticalSpacing = a.getDimensionPixelSize(R.styleable.TagGroup_atg_verticalSpacing, Math.round(8 * density));
            horizontalPadding = a.getDimensionPixelSize(R.styleable.TagGroup_atg_horizontalPadding, Math.round(12 * density));
            verticalPadding = a.getDimensionPixelSize(R.styleable.TagGroup_atg_verticalPadding, Math.round(4 * density));
        } finally {
            // Recycled in finally, so the TypedArray is given back even if a lookup throws.
            a.recycle();
        }
    }

    /**
     * Replaces every chip with one per tag, none selected. The list is read now, not kept.
     */
    public void setTags(List<String> tags) {
        // Old chips are dropped along with their selected states; a null list throws after the
        // group has already been emptied.
        removeAllViews();
        for (String tag : tags) {
            addView(newTagView(tag));
        }
    }

    public void setGravity(TagGravity gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setSelectedTag(int position, boolean selected) {
        // position must be between 0 and getChildCount() - 1; getChildAt gives null outside that
        // range, and the call then throws.
        getChildAt(position).setSelected(selected);
    }

    public boolean isSelectedTag(int position) {
        return getChildAt(position).isSelected();
    }

    private TextView newTagView(final String tag) {
        TextView tagView = new TextView(getContext());
        tagView.setText(tag);
        tagView.setGravity(Gravity.CENTER);
        // textSize is already in pixels, so COMPLEX_UNIT_PX applies it without a second
        // conversion.
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // The first matching state set wins, so the selected entry comes first and the empty set,
        // which matches every state, comes last.
        tagView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{checkedTextColor, textColor}));
        StateListDrawable background = new StateListDrawable();
        // The same first-match order applies here, so a selected chip keeps its checked look even
        // while it is pressed.
        background.addState(new int[]{android.R.attr.state_selected}, chip(checkedBackgroundColor, checkedBorderColor));
        background.addState(new int[]{android.R.attr.state_pressed}, chip(pressedBackgroundColor, borderColor));
        background.addState(new int[]{}, chip(backgroundColor, borderColor));
        tagView.setBackground(background);
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagClickListener != null) {
                    // indexOfChild is looked up when the chip is clicked, not captured when the
                    // chip was made.
                    onTagClickListener.onTagClick(TagGroup.this, tag, indexOfChild(v));
                }
            }
        });
        return tagView;
    }

    private Drawable chip(int fillColor, int strokeColor) {
        GradientDrawable chip = new GradientDrawable();
        chip.setColor(fillColor);
        chip.setStroke(borderStrokeWidth, strokeColor);
        // One line of text about textSize tall, plus verticalPadding above and below, makes this
        // radius about half the chip's height: 26 px text with 8 px padding gives 21 px.
        chip.setCornerRadius(textSize / 2 + verticalPadding);
        return chip;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first because the wrapping below needs their measured widths and
        // heights.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // With no width limit, every chip goes on one row.
        int maxRowWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int widest = 0;
        int height = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A chip starts a new row only if the current row already holds a chip, so a chip
            // wider than the row still gets a row to itself. For a 300 px row, 8 px spacing and
            // chips of 120, 120 and 100: the row holds 120, then 248, then 248 + 8 + 100 = 356 >
            // 300, so the third chip wraps and widest is 248.
            if (rowWidth > 0 && rowWidth + horizontalSpacing + child.getMeasuredWidth() > maxRowWidth) {
                widest = Math.max(widest, rowWidth);
                height += rowHeight + verticalSpacing;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? horizontalSpacing : 0) + child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        widest = Math.max(widest, rowWidth);
        height += rowHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The same wrapping rule as onMeasure, applied to the width actually given, so the rows
        // match the measure whenever that width equals the measured one.
        int maxRowWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int rowStart = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (rowWidth > 0 && rowWidth + horizontalSpacing + child.getMeasuredWidth() > maxRowWidth) {
                layoutRow(rowStart, i, rowWidth, maxRowWidth, top);
                top += rowHeight + verticalSpacing;
                rowStart = i;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? horizontalSpacing : 0) + child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The loop places a row only when the next chip overflows, so the last row is placed here;
        // with no children it places nothing.
        layoutRow(rowStart, getChildCount(), rowWidth, maxRowWidth, top);
    }

    /**
     * Places the chips from start to end (exclusive) side by side at the given top; MIDDLE centres
     * the row.
     */
    private void layoutRow(int start, int end, int rowWidth, int maxRowWidth, int top) {
        int left = getPaddingLeft();
        if (gravity == TagGravity.MIDDLE) {
            // The offset is half of the row's free space: a 248 px row in 300 px starts 26 px in.
            // It is clamped at 0 so that an oversized single chip still starts at the left
            // padding.
            left += Math.max(0, (maxRowWidth - rowWidth) / 2);
        }
        for (int i = start; i < end; i++) {
            View child = getChildAt(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth() + horizontalSpacing;
        }
    }
}
