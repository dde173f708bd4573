package com.elnevik.smartlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GenerateTest {

	static final int[] BALLS = { R.id.ball_1, R.id.ball_2, R.id.ball_3, R.id.ball_4, R.id.ball_5, R.id.ball_6,
			R.id.ball_7 };

	/** The images of the visible balls, such as loto5_12 for ball 12 and loto4_3 for star 3. */
	static List<String> shownSet(Activity activity) {
		List<String> set = new ArrayList<String>();
		for (int id : BALLS) {
			if (activity.findViewById(id).getVisibility() == View.VISIBLE) {
				set.add(Screens.shown(activity, id));
			}
		}
		return set;
	}

	@Test
	public void theLotteryChosenOnTheWheelIsGenerated() throws Exception {
		Activity select = Screens.wheelFrom(R.id.button_generate);
		assertEquals("bouton_draw", Screens.shown(select, R.id.go_select));

		WheelView wheel = (WheelView) select.findViewById(R.id.country);
		View middle = wheel.getChildAt(1);
		assertEquals(3, wheel.getChildCount());
		assertEquals(select.getString(R.string.french_lott), ((TextView) middle.findViewById(R.id.country_name)).getText());
		assertEquals("france", Screens.shown((ImageView) middle.findViewById(R.id.flag)));

		Intent intent = Screens.chooseOnWheel(select, -1.2f);
		assertEquals("EU", intent.getStringExtra("lott_type"));

		Activity generate = Screens.open(intent);
		List<String> first = shownSet(generate);
		assertEquals(7, first.size());
		assertTrue(first.get(4).startsWith("loto5_") && first.get(5).startsWith("loto4_"));
		boolean fresh = false;
		for (int tap = 0; tap < 5 && !fresh; tap++) {
			generate.findViewById(R.id.go_gen).performClick();
			fresh = !shownSet(generate).equals(first);
		}
		assertTrue(fresh);
	}

	@Test
	public void eachSetIsDistinctInRangeAndWithinTheThreshold() throws Exception {
		// lottery, balls, highest ball, stars, highest star, threshold
		Object[][] lotteries = { { "BE", 6, 45, 0, 0, 70 }, { "FR", 5, 49, 1, 10, 70 }, { "EU", 5, 50, 2, 11, 100 } };
		for (Object[] lottery : lotteries) {
			String type = (String) lottery[0];
			Activity generate = Screens.open(new Intent(RuntimeEnvironment.getApplication(), GenerateActivity.class)
					.putExtra("lott_type", type));
			int[] scores = table(generate, "balls_score_" + type.toLowerCase());
			int[] starScores = table(generate, "balls_score_eu_stars");
			for (int tap = 0; tap < 20; tap++) {
				HashSet<Integer> balls = new HashSet<Integer>();
				HashSet<Integer> stars = new HashSet<Integer>();
				int score = 0;
				for (String image : shownSet(generate)) {
					int number = Integer.parseInt(image.substring(6));
					boolean star = image.startsWith("loto4_");
					assertTrue(image, number >= 1 && number <= (Integer) (star ? lottery[4] : lottery[2]));
					assertTrue(image, (star ? stars : balls).add(number));
					score += star ? (type.equals("EU") ? starScores[number - 1] : 0) : scores[number - 1];
				}
				assertEquals(lottery[1], balls.size());
				assertEquals(lottery[3], stars.size());
				assertTrue(type + " " + score, score <= (Integer) lottery[5]);
				generate.findViewById(R.id.go_gen).performClick();
			}
		}
	}

	private static int[] table(Activity activity, String name) throws Exception {
		Field field = activity.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (int[]) field.get(activity);
	}
}
