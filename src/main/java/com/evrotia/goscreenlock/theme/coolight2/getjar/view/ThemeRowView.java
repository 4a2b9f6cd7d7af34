/*
 * One horizontal, vertically centered row of the theme picker's thumbnails. Each item is 100
 * design pixels square, with equal left and right margins and 25 design pixels of padding around
 * the row.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

final class ThemeRowView extends BaseLayout {

    final ThemePickerView picker;
    private List<ImageView> items;
    private int itemSpacing;

    public ThemeRowView(ThemePickerView picker,
            Context context, List<ImageView> items) {
        super(context);
        this.picker = picker;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(ThemeConfig.screenWidth * 25 / 720,
                ThemeConfig.screenWidth * 25 / 720, ThemeConfig.screenWidth
                        * 25 / 720, ThemeConfig.screenWidth * 25 / 720);
        this.items = items;
        // Integer arithmetic. On a 720 px screen the spacing is (720 - 450) / 8 = 33, so four
        // items take 4 × 100 + 8 × 33 + 2 × 25 = 714 px, which fits the width.
        this.itemSpacing = ((ThemeConfig.screenWidth - 450
                * ThemeConfig.screenWidth / 720) / 8);
        for (int i = 0; i < this.items.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ThemeConfig.screenWidth * 100 / 720,
                    ThemeConfig.screenWidth * 100 / 720);
            layoutParams.leftMargin = this.itemSpacing;
            layoutParams.rightMargin = this.itemSpacing;
            addView(this.items.get(i), layoutParams);
        }
    }
}
