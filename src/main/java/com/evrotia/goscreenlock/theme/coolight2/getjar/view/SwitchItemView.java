/*
 * Draws one tappable row of the switch panel: an icon and a label picked by the row's key, under a
 * translucent overlay that shows whether the row is active. A tap flips the local state first. The
 * first key in SwitchPanel.switchKeys drives expand and collapse on the RootView2 callback. Every
 * other key collapses the callback if it is expanded, then broadcasts a state-1 request carrying
 * the row's switch type. The active state is also set from outside through setActive, which
 * SwitchStateReceiver calls.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SwitchItemView extends RelativeLayout implements View.OnClickListener,
		Lifecycle {

	private String switchKey;

	/**
	 * This on/off mark is shown only through the overlay, and both taps and SwitchStateReceiver
	 * write it.
	 */
	private boolean selected;
	private int switchType;
	private RootView2 callback;
	private ImageView iconView;
	private TextView labelView;
	private RelativeLayout.LayoutParams iconParams;
	private RelativeLayout.LayoutParams labelParams;
	private View highlightView;

	public SwitchItemView(Context context, RootView2 callback, String switchKey, int type) {
		super(context);
		selected = false;
		setGravity(Gravity.CENTER_VERTICAL);
		this.callback = callback;
		this.switchKey = switchKey;
		this.switchType = type;
		iconView = new ImageView(getContext());
		// This id lets the label position itself with RIGHT_OF below.
		iconView.setId(30);
		iconView.setImageResource(ThemeConfig.getDrawableId(getContext(), switchKey));
		labelView = new TextView(getContext());
		labelView.setText(ThemeConfig.getStringId(getContext(), switchKey));
		labelView.setTypeface(ThemeConfig.typeface);
		labelView.setTextColor(Color.WHITE);
		labelView.setTextSize(BaseLayout.textSize);
		iconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// Margins scale with screen width against a 720 px base, e.g. 1080 * 30 / 720 = 45 px.
		iconParams.leftMargin = ((ThemeConfig.screenWidth * 30) / 720);

		iconParams.addRule(CENTER_VERTICAL);
		labelParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		labelParams.leftMargin = ((ThemeConfig.screenWidth * 30) / 720);

		labelParams.addRule(CENTER_VERTICAL);
		labelParams.addRule(RIGHT_OF, 30);
		// The overlay is added last and stretched to the whole row, so it is drawn over the icon
		// and label. 0x4d000000 is black at alpha 0x4d, about 30%, and 0 is fully transparent.
		highlightView = new View(getContext());
		highlightView.setBackgroundColor(selected ? 0x4d000000 : 0);
		addView(iconView, iconParams);
		addView(labelView, labelParams);
		addView(highlightView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// themeIndex is read as 1-based, so it must be 1 to 8 to index bgColors; a value of 0
		// would throw ArrayIndexOutOfBoundsException.
		setBackgroundColor(SwitchPanel.bgColors[ThemeConfig.themeIndex - 1]);
		setOnClickListener(this);

	}

	public void setActive(boolean selected) {
		this.selected = selected;
		highlightView
				.setBackgroundColor(this.selected ? 0x4d000000 : 0);
	}

	@Override
	public void onClick(View view) {
		// The flip happens before the branch, so selected below already holds the new state.
		setActive(!selected);
		if (SwitchPanel.switchKeys[0].equals(switchKey)) {
			if (selected) {
				callback.expand();
			} else {
				callback.collapse();
			}
		} else {
			if (callback.expanded) {
				callback.collapse();
			}
			Intent intent = new Intent("com.evrotia.goscreenlock.coolight.switch");
			Bundle bundle = new Bundle();
			bundle.putInt("switch_state", 1);
			bundle.putInt("switch_type", switchType);
			intent.putExtras(bundle);
			getContext().sendBroadcast(intent);
		}
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onCreate(Bundle extra) {
	}

	@Override
	public void onDataUpdate(Bundle data) {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onEvent(Bundle data) {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onThemeChanged() {
		setBackgroundColor(SwitchPanel.bgColors[ThemeConfig.themeIndex - 1]);
		iconView.setImageResource(ThemeConfig.getDrawableId(getContext(), switchKey));
	}
}
