/*
 * Click handler for WeatherThemeView's animated corner icon. While owner.flipped is false, a click
 * sets it, swaps the icon to a static image and starts the owner's rotate animation on it. Once
 * flipped is set, clicks launch the "themepreview" action.
 */
package com.evrotia.goscreenlock.theme.coolight2.getjar.view;

import android.view.View;

import com.evrotia.goscreenlock.theme.coolight2.getjar.R;
import com.evrotia.goscreenlock.theme.coolight2.getjar.util.ThemeUtils;

final class PreviewClickListener implements View.OnClickListener {

    final WeatherThemeView owner;

    PreviewClickListener(WeatherThemeView view) {
        owner = view;
    }

    public void onClick(View view) {
        if (owner.flipped) {
            ThemeUtils.launchAction(owner.getContext(),
                    "themepreview");
        } else {
            owner.flipped = true;
            // The icon's current animation is cleared before the image is swapped, so only
            // rotateAnim runs on it.
            owner.animIcon.clearAnimation();
            owner.animIcon.setImageResource(R.drawable.gui);
            owner.animIcon.startAnimation(owner.rotateAnim);
        }
    }
}
