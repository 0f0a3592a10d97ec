/*
 * Shows a three-second splash screen on the first launch only, then opens HomeActivity. onCreate
 * reads the "splash" flag from the "ralvotra" preferences. Any non-empty value skips straight to
 * HomeActivity; otherwise splashThread saves "yes", waits, then finishes and opens HomeActivity.
 */
package ralvotra.co.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import ralvotra.in.co.com.R;

public class SplashActivity extends Activity {
	private Context mContext;

	SharedPreferences myPrefs;
	SharedPreferences.Editor myEditor;

	Thread splashThread = new Thread(new Runnable() {

		@Override
		public void run() {
			// The flag is saved before the wait, so a first launch cut short still skips the
			// splash next time.
			myEditor.putString("splash", "yes");

			myEditor.commit();

			try {

				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				// Back or a rotation destroyed this splash, so it opens nothing.
				return;
			}

			finish();
			Intent i = new Intent(SplashActivity.this, HomeActivity.class);

			startActivity(i);

		}
	});

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(R.layout.splash_creen);
		mContext = this;

		myPrefs = getSharedPreferences("ralvotra", MODE_PRIVATE);
		// myEditor must be set before splashThread starts, because run() uses it.
		myEditor = myPrefs.edit();

		if (!myPrefs.getString("splash", "").equalsIgnoreCase("")) {

			finish();

			Intent i = new Intent(mContext, HomeActivity.class);
			startActivity(i);

		} else {

			splashThread.start();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Also runs when the thread was never started; interrupting a thread that is not alive has
		// no effect.
		splashThread.interrupt();
	}
}
