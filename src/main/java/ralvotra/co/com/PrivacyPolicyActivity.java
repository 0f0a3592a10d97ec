/*
 * Shows a fixed privacy policy screen. Both the on-screen back area and the system Back button
 * finish the activity, returning the user to the screen that launched it.
 */
package ralvotra.co.com;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import ralvotra.in.co.com.R;

public class PrivacyPolicyActivity extends Activity {

	RelativeLayout back_privacy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_policy_layouts);
		back_privacy=(RelativeLayout)findViewById(R.id.back_privacy);
		back_privacy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PrivacyPolicyActivity.this.finish();
				
			}
		});
	}
	/**
	 * Back only finishes this screen.
	 */
	@Override
	public void onBackPressed() {
		this.finish();
		
	}

}
