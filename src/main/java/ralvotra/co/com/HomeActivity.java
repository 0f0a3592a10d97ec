/*
 * Runs a home screen that lists message categories, with a search box that filters them, a side
 * drawer of links, a category picker dialog, a language picker dialog, and banner and interstitial
 * ads. On create it shows a built-in category list at once, then starts GetCategory, whose result
 * fills the picker and which then starts GetCategoryALL to replace the list with the server's
 * categories for the saved language ids. Language ids live as a comma-separated string in the
 * static delID and in shared preferences under sms_type_id. The language dialog gets its rows from
 * the Langauge task, and its Save button stores the ticked ids and reloads the categories. A row
 * click opens DetailsCategoryActivity with the row's id and name, and the list's click listener is
 * replaced as the screen moves from startup into search.
 */
package ralvotra.co.com;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adapter.CategoryAdapter;
import com.adapter.SimpleAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.model.CategoryModel;
import com.model.CategoryOnlyModel;
import com.model.LaungageModel;
import com.utilities.JSONParser;
import com.utilities.Utills;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ralvotra.in.co.com.R;

/**
 * Holds the views, the loaded category rows and the ad objects that the listeners and the three
 * background tasks share. Activity fields are read and written on the UI thread, in onCreate, the
 * listeners and the tasks' onPreExecute and onPostExecute, except delID, which GetCategoryALL also
 * reads in its background step.
 */
public class HomeActivity extends FragmentActivity {

    /**
     * Rows of the side drawer, each given a click listener in onCreate; SliderLayoutsXML is the
     * drawer panel that holds them.
     */
    private RelativeLayout Slider_F, Slider_S, Slider_TH, Slider_PrivatePolicy,
            Slider_DisclaimerPolicy, Slider_Official, Slider_FB, Slider_Twitter,
            Slider_GPlus, Slider_Linked, SliderLayoutsXML;
    /**
     * list holds the rows of the last GetCategoryALL and backs the adapter that task builds, so
     * clearing list also empties that adapter; temp holds whichever rows setListData or the second
     * search watcher last produced.
     */
    private ArrayList<CategoryModel> list, temp;
    /**
     * The adapter set on listView most recently; it is replaced whenever the shown rows change,
     * and both category tasks call notifyDataSetChanged on it after clearing list.
     */
    private CategoryAdapter adapter;
    MyCustomAdapter adapterLaungage;
    /**
     * Entries for the category picker: first an "All Category" entry with id "1", then the id and
     * name pairs that GetCategory parsed.
     */
    private ArrayList<CategoryOnlyModel> arrayOfCategoryOnly = null;
    /**
     * Language rows filled by Langauge. Later openings of the language dialog reuse them, so that
     * request runs only while this list is empty.
     */
    private ArrayList<Planet> planets;
    private RelativeLayout menuClick, searchClick, threeDotClick, back_menuClick;
    TextView smsTextView, allCategory;
    /**
     * Adapter over planets in the language dialog. Save reads the ticks through it, and it stays
     * null until a dialog has been given languages.
     */
    PlanetArrayAdapter planetAdapter;
    private EditText searchTextET;
    DrawerLayout drawerLayout;
    private String id = "";
    private Dialog dialogLaungage;
    /**
     * List inside the language dialog built last; Langauge puts its adapter on whichever list this
     * field holds when its response is handled.
     */
    private ListView listLaungageDialog;
    private ListView listView;
    /**
     * Loading image over the list, hidden when either category task finishes, whether or not its
     * request succeeded.
     */
    private ImageView loading_home;
    /**
     * Created in onCreate before setInterstitialAdds configures and loads it; adRequest is built
     * there and reused by onBackPressed.
     */
    private InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    AdView mAdView;
    SharedPreferences.Editor myEditor;
    /**
     * Private preferences file "ralvotra"; its sms_type_id key keeps the chosen language ids
     * across launches.
     */
    SharedPreferences myPrefs;
    /**
     * Set true once GetCategoryALL finds a Data array and not set back afterwards; until then the
     * main row listener shows the network error instead of opening a category.
     */
    boolean isLoadData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Calendar current_date = Calendar.getInstance();
        Calendar fix_date = Calendar.getInstance();
        fix_date.set(2015, 8, 15);

        long fix_time = fix_date.getTimeInMillis();
        long currrent_time = current_date.getTimeInMillis();

        Log.d("current_date", "" + current_date);
        Log.d("fix_date", "" + fix_date);
        Log.d("fix_time", "" + fix_time);
        Log.d("currrent_time", "" + currrent_time);

        // The layout has to be set before any findViewById below, including the one inside
        // setInterstitialAdds for the banner.
        setContentView(R.layout.home_layouts);
        myPrefs = getSharedPreferences("ralvotra", MODE_PRIVATE);
        myEditor = myPrefs.edit();
        // The interstitial object must exist before setInterstitialAdds, which loads it and
        // attaches the listener that shows it.
        mInterstitialAd = new InterstitialAd(this);
        setInterstitialAdds();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Created before GetCategory starts, because that task's onPostExecute clears and refills
        // this list.
        arrayOfCategoryOnly = new ArrayList<CategoryOnlyModel>();

