/*
 * Builds a video-on-demand screen from three token-authenticated requests: an image carousel that
 * advances on a timer, a horizontal strip of sub-category labels, and a vertical list of titled
 * sections of poster items. Creating the view sets up the lists and starts PromoCorosouls. Its
 * background step enqueues the carousel and category requests, and its post-execute step then
 * requests the section data. Retrofit callbacks fill fields such as vodPromocorosoulsList and
 * allSampleData, which the adapters read. The host activity must implement InternetStatus, which
 * is told when the device is offline, and a 401 reply logs the user out. onPause stops the
 * carousel timer and onResume restarts it once a carousel has loaded.
 */
package com.ixrorel.rabbithole.view.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.controller.InternetStatus;
import com.ixrorel.rabbithole.model.SectionDataModel;
import com.ixrorel.rabbithole.model.SingleItemModel;
import com.ixrorel.rabbithole.model.SubCategories;
import com.ixrorel.rabbithole.model.VODResponse;
import com.ixrorel.rabbithole.utils.CirclePageIndicator;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.adapters.RecyclerViewDataAdapter;
import com.ixrorel.rabbithole.view.adapters.TextCarousalAdapter;
import com.ixrorel.rabbithole.view.adapters.VodImagePagerAdapter;
import com.ixrorel.rabbithole.view.service.ApiClient;
import com.ixrorel.rabbithole.view.service.RestfulService;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VODFragment extends Fragment {
    /**
     * Used as the log tag and as the event name passed to createFirebaseEvent when the view is
     * created.
     */
    public static String TAG = "VOD";
    /**
     * The page counter is static, so it is shared by every instance of this fragment and outlives
     * any one of its views. The pager belongs to the current view.
     */
    private ViewPager mPager;
    private static int currentPage = 0;
    /**
     * Layout manager for the vertical section list. Only smooth scrolling is changed: each request
     * builds a scroller with a custom speed and aims it at the given position.
     */
    LinearLayoutManager layoutManager = new LinearLayoutManager(this.context) {
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                private static final float SPEED = 1000f;

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // calculateSpeedPerPixel returns milliseconds per pixel, so a bigger value
                    // scrolls slower. Dividing by densityDpi keeps the speed fixed in physical
                    // distance: at 480 dpi each pixel takes 1000 / 480 ≈ 2.08 ms, so a 1000-pixel
                    // scroll lasts about 2.1 s.
                    return SPEED / displayMetrics.densityDpi;
                }

            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    };
    /**
     * Set from the host activity in onAttach. Each request method calls it with false, instead of
     * sending, when isOnline reports no connection.
     */
    InternetStatus internetEventListener;
    private TextCarousalAdapter TCmAdapter;
    private String menuType;
    private RecyclerViewDataAdapter mAdapter;
    private RecyclerView mRecycleView;
    private RecyclerView recyclerView_tc;
    private RestfulService restfulService;
    private RestfulServiceV2 restfulServiceV2;
    private SharedPreferences _mPref;
    /**
     * mAdapter is built over this same list, so filling it and calling notifyDataSetChanged
     * updates the section list without a new adapter. getSubcategoriesFromSever clears it before
     * each load.
     */
    private ArrayList<SectionDataModel> allSampleData = new ArrayList<>();
    private float density;
    private CirclePageIndicator indicator;
    private ArrayList<SubCategories> subCategoriesArrayList;
    private Context context;
    private Timer swipeTimer;
    private ArrayList<VODResponse> vodPromocorosoulsList;
    private ProgressDialog progressDialog;
    /**
     * Created while the fragment is constructed, so it posts to that thread's looper. runCarousel
     * uses it to move each timer tick off the Timer's own thread before the pager is touched.
     */
    private final Handler handler = new Handler();
    /**
     * Used both as the delay before the first auto-advance and as the period between advances, in
     * milliseconds as Timer.schedule takes them.
     */
    private int carouselDuration = 2500;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        try {
            internetEventListener = (InternetStatus) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement internet");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs arguments holding a "MenuItem" string. getArguments() returns null when none were
        // set, which would throw here. menuType is passed on to the category adapter and to every
        // item model.
        View v = inflater.inflate(R.layout.fragment_vod_screen, container, false);
        // "userID" and "token" are read from these preferences, with an empty string when a key is
        // absent.
        _mPref = context.getSharedPreferences(getString(R.string.share_data_name), Context.MODE_PRIVATE);
        menuType = getArguments().getString("MenuItem");
        Log.v(TAG, menuType);
        mPager = v.findViewById(R.id.pagervod);
        indicator = v.findViewById(R.id.indicatorvod);
        mRecycleView = v.findViewById(R.id.my_recycler_view);
        recyclerView_tc = v.findViewById(R.id.recycler_textCarousal);
        recyclerView_tc.setHasFixedSize(true);
        recyclerView_tc.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView_tc.setNestedScrollingEnabled(false);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setNestedScrollingEnabled(false);
        progressDialog = UtilDeclarartions.createProgressDialog(context);
        // The adapter starts over the still-empty allSampleData and is only attached to
        // mRecycleView once the section reply arrives.
        mAdapter = new RecyclerViewDataAdapter(context, allSampleData, UtilDeclarartions.GetEcoName(context),
                UtilDeclarartions.GetEcoID(context), _mPref.getString("userID", ""), _mPref.getString("token", ""));
        // onPageScrolled records the position for manual swipes too, so the next timer tick moves
        // on from the page the user left and not from the old count.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPage = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts the load chain: carousel and categories first, then the sections from
        // onPostExecute.
        new PromoCorosouls().execute();
        UtilDeclarartions.createFirebaseEvent(getContext(), TAG, "", _mPref.getString("userID", ""));
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-null timer means runCarousel already ran, so the carousel reply has arrived.
        // onPause cancelled that timer, so this builds a fresh one. Before the first reply nothing
        // restarts here, because the success handler starts the carousel itself.
        if (swipeTimer != null && vodPromocorosoulsList!=null && vodPromocorosoulsList.size() > 0) {
            runCarousel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v(TAG, "ondestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v(TAG, "onPause");
        // Stops further ticks while the fragment is paused. A cancelled Timer cannot be scheduled
        // again, which is why runCarousel always creates a new one.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }

    /**
     * Builds a Retrofit client for this call, with the stored token as a header, and enqueues the
     * carousel request. The method returns before the reply, so callers cannot rely on
     * vodPromocorosoulsList being set when it returns.
     */
    private void gettingPromoCarousles() {
        try {
            if (UtilDeclarartions.isOnline(context)) {
                Map<String, String> headermap = new HashMap<>();
                headermap.put("token", _mPref.getString("token", ""));
                Retrofit retrofit01 = new Retrofit.Builder().baseUrl(UtilDeclarartions.GetRootPath(context)).client(ApiClient.get_HTTPClient(headermap))
                        .addConverterFactory(GsonConverterFactory.create()).build();
                restfulServiceV2 = retrofit01.create(RestfulServiceV2.class);
                Call<ArrayList<VODResponse>> call = restfulServiceV2.getVODCarousel(UtilDeclarartions.GetEcoID(context));
                call.enqueue(new Callback<ArrayList<VODResponse>>() {
                    @Override
                    public void onResponse(Call<ArrayList<VODResponse>> call, final Response<ArrayList<VODResponse>> response) {
                        // On success the adapter is set on the pager before the indicator is bound
                        // to it, and the carousel is started last. The indicator radius scales
                        // with screen density: density 2.0 gives a 6 px radius.
                        if (response.isSuccessful() && response.body() != null) {
                            Log.v(TAG, "Carousel response" + String.valueOf(response.body()));
                            vodPromocorosoulsList = response.body();
                            mPager.setAdapter(new VodImagePagerAdapter(context, vodPromocorosoulsList));
                            indicator.setViewPager(mPager);
                            density = context.getResources().getDisplayMetrics().density;
                            mPager.setCurrentItem(0);
                            indicator.setRadius(3 * density);
                            runCarousel();
                        } else {
                            // Error replies are read as JSON with a "msg" field, which is shown as
                            // a toast. The 401 logout sits after the parse in the same try, so a
                            // body that is not JSON or lacks "msg" only prints a stack trace and
                            // skips the logout.
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(getActivity(), jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                                if (response.code() == 401) {
                                    UtilDeclarartions.logoutFromApp(getActivity(), _mPref);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<VODResponse>> call, Throwable t) {
                        Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                        Log.e(TAG, t.toString());
                    }
                });
            } else {
                internetEventListener.onNetworkConnectionChanged(false);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Each call cancels the previous timer before creating a new one. This way the calls from the
     * success handler and from onResume never leave two timers advancing the pager.
     */
    private void runCarousel() {
        final Runnable Update = new Runnable() {
            public void run() {
                // Pages are numbered 0 to size-1; the counter resets once it reaches the last page.
                // Otherwise it moves up one page per tick.
                if (currentPage >= vodPromocorosoulsList.size() - 1) {
                    currentPage = 0;
                } else {
                    currentPage++;
                }
                mPager.setCurrentItem(currentPage, true);

            }
        };

        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own thread, so the page change is posted
                // to handler instead of being made here.
                handler.post(Update);
            }
        }, (int) carouselDuration, (int) carouselDuration);

    }

    /**
     * Uses the same request pattern as gettingPromoCarousles, this time for the sub-category
     * labels in the horizontal strip. Success keeps the list and attaches a new
     * TextCarousalAdapter, which also gets the preferences and menuType.
     */
    private void getVODMenucategories() {
        try {
            if (UtilDeclarartions.isOnline(context)) {
                Map<String, String> headermap = new HashMap<>();
                headermap.put("token", _mPref.getString("token", ""));
                Retrofit retrofit01 = new Retrofit.Builder().baseUrl(UtilDeclarartions.GetRootPath(context)).client(ApiClient.get_HTTPClient(headermap))
                        .addConverterFactory(GsonConverterFactory.create()).build();
                restfulServiceV2 = retrofit01.create(RestfulServiceV2.class);
                Call<ArrayList<SubCategories>> call = restfulServiceV2.getVODMenucategories(UtilDeclarartions.GetEcoID(context));
                call.enqueue(new Callback<ArrayList<SubCategories>>() {
                    @Override
                    public void onResponse(Call<ArrayList<SubCategories>> call, Response<ArrayList<SubCategories>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            subCategoriesArrayList = response.body();
                            // An IllegalArgumentException or IllegalStateException from building
                            // or attaching the adapter is printed and ignored, leaving the strip
                            // as it was.
                            try {
                                TCmAdapter = new TextCarousalAdapter(context, subCategoriesArrayList, _mPref, menuType);
                                recyclerView_tc.setAdapter(TCmAdapter);
                            } catch (IllegalArgumentException ex) {
                                ex.printStackTrace();
                            } catch (IllegalStateException ex) {
                                ex.printStackTrace();
                            }
                        }else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(getActivity(), jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                                if (response.code() == 401) {
                                    UtilDeclarartions.logoutFromApp(getActivity(), _mPref);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<SubCategories>> call, Throwable t) {
                        Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                        Log.e(TAG, t.toString());
                    }
                });
            } else {
                internetEventListener.onNetworkConnectionChanged(false);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Turns one JSON array into one section with the given header and category id and appends it
     * to allSampleData. An empty array adds nothing. It is called once per sub-category, or once
     * with an empty label and id for a flat asset list.
     */
    public void loadJsonArraydata(JsonArray jsonassetList, String label, String catid) {
        SectionDataModel dm = new SectionDataModel();
        if(jsonassetList.size()>0) {
            dm.setHeaderTitle(label);
            dm.setCat_id(catid);
            ArrayList<SingleItemModel> singleItem = new ArrayList<SingleItemModel>();
            // Each entry is parsed inside its own try. A missing key makes get return null, and
            // the next call throws NullPointerException, which drops only that entry while the
            // loop goes on. The section is still added even if every entry is dropped.
            for (int j = 0; j < jsonassetList.size(); j++) {
                try {
                    JsonObject jsobassets = jsonassetList.get(j).getAsJsonObject();
                    String moduleType = jsobassets.get("modelType").getAsString();
                    String bookmark = null, id = null, yearOfRelease = null;
                    // Entries without "locked" default to unlocked and free. When "locked" is
                    // present, "freeContent" must be present too, or the entry is dropped.
                    boolean locked=false,freeContent=true;
                    if(jsobassets.has("locked")){
                        locked = jsobassets.get("locked").getAsBoolean();
                        freeContent = jsobassets.get("freeContent").getAsBoolean();
                    }
                    // "asset" entries take assetId and a release year, or an empty one if it is
                    // JSON null. "series" entries take seriesId and always get an empty year. Any
                    // other modelType leaves id, year and bookmark null. A JSON-null bookmark
                    // becomes "empty", the same placeholder used for a missing poster below.
                    if (moduleType.equals("asset")) {
                        id = jsobassets.get("assetId").getAsString();
                        yearOfRelease = jsobassets.get("yearOfRelease").isJsonNull() ? "" : jsobassets.get("yearOfRelease").getAsString();
                        if (jsobassets.get("bookmarkId").isJsonNull()) {
                            bookmark = "empty";
                        } else {
                            bookmark = jsobassets.get("bookmarkId").getAsString();
                        }
                    } else if (moduleType.equals("series")) {
                        id = jsobassets.get("seriesId").getAsString();
                        yearOfRelease = "";
                        if (jsobassets.get("bookmarkId").isJsonNull()) {
                            bookmark = "empty";
                        } else {
                            Log.v(TAG,"bookmark-"+jsobassets.get("bookmarkId").getAsString());
                            bookmark = jsobassets.get("bookmarkId").getAsString();
                        }
                    }

                    String posterImage;
                    if (jsobassets.get("posterImage1").isJsonNull()) {
                        posterImage = "empty";
                    } else {
                        posterImage = jsobassets.get("posterImage1").getAsString();
                    }
                    // An entry whose title is JSON null is skipped without error. Every other
                    // entry becomes one SingleItemModel carrying this fragment's menuType.
                    if (!jsobassets.get("assetTitle").isJsonNull()) {
                        singleItem.add(new SingleItemModel(jsobassets.get("assetTitle").getAsString(),
                                posterImage, id, yearOfRelease, moduleType, bookmark, menuType,locked,freeContent));
                    }
                    // The same list object is passed each time, so the section ends up holding
                    // every kept item.
                    dm.setAllItemsInSection(singleItem);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
            allSampleData.add(dm);
        }
    }

    /**
     * Loads the section list. It clears allSampleData first so repeated loads do not stack
     * sections, and it shows the progress dialog. The reply then fills the list through
     * loadJsonArraydata and hands it to mAdapter.
     */
    public void getSubcategoriesFromSever(){
        allSampleData.clear();
        try {
            if (UtilDeclarartions.isOnline(context)) {
                if(progressDialog!=null) {
                    progressDialog.show();
                }
                Map<String, String> headermap = new HashMap<>();
                headermap.put("token", _mPref.getString("token", ""));
                Retrofit retrofit01 = new Retrofit.Builder().baseUrl(UtilDeclarartions.GetRootPath(context)).client(ApiClient.get_HTTPClient(headermap))
                        .addConverterFactory(GsonConverterFactory.create()).build();
                restfulServiceV2= retrofit01.create(RestfulServiceV2.class);
                Call<JsonObject> call = restfulServiceV2.getVODScreen(UtilDeclarartions.GetEcoID(context));
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The dialog is closed on every reply, success or error, before any
                        // parsing.
                        dismissProgressDialog();
                        if (response.isSuccessful() && response.body() != null) {
                            JsonObject mainjson = response.body();
                            // The body holds either "subCategories", each entry with a label, an
                            // id and assets, giving one section per entry, or a flat "assets"
                            // array, giving one untitled section. With neither key the list stays
                            // empty, but the adapter is still refreshed and attached.
                            if (mainjson.has("subCategories")) {
                                JsonArray jsonsubcat = mainjson.getAsJsonArray("subCategories");
                                for (int i = 0; i < jsonsubcat.size(); i++) {
                                    JsonObject jsonLabel = jsonsubcat.get(i).getAsJsonObject();
                                    String label = jsonLabel.get("label").getAsString();
                                    String cat_id = jsonLabel.get("id").getAsString();
                                    JsonArray jsonassetList = jsonLabel.getAsJsonArray("assets");
                                    loadJsonArraydata(jsonassetList, label, cat_id);
                                }
                            }else if(mainjson.has("assets")){
                                JsonArray jsonassetList = mainjson.getAsJsonArray("assets");
                                loadJsonArraydata(jsonassetList, "", "");
                            }
                            try {
                                // notifyDataSetChanged runs before setAdapter. On the first load
                                // the adapter is not yet attached, so setAdapter is what makes the
                                // sections appear. Later loads reuse the same adapter and list.
                                mAdapter.notifyDataSetChanged();
                                mRecycleView.setAdapter(mAdapter);
                            } catch (IllegalArgumentException ex) {
                                ex.printStackTrace();
                            } catch (IllegalStateException ex) {
                                dismissProgressDialog();
                                ex.printStackTrace();
                            }
                        }else {
                            try {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(context, jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                                if (response.code() == 401) {
                                    UtilDeclarartions.logoutFromApp(getActivity(), _mPref);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dismissProgressDialog();
                        Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                internetEventListener.onNetworkConnectionChanged(false);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Orders the three loads. doInBackground only enqueues the two Retrofit calls, which reply on
     * their own, so it returns at once and onPostExecute does not wait for those replies.
     * onPostExecute then closes the dialog opened in onPreExecute and starts the section request,
     * which shows the dialog again until its own reply.
     */
    public class PromoCorosouls extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This check avoids showing the shared dialog a second time if it is already up.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            gettingPromoCarousles();
            getVODMenucategories();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean response) {
            super.onPostExecute(response);
            // doInBackground always returns true, so the dialog is always dismissed here before
            // the section request reopens it.
            if (response) {
                dismissProgressDialog();
            }
            getSubcategoriesFromSever();
        }
    }

    private void dismissProgressDialog() {
        // The dialog is checked first because several paths close the same dialog. For example,
        // the section reply and its IllegalStateException handler both call this for one response.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
