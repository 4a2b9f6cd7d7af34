/*
 * Header row holding a weather label with a small bottom padding, plus a power view that is added
 * only when BaseLayout.layoutScale is above 0.4. refresh forwards to the label's clock.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.content.Context;

public final class HeaderView extends BaseLayout {
	private WeatherLabelView weatherLabel = new WeatherLabelView(getContext());
	private PowerView powerView;

	public HeaderView(Context context) {
		super(context);
		this.weatherLabel.setPadding(0, 0, 0, ThemeConfig.screenWidth * 10 / 720);
		powerView = new PowerView(getContext());
		addView(this.weatherLabel);
		if(BaseLayout.layoutScale > 0.4f){
			addView(powerView);
		}
	}

	public final void refresh() {
		if (this.weatherLabel != null) {
			this.weatherLabel.refreshClock();
		}
	}
}