        // initialized SideSlider Header
        Slider_F = (RelativeLayout) findViewById(R.id.Slider_F);
        Slider_S = (RelativeLayout) findViewById(R.id.Slider_S);
        Slider_TH = (RelativeLayout) findViewById(R.id.Slider_TH);
        Slider_PrivatePolicy = (RelativeLayout) findViewById(R.id.Slider_PrivatePolicy);
        Slider_DisclaimerPolicy = (RelativeLayout) findViewById(R.id.Slider_DisclaimerPolicy);
        Slider_Official = (RelativeLayout) findViewById(R.id.Slider_Official);
        Slider_FB = (RelativeLayout) findViewById(R.id.Slider_FB);
        Slider_GPlus = (RelativeLayout) findViewById(R.id.Slider_GPlus);
        Slider_Twitter = (RelativeLayout) findViewById(R.id.Slider_Twitter);
        Slider_Linked = (RelativeLayout) findViewById(R.id.Slider_Linked);
        SliderLayoutsXML = (RelativeLayout) findViewById(R.id.SliderLayoutsXML);
        // region initialized
        searchTextET = (EditText) findViewById(R.id.searchTextET);
        smsTextView = (TextView) findViewById(R.id.smsTextView);
        allCategory = (TextView) findViewById(R.id.allCategory);
        menuClick = (RelativeLayout) findViewById(R.id.menuClick);
        searchClick = (RelativeLayout) findViewById(R.id.searchClick);
        threeDotClick = (RelativeLayout) findViewById(R.id.threeDotClick);
        back_menuClick = (RelativeLayout) findViewById(R.id.back_menuClick);
        listView = (ListView) findViewById(R.id.listOfCat);
        // Puts the built-in category rows on listView at once, so listView has to be found on the
        // line above; the server rows replace them later.
        setListData();
        loading_home = (ImageView) findViewById(R.id.loading_home);
        // list is created after setListData because that method fills temp, not list; the tasks
        // started below fill list.
        list = new ArrayList<CategoryModel>();
        planets = new ArrayList<Planet>();
        // GetCategory runs first and starts GetCategoryALL when it finishes; without a network
        // neither runs and the built-in rows stay on screen.
        if (Utills.isNetworkAvailable(this)) {
            new GetCategory().execute();
        } else {
            Utills.showNetworkError(HomeActivity.this);
        }

        // delID is read after GetCategory was started, which is still in time, since
        // GetCategoryALL is only started from GetCategory's onPostExecute, which cannot run before
        // onCreate returns. An empty saved value means no language has been chosen yet, so the
        // language dialog opens on first start.
        delID = myPrefs.getString("sms_type_id", "");
        if (delID.equalsIgnoreCase("")) {
            showLaungageDialog();
        }
        // Two watchers are added to the same field, and both run, in the order added, on every
        // text change. This one shows matches through a new adapter over a local list and leaves
        // the row listener untouched.
        searchTextET.addTextChangedListener(new TextWatcher() {

            @SuppressLint("DefaultLocale")
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                String getSearchText = searchTextET.getText().toString()
                        .trim();
                System.out.println("search value>>>>" + getSearchText);
                ArrayList<CategoryModel> temp = new ArrayList<CategoryModel>();
                temp.clear();

                // Matching ignores case by upper-casing both sides: typing "bir" searches for
                // "BIR", which is found in "BIRTHDAY SMS". Empty text is contained in every name,
                // so then every row of list matches. Each match is copied into a new model, so the
                // filtered rows do not share objects with list.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCat_name().toUpperCase().trim()
                            .contains(getSearchText.toUpperCase())) {
                        System.out.println("list.get(i).getName()>>>>>"
                                + list.get(i).getCat_name());
                        CategoryModel model = new CategoryModel();
                        model.setCat_name(list.get(i).getCat_name());
                        model.setCategoty_thumb(list.get(i).getCategoty_thumb());
                        model.setId(list.get(i).getId());
                        model.setSmsCount(list.get(i).getSmsCount());
                        temp.add(model);
                    }
                }

