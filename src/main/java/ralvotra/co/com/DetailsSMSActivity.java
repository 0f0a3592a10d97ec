/*
 * Shows one text message fetched from a web service and lets the user step to the next or previous
 * message by numeric id, share its text or copy it. onCreate takes the starting id, category and
 * title from the launching Intent and starts SingleSms. SingleSms posts msgID, writes the fetched
 * title and description into the activity fields, and shows them in onPostExecute. The Next and
 * Previous buttons change msgID and start a new SingleSms. Share and copy both read des, so they
 * act on the text of the last message that loaded.
 */
package ralvotra.co.com;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.utilities.JSONParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import ralvotra.in.co.com.R;

public class DetailsSMSActivity extends Activity {
	private TextView smsCatName;
	private Button nextButton, preButton;
	private RelativeLayout back_sms_details;
	TextView title, message, lang, sort_o, title_m;
	ImageView share, copy, back;
	/**
	 * SingleSms writes mess_title and des on a background thread. onPostExecute and the share and
	 * copy handlers read them on the UI thread; AsyncTask makes the background writes visible to
	 * onPostExecute.
	 */
	String mess_title, sm, des, tit, msgID, sort;
	public static ArrayList<String> title_msg, description;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details_sms_layouts);
		AdView mAdView = (AdView) findViewById(R.id.adViewDetailsSMS);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		smsCatName = (TextView) findViewById(R.id.details_sms_txt);
		back_sms_details = (RelativeLayout) findViewById(R.id.back_sms_details);
		title = (TextView) findViewById(R.id.message_title_details_sms);
		nextButton = (Button) findViewById(R.id.nextButton);
		preButton = (Button) findViewById(R.id.preButton);
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// msgID must hold a decimal id. Next simply adds one, so "7" becomes "8", with no
				// upper bound checked here.
				int pager = Integer.parseInt(msgID);
				msgID = pager + 1 + "";

				new SingleSms().execute();

			}
		});
		preButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int pager = Integer.parseInt(msgID);
				// Id 1 is treated as the first message. Previous from "1" only shows a toast,
				// while from "5" it sets "4" and fetches again.
				if (pager == 1) {
					Toast.makeText(DetailsSMSActivity.this,
							"data not fount", 1000).show();
				} else {
					msgID = pager - 1 + "";
					new SingleSms().execute();
				}
			}
		});
		back_sms_details.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DetailsSMSActivity.this.finish();

			}
		});
		// The extras set the starting id and the two headers. The title shown here is replaced by
		// the fetched one when the first task finishes.
		Intent i = getIntent();
		if (i != null) {
			msgID = i.getStringExtra("msgID");
			tit = i.getStringExtra("catName");
			mess_title = i.getStringExtra("mess_title");
			smsCatName.setText(tit);
			title.setText(mess_title);
		}

		title_msg = new ArrayList<String>();
		description = new ArrayList<String>();
		message = (TextView) findViewById(R.id.message);
		// First fetch, for the id taken from the Intent.
		new SingleSms().execute();
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent sharingIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// Only the description text is shared, without the title.
				String shareBody = des;
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));

			}
		});
		copy = (ImageView) findViewById(R.id.copy);
		copy.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				@SuppressWarnings("deprecation")
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

				// "copy" is just the clip's label; only des goes on the clipboard.
				android.content.ClipData clip = android.content.ClipData
						.newPlainText("copy", des);
				clipboard.setPrimaryClip(clip);
				Toast.makeText(DetailsSMSActivity.this, "copy to clipboard",
						Toast.LENGTH_SHORT).show();
			}
		});

	}

	/**
	 * Fetches the message for the current msgID and stores its title and text in the activity
	 * fields for onPostExecute.
	 */
	private class SingleSms extends AsyncTask<String, String, String> {

		JSONParser jsonParser = new JSONParser();
		String main_string;
		String json_str = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... args) {

			try {
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(
						"http://www.textsite.example/api/sms_api.php");
				// request method is POST
				// define POST parameters
				List<NameValuePair> params = new ArrayList<NameValuePair>();

				params.add(new BasicNameValuePair("method", "get"));
				// msgID is read when the task runs, so each tap fetches whatever id is current at
				// that moment.
				params.add(new BasicNameValuePair("sms_id", msgID));
				params.add(new BasicNameValuePair("Json", main_string));
				// Sends method, sms_id and Json as a URL-encoded form body. The encoding step may
				// throw UnsupportedEncodingException, which the catch below handles.
				httppost.setEntity(new UrlEncodedFormEntity(params));

				HttpResponse response = httpclient.execute(httppost);
				// The body is decoded as UTF-8 and must be a JSON object whose "Data" object holds
				// "title" and "description" strings. Otherwise a JSONException is thrown and only
				// printed.
				json_str = EntityUtils.toString(response.getEntity(), "UTF-8");
				JSONObject result = new JSONObject(json_str);
				Log.v("result. message single..", "" + result);
				JSONObject data = result.getJSONObject("Data");
				Log.v("aray", "" + data);
				// The title is assigned before the description. If "description" is missing, the
				// new title ends up shown above the previous message's text.
				mess_title = data.getString("title");
				Log.v("title", "" + mess_title);
				des = data.getString("description");
				Log.v("message", des);

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			} catch (ParseException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {

				e1.printStackTrace();
			}
			// The result is ignored; onPostExecute reads the activity fields instead.
			return null;
		}

		// running on UI thread
		@Override
		protected void onPostExecute(String result) {

			// This runs after a failed request too, and then shows the values left from the
			// previous successful fetch.
			message.setText(des);
			title.setText(mess_title);

		}
	}
}
