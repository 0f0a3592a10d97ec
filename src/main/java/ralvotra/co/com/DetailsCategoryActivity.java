/*
 * Shows one category's messages a page at a time, fetched from a web API, with previous and next
 * buttons and a banner ad. The category ID and name come from the starting intent, and the message
 * type comes from the "sms_type_id" preference, with "1" used when it is empty. Each fetch is a
 * DetailMessage task: onPreExecute clears the shared list and copies the page counter,
 * doInBackground posts the query and returns the raw reply, and onPostExecute parses it into the
 * list and builds a fresh adapter numbered from the page. Tapping a row opens DetailsSMSActivity
 * for that message.
 */
package ralvotra.co.com;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adapter.DetailsCategoryAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.model.DetailsCategoryModel;
import com.utilities.JSONParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ralvotra.in.co.com.R;

public class DetailsCategoryActivity extends Activity {

    private RelativeLayout back_details_category;
    private TextView category_name_details_page, total_message_show;
    private ImageView loading_details_cat;
    /**
     * The one list shared with each adapter built here, so clearing it also empties the rows on
     * screen.
     */
    private ArrayList<DetailsCategoryModel> list;
    private ListView listOfDetailsCatMessages;
    private Button nextButton, preButton;
    /**
     * Taken from the "catID" extra and sent as "cat_id" in every request; it is null if the extra
     * is absent.
     */
    private String cat_id = "";
    private String catName = "";
    private DetailsCategoryAdapter adapter;
    String page_no = "0";
    /**
     * Zero-based page index, changed only by the two buttons and copied into each task before it
     * fetches.
     */
    int pager = 0;
    SharedPreferences myPrefs;
    SharedPreferences.Editor myEditor;
    String sms_type_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_category_layouts);
        myPrefs = getSharedPreferences("ralvotra",MODE_PRIVATE);
        myEditor = myPrefs.edit();

        // This is the same preference key the language list reads as comma-separated IDs, and the
        // whole stored string is sent here as one request parameter.
        sms_type_id = myPrefs.getString("sms_type_id","");

        if(sms_type_id.equalsIgnoreCase("")){
            sms_type_id = "1";
        }

        AdView mAdView = (AdView) findViewById(R.id.adViewDetailsCategorySMS);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        category_name_details_page = (TextView)findViewById(R.id.category_name_details_page);

        listOfDetailsCatMessages = (ListView)findViewById(R.id.listOfDetailsCatMessages);
        back_details_category = (RelativeLayout)findViewById(R.id.back_details_category);
        loading_details_cat = (ImageView)findViewById(R.id.loading_details_cat);

        nextButton = (Button)findViewById(R.id.nextButton);
        preButton = (Button)findViewById(R.id.preButton);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // There is no upper bound, so if the next page comes back empty the toast shows
                // and pager keeps the advanced value.
                pager++;


                new DetailMessage().execute();
            }
        });


        preButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // On the first page nothing is fetched; only a toast is shown.
                if(pager==0)
                {
                    Toast.makeText(DetailsCategoryActivity.this, "data not fount",1000).show();
                }
                else
                {
                    pager--;


                    new DetailMessage().execute();

                }
            }
        });


        back_details_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        list = new ArrayList<DetailsCategoryModel>();
        Intent i = getIntent();
        if (i!=null) {

            // If the extras are missing, cat_id and catName become null.
            cat_id = i.getStringExtra("catID");
            catName = i.getStringExtra("catName");

            System.out.println("cat_id>>>>"+cat_id);
            category_name_details_page.setText(catName);
        }

        // The first fetch, for page 0, starts once the buttons are wired.
        new DetailMessage().execute();

        listOfDetailsCatMessages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the shared list, which matches the rows because the adapter
                // wraps that same list.
                String msgID = list.get(position).getMsgID();
                String catName = list.get(position).getTitle();
                String mess_title = list.get(position).getMessage_title();

                Intent i = new Intent(DetailsCategoryActivity.this, DetailsSMSActivity.class);
                i.putExtra("msgID", msgID);
                i.putExtra("catName", catName);
                i.putExtra("mess_title",mess_title);
                startActivity(i);

            }
        });
    }


    /**
     * Fetches and shows one page; the fields below belong to each task instance, so tasks started
     * by quick taps keep their own page and reply.
     */
    private class DetailMessage extends AsyncTask<String, String, String>
    {
        JSONParser jsonParser = new JSONParser();
        /**
         * Starts empty, so when the request fails "" is returned: new JSONObject("") throws,
         * resultObj stays null, the loop is skipped, the list stays empty and the "data not fount"
         * toast shows.
         */
        String json_str = "";
        // This task's own page, so a later tap can't change the page that it asks for.
        String page_no = "0";


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // This is the same list the current adapter holds, so the old page's rows are dropped
            // before the new ones arrive, and the adapter is told so that no old row can be tapped.
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            loading_details_cat.setVisibility(View.VISIBLE);
            // Snapshot of pager taken on the UI thread into this task's page_no, which
            // doInBackground reads.
            page_no = String.valueOf(pager);


        }


        @Override
        protected String doInBackground(String... args) {

            // A new client is made for every fetch, and this runs on the background thread.
            HttpClient httpclient = new DefaultHttpClient();

            HttpPost httppost = new HttpPost("http://www.textcatalog.example/api/sms_api.php");
            try {
                // Form fields: the API method name, the message type from preferences, the
                // category ID and the snapshotted page number.
                List<NameValuePair> Params = new ArrayList<NameValuePair>();
                Params.add(new BasicNameValuePair("method", "getsmsby_smstype_and_catid"));
                Params.add(new BasicNameValuePair("sms_type_id", sms_type_id));
                Params.add(new BasicNameValuePair("cat_id", cat_id));
                System.out.println("cat_id>>>>>>>>>>>>>>"+cat_id);
                Params.add(new BasicNameValuePair("page",page_no));

                Log.d("param_of_details_category==", "" + Params);

                // Execute HTTP Post Request
                httppost.setEntity(new UrlEncodedFormEntity(Params));
                HttpResponse response = httpclient.execute(httppost);

                // The whole reply body is read as a UTF-8 string.
                json_str = EntityUtils.toString(response.getEntity(), "UTF-8");


            } catch (IOException e)
            {
                // Only I/O failures are caught here, and json_str is then returned still empty.
                Log.d("hii", e.toString());

            }

            return json_str;
        }

        @Override
        protected void onPostExecute(String result) {


            loading_details_cat.setVisibility(View.GONE);
            // Each reply replaces the rows that an earlier reply left, so quick taps list one page
            // once.
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            // Each parsing step catches its own JSONException, so a malformed reply ends with an
            // empty list instead of a crash in these calls.
            JSONObject resultObj = null;
            try {
                resultObj = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONArray jsonArray = null;

            try {
                if (resultObj != null) {
                    // The reply must be a top-level object with a "Data" array of message objects.
                    jsonArray = resultObj.getJSONArray("Data");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {

                JSONObject curr = null;
                try {
                    curr = jsonArray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                DetailsCategoryModel model = new DetailsCategoryModel();
                // If any of the seven keys is missing, getString throws before list.add, so that
                // row is skipped and no partly filled model is listed.
                try {
                    String desc = curr.getString("description");
                    model.setSmstype(curr.getString("smstype"));
                    model.setDescription(desc);
                    model.setSort_order(curr.getString("sort_order"));
                    model.setModified(curr.getString("modified"));
                    model.setTitle(curr.getString("catename"));
                    model.setMsgID(curr.getString("id"));
                    model.setMessage_title(curr.getString("title"));

                    list.add(model);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // Row numbers use pager as it stands when this reply arrives, and a new adapter is
            // built each time around the same list.
            if (list.size()>0) {
                adapter = new DetailsCategoryAdapter(DetailsCategoryActivity.this, R.layout.details_category_row, list,pager);
                listOfDetailsCatMessages.setAdapter(adapter);
            }
            else if(list.size()==0)
            {
                // Shown when the reply held no usable rows, including a failed request or a parse
                // failure.
                Toast.makeText(DetailsCategoryActivity.this, "data not fount",1000).show();
            }

        }
    }

}