                System.out.println("size of new adapter>>>>>" + temp.size());
                if (temp.size() != 0) {
                    adapter = new CategoryAdapter(HomeActivity.this,
                            R.layout.category_row, temp);
                    listView.setAdapter(adapter);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs after the first watcher for the same change and repeats the search, so its adapter
        // is the one left on listView. It also installs the row listener that stays in force after
        // any change to the search text.
        searchTextET.addTextChangedListener(new TextWatcher() {

            @SuppressLint("DefaultLocale")
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String getSearchText = searchTextET.getText().toString()
                        .trim();
                System.out.println("search value>>>>" + getSearchText);
                // Written to the field, not a local. It is shown only when something matches.
                temp = new ArrayList<CategoryModel>();
                temp.clear();

                for (int i = 0; i < list.size(); i++) {
                    // Unlike the first watcher, the name is not trimmed here; contains still finds
                    // the text inside a name with a leading space, such as " Love Saying Sms" for
                    // "LOVE".
                    if (list.get(i).getCat_name().toUpperCase()
                            .contains(getSearchText.toUpperCase())) {
                        CategoryModel model = new CategoryModel();
                        model.setCat_name(list.get(i).getCat_name());
                        model.setCategoty_thumb(list.get(i).getCategoty_thumb());
                        model.setId(list.get(i).getId());
                        model.setSmsCount(list.get(i).getSmsCount());
                        temp.add(model);
                    }
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                if (temp.size() > 0) {
                    adapter = new CategoryAdapter(HomeActivity.this,
                            R.layout.category_row, temp);
                    listView.setAdapter(adapter);
                }
                // After any change to the search text, a row click reads the row that is shown,
                // which is still the earlier one when nothing matches, and makes no network check.
                listView.setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The row is read from the adapter that was clicked, so a position counts
                        // rows of the filtered list rather than rows of list.
                        String catID = ((CategoryModel) parent.getItemAtPosition(position)).getId();
                        System.out.println("catID>>" + catID);
                        String catName = ((CategoryModel) parent.getItemAtPosition(position)).getCat_name();
                        Intent i = new Intent(HomeActivity.this,
                                DetailsCategoryActivity.class);
                        i.putExtra("catID", catID);
                        i.putExtra("catName", catName);
                        startActivity(i);
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Replaces the listener that setListData installed. Positions index list, which lines up
        // with the rows only while the adapter built from list is the one shown; position 0 opens
        // list.get(0).
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Both a network and a finished category load are needed; while isLoadData is
                // false a click shows the network error even when a network is present.
                if (Utills.isNetworkAvailable(HomeActivity.this) && isLoadData) {
                    String catID = list.get(position).getId();
                    System.out.println("catID>>" + catID);
                    String catName = list.get(position).getCat_name();
                    Intent i = new Intent(HomeActivity.this,
                            DetailsCategoryActivity.class);
                    i.putExtra("catID", catID);
                    i.putExtra("catName", catName);
                    startActivity(i);
                } else {
                    Utills.showNetworkError(HomeActivity.this);
                }
            }
        });
        // The header label opens the category picker built from arrayOfCategoryOnly.
        allCategory.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // Setting a listener makes the drawer panel clickable, so taps on its empty area are taken
        // by the panel instead of reaching the views behind the drawer.
        SliderLayoutsXML.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("slider back");
            }
        });
        // Each link row opens its page in a browser through ACTION_VIEW and then closes the
        // drawer, so the drawer is shut when the user comes back.
        Slider_FB.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/samplepage"));
                startActivity(browserIntent);
                closeDrawer();
            }
        });
        Slider_GPlus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://plus.google.com/+SamplePage/posts"));
                startActivity(browserIntent);
                closeDrawer();
            }
        });
        Slider_Linked.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.linkedin.com/company/sample-company"));
                startActivity(browserIntent);
                closeDrawer();
            }
        });
        Slider_Twitter.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://twitter.com/samplepage"));
                startActivity(browserIntent);
                closeDrawer();
            }
        });
        Slider_Official.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.sample-site.example"));
                startActivity(browserIntent);
                closeDrawer();
            }
        });
        // The menu button opens the drawer from the left edge.
        menuClick.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                openDrawer();
            }
        });
        // Enters search mode: hides the menu, title, overflow and picker controls and shows the
        // search field with a back button; back_menuClick reverses each of these changes.
        searchClick.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                searchClick.setVisibility(View.GONE);
                searchTextET.setVisibility(View.VISIBLE);
                back_menuClick.setVisibility(View.VISIBLE);
                menuClick.setVisibility(View.GONE);
                smsTextView.setVisibility(View.GONE);
                threeDotClick.setVisibility(View.GONE);
                allCategory.setVisibility(View.GONE);
            }
        });

        back_menuClick.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                searchClick.setVisibility(View.VISIBLE);
                searchTextET.setVisibility(View.GONE);
                back_menuClick.setVisibility(View.GONE);
                menuClick.setVisibility(View.VISIBLE);
                smsTextView.setVisibility(View.VISIBLE);
                threeDotClick.setVisibility(View.VISIBLE);
                allCategory.setVisibility(View.VISIBLE);
                // Clearing the text fires both watchers with empty text, which matches every row;
                // the adapter set next puts list itself back on listView, so later reloads into
                // list appear there directly. The row listener left by the second watcher stays.
                searchTextET.setText("");
                adapter = new CategoryAdapter(HomeActivity.this, R.layout.category_row, list);
                listView.setAdapter(adapter);
            }
        });
        // The overflow button reopens the language dialog so the chosen languages can be changed.
        threeDotClick.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showLaungageDialog();
            }
        });
        Slider_F.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                closeDrawer();
            }
        });
        Slider_PrivatePolicy.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri
                        .parse("http://www.sample-site.example/page/privacy-policy.html"));
                startActivity(i);
                closeDrawer();
            }
        });

        Slider_DisclaimerPolicy.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri
                        .parse("http://www.sample-site.example/page/disclaimer.html"));
                startActivity(i);
                closeDrawer();
            }
        });

        // Makes the same view changes as searchClick, reached from the drawer, which it then
        // closes.
        Slider_S.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                searchClick.setVisibility(View.GONE);
                searchTextET.setVisibility(View.VISIBLE);
                back_menuClick.setVisibility(View.VISIBLE);
                menuClick.setVisibility(View.GONE);
                smsTextView.setVisibility(View.GONE);
                threeDotClick.setVisibility(View.GONE);
                allCategory.setVisibility(View.GONE);
                closeDrawer();
            }
        });

        // Opens AboutUsActivity and closes the drawer behind it.
        Slider_TH.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomeActivity.this, AboutUsActivity.class);
                startActivity(i);
                closeDrawer();
            }
        });
    }

    /**
     * Fills temp with 46 built-in categories, each with a name and a server id but no thumbnail or
     * count, and shows them, so the screen has rows before any request returns.
     */
    private void setListData() {
        temp = new ArrayList<CategoryModel>();
        temp.clear();

        CategoryModel model = new CategoryModel();
        model.setCat_name("Anniversary Sms");
        model.setId("35");
        temp.add(model);

        CategoryModel model1 = new CategoryModel();
        model1.setCat_name("April Fool Sms");
        model1.setId("36");
        temp.add(model1);

        CategoryModel model2 = new CategoryModel();
        model2.setCat_name("Birthday Sms");
        model2.setId("37");
        temp.add(model2);

        CategoryModel model3 = new CategoryModel();
        model3.setCat_name("Break Up Sms");
        model3.setId("4");
        temp.add(model3);

        CategoryModel model4 = new CategoryModel();
        model4.setCat_name("Broken Heart Sms");
        model4.setId("5");
        temp.add(model4);

        CategoryModel model5 = new CategoryModel();
        model5.setCat_name("Cool Sms");
        model5.setId("38");
        temp.add(model5);

        CategoryModel model6 = new CategoryModel();
        model6.setCat_name("Decent Sms");
        model6.setId("39");
        temp.add(model6);

        CategoryModel model7 = new CategoryModel();
        model7.setCat_name("Diwali Sms");
        model7.setId("2");
        temp.add(model7);

        CategoryModel model8 = new CategoryModel();
        model8.setCat_name("Double Meaning Jokes Sms");
        model8.setId("24");
        temp.add(model8);

        CategoryModel model9 = new CategoryModel();
        model9.setCat_name("Eid Mubarak Sms");
        model9.setId("40");
        temp.add(model9);

        CategoryModel model10 = new CategoryModel();
        model10.setCat_name("Flirty Sms");
        model10.setId("6");
        temp.add(model10);

        CategoryModel model11 = new CategoryModel();
        model11.setCat_name("Friendship Sms");
        model11.setId("41");
        temp.add(model11);

        CategoryModel model12 = new CategoryModel();
        model12.setCat_name("Funny Jokes Sms");
        model12.setId("22");
        temp.add(model12);

        CategoryModel model13 = new CategoryModel();
        model13.setCat_name("Funny Sms");
        model13.setId("7");
        temp.add(model13);

        CategoryModel model14 = new CategoryModel();
        model14.setCat_name("Good Morning SMS");
        model14.setId("33");
        temp.add(model14);

        CategoryModel model15 = new CategoryModel();
        model15.setCat_name("Good Night SMS");
        model15.setId("34");
        temp.add(model15);

        CategoryModel model16 = new CategoryModel();
        model16.setCat_name("Greetings Sms");
        model16.setId("46");
        temp.add(model16);

        CategoryModel model17 = new CategoryModel();
        model17.setCat_name("Hindi Ghazals Sms");
        model17.setId("8");
        temp.add(model17);

        CategoryModel model18 = new CategoryModel();
        model18.setCat_name("Hindi Jokes Sms");
        model18.setId("23");
        temp.add(model18);

        CategoryModel model19 = new CategoryModel();
        model19.setCat_name("Hindi Love Sms");
        model19.setId("10");
        temp.add(model19);

        CategoryModel model20 = new CategoryModel();
        model20.setCat_name("Holi SMS");
        model20.setId("32");
        temp.add(model20);

        CategoryModel model21 = new CategoryModel();
        model21.setCat_name("Independence Day Sms");
        model21.setId("47");
        temp.add(model21);

        CategoryModel model22 = new CategoryModel();
        model22.setCat_name("Inspirational Quotes");
        model22.setId("48");
        temp.add(model22);

        CategoryModel model23 = new CategoryModel();
        model23.setCat_name("Islamic Sms");
        model23.setId("42");
        temp.add(model23);

        CategoryModel model24 = new CategoryModel();
        model24.setCat_name("Kiss SMS");
        model24.setId("11");
        temp.add(model24);

        CategoryModel model25 = new CategoryModel();
        model25.setCat_name("Long Romantic Sms");
        model25.setId("12");
        temp.add(model25);

        CategoryModel model26 = new CategoryModel();
        model26.setCat_name("Love Funny Sms");
        model26.setId("13");
        temp.add(model26);

        CategoryModel model27 = new CategoryModel();
        model27.setCat_name("Love Romantic Sms");
        model27.setId("14");
        temp.add(model27);

        CategoryModel model28 = new CategoryModel();
        model28.setCat_name(" Love Saying Sms");
        model28.setId("15");
        temp.add(model28);

        CategoryModel model29 = new CategoryModel();
        model29.setCat_name("Love Shayari Sms");
        model29.setId("16");
        temp.add(model29);

        CategoryModel model30 = new CategoryModel();
        model30.setCat_name("Love sms");
        model30.setId("17");
        temp.add(model30);

        CategoryModel model31 = new CategoryModel();
        model31.setCat_name("Makar Sankranti Sms");
        model31.setId("27");
        temp.add(model31);

        CategoryModel model32 = new CategoryModel();
        model32.setCat_name("Miscellaneous Sms");
        model32.setId("45");
        temp.add(model32);

        CategoryModel model33 = new CategoryModel();
        model33.setCat_name("Miss You Sms");
        model33.setId("18");
        temp.add(model33);

        CategoryModel model34 = new CategoryModel();
        model34.setCat_name("New Year Sms");
        model34.setId("26");
        temp.add(model34);

        CategoryModel model35 = new CategoryModel();
        model35.setCat_name("Nice Love Sms");
        model35.setId("19");
        temp.add(model35);

        CategoryModel model36 = new CategoryModel();
        model36.setCat_name("Poetry Sms");
        model36.setId("43");
        temp.add(model36);

        CategoryModel model37 = new CategoryModel();
        model37.setCat_name("Punjabi Sms");
        model37.setId("44");
        temp.add(model37);

        CategoryModel model38 = new CategoryModel();
        model38.setCat_name("Republic Day Sms");
        model38.setId("29");
        temp.add(model38);

        CategoryModel model39 = new CategoryModel();
        model39.setCat_name("Rose Day Sms");
        model39.setId("31");
        temp.add(model39);

        CategoryModel model40 = new CategoryModel();
        model40.setCat_name("Sad Sms");
        model40.setId("20");
        temp.add(model40);

        CategoryModel model41 = new CategoryModel();
        model41.setCat_name("Santa Banta Jokes Sms");
        model41.setId("25");
        temp.add(model41);

        CategoryModel model42 = new CategoryModel();
        model42.setCat_name("Sayings - Quotes Sms");
        model42.setId("30");
        temp.add(model42);

        CategoryModel model43 = new CategoryModel();
        model43.setCat_name("Sorry Sms");
        model43.setId("21");
        temp.add(model43);

        CategoryModel model44 = new CategoryModel();
        model44.setCat_name("Valentine Day Sms");
        model44.setId("28");
        temp.add(model44);

        CategoryModel model45 = new CategoryModel();
        model45.setCat_name("Whatsapp Status");
        model45.setId("3");
        temp.add(model45);

        // On the call from onCreate adapter is still null, so nothing is notified then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // temp always holds the 46 rows added above at this point, so listView always gets a new
        // adapter over it here.
        if (temp.size() > 0) {
            adapter = new CategoryAdapter(HomeActivity.this,
                    R.layout.category_row, temp);
            listView.setAdapter(adapter);
        }
        // This listener indexes temp; onCreate sets its own listener right after this method
        // returns, and that one takes this one's place.
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (Utills.isNetworkAvailable(HomeActivity.this)) {
                    String catID = temp.get(position).getId();
                    System.out.println("catID>>" + catID);
                    String catName = temp.get(position).getCat_name();
                    Intent i = new Intent(HomeActivity.this,
                            DetailsCategoryActivity.class);
                    i.putExtra("catID", catID);
                    i.putExtra("catName", catName);
                    startActivity(i);
                } else {
                    Utills.showNetworkError(HomeActivity.this);
                }
            }
        });
    }

    /**
     * Builds one request that serves both the banner and the interstitial. The request marks the
     * emulator as a test device. The interstitial's listener shows the ad as soon as it has
     * loaded, so each later load of the same object is shown too.
     */
    private void setInterstitialAdds() {
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // The banner comes from the layout, so setContentView has to run before this method.
        AdView adView = (AdView) this.findViewById(R.id.adViewHOME);
        adRequest = new AdRequest.Builder().addTestDevice(
                AdRequest.DEVICE_ID_EMULATOR).addTestDevice("").build();

        adView.loadAd(adRequest);
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded()
            {
                displayInterstitial();
            }
        });
    }

    /**
     * After the default back handling, another interstitial is requested with the stored request;
     * the listener from setInterstitialAdds shows it once it loads.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Closes every open drawer; the link rows call it after starting their activity.
     */
    public void closeDrawer() {
        System.out.println("close>>>>>>>>>>>Slisder");
        drawerLayout.closeDrawers();
    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Builds a new picker dialog on each call over arrayOfCategoryOnly; until GetCategory finishes
     * that list is empty, so the dialog shows no rows.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(HomeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_category_dialog);
        ListView listViewAlert = (ListView) dialog.findViewById(R.id.listViewCategoryAlert);
        SimpleAdapter adapter = new SimpleAdapter(HomeActivity.this, R.layout.simple_layouts, arrayOfCategoryOnly);
        listViewAlert.setAdapter(adapter);
        listViewAlert.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                allCategory.setText(arrayOfCategoryOnly.get(position).getCatName());
                String catID = arrayOfCategoryOnly.get(position).getCatID();
                System.out.println("catID>>" + catID);
                String catName = arrayOfCategoryOnly.get(position).getCatName();
                // Id "1" is the "All Category" entry that GetCategory puts first. Picking it only
                // relabels the header and closes the dialog; any other entry also opens its
                // category.
                if (!catID.equalsIgnoreCase("1")) {
                    Intent i = new Intent(HomeActivity.this, DetailsCategoryActivity.class);
                    i.putExtra("catID", catID);
                    i.putExtra("catName", catName);
                    startActivity(i);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds a new language dialog on each call. Its rows come from planets when they are already
     * loaded, otherwise from the Langauge task, which sets them when its response arrives.
     */
    private void showLaungageDialog() {
        dialogLaungage = new Dialog(HomeActivity.this);
        dialogLaungage.setTitle("Language Preference");
        dialogLaungage.setContentView(R.layout.laungage_dialog);
        listLaungageDialog = (ListView) dialogLaungage
                .findViewById(R.id.listLaungageDialog);
        Button cancel = (Button) dialogLaungage.findViewById(R.id.cancel);
        Button save = (Button) dialogLaungage.findViewById(R.id.save);
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogLaungage.dismiss();
            }
        });
        // Save gathers the ticked ids in row order, stores them in delID and in preferences, and
        // reloads the categories for them. With nothing ticked it keeps the dialog open and shows
        // a toast.
        save.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ArrayList<String> array_OfIDs = new ArrayList<String>();
                array_OfIDs.clear();
                // Before the languages arrive there is no planetAdapter, and nothing is ticked.
                for (int i = 0; planetAdapter != null && i < planetAdapter.getCount(); i++) {
                    Planet planet = planetAdapter.getItem(i);
                    if (planet.isChecked()) {
                        System.out.println("id>>" + planet.getId());
                        String id = planet.getId();
                        array_OfIDs.add(id);
                    }
                }
                if (array_OfIDs.size() > 0) {
                    String idSingle = "";
                    for (int i = 0; i < array_OfIDs.size(); i++) {
                        System.out.println("arr>>" + array_OfIDs.get(i));
                        idSingle = idSingle + array_OfIDs.get(i) + ",";
                    }
                    // For ticked ids "2" and "5" the loop builds "2,5,", and cutting at the last
                    // comma leaves "2,5".
                    idSingle = idSingle.substring(0, idSingle.lastIndexOf(','));
                    System.out.println("idSingle>>>>>" + idSingle);
                    delID = idSingle;
                    System.out.println("del>>>" + delID);
                }
                if (array_OfIDs.size() > 0) {
                    // GetCategoryALL reads delID, which is already updated, so starting it before
                    // the preference is written is in order; commit writes the preference
                    // synchronously.
                    new GetCategoryALL().execute();
                    myEditor.putString("sms_type_id", delID);
                    myEditor.commit();
                    dialogLaungage.dismiss();
                } else {
                    Toast.makeText(HomeActivity.this, "please select atleast one laungage !!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if (Utills.isNetworkAvailable(this)) {
            // Reusing planets keeps the ticks the Planet objects carry from the last opening;
            // delID is reread from preferences before the new adapter draws any row.
            if (planets.size() > 0) {
                planetAdapter = new PlanetArrayAdapter(HomeActivity.this, planets);
                planetAdapter.notifyDataSetChanged();
                delID = myPrefs.getString("sms_type_id", "");
                planetAdapter.notifyDataSetChanged();
                listLaungageDialog.setAdapter(planetAdapter);
            } else {
                // Langauge clears planets first, then refills it and puts a new adapter on the
                // dialog's list.
                new Langauge().execute();
            }
        } else {
            // Without a network the error is shown and the dialog still opens, but its list gets
            // no adapter.
            Utills.showNetworkError(HomeActivity.this);
        }
        dialogLaungage.show();
    }

    // comma separated ids of the chosen sms languages
    private static String delID = "";

    /**
     * Requests the category names for sms_type_id "1" and fills the picker list, then starts
     * GetCategoryALL. On this path the two requests do not overlap, because the second one is
     * started from this task's onPostExecute.
     */
    private class GetCategory extends AsyncTask<String, String, String> {
        JSONParser jsonParser = new JSONParser();
        String main_string;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Any exception in the request ends in a null result; if the parser gives back null,
         * toString throws and that is caught the same way.
         */
        @Override
        protected String doInBackground(String... args) {
            try {
                JSONObject data = new JSONObject();
                try {
                    JSONObject main = new JSONObject();
                    main.put("RequestInput", data);
                    main_string = main.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("method", "getcategory"));
                params.add(new BasicNameValuePair("sms_type_id", "1"));
                JSONObject json = jsonParser.makeHttpRequest(
                        "http://www.sample-site.example/api/sms_api.php", "POST", params);

                return json.toString();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String respo) {
            System.out.println("respo>>>>Only category>" + respo);
            loading_home.setVisibility(View.GONE);
            // The picker list is cleared and restarted with the "All Category" entry, so repeated
            // runs do not stack entries.
            arrayOfCategoryOnly.clear();
            CategoryOnlyModel model = new CategoryOnlyModel();
            model.setCatID("1");
            model.setCatName("All Category");
            arrayOfCategoryOnly.add(model);
            try {
                if (respo != null && !respo.equalsIgnoreCase("")) {
                    // A body ending in "null" is treated as having no data and leaves only the
                    // first entry.
                    if (!respo.endsWith("null")) {
                        JSONObject jsonObject = new JSONObject(respo);
                        JSONArray jsonArray = jsonObject.getJSONArray("Data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CategoryOnlyModel modelCat = null;
                            try {
                                JSONObject curr = jsonArray.getJSONObject(i);
                                modelCat = new CategoryOnlyModel();
                                modelCat.setCatID(curr.getString("id"));
                                modelCat.setCatName(curr.getString("category_name"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            arrayOfCategoryOnly.add(modelCat);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The full category load starts only after the picker list has been filled.
            if (Utills.isNetworkAvailable(HomeActivity.this)) {
                new GetCategoryALL().execute();
            } else {
                Utills.showNetworkError(HomeActivity.this);
            }

        }

    }

    /**
     * Loads the full category rows, with count and thumbnail, for the language ids in delID and
     * puts them on the main list.
     */
    private class GetCategoryALL extends AsyncTask<String, String, String> {
        JSONParser jsonParser = new JSONParser();
        String main_string;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the request. list is the backing data of any adapter
            // built on it, so that adapter empties here too and is told so.
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                JSONObject data = new JSONObject();
                try {
                    JSONObject main = new JSONObject();
                    main.put("RequestInput", data);
                    main_string = main.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("method", "getcategory"));
                // Unlike GetCategory, this request also sends the wrapper JSON built above and
                // takes its language ids from delID instead of a constant.
                params.add(new BasicNameValuePair("Json", main_string));
                System.out.println("category delId pass>>>>>>>" + delID);
                params.add(new BasicNameValuePair("sms_type_id", delID));
                JSONObject json = jsonParser.makeHttpRequest(
                        "http://www.sample-site.example/api/sms_api.php", "POST", params);

                return json.toString();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // The loading image is hidden whether or not the request succeeded.
            loading_home.setVisibility(View.GONE);

            System.out.println("result Category>>>>>>>" + result);
            try {
                // A failed request gives a null result, which shows the network error.
                if (result != null && !result.equalsIgnoreCase("") && !result.equalsIgnoreCase("null")) {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("Data");

                    // isLoadData turns true as soon as a Data array is found, before any row is
                    // parsed.
                    isLoadData = true;
                    // Rows that an earlier reload added are replaced, not repeated.
                    list.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsobObj = jsonArray.getJSONObject(i);

                        // getString throws when a field is absent; the outer catch then skips the
                        // adapter step below, and list keeps the rows parsed so far.
                        String category_name = jsobObj
                                .getString("category_name");
                        String id = jsobObj.getString("id");
                        String smscount = jsobObj.getString("smscount");
                        String thumb_image = jsobObj
                                .getString("thumb_image");

                        CategoryModel model = new CategoryModel();
                        model.setCat_name(category_name);
                        model.setCategoty_thumb(thumb_image);
                        model.setId(id);
                        model.setSmsCount(smscount);
                        Log.d("category_name", category_name);
                        Log.d("category_id", id);

                        list.add(model);
                    }
                } else {
                    // After a null or empty body list is still empty from onPreExecute, so the
                    // adapter step is skipped and listView keeps its earlier adapter: the built-in
                    // rows if it was built from temp, no rows if it was built from list.
                    Toast.makeText(HomeActivity.this, "Network Error",
                            Toast.LENGTH_SHORT).show();
                }
                if (list.size() > 0) {
                    // The adapter is built on list itself, so the next clear in onPreExecute
                    // empties the shown rows until this step runs again.
                    adapter = new CategoryAdapter(HomeActivity.this,
                            R.layout.category_row, list);
                    listView.setAdapter(adapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * An ArrayAdapter of LaungageModel rows, each drawn as a checkbox with a label. getView reads
     * its rows from the copy made in the constructor.
     */
    private class MyCustomAdapter extends ArrayAdapter<LaungageModel> {
        private ArrayList<LaungageModel> laungageList = new ArrayList<LaungageModel>();

        public MyCustomAdapter(Context context, int textViewResourceId,
                               ArrayList<LaungageModel> laungageList) {
            super(context, textViewResourceId, laungageList);
            this.laungageList.addAll(laungageList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Log.v("ConvertView", String.valueOf(position));
            ViewHolder holder;
            // A new row view is inflated only when none is offered for reuse; its child views are
            // kept in a ViewHolder in the view's tag.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.laungage_row, null);

                holder = new ViewHolder();
                holder.preferences = (TextView) convertView
                        .findViewById(R.id.preferences);
                holder.check = (CheckBox) convertView.findViewById(R.id.check);
                convertView.setTag(holder);
                holder.preferences.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckBox cb = (CheckBox) v;
                        LaungageModel laungage = (LaungageModel) cb.getTag();
                        laungage.setSelected(cb.isChecked());
                    }
                });
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            LaungageModel laungage = laungageList.get(position);
            // The label shows the language id in parentheses; id "3" is shown as " (3)".
            holder.preferences.setText(" (" + laungage.getLaungageID() + ")");
            holder.check.setText(laungage.getLaungageName());
            holder.check.setChecked(laungage.isSelected());
            // The tag links the checkbox to its row's model for click handling, and it is set on
            // every bind because recycled views move between rows.
            holder.check.setTag(laungage);
            return convertView;
        }

        private class ViewHolder {
            CheckBox check;
            TextView preferences;
        }
    }

    /**
     * A language row: its server id, its display name and the tick state that the dialog's Save
     * reads.
     */
    class Planet {
        private String name = "";
        private String id = "";
        private boolean checked;

        public Planet() {
        }

        public Planet(String name) {
            this.name = name;
        }

        public Planet(String name, String id, boolean checked) {
            this.name = name;
            this.checked = checked;
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Returns the name, which is what ArrayAdapter shows for an item when it takes the row
         * text from toString.
         */
        @Override
        public String toString() {
            return name;
        }

        public void toggleChecked() {
            checked = !checked;
        }
    }

    /**
     * Draws language rows as a name and a checkbox and writes each tick back to its Planet, so
     * ticks survive scrolling and are what Save reads. The class is static and reads the static
     * delID to tick the saved languages.
     */
    static class PlanetArrayAdapter extends ArrayAdapter<Planet> {

        private LayoutInflater inflater;

        public PlanetArrayAdapter(Context context, ArrayList<Planet> planetList) {
            // The row layout and the id of its text view are passed to ArrayAdapter, though
            // getView below inflates and fills the rows itself.
            super(context, R.layout.laungage_row, R.id.preferences, planetList);
            // Cache the LayoutInflate to avoid asking for a new one each time.
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Planet planet = getItem(position);
            CheckBox checkBox;
            TextView textView;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.laungage_row, null);
                textView = (TextView) convertView.findViewById(R.id.preferences);
                checkBox = (CheckBox) convertView.findViewById(R.id.check);
                convertView.setTag(new PlanetViewHolder(textView, checkBox));
                // The listener is attached once per inflated row and finds its Planet through the
                // checkbox tag at click time, so one listener serves whichever row the view is
                // showing.
                checkBox.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckBox cb = (CheckBox) v;
                        Planet planet = (Planet) cb.getTag();
                        planet.setChecked(cb.isChecked());
                    }
                });
            } else {
                PlanetViewHolder viewHolder = (PlanetViewHolder) convertView.getTag();
                checkBox = viewHolder.getCheckBox();
                textView = viewHolder.getTextView();
            }

            // The tag is set before setChecked; setChecked called from code does not run the click
            // listener, so binding a row writes nothing back to a Planet.
            checkBox.setTag(planet);
            checkBox.setChecked(planet.isChecked());
            textView.setText(planet.getName());

            // Ids already saved in delID are drawn ticked, and the Planet that Save reads holds
            // the tick too. Whole comma-separated ids are matched, so "1" does not match "12".
            if (("," + delID + ",").contains("," + planet.getId() + ",")) {
                System.out.println("delID.contains>>>>>>" + delID.contains(planet.getId()));
                checkBox.isChecked();
                checkBox.setChecked(true);
                planet.setChecked(true);
                notifyDataSetChanged();
            }
            return convertView;
        }
    }

    /**
     * Keeps the two child views of a language row in the row's tag, so a recycled row skips
     * findViewById.
     */
    private static class PlanetViewHolder {
        private CheckBox checkBox;
        private TextView textView;

        public PlanetViewHolder() {
        }

        public PlanetViewHolder(TextView textView, CheckBox checkBox) {
            this.checkBox = checkBox;
            this.textView = textView;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public void setCheckBox(CheckBox checkBox) {
            this.checkBox = checkBox;
        }

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }
    }

    // ###### LANGUAGE function

    private class Langauge extends AsyncTask<String, String, String> {
        JSONParser jsonParser = new JSONParser();
        String main_string;
        String response = "";

        /**
         * Runs on the UI thread before the request; clearing planets here lets the response
         * rebuild the list without repeating rows.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            planets.clear();
        }

        /**
         * On success the body is stored in response and null is returned; onPostExecute parses the
         * field, not its argument. On failure response is still empty, and parsing it throws a
         * JSONException that is caught.
         */
        @Override
        protected String doInBackground(String... args) {
            try {
                JSONObject data = new JSONObject();
                try {
                    JSONObject main = new JSONObject();
                    main.put("RequestInput", data);
                    main_string = main.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("method", "getlanguage"));
                params.add(new BasicNameValuePair("Json", main_string));

                JSONObject json = jsonParser.makeHttpRequest(
                        "http://www.sample-site.example/api/sms_api.php", "POST", params);
                response = json.toString();
                System.out.println("response in do back ground>>>>>>" + response);
                return null;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                JSONObject resultAA = new JSONObject(response);
                System.out.println("response onPost>>>>>>>>>>>>>" + response);
                Log.v("result.. language .", result + "");
                JSONArray jsonArray = resultAA.getJSONArray("Data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject curr = jsonArray.getJSONObject(i);
                    Log.v("curr", curr + "");
                    // Each entry gives a Planet its id and its sms_type_name.
                    String sms_type_id = curr.getString("id");
                    String name = curr.getString("sms_type_name");

                    Planet planet = new Planet();
                    planet.setName(curr.getString("sms_type_name"));
                    planet.setId(sms_type_id);
                    // Saved languages start ticked, also in rows that are never drawn.
                    planet.setChecked(("," + delID + ",").contains("," + sms_type_id + ","));
                    planets.add(planet);
                }

                // The adapter goes on the dialog list current at that moment, and Save reads the
                // ticks through planetAdapter.
                if (planets.size() > 0) {
                    planetAdapter = new PlanetArrayAdapter(HomeActivity.this, planets);
                    listLaungageDialog.setAdapter(planetAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

// ###### END

    public void displayInterstitial() {
        // Shows the interstitial only when a loaded ad is ready; the ad listener calls this after
        // each load.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Requests a new interstitial with a request that marks only the emulator as a test device
     * and, if an ad is already loaded, requests again and shows it.
     */
    private void onRequesst() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mInterstitialAd.loadAd(adRequest);
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.show();
        }
    }
}
