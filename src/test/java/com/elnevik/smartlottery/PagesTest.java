package com.elnevik.smartlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	@Test
	public void howItWorksAndScamsShowTheirPage() throws Exception {
		Activity home = Start.launch().get();
		int[] buttons = { R.id.button_how_it_works, R.id.button_scams };
		String[] pages = { "en-how.html", "en-scam.html" };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			Activity page = Screens.open(shadowOf(home).getNextStartedActivity());
			WebView web = (WebView) page.findViewById(R.id.webView1);
			assertEquals("file:///android_asset/" + pages[i], shadowOf(web).getLastLoadedUrl());
			page.getAssets().open(pages[i]).close();
			page.findViewById(R.id.go_cancell).performClick();
			assertTrue(page.isFinishing());
		}
	}

	@Test
	public void theMenuOpensAboutAndQuits() throws Exception {
		Activity home = Start.launch().get();
		assertTrue(home.getActionBar().isShowing());
		Menu menu = new RoboMenu(home);
		assertTrue(home.onCreateOptionsMenu(menu));
		assertEquals(home.getString(R.string.menu_about), menu.findItem(R.id.options_menu_about).getTitle());
		assertEquals(home.getString(R.string.quit), menu.findItem(R.id.options_menu_quit).getTitle());
		assertTrue(shadowOf(home).clickMenuItem(R.id.options_menu_about));
		Activity about = Screens.open(shadowOf(home).getNextStartedActivity());
		TextView message = (TextView) ((ScrollView) about.findViewById(R.id.scroller)).getChildAt(0);
		assertEquals(about.getString(R.string.message_about), message.getText().toString());
		about.findViewById(R.id.go_cancell).performClick();
		assertTrue(about.isFinishing());

		assertTrue(shadowOf(home).clickMenuItem(R.id.options_menu_quit));
		assertTrue(home.isFinishing());
	}
}
