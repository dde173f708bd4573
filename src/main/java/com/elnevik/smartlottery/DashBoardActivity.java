/*
 * Shows the home screen as a grid of four image buttons with an options menu. Each button opens
 * another screen through startActivityForResult with request code 0. It then reports the press as
 * an analytics event through logButtonClick, which uses the tracker fetched in onCreate. The
 * Generate and Evaluate buttons open the same selection screen and differ only in the for_action
 * extra they send. The menu opens the about screen or finishes this activity.
 */
package com.elnevik.smartlottery;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

public class DashBoardActivity extends TrackedActivity {
	
	private ImageView button_how_it_works;
	private ImageView button_generate;
	private ImageView button_measure;
	private ImageView button_scams;
	private EasyTracker easyTracker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        Crashlytics.start(this);
        
        // Kept in a field because each click handler logs through logButtonClick long after
        // onCreate has returned.
        easyTracker = EasyTracker.getInstance(this);
		
	
		
		setContentView(R.layout.tab_grid);
		
		
		button_how_it_works = (ImageView) findViewById(R.id.button_how_it_works);
		button_how_it_works.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			
		        Intent myIntent = new Intent(v.getContext(), ExplanationActivity.class);
		        startActivityForResult(myIntent, 0);
		        
		        logButtonClick("How it works");
				
			}
			
		});
		
		button_generate = (ImageView) findViewById(R.id.button_generate);
		button_generate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent myIntent = new Intent(v.getContext(), SelectALotteryActivity.class);
				// Same target as the Evaluate button below; the value "generate" under the key
				// for_action is the only difference between the two intents.
				myIntent.putExtra("for_action", "generate");
				startActivityForResult(myIntent, 0);
				
				logButtonClick("Generate");
			}
			
			
		});
		
		button_measure = (ImageView) findViewById(R.id.button_measure);
		button_measure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent myIntent = new Intent(v.getContext(), SelectALotteryActivity.class);
				myIntent.putExtra("for_action", "evaluate");
				startActivityForResult(myIntent, 0);
				
				logButtonClick("Evaluate");
	
			}
			
		});
		
		button_scams = (ImageView) findViewById(R.id.button_scams);
		button_scams.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent myIntent = new Intent(v.getContext(), ScamsActivity.class);
				startActivityForResult(myIntent, 0);
				
				logButtonClick("Scams");
			}
			
		});

	}
	
	/**
	 * Sends one event with category ui_action, the button name as the action, button_press as the
	 * label and no value; for example the Scams button sends action "Scams". Nothing is sent while
	 * the tracker field is null.
	 */
	private void logButtonClick(String btnName) {
        if (easyTracker != null) {
            // MapBuilder.createEvent().build() returns a Map of event fields and values
            // that are set and sent with the hit.
            easyTracker.send(MapBuilder
                .createEvent("ui_action",     // Event category (required)
                             btnName,         // Event action (required)
                             "button_press",  // Event label
                             null)            // Event value
                .build()
            );
        }
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	
		//Complete the options menu
		getMenuInflater().inflate(R.menu.activity_dash_board, menu);
		
		// Returning true lets the inflated menu be shown.
		return true;
	
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Stays false for any item other than About or Quit, so those items are left to the
		// default handling.
		boolean ret = false;
		
		int menuId = item.getItemId();
		
		if (menuId == R.id.options_menu_about) {
			
			
	        //About menu item selected
	        Intent myIntent = new Intent(getApplicationContext(), AboutActivity.class);
	        startActivityForResult(myIntent, 0);
	        ret = true;
			
		} else if (menuId == R.id.options_menu_quit) {
			
			//Quit... and nothing else
			finish();
			ret = true;
			
		}
		
		return ret;
	
	}
	

}
