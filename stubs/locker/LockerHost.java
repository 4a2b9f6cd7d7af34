package locker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrotia.goscreenlock.theme.coolight2.getjar.view.LockDragView;
import com.evrotia.goscreenlock.theme.coolight2.getjar.view.RootView;
import com.evrotia.goscreenlock.theme.coolight2.getjar.weather.util.WeatherDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the locker app that loads this theme, a host these machines lack; it runs under
 * Robolectric. It shows the theme's RootView in an Activity, drives its lifecycle, runs the
 * services the theme starts and stops, sends it weather and battery events, and prints the
 * unlock requests the theme sends and the texts its screen shows. Run alone, it starts the theme
 * once and lets a user drag the unlock icon into the ring.
 */
@RunWith(RobolectricTestRunner.class)
public class LockerHost {

	public Activity activity;
	public RootView root;
	public final List<Intent> unlockRequests = new ArrayList<>();
	private ServiceController<? extends Service> service;

	@Test
	public void run() {
		LockerHost host = start(2, 1);
		host.sendWeather(true, 2, 77F, null);
		host.sendEvent("batterylevel", 80);
		System.out.println("The lock screen shows:");
		for (String text : host.visibleTexts()) {
			System.out.println("  " + text);
		}
		ViewGroup ring = host.find(LockDragView.class);
		System.out.println("A user drags the unlock icon into the ring:");
		host.dragOnto(ring.getChildAt(8), ring.getChildAt(4));
		host.destroy();
	}

	// Creates and resumes the theme with the counts of missed calls and unread SMS.
	public static LockerHost start(int calls, int sms) {
		LockerHost host = new LockerHost();
		// A locker shows its theme full-screen, with no title bar.
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
		controller.get().setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		host.activity = controller.setup().get();
		host.activity.registerReceiver(new UnlockReceiver(host),
				new IntentFilter("com.evrotia.goscreenlock.unlock"));
		host.root = new RootView(host.activity);
		host.activity.setContentView(host.root);
		Bundle counts = new Bundle();
		counts.putInt(RootView.CALL_COUNT, calls);
		counts.putInt(RootView.SMS_COUNT, sms);
		host.root.onCreate(counts);
		host.root.onResume();
		host.runServices();
		host.idle(500);
		return host;
	}

	public void destroy() {
		root.onDestroy();
		runServices();
		idle(0);
	}

	// Android runs the services the theme starts and ends those it stops; Robolectric records them.
	public void runServices() {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		Intent started;
		while ((started = app.getNextStartedService()) != null) {
			try {
				Class<? extends Service> type = Class.forName(started.getComponent().getClassName())
						.asSubclass(Service.class);
				service = Robolectric.buildService(type, started).create().startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		if (app.getNextStoppedService() != null && service != null) {
			service.destroy();
			service = null;
		}
	}

	// The weather broadcast, temperatures in Fahrenheit.
	public void sendWeather(boolean succeeded, int type, float curr, WeatherDataBean content) {
		Intent intent = new Intent("com.evrotia.goscreenlock.theme.coolight2.getjar.weatherdfilter");
		intent.putExtra("issucced", succeeded);
		intent.putExtra("cityname", "Here");
		intent.putExtra("type", type);
		intent.putExtra("curr", curr);
		intent.putExtra("content", content);
		activity.sendBroadcast(intent);
		idle(0);
	}

	// An event such as "batterylevel", "batterystate", "call" or "sms".
	public void sendEvent(String type, int param) {
		Bundle event = new Bundle();
		event.putString("type", type);
		event.putInt("param", param);
		root.onEvent(event);
		idle(0);
	}

	// A finger that drags the view from its centre to the target's centre and lifts.
	public void dragOnto(View view, View target) {
		drag(view, target.getLeft() + target.getWidth() / 2 - view.getLeft() - view.getWidth() / 2,
				target.getTop() + target.getHeight() / 2 - view.getTop() - view.getHeight() / 2);
	}

	public void drag(View view, float dx, float dy) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE,
				10 + dx, 10 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP,
				10 + dx, 10 + dy, 0));
		idle(0);
	}

	public void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public <T extends View> T find(Class<T> type) {
		for (View view : all(root, new ArrayList<>())) {
			if (type.isInstance(view)) {
				return type.cast(view);
			}
		}
		return null;
	}

	public List<String> visibleTexts() {
		List<String> texts = new ArrayList<>();
		for (View view : all(root, new ArrayList<>())) {
			if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
				texts.add(((TextView) view).getText().toString());
			}
		}
		return texts;
	}

	private static List<View> all(View view, List<View> views) {
		views.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all(((ViewGroup) view).getChildAt(i), views);
			}
		}
		return views;
	}

	// Records and prints the theme's requests to unlock and open something.
	static final class UnlockReceiver extends BroadcastReceiver {

		final LockerHost host;

		UnlockReceiver(LockerHost host) {
			this.host = host;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			host.unlockRequests.add(intent);
			Bundle share = intent.getBundleExtra("shareIntent");
			Intent target = share == null ? null : share.getParcelable("shareIntent", Intent.class);
			System.out.println("unlock request: theme=" + intent.getStringExtra("theme")
					+ " type=" + intent.getIntExtra("type", -1)
					+ " action=" + intent.getStringExtra("action")
					+ " pkgname=" + intent.getStringExtra("pkgname")
					+ " classname=" + intent.getStringExtra("classname")
					+ (target == null ? "" : " shareIntent=" + (target.getComponent() != null
							? target.getComponent().flattenToShortString() : target.getPackage())));
		}
	}
}
