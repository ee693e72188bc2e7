package com.lorvevan.nijmeegse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import com.facebook.android.Facebook;
import com.google.ads.AdView;
import com.lorvevan.nijmeegse.utils.SocialManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the launcher activity as the manifest declares it. */
	static MainActivity launch() throws Exception {
		// The class is looked up from the launch intent, so this also checks that the manifest
		// names MainActivity as the launcher; setup runs create, start and resume.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lorvevan.nijmeegse");
		return (MainActivity) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
	}

	static View withText(Activity activity, int text) {
		ArrayList<View> found = new ArrayList<View>();
		// Matches by displayed text, not by id, so views are found by their label; get(0) throws
		// when no view shows the text.
		activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	static Intent showRoute(MainActivity main, int day, int distance) {
		// Day and distance are radio buttons in segmented groups; they are clicked before the
		// route button so its intent carries that choice.
		main.findViewById(day).performClick();
		main.findViewById(distance).performClick();
		withText(main, R.string.toonroute).performClick();
		// getNextStartedActivity removes the intent it returns, so each started intent is read
		// only once.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void startsOnMainScreen() throws Exception {
		MainActivity main = launch();
		// Four days and four distances, each group drawn as a segmented bar.
		assertEquals(4, ((RadioGroup) main.findViewById(R.id.segment_dag)).getChildCount());
		assertEquals(4, ((RadioGroup) main.findViewById(R.id.segment_afstand)).getChildCount());
		assertFalse(((ToggleButton) main.findViewById(R.id.facebookButton)).isChecked());
		assertTrue(main.findViewById(R.id.adView) instanceof AdView);
		assertTrue(withText(main, R.string.toonroute).isShown());
	}

	@Test
	public void routeButtonOpensChosenRoute() throws Exception {
		MainActivity main = launch();
		withText(main, R.string.toonroute).performClick();
		// With nothing clicked, the default choice is day 1 and 30 km.
		assertEquals("Dag 1 30 km - Civiel", shadowOf(main).getNextStartedActivity().getStringExtra("ROUTE"));

		Intent map = showRoute(main, R.id.dag2Button, R.id.afstand50Button);
		assertEquals(NijmeegseMapActivity.class.getName(), map.getComponent().getClassName());
		// ROUTE is DAY and DISTANCE joined by a space: "Dag 2" and "50 km - Civiel".
		assertEquals("Dag 2 50 km - Civiel", map.getStringExtra("ROUTE"));
		assertEquals("Dag 2", map.getStringExtra("DAY"));
		assertEquals("50 km - Civiel", map.getStringExtra("DISTANCE"));
	}

	@Test
	public void aboutMenuOpensAboutScreen() throws Exception {
		MainActivity main = launch();
		shadowOf(main).clickMenuItem(R.id.aboutmenu);
		Intent about = shadowOf(main).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		assertTrue(withText(screen, R.string.abouttext).isShown());
	}

	@Test
	public void facebookToggleSignsInAndOut() throws Exception {
		MainActivity main = launch();
		SocialManager.instance().setSharedPreferences(null); // as in a fresh process
		// Logging out first makes the toggle click start a sign-in rather than a sign-out.
		SocialManager.instance().logout(main);
		main.findViewById(R.id.facebookButton).performClick();
		Intent answer = new Intent().putExtra("access_token", "token-1").putExtra("expires_in", "3600");
		main.onActivityResult(32665, Activity.RESULT_OK, answer);
		SharedPreferences prefs = main.getSharedPreferences("NIJMEEGSE", Activity.MODE_PRIVATE);
		// A successful sign-in is saved under fb_access_token in the NIJMEEGSE preferences, which
		// outlive the activity.
		assertEquals("token-1", prefs.getString("fb_access_token", null));

		// A second launch has to read the saved token back and show the toggle checked.
		MainActivity restarted = launch();
		ToggleButton toggle = (ToggleButton) restarted.findViewById(R.id.facebookButton);
		assertTrue(toggle.isChecked());
		// Clicking the checked toggle signs out, removing the stored token and the session.
		toggle.performClick();
		assertNull(prefs.getString("fb_access_token", null));
		assertFalse(SocialManager.instance().isAuthorized(restarted));
	}

	@Test
	public void signInCancelledStoresNothing() throws Exception {
		MainActivity main = launch();
		SocialManager.instance().logout(main);
		main.findViewById(R.id.facebookButton).performClick();
		// A cancelled result with no data makes the client call onCancel, so no token is kept and
		// the session stays unauthorised.
		main.onActivityResult(32665, Activity.RESULT_CANCELED, null);
		assertFalse(SocialManager.instance().isAuthorized(main));
	}

	private static FacebookActivity postScreen() {
		// FBPOST is the prefilled text, and FBLAT and FBLNG are the point's latitude and longitude
		// in degrees.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FacebookActivity.class)
				.putExtra("FBPOST", "Ik ben bij de Wedren").putExtra("FBLAT", 51.841026).putExtra("FBLNG", 5.866251);
		return Robolectric.buildActivity(FacebookActivity.class, intent).setup().get();
	}

	@Test
	public void postSendsMessageWithMapLink() throws Exception {
		// Runs the posting task on the calling thread, so its request has been made by the time
		// the looper is idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		FacebookActivity post = postScreen();
		assertEquals("Ik ben bij de Wedren", ((EditText) post.findViewById(R.id.facebookpostbox)).getText().toString());
		post.findViewById(R.id.postbutton).performClick();
		// Idling the main looper delivers the task's completion to the screen.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("me/feed", Facebook.lastGraphPath);
		assertEquals("POST", Facebook.lastHttpMethod);
		assertEquals("Ik ben bij de Wedren", Facebook.lastParameters.getString("message"));
		// The picture parameter carries latitude and then longitude as path segments of the map
		// image address.
		assertEquals("https://foursquare.com/mapproxy/51.841026/5.866251/map.png", Facebook.lastParameters.getString("picture"));
		assertEquals(post.getString(R.string.fblink), Facebook.lastParameters.getString("link"));
		// A successful post finishes the screen with RESULT_OK.
		assertTrue(post.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
	}

	@Test
	public void cancelClosesWithoutPosting() throws Exception {
		FacebookActivity post = postScreen();
		// Cancel finishes the screen with RESULT_CANCELED.
		post.findViewById(R.id.cancelbutton).performClick();
		assertTrue(post.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(post).getResultCode());
	}
}
