/*
 * Shows a finished draw. The comma-separated numbers from the launching intent become ball images.
 * The lottery code decides whether a sixth and seventh ball appear and which image set they use,
 * and a satisfaction label picks a smiley. Every image is found by building a drawable name at
 * runtime, and the cancel button just closes the screen.
 */
package com.elnevik.smartlottery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class ResultActivity extends TrackedActivity {

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		setContentView(R.layout.root_for_result);
	
		Intent intent = getIntent();
		String final_satisfaction = intent.getStringExtra("final_satisfaction");

		String lott_type = intent.getStringExtra("lott_type");
		String my_balls  = intent.getStringExtra("my_balls");
		
		// All three extras are dereferenced directly, so the caller must supply them. my_balls
		// needs at least five entries, six for FR or BE and seven for EU, or the indexing below
		// throws ArrayIndexOutOfBoundsException.
		String[] data_set = my_balls.split(",");
		
		ImageView ball_1 = (ImageView)findViewById(R.id.ball_1);
		
		ImageView ball_2 = (ImageView)findViewById(R.id.ball_2);
		
		ImageView ball_3 = (ImageView)findViewById(R.id.ball_3);
		ball_2.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

		ImageView ball_4 = (ImageView)findViewById(R.id.ball_4);
		ImageView ball_5 = (ImageView)findViewById(R.id.ball_5);
		ImageView ball_6 = (ImageView)findViewById(R.id.ball_6);
		ImageView ball_7 = (ImageView)findViewById(R.id.ball_7);
		
		// The first five numbers always use the regular ball images, e.g. "7" resolves to drawable
		// loto5_7.
		adapt_ball(ball_1, data_set[0]);
		adapt_ball(ball_2, data_set[1]);
		adapt_ball(ball_3, data_set[2]);
		adapt_ball(ball_4, data_set[3]);
		adapt_ball(ball_5, data_set[4]);
		
		// FR adds one star ball, BE adds one more regular ball and EU adds two star balls. Any
		// other code leaves balls 6 and 7 as the layout defines them.
		if (lott_type.equals("FR")) {
			ball_6.setVisibility(View.VISIBLE);
			adapt_star_ball(ball_6, data_set[5]);
			ball_7.setVisibility(View.GONE);
		} else if (lott_type.equals("BE")) {
			ball_6.setVisibility(View.VISIBLE);
			adapt_ball(ball_6, data_set[5]);
			ball_7.setVisibility(View.GONE);
		} else if (lott_type.equals("EU")) {
			ball_6.setVisibility(View.VISIBLE);
			ball_7.setVisibility(View.VISIBLE);
			adapt_star_ball(ball_6, data_set[5]);
			adapt_star_ball(ball_7, data_set[6]);
		}
		
		ImageView smiley_img = (ImageView)findViewById(R.id.smiley);
		String smiley = null;
		
		// Map the satisfaction label to the name of its smiley drawable
		if (final_satisfaction.equals(getString(R.string.very_low))) {
			smiley ="very_poor";
		} else if (final_satisfaction.equals(getString(R.string.low))) {
			smiley = "poor";
		} else if (final_satisfaction.equals(getString(R.string.medium))) {
			smiley = "average";
		} else if (final_satisfaction.equals(getString(R.string.hight))) {
			smiley = "good";
		} else if (final_satisfaction.equals(getString(R.string.very_hight))) {
			smiley = "very_good";
		} else if (final_satisfaction.equals(getString(R.string.excellent))) {
			smiley = "excellent";
		}
		
		// getIdentifier returns 0 when no drawable carries the built name.
		int id = getResources().getIdentifier("com.elnevik.smartlottery:drawable/"+smiley, null, null);
		
		smiley_img.setImageResource(id);
	
		Button go_cancell = (Button)findViewById(R.id.go_cancell);
		go_cancell.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish(); 
			}
		});
		
	}
	
	/**
	 * Star balls use the loto4_ image set, so the same number gets a different picture than in
	 * adapt_ball, e.g. "3" becomes loto4_3.
	 */
	private void adapt_star_ball(ImageView ball, String number) {
		
		int id = getResources().getIdentifier("com.elnevik.smartlottery:drawable/loto4_"+number, null, null);
		ball.setImageResource(id);

	}


	private void adapt_ball(ImageView ball, String number) {

		int id = getResources().getIdentifier("com.elnevik.smartlottery:drawable/loto5_"+number, null, null);
		ball.setImageResource(id);
	}
	


}
