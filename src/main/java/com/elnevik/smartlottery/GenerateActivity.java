/*
 * Draws a lottery combination for one of three games and shows each number as a ball image with an
 * entry animation. The game code comes from the lott_type intent extra and steers every method. BE
 * draws six balls from 1 to 45, FR five from 1 to 49, and EU five from 1 to 50 plus two stars from
 * 1 to 11. get_data_set keeps redrawing until the sum of per-number scores from the fixed tables
 * is at or below a threshold, and do_generate places the result on screen. The draw runs once when
 * the screen opens and again on each press of the generate image.
 */
package com.elnevik.smartlottery;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class GenerateActivity extends TrackedActivity {
	
	/**
	 * Game code from the intent: "BE", "FR" or "EU". It must be set before do_generate runs, since
	 * every branch compares against it.
	 */
	private String lott_type; 
	
	/**
	 * Score per BE ball, indexed by ball number minus one: 45 entries for balls 1 to 45, so ball
	 * 37 scores 1 and ball 7 scores 41.
	 */
	private int[] balls_score_be = new int[] {13, 19, 35, 29, 28, 16, 41, 36, 42, 27, 26, 17, 30, 33, 31, 21, 
			40, 10, 12, 22, 38, 37, 24, 23, 8, 20, 39, 32, 18, 5, 14, 34, 25, 15, 9, 4, 1, 3, 7, 11, 6, 2, 3, 3,
			3};
	
	/**
	 * FR scores, 49 entries for balls 1 to 49, read the same way as the BE table.
	 */
	private int[] balls_score_fr = new int[] {
			24, 33, 39, 28, 49, 34, 44, 48, 40, 45, 46, 43, 47, 29, 
			37, 25, 41, 26, 38, 32, 20, 22, 15, 35, 36, 42, 31, 18, 23, 17, 21, 10, 30, 27, 7, 4,
			8, 19, 1, 11, 6, 16, 2, 9, 13, 12, 3, 14, 5};
	
	/**
	 * EU ball scores, 50 entries for balls 1 to 50.
	 */
	private int[] balls_score_eu = new int[] {
			25, 18, 39, 34, 50, 38, 48, 40, 44, 47, 49, 32, 46, 37, 
			26, 22, 45, 35, 31, 30, 43, 42, 33, 29, 36, 28, 41, 23, 19, 14, 10, 5, 27, 21,
			16, 4, 3, 7, 24, 6, 15, 9, 8, 17, 12, 1, 13, 2, 11, 20};
	
    /**
     * EU star scores, 11 entries for stars 1 to 11; star n reads index n minus one.
     */
    private int[] balls_score_eu_stars = new int[] {3, 7, 10, 8, 11, 6, 9, 5, 4, 2, 1};

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.root_for_generate);
        
        lott_type = getIntent().getStringExtra("lott_type");
        
        ImageView go_gen = (ImageView) findViewById(R.id.go_gen);
        go_gen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			
				do_generate();
				
			}
        	
        	
        }); 

        // Draws once straight away so numbers show without a tap; the listener above repeats the
        // draw on each press.
        do_generate();
   
	}
	
	/**
	 * Returns a value from lower up to higher minus one, because Math.random() is below 1 and the
	 * cast truncates. For EU, higher 51 gives 1 to 50, matching the 50-entry table; each bound is
	 * one past the game's largest ball.
	 */
	private int get_random_ball() {
		
		int lower = 1;
		int higher = 0;
		
		if(lott_type.equals("BE")) {
			
			higher = 46;
			
		} else if(lott_type.equals("FR")) {
			
			higher = 50;
			
		} else if(lott_type.equals("EU")) {
			
			higher = 51;
			
		}
		
		return (int)(Math.random() * (higher-lower)) + lower;
		
	}
	
	/**
	 * Same formula as get_random_ball with a fixed bound, giving stars 1 to 11.
	 */
	private int get_random_star() {
		
		int lower = 1;
		int higher = 12;
		
		return (int)(Math.random() * (higher-lower)) + lower;
		
	}
	
	protected String[] get_data_set() {
		
		Log.d("smart_lotto", "entering get_data_set");
		

		String[] data_set;
		int[] balls_score = null;
		
		// Highest accepted total score: 70 for the six BE or five FR balls, and 100 for EU, whose
		// total also includes both stars.
		int score_to_satisfy = 0;
		
		if(lott_type.equals("BE")) {
			
		 score_to_satisfy = 70;
		 balls_score = balls_score_be;
		
		} else if(lott_type.equals("FR")) {
			
		 score_to_satisfy = 70;
		 balls_score = balls_score_fr;
			
		} else if(lott_type.equals("EU")) {
			
		 score_to_satisfy = 100;			
		 balls_score = balls_score_eu;
			
		}
		
		int ball_1=0;
		int ball_2=0;
		int ball_3=0;
		int ball_4=0;
		int ball_5=0;
		int ball_6=0;
		
		int star_1=0;
		int star_2=0;
		
		// Starts above every threshold so the loop body runs at least once.
		int score=1000;
		
		Log.d("smart_lotto", "entering get_data_set 1");
		
		// draw until the combined score of the drawn numbers is low enough
		while(score>score_to_satisfy) {
			
			Log.d("smart_lotto", "entering get_data_set score " + score);
			
			// Both lists are rebuilt on each pass, so a duplicate discards the whole combination
			// and the next pass starts from scratch instead of redrawing just that ball.
			List<Integer> ball_set = new ArrayList<Integer>();
			List<Integer> star_set = new ArrayList<Integer>();
			
			ball_1 = get_random_ball();
			
			ball_set.add(ball_1);
			
			ball_2 = get_random_ball();
			
			if(ball_set.contains(ball_2)) {
				
				Log.d("smart_lotto", "entering get_data_set continue1");
				
				continue;
				
			}
			ball_set.add(ball_2);
			
			ball_3 = get_random_ball();
			
			if(ball_set.contains(ball_3)) {
				
				Log.d("smart_lotto", "entering get_data_set continue2");
				
				continue;
				
			}
			ball_set.add(ball_3);
			
			
			ball_4 = get_random_ball();
			
			if(ball_set.contains(ball_4)) {
				
				Log.d("smart_lotto", "entering get_data_set continue3");
				
				continue;
				
			}	
			ball_set.add(ball_4);
			
			ball_5 = get_random_ball();
			
			if(ball_set.contains(ball_5)) {
				
				Log.d("smart_lotto", "entering get_data_set continue4");
				
				continue;
				
			}	
			ball_set.add(ball_5);
			
			// Only BE draws a sixth ball; for FR and EU ball_6 stays 0 and is not used in the
			// score or the result.
			if(lott_type.equals("BE")) {
				
				ball_6 = get_random_ball();
				
				if(ball_set.contains(ball_6)) {
					
					Log.d("smart_lotto", "entering get_data_set continue5");
					
					continue;
					
				}	
				ball_set.add(ball_6);
				
			}
			
			if(lott_type.equals("EU")) {
				
				star_1 = get_random_star();
				
				if(star_set.contains(star_1)) {
					
					Log.d("smart_lotto", "entering get_data_set continue6");
					
					continue;
					
				}
				star_set.add(star_1);
				
				star_2 = get_random_star();
				
				if(star_set.contains(star_2)) {
					
					Log.d("smart_lotto", "entering get_data_set continue7");
					
					continue;
					
				}
				star_set.add(star_2);
				
			}	
			
			Log.d("smart_lotto", "entering get_data_set abc");
			
			// Each number reads its table entry at number minus one. Example for BE with balls 30,
			// 36, 37, 38, 39 and 42: 5 + 4 + 1 + 3 + 7 + 2 = 22, which is at or below 70, so the
			// loop ends and that set is returned.
			score = balls_score[ball_1-1]+ 
					balls_score[ball_2-1]+
					balls_score[ball_3-1]+
					balls_score[ball_4-1]+
					balls_score[ball_5-1];
			
			if(lott_type.equals("BE")) {
				score = score + balls_score[ball_6-1];
			}
			
			if(lott_type.equals("EU")) {
				score = score + balls_score_eu_stars[star_1-1];
				score = score + balls_score_eu_stars[star_2-1];
			}
		
		}
		
		
		Log.d("smart_lotto", "entering get_data_set2");
		
		// The array length depends on the game: six numbers for BE, five for FR, and seven for EU
		// with the two stars last. do_generate reads these fixed positions.
		if(lott_type.equals("BE")) {
			
			data_set = new String[] {
					Integer.toString(ball_1), 
					Integer.toString(ball_2), 
					Integer.toString(ball_3),
					Integer.toString(ball_4),
					Integer.toString(ball_5),
					Integer.toString(ball_6)};

		} else if(lott_type.equals("FR")) {
			
			data_set = new String[] {
					Integer.toString(ball_1), 
					Integer.toString(ball_2), 
					Integer.toString(ball_3),
					Integer.toString(ball_4),
					Integer.toString(ball_5)};

		} else if(lott_type.equals("EU")) {
			
			data_set = new String[] {
					Integer.toString(ball_1), 
					Integer.toString(ball_2), 
					Integer.toString(ball_3),
					Integer.toString(ball_4),
					Integer.toString(ball_5),
					Integer.toString(star_1),
					Integer.toString(star_2)};

		} else {
			
			Log.d("smart_lotto", "should not come here!!!");
			data_set = null;
			
		}
			 
		return data_set;

	}
	
	protected void do_generate() {
		
		Log.d("smart_lotto", "entering do gen");
		
		ImageView ball_1 = (ImageView) findViewById(R.id.ball_1);

		ImageView ball_2 = (ImageView) findViewById(R.id.ball_2);
		ball_2.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		
		ImageView ball_3 = (ImageView) findViewById(R.id.ball_3);
		
		ImageView ball_4 = (ImageView) findViewById(R.id.ball_4);
		
		ImageView ball_5 = (ImageView) findViewById(R.id.ball_5);
		
		ImageView ball_6 = (ImageView) findViewById(R.id.ball_6);
		
		ImageView ball_7 = (ImageView) findViewById(R.id.ball_7);
		
		//set the number of balls to draw
		if(lott_type.equals("FR")) {

			ball_6.setVisibility(View.VISIBLE);
			ball_7.setVisibility(View.GONE);
			
			
		} else if(lott_type.equals("BE")) {
			
			ball_6.setVisibility(View.VISIBLE);
			ball_7.setVisibility(View.GONE);
			
		} else if(lott_type.equals("EU")) {
			
			ball_6.setVisibility(View.VISIBLE);
			ball_7.setVisibility(View.VISIBLE);
			
		}
		
		Log.d("smart_lotto", "entering do gen1");

        Animation animation_one = AnimationUtils.loadAnimation(this, R.anim.anim_one);
        Animation animation_two = AnimationUtils.loadAnimation(this, R.anim.anim_two);
        Animation animation_three = AnimationUtils.loadAnimation(this, R.anim.anim_three);
        Animation animation_four = AnimationUtils.loadAnimation(this, R.anim.anim_four);
        Animation animation_five = AnimationUtils.loadAnimation(this, R.anim.anim_five);
        Animation animation_six = AnimationUtils.loadAnimation(this, R.anim.anim_six);
        Animation animation_seven = AnimationUtils.loadAnimation(this, R.anim.anim_seven);
        
        
        //clear animations
        
		Log.d("smart_lotto", "entering do gen3");
		
		// Clearing first cancels any animation still running from a previous tap, so each
		// startAnimation below begins from its start.
		ball_1.clearAnimation();
		ball_2.clearAnimation();
		ball_3.clearAnimation();
		ball_4.clearAnimation();
		ball_5.clearAnimation();
		ball_6.clearAnimation();
		ball_7.clearAnimation();
	    
		// Each ball gets its own animation resource. EU uses seven, so its mapping shifts by one
		// compared with BE and FR.
		if(lott_type.equals("BE")) {
			
	        ball_6.startAnimation(animation_three);
	        ball_5.startAnimation(animation_two);
	        ball_4.startAnimation(animation_one);
	        ball_3.startAnimation(animation_six);
	        ball_2.startAnimation(animation_five);
	        ball_1.startAnimation(animation_four);
	        
		} else if(lott_type.equals("FR")) {
			
			ball_6.startAnimation(animation_three);
	        ball_5.startAnimation(animation_two);
	        ball_4.startAnimation(animation_one);
	        ball_3.startAnimation(animation_six);
	        ball_2.startAnimation(animation_five);
	        ball_1.startAnimation(animation_four);
	        
		} else if(lott_type.equals("EU")) {
			
			ball_7.startAnimation(animation_four);
	        ball_6.startAnimation(animation_three);
	        ball_5.startAnimation(animation_two);
	        ball_4.startAnimation(animation_one);
	        ball_3.startAnimation(animation_seven);
	        ball_2.startAnimation(animation_six);
	        ball_1.startAnimation(animation_five);
			
		}
      
		Log.d("smart_lotto", "entering do gen4");
		
		String[] data_set = get_data_set();

		//set the image source
		adapt_ball(ball_1, data_set[0]);
		adapt_ball(ball_2, data_set[1]);
		adapt_ball(ball_3, data_set[2]);
		adapt_ball(ball_4, data_set[3]);
		adapt_ball(ball_5, data_set[4]);
		
		if(lott_type.equals("BE")) {
			
			adapt_ball(ball_6, data_set[5]);

		} else if(lott_type.equals("FR")) {
			
			// FR shows an extra star image numbered 1 to 10, drawn here separately from
			// get_data_set and not counted in the score.
			int random_star = (int)(Math.random() * 10) + 1;
			adapt_star_ball(ball_6, Integer.toString(random_star));

		} else if(lott_type.equals("EU")) {
			
			adapt_star_ball(ball_6, data_set[5]);
			adapt_star_ball(ball_7, data_set[6]);

		}
		
		Log.d("smart_lotto", "entering do gen5");
		
		
	}
	
	/**
	 * Looks up by name at run time, through getIdentifier, the drawable called loto4_ followed by
	 * the number, for example loto4_7 for star 7.
	 */
	private void adapt_star_ball(ImageView ball, String number) {
		
		int resId = getResources().getIdentifier("com.elnevik.smartlottery:drawable/loto4_"+number, null, null);
		ball.setImageResource(resId);
		
	}
	
	
	/**
	 * Same lookup as adapt_star_ball but with the loto5_ prefix, used for the main balls.
	 */
	private void adapt_ball(ImageView ball, String number) {
		
		int resId = getResources().getIdentifier("com.elnevik.smartlottery:drawable/loto5_"+number, null, null);
		ball.setImageResource(resId);
		
	}
	

}
