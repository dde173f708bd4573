/*
 * Lets the user enter one lottery ticket for one of three games, rates it, and opens a result
 * screen. The game comes from the "lott_type" extra ("BE", "FR" or "EU"). onCreate pairs seven
 * ball images with seven text fields. Tapping a ball focuses its field, and editor actions move
 * focus from one field to the next. One shared TextWatcher re-runs the range checks on every field
 * after each edit and redraws the ball images. The evaluate button strips leading zeros and
 * refuses repeated or empty slots. It then sums each ball's score from the game's table, maps the
 * sum to a rating string by thresholds, and passes the rating and the numbers to ResultActivity.
 */
package com.elnevik.smartlottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Every handler branches on lott_type, and that field is set in onCreate before any listener is
 * attached. Slot 6 is a main number for BE and a star for FR and EU, and slot 7 is used only by
 * EU.
 */
public class EncodeActivity extends TrackedActivity {

	/**
	 * Game code read from the launching intent. Only "BE", "FR" and "EU" select behaviour, and any
	 * other value leaves every per-game branch untaken.
	 */
	private String lott_type;
	private int ball_size;

	/**
	 * Ball images in slot order; each one shows the image matching the text of the field with the
	 * same number.
	 */
	private ImageView ball_1;
	private ImageView ball_2;
	private ImageView ball_3;
	private ImageView ball_4;
	private ImageView ball_5;
	private ImageView ball_6;
	private ImageView ball_7;
	/**
	 * Text fields paired by number with the ball images. Their text is what the watchers validate
	 * and what the evaluate button scores.
	 */
	private EditText et_ball_1;
	private EditText et_ball_2;
	private EditText et_ball_3;
	private EditText et_ball_4;
	private EditText et_ball_5;
	private EditText et_ball_6;
	private EditText et_ball_7;
	private String cv_ball_1;
	private String cv_ball_2;
	private String cv_ball_3;
	private String cv_ball_4;
	private String cv_ball_5;
	private String cv_ball_6;
	private String cv_ball_7;
	/**
	 * The ball last zoomed in by set_focus_on_ball. It is null until the first tap, and it is
	 * shrunk back when another ball takes focus.
	 */
	private ImageView current_ball_focus;

	/*
	 * 49 balls for France, 45 balls for Belgium, 50 balls for Europe
	 */

	// index 0 holds the score of ball number 1
	private int[] balls_score_be = { 13, 19, 35, 29, 28, 16, 41, 36, 42, 27,
			26, 17, 30, 33, 31, 21, 40, 10, 12, 22, 38, 37, 24, 23, 8, 20, 39,
			32, 18, 5, 14, 34, 25, 15, 9, 4, 1, 3, 7, 11, 6, 2, 3, 3, 3 };
	/**
	 * FR score table with 49 entries, read at index ball - 1. Only the five main numbers are
	 * looked up in it.
	 */
	private int[] balls_score_fr = { 24, 33, 39, 28, 49, 34, 44, 48, 40, 45,
			46, 43, 47, 29, 37, 25, 41, 26, 38, 32, 20, 22, 15, 35, 36, 42, 31,
			18, 23, 17, 21, 10, 30, 27, 7, 4, 8, 19, 1, 11, 6, 16, 2, 9, 13,
			12, 3, 14, 5 };
	/**
	 * EU score table with 50 entries, read at index ball - 1 for the five main numbers. The two
	 * stars use the 11-entry star table instead.
	 */
	private int[] balls_score_eu = { 25, 18, 39, 34, 50, 38, 48, 40, 44, 47,
			49, 32, 46, 37, 26, 22, 45, 35, 31, 30, 43, 42, 33, 29, 36, 28, 41,
			23, 19, 14, 10, 5, 27, 21, 16, 4, 3, 7, 24, 6, 15, 9, 8, 17, 12, 1,
			13, 2, 11, 20 };

