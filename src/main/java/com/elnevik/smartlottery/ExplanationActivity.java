/*
 * Shows a help page from the app's assets in a WebView with zoom turned off, and closes itself
 * when its cancel button is pressed.
 */
package com.elnevik.smartlottery;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

public class ExplanationActivity extends TrackedActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.root_for_explanation);
        
        WebView webview = (WebView) findViewById(R.id.webView1);
        
		// Both pinch zoom and the on-screen zoom controls are switched off, so the page keeps a
		// fixed scale.
		webview.getSettings().setSupportZoom(false);
		webview.getSettings().setBuiltInZoomControls(false);
		
	
        
        //It loads the <prefix>-how.html page from the assets folder
        webview.loadUrl("file:///android_asset/" + getString(R.string.prefix) + "-how.html");
        
        Button go_cancell = (Button) findViewById(R.id.go_cancell);
		go_cancell.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				finish();

			}
			
			
		});

	}
	
	
}
