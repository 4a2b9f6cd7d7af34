package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;

public final class HeaderView extends BaseLayout {
	private WeatherLabelView content = new WeatherLabelView(getContext());
	private PowerView extraView;

	public HeaderView(Context context) {
		super(context);
		this.content.setPadding(0, 0, 0, ThemeConfig.screenWidth * 10 / 720);
		extraView = new PowerView(getContext());
		addView(this.content);
		if(BaseLayout.layoutScale > 0.4f){
			addView(extraView);
		}
	}

	public final void refresh() {
		if (this.content != null) {
			this.content.updateIcon();
		}
	}
}