	//keep track of european star balls
	private int[] balls_score_eu_stars = { 3, 7, 10, 8, 11, 6, 9, 5, 4, 2, 1 };

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.root_for_evaluate);

		this.lott_type = getIntent().getStringExtra("lott_type");

		// measure layout heights
		LinearLayout tub_essai_a = (LinearLayout) findViewById(R.id.tub_essai_a);

		// Measuring with unspecified bounds makes getMeasuredHeight return each view's wrapped
		// height before any layout pass has run.
		tub_essai_a.measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		int tub_essai_a_h_1 = tub_essai_a.getMeasuredHeight();

		TableLayout tube_a_essai_1 = (TableLayout) findViewById(R.id.tube_a_essai_1);
		tube_a_essai_1.measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		int tub_a_essai_1_h_1 = tub_essai_a.getMeasuredHeight();

		TableLayout tube_a_essai_1_tr = (TableLayout) findViewById(R.id.tube_a_essai_1);
		tube_a_essai_1_tr.measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);
		int tbr_h_1 = tube_a_essai_1_tr.getMeasuredHeight();

		// The three measured heights go to the log; the second assignment below is the one left in
		// ball_size.
		Log.d("smart_lotto",
				tub_essai_a_h_1 + "/" + tub_a_essai_1_h_1 + "/" + tbr_h_1);

		this.ball_size = tbr_h_1;
		this.ball_size = tub_a_essai_1_h_1;

		this.ball_1 = (ImageView) findViewById(R.id.ball_1);
		this.ball_2 = (ImageView) findViewById(R.id.ball_2);
		this.ball_3 = (ImageView) findViewById(R.id.ball_3);
		this.ball_4 = (ImageView) findViewById(R.id.ball_4);
		this.ball_5 = (ImageView) findViewById(R.id.ball_5);
		this.ball_6 = (ImageView) findViewById(R.id.ball_6);
		this.ball_7 = (ImageView) findViewById(R.id.ball_7);

		Log.d("smart_lotto", "i_ball_size " + this.ball_size);

		// A single watcher instance is added to all seven fields, so an edit in any field
		// revalidates and redraws every slot through generic_keyup_observer.
		TextWatcher fieldValidatorTextWatcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				generic_keyup_observer();
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
		};

		this.et_ball_1 = (EditText) findViewById(R.id.et_ball_1);
		this.et_ball_1.addTextChangedListener(fieldValidatorTextWatcher);
		this.et_ball_2 = (EditText) findViewById(R.id.et_ball_2);
		this.et_ball_2.addTextChangedListener(fieldValidatorTextWatcher);
		this.et_ball_3 = (EditText) findViewById(R.id.et_ball_3);
		this.et_ball_3.addTextChangedListener(fieldValidatorTextWatcher);
		this.et_ball_4 = (EditText) findViewById(R.id.et_ball_4);
		this.et_ball_4.addTextChangedListener(fieldValidatorTextWatcher);
		this.et_ball_5 = (EditText) findViewById(R.id.et_ball_5);
		this.et_ball_5.addTextChangedListener(fieldValidatorTextWatcher);
		this.et_ball_6 = (EditText) findViewById(R.id.et_ball_6);
		this.et_ball_6.addTextChangedListener(fieldValidatorTextWatcher);
		this.et_ball_7 = (EditText) findViewById(R.id.et_ball_7);
		this.et_ball_7.addTextChangedListener(fieldValidatorTextWatcher);

		this.cv_ball_1 = "";
		this.cv_ball_2 = "";
		this.cv_ball_3 = "";
		this.cv_ball_4 = "";
		this.cv_ball_5 = "";
		this.cv_ball_6 = "";
		this.cv_ball_7 = "";

		this.ball_2.measure(View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED);

		// adjust ball 6 & 7 visibility
		if (this.lott_type.equals("FR")) {

			// FR and BE use six slots and EU uses seven, so only EU shows the seventh ball.
			this.ball_6.setVisibility(View.VISIBLE);
			this.ball_7.setVisibility(View.GONE);
		} else if (this.lott_type.equals("BE")) {

			this.ball_6.setVisibility(View.VISIBLE);
			this.ball_7.setVisibility(View.GONE);
		} else if (this.lott_type.equals("EU")) {

			this.ball_6.setVisibility(View.VISIBLE);
			this.ball_7.setVisibility(View.VISIBLE);
		}

		Log.d("smart_lotto", "entering do gen4");

		// clean existing images
		this.adapt_ball(this.ball_1, "empty");
		this.adapt_ball(this.ball_2, "empty");
		this.adapt_ball(this.ball_3, "empty");
		this.adapt_ball(this.ball_4, "empty");
		this.adapt_ball(this.ball_5, "empty");
		// Slot 6 starts with the main-ball image set for BE and the star set for FR and EU,
		// matching the check method the watcher later runs on it.
		if (this.lott_type.equals("BE")) {
			this.adapt_ball(this.ball_6, "empty");
		} else if (this.lott_type.equals("EU")) {

			this.adapt_star_ball(this.ball_6, "empty");
			this.adapt_star_ball(this.ball_7, "empty");
		} else if (this.lott_type.equals("FR")) {
			this.adapt_star_ball(this.ball_6, "empty");
		}

		// help user : tell how to start
		Toast.makeText(EncodeActivity.this,
				getString(R.string.click_a_ball_to_start),
				Toast.LENGTH_LONG).show();

		// Each ball image focuses its own field and zooms in; the same listener shape repeats for
		// all seven slots.
		this.ball_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				set_focus_on_ball(EncodeActivity.this.et_ball_1,
						EncodeActivity.this.ball_1);
			}
		});
		this.ball_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				set_focus_on_ball(EncodeActivity.this.et_ball_2,
						EncodeActivity.this.ball_2);
			}
		});
		this.ball_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				set_focus_on_ball(EncodeActivity.this.et_ball_3,
						EncodeActivity.this.ball_3);
			}
		});
		this.ball_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				set_focus_on_ball(EncodeActivity.this.et_ball_4,
						EncodeActivity.this.ball_4);
			}
		});
		this.ball_5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				set_focus_on_ball(EncodeActivity.this.et_ball_5,
						EncodeActivity.this.ball_5);
			}
		});
		this.ball_6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				set_focus_on_ball(EncodeActivity.this.et_ball_6,
						EncodeActivity.this.ball_6);
			}
		});
		this.ball_7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				set_focus_on_ball(EncodeActivity.this.et_ball_7,
						EncodeActivity.this.ball_7);
			}
		});

		// adjust ball 6 keyboard for country
		if (this.lott_type.equals("BE")) {
			// For six-slot games DONE on field 6 ends the chain of fields. EU keeps NEXT so the
			// keyboard moves on to field 7.
			this.et_ball_6
					.setImeOptions(EditorInfo.IME_ACTION_DONE);
		} else if (this.lott_type.equals("FR")) {
			this.et_ball_6
					.setImeOptions(EditorInfo.IME_ACTION_DONE);

		} else if (this.lott_type.equals("EU")) {
			this.et_ball_6
					.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		}

		// focus next when validate
		this.et_ball_1
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {

						// Returning true marks NEXT as handled, so this focus move replaces the
						// default one. Any other action returns false and gets default handling.
						boolean to_return = false;

						if (actionId == EditorInfo.IME_ACTION_NEXT) {

							set_focus_on_ball(EncodeActivity.this.et_ball_2,
									EncodeActivity.this.ball_2);
							to_return = true;
						}

						return to_return;
					}
				});

		// do the same for all other
		this.et_ball_2
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {

						boolean to_return = false;

						if (actionId == EditorInfo.IME_ACTION_NEXT) {

							set_focus_on_ball(EncodeActivity.this.et_ball_3,
									EncodeActivity.this.ball_3);
							to_return = true;
						}

						return to_return;
					}
				});
		this.et_ball_3
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {

						boolean to_return = false;

						if (actionId == EditorInfo.IME_ACTION_NEXT) {

							set_focus_on_ball(EncodeActivity.this.et_ball_4,
									EncodeActivity.this.ball_4);
							to_return = true;
						}

						return to_return;
					}
				});
		this.et_ball_4
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {

						boolean to_return = false;

						if (actionId == EditorInfo.IME_ACTION_NEXT) {

							set_focus_on_ball(EncodeActivity.this.et_ball_5,
									EncodeActivity.this.ball_5);
							to_return = true;
						}

						return to_return;
					}
				});
		this.et_ball_5
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {

						boolean to_return = false;

						if (actionId == EditorInfo.IME_ACTION_NEXT) {

							set_focus_on_ball(EncodeActivity.this.et_ball_6,
									EncodeActivity.this.ball_6);
							to_return = true;
						}

						return to_return;
					}
				});
		this.et_ball_6
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {

						boolean to_return = false;

						if (actionId == EditorInfo.IME_ACTION_NEXT) {

							set_focus_on_ball(EncodeActivity.this.et_ball_7,
									EncodeActivity.this.ball_7);
							to_return = true;
						}

						else if (actionId == EditorInfo.IME_ACTION_DONE) {

							// On DONE the sixth ball shrinks back. Returning false still lets the
							// default DONE handling run, which closes the keyboard.
							set_adequate_ball_size(EncodeActivity.this.ball_6, 0);
							to_return = false;
						}

						return to_return;
					}
				});
		this.et_ball_7
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {

						boolean to_return = false;

						if (actionId == EditorInfo.IME_ACTION_DONE) {

							// Field 7 is the last EU slot, so only DONE is handled here and the
							// ball shrinks back.
							set_adequate_ball_size(EncodeActivity.this.ball_7, 0);
							to_return = false;
						}

						return to_return;
					}
				});

		// Validates the whole ticket, scores it and opens the result screen. Any refusal shows a
		// toast and leaves the user on this screen.
		ImageView go_evaluate = (ImageView) findViewById(R.id.go_evaluate);
		go_evaluate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Each value is trimmed and stripped of leading zeros before the duplicate check
				// and before parsing, so " 07 " becomes "7".
				String ball_1_str = without_leading_zeros(EncodeActivity.this.et_ball_1.getText()
						.toString().trim());
				String ball_2_str = without_leading_zeros(EncodeActivity.this.et_ball_2.getText()
						.toString().trim());
				String ball_3_str = without_leading_zeros(EncodeActivity.this.et_ball_3.getText()
						.toString().trim());
				String ball_4_str = without_leading_zeros(EncodeActivity.this.et_ball_4.getText()
						.toString().trim());
				String ball_5_str = without_leading_zeros(EncodeActivity.this.et_ball_5.getText()
						.toString().trim());
				String ball_6_str = without_leading_zeros(EncodeActivity.this.et_ball_6.getText()
						.toString().trim());
				String ball_7_str = without_leading_zeros(EncodeActivity.this.et_ball_7.getText()
						.toString().trim());
				// The list grows slot by slot. Each new value is checked against all earlier ones
				// before it is added, so the first repeat stops the chain.
				List<String> ball_set = new ArrayList<String>();

				ball_set.add(ball_1_str);

				// Leading zeros are dropped above, so "05" and "5" count as the same ball. Two empty
				// slots compare equal, so they give the different-balls message before the fill-in
				// check is reached.
				if (ball_set.contains(ball_2_str)) {

					say_different_only();

				} else {

					ball_set.add(ball_2_str);

					if (ball_set.contains(ball_3_str)) {

						say_different_only();

					} else {

						ball_set.add(ball_3_str);

						if (ball_set.contains(ball_4_str)) {

							say_different_only();

						} else {

							ball_set.add(ball_4_str);

							if (ball_set.contains(ball_5_str)) {

								say_different_only();

							} else {

								ball_set.add(ball_5_str);

								// Only BE compares slot 6 with the main numbers. For FR and EU
								// slot 6 is a star, so it is never compared with them.
								if (EncodeActivity.this.lott_type.equals("BE")) {

									if (ball_set.contains(ball_6_str)) {

										say_different_only();

										return;
									}

									ball_set.add(ball_6_str);
								}

								// The EU stars are compared only with each other, so stars 3 and
								// 03 both become "3" and are refused.
								if (EncodeActivity.this.lott_type.equals("EU")
										&& ball_6_str.equals(ball_7_str)) {

									say_different_only();

								} else if (ball_1_str.equals("")
										|| ball_2_str.equals("")
										|| ball_3_str.equals("")
										|| ball_4_str.equals("")
										|| ball_5_str.equals("")
										|| ball_6_str.equals("")) {

									// Slots 1 to 6 are required for every game, so a blank slot
									// reaching this point gets the fill-in message.
									Toast.makeText(
											getApplicationContext(),
											getString(R.string.first_fillin_all_slots),
											Toast.LENGTH_SHORT).show();

								} else if (EncodeActivity.this.lott_type
										.equals("EU") && ball_7_str.equals("")) {

									// Slot 7 must be filled only for EU; BE and FR pass with it
									// blank.
									Toast.makeText(
											getApplicationContext(),
											getString(R.string.first_fillin_all_slots),
											Toast.LENGTH_SHORT).show();

								} else {

									String final_satisfaction = "";

									int total_score;

									if (EncodeActivity.this.lott_type
											.equals("BE")) {

										// Each parsed number minus one indexes the table, so ball
										// 1 reads index 0 and ball 45 reads index 44.
										total_score = EncodeActivity.this.balls_score_be[Integer
												.parseInt(ball_1_str) - 1]
												+ EncodeActivity.this.balls_score_be[Integer
														.parseInt(ball_2_str) - 1]
												+ EncodeActivity.this.balls_score_be[Integer
														.parseInt(ball_3_str) - 1]
												+ EncodeActivity.this.balls_score_be[Integer
														.parseInt(ball_4_str) - 1]
												+ EncodeActivity.this.balls_score_be[Integer
														.parseInt(ball_5_str) - 1]
												+ EncodeActivity.this.balls_score_be[Integer
														.parseInt(ball_6_str) - 1];

										// Lower totals give better ratings. Example: balls 1 to 6
										// score 13+19+35+29+28+16 = 140. That is not above 155 but
										// is above 134, so the rating is "low".
										if (total_score > 155) {

											final_satisfaction = getString(R.string.very_low);

										} else if (total_score > 134) {

											final_satisfaction = getString(R.string.low);

										} else if (total_score > 111) {

											final_satisfaction = getString(R.string.medium);

										} else if (total_score > 90) {

											final_satisfaction = getString(R.string.hight);

										} else if (total_score > 70) {

											final_satisfaction = getString(R.string.very_hight);

										} else {

											final_satisfaction = getString(R.string.excellent);
										}

									} else if (EncodeActivity.this.lott_type
											.equals("FR")) {

										// Only the five main numbers are scored. The FR star in
										// slot 6 must be present but adds nothing to the total.
										total_score = EncodeActivity.this.balls_score_fr[Integer
												.parseInt(ball_1_str) - 1]
												+ EncodeActivity.this.balls_score_fr[Integer
														.parseInt(ball_2_str) - 1]
												+ EncodeActivity.this.balls_score_fr[Integer
														.parseInt(ball_3_str) - 1]
												+ EncodeActivity.this.balls_score_fr[Integer
														.parseInt(ball_4_str) - 1]
												+ EncodeActivity.this.balls_score_fr[Integer
														.parseInt(ball_5_str) - 1];

										// Example: balls 1 to 5 score 24+33+39+28+49 = 173, which
										// is above 140, so the rating is "very low"; a total of 60
										// or less is "excellent".
										if (total_score > 140) {

											final_satisfaction = getString(R.string.very_low);

										} else if (total_score > 120) {

											final_satisfaction = getString(R.string.low);

										} else if (total_score > 95) {

											final_satisfaction = getString(R.string.medium);

										} else if (total_score > 75) {

											final_satisfaction = getString(R.string.hight);

										} else if (total_score > 60) {

											final_satisfaction = getString(R.string.very_hight);

										} else {

											final_satisfaction = getString(R.string.excellent);
										}

									} else if (EncodeActivity.this.lott_type
											.equals("EU")) {

										// The total is five main-ball scores plus two star scores
										// read from balls_score_eu_stars at index star - 1.
										total_score = EncodeActivity.this.balls_score_eu[Integer
												.parseInt(ball_1_str) - 1]
												+ EncodeActivity.this.balls_score_eu[Integer
														.parseInt(ball_2_str) - 1]
												+ EncodeActivity.this.balls_score_eu[Integer
														.parseInt(ball_3_str) - 1]
												+ EncodeActivity.this.balls_score_eu[Integer
														.parseInt(ball_4_str) - 1]
												+ EncodeActivity.this.balls_score_eu[Integer
														.parseInt(ball_5_str) - 1]

												+ EncodeActivity.this.balls_score_eu_stars[Integer
														.parseInt(ball_6_str) - 1]
												+ EncodeActivity.this.balls_score_eu_stars[Integer
														.parseInt(ball_7_str) - 1];

										// Example: balls 1 to 5 give 25+18+39+34+50 = 166, and
										// stars 1 and 2 add 3+7 = 10. The total of 176 is above
										// 170, so the rating is "low".
										if (total_score > 195) {

											final_satisfaction = getString(R.string.very_low);

										} else if (total_score > 170) {

											final_satisfaction = getString(R.string.low);

										} else if (total_score > 140) {

											final_satisfaction = getString(R.string.medium);

										} else if (total_score > 120) {

											final_satisfaction = getString(R.string.hight);

										} else if (total_score > 100) {

											final_satisfaction = getString(R.string.very_hight);

										} else {

											final_satisfaction = getString(R.string.excellent);
										}
									}

									// Finishing before the new screen starts keeps this screen out
									// of the back stack.
									EncodeActivity.this.finish();

									Intent myIntent = new Intent(
											getApplicationContext(),
											ResultActivity.class);
									myIntent.putExtra("lott_type",
											EncodeActivity.this.lott_type);
									myIntent.putExtra("final_satisfaction",
											final_satisfaction);
									// The seven slots are joined with commas in slot order. When
									// slot 7 is blank, as in BE and FR tickets, the string ends
									// with a trailing comma, for example "1,2,3,4,5,6,".
									myIntent.putExtra("my_balls", ball_1_str
											+ ","
											+ ball_2_str
											+ ","
											+ ball_3_str
											+ ","
											+ ball_4_str
											+ ","
											+ ball_5_str
											+ ","
											+ ball_6_str
											+ ","
											+ ball_7_str);

									EncodeActivity.this.startActivityForResult(
											myIntent, 0);
								}
							}
						}
					}
				}
			}

		});
	}

	/**
	 * Shown for every duplicate found by the evaluate button, whichever slot repeats.
	 */
	protected void say_different_only() {

		Toast.makeText(getApplicationContext(),
				getString(R.string.select_different_balls_only),
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Moves the zoom effect and the text input to the given pair. Both tap handlers and NEXT
	 * editor actions go through here, so one ball at a time is zoomed in.
	 */
	protected void set_focus_on_ball(EditText et_ball, ImageView ball) {

		// The previous ball is shrunk first. Tapping the same ball again shrinks it and then zooms
		// it in once more.
		if (this.current_ball_focus != null) {

			// clear it
			set_adequate_ball_size(this.current_ball_focus, 0);
		}

		// The field must be focusable in touch mode for requestFocus to succeed from a tap on the
		// image.
		et_ball
				.setFocusable(true);
		et_ball
				.setFocusableInTouchMode(true);
		et_ball.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT asks for the soft keyboard on the newly focused field without forcing it.
		imm.showSoftInput(et_ball, InputMethodManager.SHOW_IMPLICIT);

		// ball size and remember current one
		this.current_ball_focus = ball;
		set_bigger_ball_size(ball);
	}

	/**
	 * A fresh zoom_in animation is loaded on each call, and any running animation is cleared, so a
	 * second tap restarts the zoom instead of continuing the old one.
	 */
	private void set_bigger_ball_size(ImageView ball) {

		Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
		zoom.reset();
		ball.clearAnimation();
		ball.startAnimation(zoom);
	}

	/**
	 * Plays zoom_out after clearing any running animation, which undoes the zoom-in from
	 * set_bigger_ball_size.
	 */
	private void set_adequate_ball_size(ImageView ball, int size) {

		Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
		zoom.reset();
		ball.clearAnimation();
		ball.startAnimation(zoom);
	}

	/**
	 * Runs after any edit in any field. It checks and redraws every slot used by the current game,
	 * not only the edited one. The returned false is not read by the watcher.
	 */
	public boolean generic_keyup_observer() {

		check_adapted(this.cv_ball_1, this.et_ball_1, this.ball_1);
		check_adapted(this.cv_ball_2, this.et_ball_2, this.ball_2);
		check_adapted(this.cv_ball_3, this.et_ball_3, this.ball_3);
		check_adapted(this.cv_ball_4, this.et_ball_4, this.ball_4);
		check_adapted(this.cv_ball_5, this.et_ball_5, this.ball_5);

		// Slot 6 is range-checked as a main number for BE and as a star for FR and EU; slot 7 is
		// checked only for EU.
		if (this.lott_type.equals("BE")) {

			check_adapted(this.cv_ball_6, this.et_ball_6, this.ball_6);

		} else if (this.lott_type.equals("FR")) {

			check_star_adapted(this.cv_ball_6, this.et_ball_6, this.ball_6);

		} else if (this.lott_type.equals("EU")) {

			check_star_adapted(this.cv_ball_6, this.et_ball_6, this.ball_6);
			check_star_adapted(this.cv_ball_7, this.et_ball_7, this.ball_7);
		}

		return false;
	}

	/**
	 * Checks one main-number field against the game's range of 1 to 45, 49 or 50, corrects it when
	 * outside, and redraws its ball.
	 */
	private void check_adapted(String cv_ball, EditText et_ball, ImageView ball) {

		// keep the typed value within the lottery's range
		String forced_value = et_ball
				.getText().toString();

		// An empty field skips the range check and falls through to draw the empty image.
		if (forced_value.equals("") == false) {

			Integer int_value = Integer.valueOf(forced_value);
			Integer max_limit = null;
			String limit_string = null;

			if (this.lott_type.equals("BE")) {

				max_limit = 45;
				limit_string = getString(R.string.value_not_in_range_be);

			} else if (this.lott_type.equals("FR")) {

				max_limit = 49;
				limit_string = getString(R.string.value_not_in_range_fr);

			} else if (this.lott_type.equals("EU")) {

				max_limit = 50;
				limit_string = getString(R.string.value_not_in_range_eu);
			}

			// Example for BE: "46" is above 45, so a toast shows and only the first digit "4" is
			// kept. "0" is below 1, so the field is cleared.
			if (int_value < 1 || int_value > max_limit) {

				Toast.makeText(getApplicationContext(),
						limit_string, Toast.LENGTH_SHORT).show();

				if (int_value < 1) {

					forced_value = "";

				} else {

					forced_value = forced_value.substring(0, 1);
				}

				// setText fires the shared watcher again, so every check re-runs on the corrected
				// text; the kept digit is in range, so this repeat ends.
				et_ball.setText(forced_value);

				if (forced_value.equals("") == false) {

					// Puts the cursor after the kept digit so typing continues from the end of the
					// field.
					et_ball.setSelection(et_ball
							.getText().length());
				}
			}
		}

		// adapt the ball accordingly
		adapt_ball(ball, forced_value);
	}

	// same check for star balls
	private void check_star_adapted(String cv_ball, EditText et_ball,
			ImageView ball) {

		// keep the typed value within the star range
		String forced_value = et_ball
				.getText().toString();

		if (forced_value.equals("") == false) {

			// Example for EU stars with a limit of 11: "12" becomes "1". For FR the limit is 10,
			// so "11" becomes "1".
			Integer int_value = Integer.valueOf(forced_value);
			Integer max_limit = null;
			String limit_string = null;

			// star limits per lottery
			if (this.lott_type.equals("FR")) {

				max_limit = 10;
				limit_string = getString(R.string.value_not_in_range_fr_star);
			} else if (this.lott_type.equals("EU")) {

				max_limit = 11;
				limit_string = getString(R.string.value_not_in_range_eu_star);
			}

			if (int_value < 1 || int_value > max_limit) {

				Toast.makeText(getApplicationContext(),
						limit_string, Toast.LENGTH_SHORT).show();

				if (int_value < 1) {

					forced_value = "";

				} else {

					forced_value = forced_value.substring(0, 1);
				}

				et_ball.setText(forced_value);

				if (forced_value.equals("") == false) {

					et_ball.setSelection(et_ball
							.getText().length());
				}
			}
		}

		adapt_star_ball(ball, forced_value);
	}

	/**
	 * The image is looked up by name as "loto4_" plus the value without leading zeros, with
	 * "empty" for a blank field.
	 * Values coming from the watchers have already passed the star range check.
	 */
	private void adapt_star_ball(ImageView ball, String value) {

		// use the empty image when no value is given
		if (value.equals("")) {

			value = "empty";
		}

		// The drawable is found by name. For example, the value "07" resolves to loto4_7, and a
		// blank value resolves to loto4_empty.
		int id = this.getResources().getIdentifier(
				"com.elnevik.smartlottery:drawable/loto4_"
						+ without_leading_zeros(value), null,
				null);
		ball.setImageResource(id);
	}

	private void adapt_ball(ImageView ball, String value) {

		// use the empty image when no value is given
		if (value.equals("")) {

			value = "empty";
		}

		// Main balls use the loto5_ image set. For example, "" resolves to loto5_empty and "45"
		// resolves to loto5_45.
		int id = this.getResources().getIdentifier(
				"com.elnevik.smartlottery:drawable/loto5_"
						+ without_leading_zeros(value), null,
				null);
		ball.setImageResource(id);
	}

	/**
	 * A field may hold "05" for ball 5; numbers are compared and images named without the zeros.
	 */
	private static String without_leading_zeros(String value) {

		// The lookahead keeps the last character, so "007" becomes "7", while "0" and "00" both
		// become "0".
		return value.replaceFirst("^0+(?=.)", "");
	}
}
