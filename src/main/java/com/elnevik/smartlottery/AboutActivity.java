package com.elnevik.smartlottery;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class AboutActivity extends TrackedActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.root_for_about);
		
		Button go_cancell = (Button)findViewById(R.id.go_cancell);
		
		go_cancell.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				finish();
			}
		});
		
	}

}
