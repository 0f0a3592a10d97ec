/*
 * Shows the about-us layout. Tapping its back area or pressing the device back button finishes the
 * activity, which returns to the screen that started it.
 */
package ralvotra.co.com;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import ralvotra.in.co.com.R;

public class AboutUsActivity extends Activity {

    RelativeLayout back_aboutus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_layouts);

        back_aboutus = (RelativeLayout)findViewById(R.id.back_aboutus);

        back_aboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly in place of the default back handling.
        finish();
    }
}
