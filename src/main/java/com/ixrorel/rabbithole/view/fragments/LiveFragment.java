/*
 * Shows a live-TV screen: a promo image pager that advances by itself, above a list of channels,
 * both filled by two Retrofit requests. onCreateView wires the views and the channel adapter to
 * the shared allSampleData list, then starts an AsyncTask whose background thread enqueues both
 * requests. Their callbacks fill the pager and the list. runCarousel moves the pager with a Timer
 * that posts to the main-thread Handler, using the static currentPage that the page-change
 * listener also writes. onPause cancels the timer, and onResume restarts it once carousel data
 * exists.
 */
package com.ixrorel.rabbithole.view.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.controller.InternetStatus;
import com.ixrorel.rabbithole.model.SubCategoriesResponse;
import com.ixrorel.rabbithole.model.VODResponse;
import com.ixrorel.rabbithole.utils.CirclePageIndicator;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.adapters.ChannelAdapter;
import com.ixrorel.rabbithole.view.adapters.VodImagePagerAdapter;
import com.ixrorel.rabbithole.view.service.ApiClient;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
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

public class LiveFragment extends Fragment {

    private ViewPager mPager;
    public static String TAG = "LiveFragment";
    /**
     * Static, so it is shared by every instance of this fragment. It holds the index of the next
     * page the carousel will show.
     */
    private static int currentPage = 0;
    private SharedPreferences _mPref;
    private ChannelAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private FrameLayout fl_no_channels;
    private Retrofit retrofit01;
    private RestfulServiceV2 restfulServiceV2;
    /**
     * Handed to ChannelAdapter by reference and never reassigned, so clearing and appending in
     * place is what the adapter displays.
     */
    private ArrayList<SubCategoriesResponse.Channels> allSampleData = new ArrayList<>();
    /**
     * Milliseconds used as both the first delay and the period of the carousel timer: the first
     * swipe comes after 2.5 s, then one every 2.5 s.
     */
    private int livecarousel = 2500;
    /**
     * Created while the fragment is constructed, so posted runnables run on that thread's looper,
     * where the pager and adapter are updated.
     */
    final Handler handler = new Handler();
    /**
     * Replaced by runCarousel on each start, because a cancelled Timer cannot schedule new tasks.
     */
    private Timer swipeTimer = new Timer();
    InternetStatus internetEventListener;
    private Context context;
    private ProgressDialog pDialog;
    private ArrayList<VODResponse> vodPromocorosoulsList;
    private float density;
    private CirclePageIndicator indicator;


