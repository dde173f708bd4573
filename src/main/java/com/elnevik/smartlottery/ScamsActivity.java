/*
 * Shows a bundled HTML page in a web view with zoom turned off, and closes when the cancel button
 * is pressed.
 */
package com.elnevik.smartlottery;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class ScamsActivity extends TrackedActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.root_for_scams);
		
		WebView webview = (WebView)findViewById(R.id.webView1);
		
		webview.getSettings().setSupportZoom(false);
		webview.getSettings().setBuiltInZoomControls(false);
		
		// The asset name is the prefix string resource followed by -scam.html, so changing that
		// resource changes which page loads.
		webview.loadUrl("file:///android_asset/"+getString(R.string.prefix)+"-scam.html");
		
		Button go_cancell = (Button)findViewById(R.id.go_cancell);
		
		go_cancell.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				finish();
			}
		});
		
	}

}
