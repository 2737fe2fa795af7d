/*
 * Shows one video-on-demand subcategory screen: a self-advancing image carousel, a horizontal
 * strip of genre entries and vertical sections of asset rows, all loaded for the path passed in
 * the "FCMToken" extra. onCreate wires the views and starts PromoCorosouls, whose background step
 * enqueues up to three Retrofit requests. Their callbacks fill the pager, the text strip and
 * allSampleData, which loadJsonArraydata builds section by section. The carousel is a Timer that
 * posts page changes to handler; it starts when carousel data arrives, is cancelled in onPause and
 * is rebuilt in onResume. Connectivity callbacks swap the scrolling content for the no-internet
 * container.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchActivity;
import com.ixrorel.rabbithole.RabbitHole;
import com.ixrorel.rabbithole.controller.InternetStatus;
import com.ixrorel.rabbithole.model.SectionDataModel;
import com.ixrorel.rabbithole.model.SingleItemModel;
import com.ixrorel.rabbithole.model.SubCategories;
import com.ixrorel.rabbithole.model.VODResponse;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.adapters.RecyclerViewDataAdapter;
import com.ixrorel.rabbithole.view.adapters.TextCarousalAdapter;
import com.ixrorel.rabbithole.view.adapters.VodImagePagerAdapter;
import com.ixrorel.rabbithole.view.service.ApiClient;
import com.ixrorel.rabbithole.view.service.RestfulService;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static com.ixrorel.rabbithole.utils.UtilDeclarartions.GetEcoID;
import static com.ixrorel.rabbithole.utils.UtilDeclarartions.GetEcoName;
import static com.ixrorel.rabbithole.utils.UtilDeclarartions.GetRootPath;
import static com.ixrorel.rabbithole.utils.UtilDeclarartions.createFirebaseEvent;
import static com.ixrorel.rabbithole.utils.UtilDeclarartions.createProgressDialog;
import static com.ixrorel.rabbithole.utils.UtilDeclarartions.logoutFromApp;

public class SubcategoriesActivity extends AppCompatActivity implements InternetStatus {
    /**
     * Used as the log tag and also as the Firebase event name sent from onCreate.
     */
    public static String TAG = "SubcategoriesActivity";
    /**
     * Section list behind mAdapter; the list object is never replaced, only cleared in
     * gettingVODSubcategories and refilled by loadJsonArraydata.
     */
    ArrayList<SectionDataModel> allSampleData = new ArrayList<>();
    SharedPreferences _mPref;
    private RecyclerViewDataAdapter mAdapter;
    private TextCarousalAdapter TCmAdapter;
    private RecyclerView mRecycleView, recyclerView_tc;
    private ProgressDialog progressDialog;
    private RestfulService restfulService;
    private RestfulServiceV2 restfulServiceV2;
    /**
     * Replaced by each successful carousel response; the timer's Update runnable reads its size on
     * every tick, so it always wraps against the current list.
     */
    private ArrayList<VODResponse> vodPromocorosoulsList = new ArrayList<>();
    /**
     * Replaced by the genres response, after which TCmAdapter is rebuilt around the new list.
     */
    private ArrayList<SubCategories> subCategoriesArrayList = new ArrayList<>();
    /**
     * Category path that drives the toolbar title, all three request queries, both adapters and
     * every SingleItemModel built here.
     */
    private String menuType;
    private CirclePageIndicator indicator;
    /**
     * Null until the first carousel response starts the slideshow; onResume treats a non-null
     * timer as proof that the carousel ran before.
     */
    Timer swipeTimer;
    /**
     * Milliseconds both before the first automatic page change and between later ones.
     */
    private int carouselDuration = 2500;
    private ViewPager mPager;
    /**
     * Screen density factor, used to turn the indicator radius from dp to pixels: at density 2.0,
     * 3 * density gives 6 px.
     */
    private float density;
    NestedScrollView main_layout;
    FrameLayout internet_container;

    TextView ooops, tv_no_internet;

    Button tryagain;

    /**
     * Index of the page the next timer tick will show; ticks and page selections both move it
     * forward.
     */
    private int currentPage = 0;

    /**
     * Created with the activity on the main thread, so runnables posted to it from the Timer
     * thread run on the UI thread.
     */
    final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcategories);
        RabbitHole.getInstance().registerConnectivityReceiver();


        internet_container = findViewById(R.id.internet_container);
        tryagain = findViewById(R.id.tryagain_internet);
        ooops = findViewById(R.id.ooops);
        tv_no_internet = findViewById(R.id.tv_no_internet);

        _mPref = getSharedPreferences(getString(R.string.share_data_name), 0);
        // The category path arrives under the "FCMToken" extra key; onCreate needs it to be
        // present, because the next lines split it.
        menuType = getIntent().getStringExtra("FCMToken");
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title is the last path segment: "Movies/Drama" gives "Drama", and a path with no
        // slash is used whole.
        String[] title = menuType.split("/");
        toolbar.setTitle(title[title.length - 1]);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow reports android.R.id.home, which onOptionsItemSelected answers by finishing
        // this screen.
        actionBar.setDisplayHomeAsUpEnabled(true);
        Log.v(TAG, "menuType:-" + menuType);
        progressDialog = createProgressDialog(this);
        mPager = findViewById(R.id.pagervod);
        indicator = findViewById(R.id.indicatorvod);
        main_layout = findViewById(R.id.nestedscroll);
        mRecycleView = findViewById(R.id.my_recycler_view);
        recyclerView_tc = findViewById(R.id.recycler_textCarousal);
        recyclerView_tc.setHasFixedSize(true);
        recyclerView_tc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_tc.setNestedScrollingEnabled(false);
        // layoutManager is a field initializer, so it already exists when onCreate runs; it slows
        // down smooth scrolling of the sections list.
        mRecycleView.setLayoutManager(layoutManager);

        mRecycleView.setHasFixedSize(true);
        mRecycleView.setNestedScrollingEnabled(false);
        // The adapter is built now but attached to mRecycleView only after the sections response
        // arrives.
        mAdapter = new RecyclerViewDataAdapter(this, allSampleData, GetEcoName(this), GetEcoID(this), _mPref.getString("userID", ""), _mPref.getString("token", ""));
        // Starts with an empty list and is replaced, then attached to recyclerView_tc, once the
        // genres response arrives.
        TCmAdapter = new TextCarousalAdapter(this, subCategoriesArrayList, _mPref, menuType);


        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Records the selected page, including user swipes, so the timer's next step
                // continues from the page on screen.
                currentPage = position + 1;
            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int pos) {
            }
        });
        // Shows the progress dialog and then starts the three data requests on a background
        // thread.
        PromoCorosouls promoCorosouls = new PromoCorosouls();
        promoCorosouls.execute();
        // Lets a tap that stops a moving sections list also open the item under the finger.
        mRecycleView.addOnItemTouchListener(mOnItemTouchListener);

        UtilDeclarartions.createFirebaseEvent(this, SubcategoriesActivity.TAG, "", _mPref.getString("userID", ""));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Hides the first item of menu_main on this screen; search and notifications are still
        // handled below.
        menu.getItem(0).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean response = true;
        int id = item.getItemId();

        switch (id) {
            case R.id.action_search:
                createFirebaseEvent(this, "search", "", "");
                Intent searchintent = new Intent(this, SearchActivity.class);
                startActivity(searchintent);
                break;

            case R.id.action_notification:
                createFirebaseEvent(this, "Notifications", "", "");
                Intent intent = new Intent(this, NotificationScreen.class);
                startActivity(intent);
                break;

            case android.R.id.home:
                finish();
                break;

            default:
                response = super.onOptionsItemSelected(item);
                break;
        }

        return response;
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.v(TAG, "conncted:-" + isConnected);
        checkForConnection(isConnected);
    }

    /**
     * Only one of the two containers is visible at any time: content when connected, the retry
     * panel when not.
     */
    private void checkForConnection(boolean isConnected) {
        if (isConnected) {
            main_layout.setVisibility(View.VISIBLE);
            internet_container.setVisibility(View.GONE);
        } else {
            main_layout.setVisibility(View.GONE);
            internet_container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        Log.v(TAG, "Resume");
        // Register connection status listener
        RabbitHole.getInstance().setConnectivityListener(this);
        super.onResume();

        // The carousel restarts on resume only if it ran before (the timer exists) and there are
        // pages to cycle through.
        if (swipeTimer != null) {
            if (vodPromocorosoulsList != null) {
                if (vodPromocorosoulsList.size() > 0) {
                    runCarosal();
                }
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerConnectivityReceiver call in onCreate.
        RabbitHole.getInstance().unregisterConnectivityReceiver();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (swipeTimer != null) {
            // Stops page changes while the screen is hidden; onResume builds a new timer, because
            // a cancelled Timer cannot be reused.
            swipeTimer.cancel();
        }
    }

    /**
     * Loads the image carousel for menuType; on success it sets up the pager and indicator and
     * starts the slideshow, and on error it shows the server's message.
     */
    private void gettingPromoCarousles() {

        try {
            if (UtilDeclarartions.isOnline(this)) {
                Map<String, String> headermap = new HashMap<>();
                headermap.put("token", _mPref.getString("token", ""));
                // A fresh Retrofit client is built for each request, carrying the stored token as
                // a "token" header.
                Retrofit retrofit01 = new Retrofit.Builder().baseUrl(GetRootPath(this)).client(ApiClient.get_HTTPClient(headermap)).addConverterFactory(GsonConverterFactory.create()).build();
                restfulServiceV2 = retrofit01.create(RestfulServiceV2.class);
                Call<ArrayList<VODResponse>> call = restfulServiceV2.getSubCategoriesCarousel(GetEcoID(this), menuType);
                call.enqueue(new Callback<ArrayList<VODResponse>>() {
                    @Override
                    public void onResponse(Call<ArrayList<VODResponse>> call, retrofit2.Response<ArrayList<VODResponse>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            vodPromocorosoulsList = response.body();
                            mPager.setAdapter(new VodImagePagerAdapter(SubcategoriesActivity.this, vodPromocorosoulsList));
                            indicator.setViewPager(mPager);
                            density = getApplicationContext().getResources().getDisplayMetrics().density;
                            // Shows the first image before runCarosal starts the timed steps.
                            mPager.setCurrentItem(0);
                            indicator.setRadius(3 * density);
                            runCarosal();
                        } else {
                            // With no error body there is nothing to parse, so a generic message
                            // is shown and the 401 check below is skipped.
                            if (response.errorBody() == null) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                                return;
                            }
                            try {
                                // The error body is read as JSON with a "msg" field. If it does
                                // not parse or lacks that field, a generic server error is shown
                                // instead; the 401 logout below runs either way.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(getApplicationContext(), jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // A 401 means the stored token was rejected, so the user is logged out
                            // after the message.
                            if (response.code() == 401) {
                                logoutFromApp(SubcategoriesActivity.this, _mPref);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<VODResponse>> call, Throwable t) {
                        // Reached when no HTTP response arrived at all, for example on a network
                        // error.
                        Toast.makeText(SubcategoriesActivity.this, getApplicationContext().getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                        Log.e(TAG, t.toString());
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while building or enqueuing the request is swallowed, and the screen
            // keeps whatever it shows.
            e.getMessage();
        }
    }

    /**
     * Restarts the automatic slideshow: every carouselDuration ms the Timer thread posts Update,
     * which moves the pager one page forward and wraps to the start.
     */
    private void runCarosal() {
        final Runnable Update = new Runnable() {
            public void run() {
                // Wrap-around: with 3 pages, ticks show pages 0, 1 and 2; the next tick finds
                // currentPage == 3, resets it to 0 and shows page 0 again.
                if (currentPage == vodPromocorosoulsList.size()) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        // A cancelled Timer cannot be scheduled again, so each start cancels the old one (if any)
        // and makes a new one.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // ViewPager must be changed on the UI thread, so the Timer thread only posts the
                // work to handler.
                handler.post(Update);
            }
        }, carouselDuration, carouselDuration);
    }

    /**
     * Loads the genre entries for the horizontal text strip; errors are handled as in
     * gettingPromoCarousles, with the same 401 logout.
     */
    private void getVODMenucategories() {
        try {
            if (UtilDeclarartions.isOnline(this)) {
                Map<String, String> headermap = new HashMap<>();
                headermap.put("token", _mPref.getString("token", ""));
                Retrofit retrofit01 = new Retrofit.Builder().baseUrl(GetRootPath(this)).client(ApiClient.get_HTTPClient(headermap)).addConverterFactory(GsonConverterFactory.create()).build();
                restfulServiceV2 = retrofit01.create(RestfulServiceV2.class);
                Call<ArrayList<SubCategories>> call = restfulServiceV2.getSubCategoriesGenres(GetEcoID(this), menuType);
                call.enqueue(new Callback<ArrayList<SubCategories>>() {
                    @Override
                    public void onResponse(Call<ArrayList<SubCategories>> call, retrofit2.Response<ArrayList<SubCategories>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            subCategoriesArrayList = response.body();
                            try {
                                // A new adapter is created for each response instead of updating
                                // the one made in onCreate.
                                TCmAdapter = new TextCarousalAdapter(SubcategoriesActivity.this, subCategoriesArrayList, _mPref, menuType);
                                recyclerView_tc.setAdapter(TCmAdapter);
                            } catch (IllegalArgumentException ex) {
                                ex.printStackTrace();
                            } catch (IllegalStateException ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            if (response.errorBody() == null) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                                return;
                            }
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(getApplicationContext(), jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (response.code() == 401) {
                                logoutFromApp(SubcategoriesActivity.this, _mPref);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<SubCategories>> call, Throwable t) {
                        // Network failures only show a toast; the strip stays empty.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // A tap that stops a fling is passed on as a click on the item under it.
    RecyclerView.OnItemTouchListener mOnItemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            boolean performClick = false;
            // Only an ACTION_DOWN that arrives while the list is still settling after a fling is
            // treated as a click; during normal touches the listener returns false, so children
            // get events as usual.
            if (e.getAction() == MotionEvent.ACTION_DOWN && rv.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                Log.d(TAG, "onInterceptTouchEvent: click performed");
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    child.performClick();
                }
                // Returning true intercepts the gesture, so the rest of its events go to
                // onTouchEvent and not to the child that was just clicked.
                performClick = true;
            }
            return performClick;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // Receives the intercepted gesture's later events and does nothing but log them.
            Log.d(TAG, "onInterceptTouchEvent1: click performed");
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            Log.d(TAG, "onInterceptTouchEvent2: click performed");
        }
    };



    /**
     * Sections list layout whose smoothScrollToPosition uses a much slower scroller than the
     * default one.
     */
    LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(SubcategoriesActivity.this) {

                private static final float SPEED = 1000f;

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Returns milliseconds per pixel: at densityDpi 420, 1000 / 420 ≈ 2.38 ms, so
                    // a 1000 px scroll takes about 2.4 seconds.
                    return SPEED / displayMetrics.densityDpi;
                }
            };
            /*This is the position which the recyclerview will scroll to*/
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    };



    /**
     * Loads the asset sections for menuType, turns the JSON into allSampleData through
     * loadJsonArraydata and then attaches mAdapter.
     */
    private void gettingVODSubcategories() {
        // Cleared before the request, so old sections are gone even if the request fails or is
        // never sent.
        allSampleData.clear();

        try {
            if (UtilDeclarartions.isOnline(this)) {
                Map<String, String> headermap = new HashMap<>();
                headermap.put("token", _mPref.getString("token", ""));
                Retrofit retrofit01 = new Retrofit.Builder().baseUrl(GetRootPath(this))
                        .client(ApiClient.get_HTTPClient(headermap))
                        .addConverterFactory(GsonConverterFactory.create()).build();

                restfulServiceV2 = retrofit01.create(RestfulServiceV2.class);
                Call<JsonObject> call = restfulServiceV2.getSubCategoriesResp(GetEcoID(this), menuType);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                        // Only a non-null body is processed; unlike the other two requests, error
                        // bodies are not read here and no message is shown.
                        if (response.body() != null) {
                            JsonObject mainjson = response.body();

                            // Two response shapes are accepted: a "subCategories" array of
                            // labelled asset groups, or one flat "assets" array.
                            if (mainjson.has("subCategories")) {
                                JsonArray jsonsubcat = mainjson.getAsJsonArray("subCategories");

                                System.out.println("*****VODJARRAY*****" + jsonsubcat);
                                for (int i = 0; i < jsonsubcat.size(); i++) {
                                    JsonObject jsonLabel = jsonsubcat.get(i).getAsJsonObject();
                                    String label = jsonLabel.get("label").getAsString();
                                    String cat_id = jsonLabel.get("id").getAsString();

                                    JsonArray jsonassetList = jsonLabel.getAsJsonArray("assets");
                                    // Each subcategory becomes its own section, titled by "label"
                                    // and tagged with "id".
                                    loadJsonArraydata(jsonassetList, label, cat_id);
                                }
                            } else {
                                if (mainjson.has("assets")) {
                                    JsonArray jsonassetList = mainjson.getAsJsonArray("assets");
                                    // A flat asset list becomes a single section with an empty
                                    // title and category id.
                                    loadJsonArraydata(jsonassetList, "","");
                                }

                            }

                            try {
                                // The adapter is attached only after all sections are built, so
                                // the list first appears complete.
                                mAdapter.notifyDataSetChanged();
                                mRecycleView.setAdapter(mAdapter);
                            } catch (IllegalArgumentException ex) {
                                ex.printStackTrace();
                            } catch (IllegalStateException ex) {
                                ex.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Appends one section to allSampleData for a JSON asset array; empty arrays add nothing, and
     * items that fail to parse are skipped one by one.
     */
    public void loadJsonArraydata(JsonArray jsonassetList, String label, String catid) {

        SectionDataModel dm = new SectionDataModel();
        if (jsonassetList.size() > 0) {
            dm.setHeaderTitle(label);
            dm.setCat_id(catid);

            ArrayList<SingleItemModel> singleItem = new ArrayList<>();
            for (int j = 0; j < jsonassetList.size(); j++) {
                try {
                    JsonObject jsobassets = jsonassetList.get(j).getAsJsonObject();
                    System.out.println(TAG + jsobassets);
                    // "asset" and "series" entries take their id from different fields; any other
                    // model type leaves id, year and bookmark null.
                    String moduleType = jsobassets.get("modelType").getAsString();
                    String id = null, bookmark = null, yearOfRelease = null;

                    if (moduleType.equals("asset")) {
                        id = jsobassets.get("assetId").getAsString();
                        // A JSON null year is kept as "", like a series' year.
                        yearOfRelease = jsobassets.get("yearOfRelease").isJsonNull() ? "" : jsobassets.get("yearOfRelease").getAsString();
                        // A JSON null bookmark becomes the marker string "empty".
                        if (jsobassets.get("bookmarkId").isJsonNull())
                            bookmark = "empty";
                        else
                            bookmark = jsobassets.get("bookmarkId").getAsString();
                    } else if (moduleType.equals("series")) {
                        id = jsobassets.get("seriesId").getAsString();
                        yearOfRelease = "";
                        if (jsobassets.get("bookmarkId").isJsonNull())
                            bookmark = "empty";
                        else
                            bookmark = jsobassets.get("bookmarkId").getAsString();
                    }

                    String posterImage = null;
                    // A JSON null poster also becomes "empty".
                    if (jsobassets.get("posterImage1").isJsonNull())
                        posterImage = "empty";
                    else
                        posterImage = jsobassets.get("posterImage1").getAsString();

                    boolean locked = false;
                    boolean freeContent = false;
                    // Both flags stay false unless "locked" is present; if it is, "freeContent"
                    // must be present too.
                    if (jsobassets.has("locked")) {
                        locked = jsobassets.get("locked").getAsBoolean();
                        freeContent = jsobassets.get("freeContent").getAsBoolean();
                    }

                    // Items whose title is JSON null are left out of the section.
                    if (!jsobassets.get("assetTitle").isJsonNull())
                        singleItem.add(new SingleItemModel(
                                jsobassets.get("assetTitle").getAsString(),
                                posterImage,
                                id,
                                yearOfRelease,
                                moduleType, bookmark,
                                menuType, locked,freeContent));
                    // The same list is set on the section on every pass, so the section always
                    // holds the items added so far.
                    dm.setAllItemsInSection(singleItem);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
            // The section is appended once after the loop, even when every item in it was skipped.
            allSampleData.add(dm);

        }
    }


    /**
     * Shows the progress dialog on the UI thread, starts the three requests from a background
     * thread, then hides the dialog.
     */
    public class PromoCorosouls extends AsyncTask<Void, Void, Void> {
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        /**
         * Each method only enqueues its request, so this returns as soon as all three are queued,
         * and their callbacks arrive later on the main thread.
         */
        protected Void doInBackground(Void... arg0) {
            //get vod list
            gettingPromoCarousles();
            getVODMenucategories();
            gettingVODSubcategories();
            return null;
        }

        protected void onPostExecute(Void response) {
            // Runs once the requests are queued, not when their responses arrive, so the dialog
            // may close before any data is shown.
            progressDialog.dismiss();
        }
    }
}