    /**
     * This is a field initializer, so it runs before onAttach. The scroller below is built on each
     * smoothScrollToPosition call and reads the context field at that moment.
     */
    LinearLayoutManager layoutManager = new LinearLayoutManager(context) {

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {

                private static final float SPEED = 1000f;

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Returns milliseconds per pixel. At 480 dpi this gives 1000 / 480 ≈ 2.08 ms
                    // per pixel, so a higher density means less time per pixel.
                    return SPEED / displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for prefs, the progress dialog, network checks and the adapters created later.
        context = activity;
        try {
            // The host activity must implement InternetStatus. It is told when the device is
            // offline at request time, and a failed cast is rethrown with a readable message.
            internetEventListener = (InternetStatus) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement internet");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_live_screen, container, false);
        mPager = v.findViewById(R.id.pagerlive);
        // The token and userID read later come from this preferences file.
        _mPref = context.getSharedPreferences(getString(R.string.share_data_name),
                Context.MODE_PRIVATE);

        indicator = v.findViewById(R.id.indicatorLive);
        mRecyclerView = v.findViewById(R.id.recyclerViewchannelsList);
        fl_no_channels = v.findViewById(R.id.fl_no_channels);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Created here but shown and dismissed by LiveTvPromoCorosouls.
        pDialog = UtilDeclarartions.createProgressDialog(context);
        TextView textChannel = v.findViewById(R.id.textChannel);
        textChannel.setTypeface(UtilDeclarartions.getFont(4, context), Typeface.BOLD);


        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Stores the page after the selected one, so the next timer tick continues from
                // where the user swiped. For example, swiping to page 2 sets currentPage to 3.
                currentPage = position + 1;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Bound to the still-empty list, so rows appear as the channel response appends to it.
        mAdapter = new ChannelAdapter(context, allSampleData);
        mRecyclerView.setAdapter(mAdapter);


        // A new task, and so a fresh pair of requests, starts each time the view is created.
        LiveTvPromoCorosouls mLiveTv = new LiveTvPromoCorosouls();
        mLiveTv.execute();

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        // Logs an analytics event with this screen's tag and the stored userID, or "" when none is
        // stored.
        UtilDeclarartions.createFirebaseEvent(getContext(),TAG,"",_mPref.getString("userID", ""));
        // Restarts the carousel only when carousel data already exists. On first load it starts
        // from the response callback instead.
        if (swipeTimer != null) {
            if (vodPromocorosoulsList != null) {
                if (vodPromocorosoulsList.size() > 0) {
                    runCarousel();
                }
            }
        }
        super.onResume();
    }

    /** Empties the list on the main thread before a request refills it. */
    private final Runnable clearSampleData = new Runnable() {
        @Override
        public void run() {
            if (allSampleData != null) {
                allSampleData.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Called on the AsyncTask's background thread, so the list clear is posted to the main-thread
     * handler. enqueue returns at once, so this method ends before any response arrives. When
     * offline, the host is told; any exception thrown here is swallowed.
     */
    private void gettingLivePromoCarousles() {
        handler.post(clearSampleData);
        try {
            if (UtilDeclarartions.isOnline(context)) {

                Map<String, String> headermap = new HashMap<>();
                // Sends the stored token as a header, or "" when none is stored.
                headermap.put("token", _mPref.getString("token", ""));

                // Builds a new Retrofit instance for each request, with the base URL taken from
                // UtilDeclarartions.
                retrofit01 = new Retrofit.Builder()
                        .baseUrl(UtilDeclarartions.GetRootPath(context))
                        .client(ApiClient.get_HTTPClient(headermap))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();


                restfulServiceV2 = retrofit01.create(RestfulServiceV2.class);

                Call<ArrayList<VODResponse>> call = restfulServiceV2.getLIVEScreenCarousel(UtilDeclarartions.GetEcoID(context));
                call.enqueue(new Callback<ArrayList<VODResponse>>() {
                    @Override
                    public void onResponse(Call<ArrayList<VODResponse>> call, Response<ArrayList<VODResponse>> response) {
                        // On success, binds the pager and indicator, returns to the first page and
                        // sizes the indicator dots at 3 dp. At density 2.0 that is a 6 px radius.
                        // It then starts the carousel.
                        if (response.isSuccessful() && response.body() != null) {
                            vodPromocorosoulsList = response.body();
                            mPager.setAdapter(new VodImagePagerAdapter(context, vodPromocorosoulsList));
                            indicator.setViewPager(mPager);
                            mPager.setCurrentItem(0);
                            density = context.getResources().getDisplayMetrics().density;
                            indicator.setRadius(3 * density);
                            runCarousel();
                        } else if (response.errorBody() != null && getActivity() != null) {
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
     * Same flow as gettingLivePromoCarousles, but for the channel list.
     */
    private void gettingLiveSubCategories() {
        handler.post(clearSampleData);
        try {
            if (UtilDeclarartions.isOnline(context)) {

                Map<String, String> headermap = new HashMap<>();
                headermap.put("token", _mPref.getString("token", ""));

                retrofit01 = new Retrofit.Builder()
                        .baseUrl(UtilDeclarartions.GetRootPath(context))
                        .client(ApiClient.get_HTTPClient(headermap))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();


                restfulServiceV2 = retrofit01.create(RestfulServiceV2.class);

                Call<SubCategoriesResponse> call = restfulServiceV2.getLIVEScreen(UtilDeclarartions.GetEcoID(context));
                call.enqueue(new Callback<SubCategoriesResponse>() {
                    @Override
                    public void onResponse(Call<SubCategoriesResponse> call, Response<SubCategoriesResponse> response) {
                        if (response.isSuccessful() && response.code() == 200) {

                            if (response.body() != null) {

                                SubCategoriesResponse subCategoriesResponse = response.body();

                                // Flattens the channels of each subcategory into the list, in
                                // order, skipping subcategories with no channels. Subcategories
                                // with 3, 0 and 2 channels give 5 rows.
                                for (int i = 0; i < subCategoriesResponse.getSubcategories().length; i++) {
                                    if (subCategoriesResponse.getSubcategories()[i].getChannels().length > 0) {
                                        LoadChannelsList(subCategoriesResponse.getSubcategories()[i].getChannels());
                                    }
                                }
                            }
                            // Shows the empty-state view when no channel was added.
                            if (mAdapter.getItemCount() == 0) {
                                fl_no_channels.setVisibility(View.VISIBLE);
                            } else {
                                fl_no_channels.setVisibility(View.GONE);
                            }
                        } else if (response.errorBody() != null && getActivity() != null) {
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
                    public void onFailure(Call<SubCategoriesResponse> call, Throwable t) {
                        // Only logged, so the list stays as cleared and the empty-state view is
                        // not updated.
                        Log.v(TAG, "responsefailure");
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
     * Copies the array into the shared list and refreshes the whole adapter. Argument and state
     * exceptions from the refresh are caught and printed.
     */
    public void LoadChannelsList(SubCategoriesResponse.Channels[] responseObject) {


        ArrayList<SubCategoriesResponse.Channels> tempData = new ArrayList<SubCategoriesResponse.Channels>(
                Arrays.asList(
                        responseObject));

        allSampleData.addAll(tempData);

        try {
            mAdapter.notifyDataSetChanged();
        } catch (java.lang.IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (java.lang.IllegalStateException ex) {
            ex.printStackTrace();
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
        // Stops the timer thread from posting swipes while the fragment is paused. onResume builds
        // a new timer.
        if (swipeTimer != null)
            swipeTimer.cancel();
    }

    /**
     * Shows the progress dialog on the main thread, enqueues both requests in the background, then
     * dismisses the dialog. Because the requests are only enqueued, the dialog closes soon after,
     * not when the data arrives.
     */
    public class LiveTvPromoCorosouls extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("LiveTab", "PrexcutemethodCalling");
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                gettingLivePromoCarousles();
                gettingLiveSubCategories();
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void response) {
            pDialog.dismiss();
        }
    }

    private void runCarousel() {
        final Runnable Update = new Runnable() {
            @Override
            public void run() {
                // Wraps to the first page. With 4 items, once page 3 is shown currentPage becomes
                // 4, equal to the size, and resets to 0.
                if (currentPage == vodPromocorosoulsList.size()) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };

        // Cancels any running timer before making a new one, so only one timer posts swipes.
        if (swipeTimer != null)
            swipeTimer.cancel();
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the page change is posted to the
                // handler.
                handler.post(Update);
            }
        }, livecarousel, livecarousel);
    }
}
