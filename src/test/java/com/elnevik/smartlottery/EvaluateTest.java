package com.elnevik.smartlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

	private static final int[] FIELDS = { R.id.et_ball_1, R.id.et_ball_2, R.id.et_ball_3, R.id.et_ball_4,
			R.id.et_ball_5, R.id.et_ball_6, R.id.et_ball_7 };

	private static Activity encode(String type) throws Exception {
		return Screens.open(new Intent(RuntimeEnvironment.getApplication(), EncodeActivity.class)
				.putExtra("lott_type", type));
	}

	private static EditText field(Activity encode, int ball) {
		return (EditText) encode.findViewById(FIELDS[ball - 1]);
	}

	/** Types a set, its numbers separated by commas, into the fields and taps go_evaluate. */
	private static void evaluate(Activity encode, String set) {
		String[] numbers = set.split(",", -1);
		for (int ball = 1; ball <= numbers.length; ball++) {
			field(encode, ball).setText(numbers[ball - 1]);
		}
		encode.findViewById(R.id.go_evaluate).performClick();
	}

	@Test
	public void yourNumbersAreRatedOnTheResultScreen() throws Exception {
		Activity select = Screens.wheelFrom(R.id.button_measure);
		assertEquals("bouton_evaluate", Screens.shown(select, R.id.go_select));
		Activity encode = Screens.open(Screens.chooseOnWheel(select, 1.2f));
		assertEquals(encode.getString(R.string.click_a_ball_to_start), ShadowToast.getTextOfLatestToast());
		assertEquals("loto5_empty", Screens.shown(encode, R.id.ball_6));
		encode.findViewById(R.id.ball_1).performClick();
		assertTrue(field(encode, 1).isFocused());
		assertNotNull(encode.findViewById(R.id.ball_1).getAnimation());

		evaluate(encode, "25,29,23,2,39,31");
		assertEquals("loto5_39", Screens.shown(encode, R.id.ball_5));
		Intent intent = shadowOf(encode).getNextStartedActivity();
		assertEquals("BE", intent.getStringExtra("lott_type"));
		assertEquals("25,29,23,2,39,31,", intent.getStringExtra("my_balls"));
		assertEquals(encode.getString(R.string.very_hight), intent.getStringExtra("final_satisfaction"));

		Activity result = Screens.open(intent);
		assertEquals(Arrays.asList("loto5_25", "loto5_29", "loto5_23", "loto5_2", "loto5_39", "loto5_31"),
				GenerateTest.shownSet(result));
		assertEquals("very_good", Screens.shown(result, R.id.smiley));
		result.findViewById(R.id.go_cancell).performClick();
		assertTrue(result.isFinishing());
	}

	@Test
	public void anOutOfRangeNumberIsCutToItsFirstDigit() throws Exception {
		// lottery, ball, typed, kept, image, latest toast
		Object[][] cases = {
				{ "BE", 1, "46", "4", "loto5_4", R.string.value_not_in_range_be },
				{ "BE", 2, "45", "45", "loto5_45", R.string.click_a_ball_to_start },
				{ "BE", 3, "07", "07", "loto5_7", R.string.click_a_ball_to_start },
				{ "BE", 6, "0", "", "loto5_empty", R.string.value_not_in_range_be },
				{ "FR", 5, "50", "5", "loto5_5", R.string.value_not_in_range_fr },
				{ "FR", 6, "11", "1", "loto4_1", R.string.value_not_in_range_fr_star },
				{ "FR", 6, "10", "10", "loto4_10", R.string.click_a_ball_to_start },
				{ "EU", 5, "51", "5", "loto5_5", R.string.value_not_in_range_eu },
				{ "EU", 7, "12", "1", "loto4_1", R.string.value_not_in_range_eu_star },
				{ "EU", 6, "11", "11", "loto4_11", R.string.click_a_ball_to_start } };
		for (Object[] c : cases) {
			Activity encode = encode((String) c[0]);
			int ball = (Integer) c[1];
			field(encode, ball).setText((String) c[2]);
			assertEquals(c[3], field(encode, ball).getText().toString());
			assertEquals(c[4], Screens.shown(encode, GenerateTest.BALLS[ball - 1]));
			assertEquals(encode.getString((Integer) c[5]), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void repeatedBallsAndEmptySlotsAreRefused() throws Exception {
		// lottery, set, toast
		Object[][] cases = {
				{ "BE", "1,2,3,4,5,1", R.string.select_different_balls_only },
				{ "FR", "1,2,3,2,5,6", R.string.select_different_balls_only },
				{ "BE", "5,2,3,4,05,6", R.string.select_different_balls_only },
				{ "EU", "1,2,3,4,5,3,3", R.string.select_different_balls_only },
				{ "FR", "1,,,,,", R.string.select_different_balls_only },
				{ "BE", "1,2,3,4,5,", R.string.first_fillin_all_slots },
				{ "FR", "1,2,3,4,5,", R.string.first_fillin_all_slots },
				{ "EU", "1,2,3,4,5,3,", R.string.first_fillin_all_slots } };
		for (Object[] c : cases) {
			Activity encode = encode((String) c[0]);
			evaluate(encode, (String) c[1]);
			assertEquals(encode.getString((Integer) c[2]), ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(encode).getNextStartedActivity());
			assertFalse(encode.isFinishing());
		}
	}

	@Test
	public void theLabelFollowsTheThresholdsOfEachLottery() throws Exception {
		// lottery, a set whose score is the highest of its label, smiley
		String[][] cases = {
				{ "BE", "42,38,40,6,37,22", "excellent" },
				{ "BE", "34,44,32,39,7,40", "good" },
				{ "BE", "28,29,32,4,12,36", "average" },
				{ "BE", "24,5,33,9,26,12", "poor" },
				{ "BE", "22,1,28,29,13,11", "very_poor" },
				{ "FR", "44,30,48,42,36,1", "excellent" },
				{ "FR", "43,38,3,46,47,1", "very_good" },
				{ "FR", "25,45,38,23,46,1", "good" },
				{ "FR", "30,33,15,42,21,1", "average" },
				{ "FR", "25,8,9,40,49,1", "poor" },
				{ "FR", "12,30,3,28,1,1", "very_poor" },
				{ "EU", "45,43,19,9,48,11,10", "excellent" },
				{ "EU", "46,8,21,41,32,7,2", "very_good" },
				{ "EU", "12,6,43,1,28,5,1", "good" },
				{ "EU", "15,30,11,50,10,9,3", "average" },
				{ "EU", "24,9,21,15,6,3,8", "poor" },
				{ "EU", "10,18,1,22,25,6,8", "very_poor" } };
		for (String[] c : cases) {
			Activity encode = encode(c[0]);
			evaluate(encode, c[1]);
			Activity result = Screens.open(shadowOf(encode).getNextStartedActivity());
			assertEquals(c[0] + " " + c[1], c[2], Screens.shown(result, R.id.smiley));
		}
	}
}
