/*
 * Theme picker panel: a back button above two rows of four thumbnails, coolight_1 to coolight_8,
 * laid out by ThemeRowView. A thumbnail click stores its 1-based tag in ThemeConfig.themeIndex,
 * saves it through ThemeSettingProvider and calls the listener's onThemeChanged. The back button
 * calls the listener's collapse instead. All of this view's clicks arrive in onClick, which tells
 * them apart by identity and tag.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrotia.goscreenlock.theme.coolight2.getjar.ThemeSettingProvider;

import java.util.ArrayList;
import java.util.List;

public final class ThemePickerView extends BaseLayout implements View.OnClickListener {

	private ImageView backButton;
	private RootView2 listener;
	private List<ImageView> topItems;
	private List<ImageView> bottomItems;

	public ThemePickerView(Context context, RootView2 listener) {
		super(context);
		this.listener = listener;
		if (this.topItems == null) {
			this.topItems = new ArrayList<>();
		}
		if (this.bottomItems == null) {
			this.bottomItems = new ArrayList<>();
		}
		// The tag holds the theme number as an Integer, which onClick unboxes. Thumbnails 1 to 4
		// go to the top row and 5 to 8 to the bottom row.
		for (int i = 0; i < 8; i++) {
			int id = i + 1;
			ImageView image = new ImageView(getContext());
			image.setImageResource(ThemeConfig.getDrawableId(getContext(),
					"coolight_" + id));
			image.setTag(id);
			image.setOnClickListener(this);
			if (i < 4)
				this.topItems.add(image);
			else {
				this.bottomItems.add(image);
			}
		}
		this.backButton = new ImageView(getContext());
		this.backButton.setImageResource(ThemeConfig.getDrawableId(getContext(),
				"coolight_0"));
		this.backButton.setOnClickListener(this);
		// The button is a full screen width wide, but 325 px of padding on each side on a 720 px
		// screen leaves its image 70 px wide, centered.
		this.backButton.setPadding(ThemeConfig.screenWidth * 325 / 720,
				ThemeConfig.screenWidth * 15 / 720,
				ThemeConfig.screenWidth * 325 / 720,
				ThemeConfig.screenWidth * 15 / 720);
		addView(this.backButton, new LinearLayout.LayoutParams(
				ThemeConfig.screenWidth, ThemeConfig.screenWidth * 100 / 720));
		addView(new ThemeRowView(this, getContext(), this.topItems),
				new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(new ThemeRowView(this, getContext(), this.bottomItems),
				new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setBackgroundColor(-1828716544);
	}

	public final void onClick(View v) {
		try {
			// The back button is matched by identity, so it needs no tag. Any exception in either
			// branch is swallowed.
			if (this.backButton == v) {
				this.listener.collapse();
			} else {
				// themeIndex changes before anything else, so every later getDrawableId call
				// resolves the chosen theme's drawables. The index is saved as a decimal string.
				ThemeConfig.themeIndex = (Integer) v.getTag();
				ThemeSettingProvider.saveThemeIndex(getContext(),
						ThemeConfig.themeIndex + "");
				if (this.listener != null)
					this.listener.onThemeChanged();
			}
		} catch (Exception e) {
			;
		}
	}
}
