/*
 * Lets the user pick one of three lotteries on a scroll wheel, then replaces itself with either
 * the draw screen or the evaluate screen, passing the choice as a two-letter code. The for_action
 * extra decides both the button picture and the target screen. The wheel's item index is turned
 * into the code by a switch that relies on the adapter listing its entries in the same order.
 */
package com.elnevik.smartlottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class SelectALotteryActivity extends TrackedActivity {
	
	/**
	 * Only "generate" is tested, and any other value takes the evaluate path. It must not be null,
	 * since equals is called on it.
	 */
	private String for_action = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		Intent myIntent = getIntent();
		
		for_action = myIntent.getStringExtra("for_action");
		
		setContentView(R.layout.select_lottery);
		
		final WheelView country = (WheelView)findViewById(R.id.country);
		country.setVisibleItems(3);
		country.setViewAdapter(new CountryAdapter(this));
		
		ImageView go_select = (ImageView)findViewById(R.id.go_select);
		
		String button_image = "evaluate";
		if (for_action.equals("generate")) {
			button_image = "draw";
		}
		int id = getResources().getIdentifier("com.elnevik.smartlottery:drawable/bouton_"+button_image, null, null);
		go_select.setImageResource(id);
		
		go_select.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// finish() runs before the next screen starts, so this screen leaves the back
				// stack and back from the next screen skips it.
				finish();
				
				Intent new_intent;
				if (for_action.equals("generate")) {
					new_intent = new Intent(v.getContext(), GenerateActivity.class);
				} else {
					new_intent = new Intent(v.getContext(), EncodeActivity.class);
				}
				String lott_type = "";
				// Indices follow CountryAdapter's order: 0 Belgium gives BE, 1 France gives FR and
				// 2 Europe gives EU. Reordering the adapter arrays without changing these cases
				// sends the wrong code.
				switch (country.getCurrentItem()) {
					case 0:
						lott_type = "BE";
						break;
					case 1:
						lott_type = "FR";
						break;
					case 2:
						lott_type = "EU";
						break;
				}
				new_intent.putExtra("lott_type", lott_type);
				startActivityForResult(new_intent, 0);
	
			}
		});
		
		country.addScrollingListener(new OnWheelScrollListener() {
			
			public void onScrollingStarted(WheelView wheel) { }
			
			public void onScrollingFinished(WheelView wheel) { }
		});
		
		// Index 1 preselects the French entry.
		country.setCurrentItem(1);
		
	}
	
	private class CountryAdapter extends AbstractWheelTextAdapter {
		
		/**
		 * countries and flags are parallel arrays indexed by wheel position. Being an inner class
		 * lets this initializer call the activity's getString.
		 */
		private String countries[] = new String[] {getString(R.string.belgian_lott), getString(R.string.french_lott), getString(R.string.euro_lott)};
		
		private int flags[] = new int[] { R.drawable.belgium,
				R.drawable.france,
				R.drawable.europe };
		
		protected CountryAdapter(Context context) {
			super(context, R.layout.country_layout, NO_RESOURCE);
			setItemTextResource(R.id.country_name);
		}
		
		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			// The base class inflates country_layout and fills the country_name text, and this
			// override adds only the flag at the same index.
			View view = super.getItem(index, cachedView, parent);
			ImageView img = (ImageView)view.findViewById(R.id.flag);
			img.setImageResource(flags[index]);
			return view;
		}
		
		@Override
		public int getItemsCount() {
			return countries.length;
		}
		
		@Override
		protected CharSequence getItemText(int index) {
			return countries[index];
		}
	
	}


}
