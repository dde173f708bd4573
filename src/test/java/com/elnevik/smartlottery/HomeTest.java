package com.elnevik.smartlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void eachButtonOpensItsScreenAndSendsOneEvent() throws Exception {
		ActivityController<? extends Activity> controller = Start.launch();
		Activity home = controller.get();
		assertEquals(DashBoardActivity.class, home.getClass());
		assertEquals(1, logged("Crashlytics").size());
		assertTrue(logged("EasyTracker").contains("start DashBoardActivity"));

		Object[][] buttons = {
				{ R.id.button_how_it_works, ExplanationActivity.class, null, "How it works" },
				{ R.id.button_generate, SelectALotteryActivity.class, "generate", "Generate" },
				{ R.id.button_measure, SelectALotteryActivity.class, "evaluate", "Evaluate" },
				{ R.id.button_scams, ScamsActivity.class, null, "Scams" } };
		for (Object[] button : buttons) {
			home.findViewById((Integer) button[0]).performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(((Class<?>) button[1]).getName(), next.getComponent().getClassName());
			assertEquals(button[2], next.getStringExtra("for_action"));
			String hit = "hit {hitType=event, category=ui_action, action=" + button[3] + ", label=button_press}";
			assertEquals(1, logged("EasyTracker").stream().filter(hit::equals).count());
		}

		controller.pause().stop();
		assertTrue(logged("EasyTracker").contains("stop DashBoardActivity"));
	}
}
