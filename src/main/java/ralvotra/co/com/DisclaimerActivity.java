/*
 * Shows a fixed disclaimer screen. Tapping the on-screen back area or pressing the system Back
 * button finishes the activity and returns to the screen that opened it.
 */
package ralvotra.co.com;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import ralvotra.in.co.com.R;

public class DisclaimerActivity extends Activity {
	RelativeLayout  back_disclaimer;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimer_layouts);
	
		back_disclaimer=(RelativeLayout)findViewById(R.id.back_disclaimer);
		back_disclaimer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DisclaimerActivity.this.finish();
				
			}
		});
	}
	/**
	 * Finishes directly instead of relying on the default Back handling.
	 */
	@Override
	public void onBackPressed() {
		this.finish();
		
	}

}
