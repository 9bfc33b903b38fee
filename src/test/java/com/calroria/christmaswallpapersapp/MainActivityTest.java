package com.calroria.christmaswallpapersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MainActivityTest extends AppTest {

	@Test
	public void firstStartShowsTheMenuAndTheAboutDialogOnce() {
		final MainActivity main = start().get();
		for (int id : new int[] {R.id.buttonAtmo, R.id.buttonCities, R.id.buttonLogo,
				R.id.buttonAbout2, R.id.buttonRate, R.id.buttonAnother, R.id.adView}) {
			assertTrue(main.findViewById(id).isShown());
		}
		// This dialog comes from the first start itself, not from any click.
		assertTrue(ShadowDialog.getLatestDialog() instanceof AboutDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(main.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
				.getBoolean("firstrun", true));

		// A second start reads firstrun as false, so the count of shown dialogs stays at 1.
		start();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void aboutButtonShowsVersionAndCopyrightAndCancelDismisses() {
		final MainActivity main = start().get();
		click(main, R.id.buttonAbout2);
		final Dialog dialog = ShadowDialog.getLatestDialog();
		// Two dialogs have now been shown: the first-start one and this one.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		final String info = ((TextView) dialog.findViewById(R.id.info_text)).getText().toString();
		assertTrue(info, info.startsWith(main.getString(R.string.about_version) + "1.0"));
		assertTrue(info, info.endsWith(main.getString(R.string.about_copyright)));
		final TextView description = (TextView) dialog.findViewById(R.id.admob_dialog_text);
		assertEquals("https://www.example.com", description.getUrls()[0].getURL());

		dialog.findViewById(R.id.cancelButtonDialog).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rateButtonOpensThisAppsStorePageOrTheWebPageOrToasts() {
		final MainActivity main = start().get();
		// Robolectric does not check whether an activity resolves until checkActivities is turned
		// on, so the market URI is recorded even though nothing handles it.
		click(main, R.id.buttonRate);
		assertEquals("market://details?id=com.calroria.christmaswallpapersapp",
				shadowOf(main).getNextStartedActivity().getDataString());

		// From here an intent that nothing resolves is not started. A resolve entry is added for
		// the web URI only, so the market try fails and the web try succeeds.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		final String web = "https://play.google.com/store/apps/details?id=com.calroria.christmaswallpapersapp";
		final Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
		final ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(webIntent, browser);
		click(main, R.id.buttonRate);
		assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());

		// With the browser entry removed, neither URI resolves, so both tries fail and the click
		// ends in the toast.
		shadowOf(main.getPackageManager()).removeResolveInfosForIntent(webIntent, "browser");
		click(main, R.id.buttonRate);
		assertEquals(main.getString(R.string.errorStringMarket), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreAppsButtonOpensTheDevelopersPageOrToasts() {
		final MainActivity main = start().get();
		click(main, R.id.buttonAnother);
		assertEquals("market://developer?id=Example+Developer",
				shadowOf(main).getNextStartedActivity().getDataString());

		// Resolution is checked and no entry is added, so both developer URIs fail and the toast
		// is shown.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(main, R.id.buttonAnother);
		assertEquals(main.getString(R.string.errorStringMarket), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachScreenLoadsItsBannerAndDestroysItOnLeaving() {
		final ActivityController<MainActivity> main = start();
		click(main.get(), R.id.buttonLogo);
		final ActivityController<GridActivity> grid = follow(main.get(), GridActivity.class);
		grid.get().<GridView>findViewById(R.id.gridview).performItemClick(null, 0, 0);
		final ActivityController<WallpaperActivity> wallpaper = follow(grid.get(), WallpaperActivity.class);
		// The banner must show the placeholder text after loading and be empty after pause, stop
		// and destroy, which proves the screen's teardown reached the banner.
		for (ActivityController<? extends Activity> screen : List.of(main, grid, wallpaper)) {
			final AdView banner = screen.get().findViewById(R.id.adView);
			assertEquals("Ad", banner.getText().toString());
			screen.pause().stop().destroy();
			assertEquals("", banner.getText().toString());
		}
	}
}
