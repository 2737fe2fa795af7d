/*
 * Lets the user run a text search and shows the hits in a three-column grid. A search starts from
 * the send button or the keyboard send action. It stores the query in search_value and runs
 * getSearchResult: onPreExecute empties singleSectionItem and shows the progress dialog, and
 * doInBackground enqueues a Retrofit call that carries the saved token. The response callback
 * turns each JSON entry into a SingleItemModel in that same list and attaches searchAdapter. When
 * the array is empty it instead builds a message whose clickable category words open
 * SubcategoriesActivity or LiveTV. Connectivity callbacks from RabbitHole swap the grid for a
 * no-internet layout.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.RabbitHole;
import com.ixrorel.rabbithole.controller.InternetStatus;
import com.ixrorel.rabbithole.model.SingleItemModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.adapters.SearchAdapter;
import com.ixrorel.rabbithole.view.service.ApiClient;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SearchableActivity extends AppCompatActivity implements InternetStatus {
    EditText edt_search;
    Button back_btn;
    Button send_btn;
    FrameLayout internet_layout;
    public static String TAG = "SearchableActivity";
    RecyclerView search_recycler_view;
    TextView tv_no_internet;
    Button tryagain;
    TextView ooops;
    private ProgressDialog progressDialog;
    /**
     * Holds the parsed results. It is the list handed to searchAdapter in onCreate, is cleared
     * before every search and is filled inside the Retrofit callback.
     */
    ArrayList<SingleItemModel> singleSectionItem = new ArrayList<SingleItemModel>();
    /**
     * Points at the most recent search task; a fresh instance is made per search because an
     * AsyncTask instance can be executed only once.
     */
    getSearchResult searchResult;
    private RecyclerView searchRecycleView;
    SearchAdapter searchAdapter;
    /**
     * The query captured when a search starts; doInBackground reads it when building the request.
     */
    String search_value;
    TextView tv_result_msg;
    SpannableString errorString;
    SharedPreferences _mPref;
    /**
     * Three-column grid whose smooth scrolling is replaced by a slower, density-scaled scroller.
     */
    GridLayoutManager layoutManager = new GridLayoutManager(SearchableActivity.this, 3){
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {

            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(SearchableActivity.this) {

                private static final float SPEED = 1000f;

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Returns milliseconds per pixel. On a 480 dpi screen this is 1000 / 480 ≈
                    // 2.08 ms per pixel, so 480 pixels (one inch) take about one second; since the
                    // value scales with density, each inch takes about a second on any screen.
                    return SPEED / displayMetrics.densityDpi;
                }

            };

            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);

        }

    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Paired with the unregister call in onDestroy; the listener that receives the callbacks
        // is set in onResume.
        RabbitHole.getInstance().registerConnectivityReceiver();
        // Mode 0 is private access; these preferences supply the request token and are passed to
        // the logout helper on a 401.
        _mPref = getSharedPreferences(getString(R.string.share_data_name), 0);
        search_recycler_view = (RecyclerView) findViewById(R.id.search_recycler_view);
        internet_layout = (FrameLayout) findViewById(R.id.internet_container);
        tryagain = (Button) findViewById(R.id.tryagain_internet);
        ooops = (TextView) findViewById(R.id.ooops);
        tv_no_internet = (TextView) findViewById(R.id.tv_no_internet);
        tv_result_msg = (TextView) findViewById(R.id.tv_result_msg);
        edt_search = (EditText) findViewById(R.id.search_items);
        back_btn = (Button) findViewById(R.id.back_button);
        send_btn = (Button) findViewById(R.id.send_button);
        progressDialog = UtilDeclarartions.createProgressDialog(SearchableActivity.this);
        // Same view id as search_recycler_view, so both fields refer to one view: this one gets
        // the layout setup, while the other is shown or hidden on connectivity changes and
        // receives the adapter.
        searchRecycleView = (RecyclerView) findViewById(R.id.search_recycler_view);
        searchRecycleView.setNestedScrollingEnabled(false);
        searchRecycleView.setHasFixedSize(false);
        searchRecycleView.setLayoutManager(layoutManager);
        UtilDeclarartions.setFont(edt_search, 4, this);
        UtilDeclarartions.setFont(tv_result_msg, 4, this);
        UtilDeclarartions.setFont(tv_no_internet, 4, this);
        UtilDeclarartions.setFont(ooops, 5, this);
        UtilDeclarartions.setFont(tryagain, 5, this);
        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a length of at least one character is checked, so a query made only of
                // spaces is still sent.
                if(edt_search.length() >= 1) {
                    // Clears any no-result message left by the previous search.
                    tv_result_msg.setText("");
                    UtilDeclarartions.hideKeyboard(SearchableActivity.this);
                    search_value = edt_search.getText().toString();
                    UtilDeclarartions.createFirebaseEvent(SearchableActivity.this, "Search", search_value, "");
                    searchResult = new getSearchResult();
                    searchResult.execute();
                }else{
                    edt_search.setError("Enter minimum 1 Character");
                }
            }
        });
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the send action, so other editor actions keep their
                // default handling.
                boolean handled = false;
                // Repeats the send button's steps so the keyboard action and the button start
                // searches the same way.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if(edt_search.length() >= 1){
                        tv_result_msg.setText("");
                        UtilDeclarartions.hideKeyboard(SearchableActivity.this);
                        search_value = edt_search.getText().toString();
                        UtilDeclarartions.createFirebaseEvent(SearchableActivity.this,"Search", search_value,"");
                        searchResult = new getSearchResult();
                        searchResult.execute();
                    }else{
                        edt_search.setError("Enter minimum 1 Character");
                    }
                    handled = true;
                }
                return handled;
            }
        });


        // The adapter is created here but attached to the grid only after a non-empty response
        // arrives.
        searchAdapter = new SearchAdapter(SearchableActivity.this, singleSectionItem);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.v(TAG, "conncted:-" + isConnected);
        // Shows the grid when online and the no-internet layout when offline, never both.
        if (isConnected) {
            search_recycler_view.setVisibility(View.VISIBLE);
            internet_layout.setVisibility(View.GONE);
        } else {
            search_recycler_view.setVisibility(View.GONE);
            internet_layout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onResume() {
        Log.i(TAG, "screen name: " + "HomeScreen");
        // register connection status listener
        RabbitHole.getInstance().setConnectivityListener(this);
        super.onResume();
        Log.v(TAG, "resume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v(TAG, "pause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.v(TAG, "stop");
        UtilDeclarartions.isApplicationSentToBackground(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        RabbitHole.getInstance().unregisterConnectivityReceiver();
        Log.v(TAG, "destroy");
    }
    /**
     * Inner, non-static class so it can read search_value, _mPref and singleSectionItem directly;
     * onPreExecute and onPostExecute run on the main thread.
     */
    public class getSearchResult extends AsyncTask<Void, Void, Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Empties the previous hits and refreshes the adapter before the new request, so old
            // results do not stay visible during a new search.
            singleSectionItem.clear();
            searchAdapter.notifyDataSetChanged();
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try{
                // When offline no request is made, yet onPostExecute still dismisses the dialog.
                if(UtilDeclarartions.isOnline(SearchableActivity.this)){
                    Map<String, String> headermap = new HashMap<>();
                    // Sends the stored token as a header; an empty string is sent when none has
                    // been saved.
                    headermap.put("token", _mPref.getString("token", ""));
                    // A new Retrofit instance is built for every search, using the base path and
                    // HTTP client from the helper classes.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(UtilDeclarartions.GetRootPath(SearchableActivity.this))
                            .client(ApiClient.get_HTTPClient(headermap))
                            .addConverterFactory(GsonConverterFactory.create()).build();
                    RestfulServiceV2 restfulServiceV2 = retrofit.create(RestfulServiceV2.class);
                    Call<JsonArray> call = restfulServiceV2.getSearchResult(UtilDeclarartions.GetEcoID(SearchableActivity.this), search_value);
                    Log.d(TAG, "request"+ UtilDeclarartions.GetEcoName(SearchableActivity.this)+ UtilDeclarartions.GetEcoID(SearchableActivity.this)+search_value);
                    // enqueue returns at once and Retrofit calls back later on the main thread, so
                    // doInBackground ends, and onPostExecute runs, before the response is handled.
                    call.enqueue(new Callback<JsonArray>() {
                        @Override
                        public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                            // A successful status with a body goes to parsing; any other case goes
                            // to the error-body branch.
                            if (response.isSuccessful() && response.body() != null) {
                                Log.v(TAG, "response" + response.body());
                                JsonArray mainjson_array = response.body();
                                if(mainjson_array.size() > 0){
                                    for(int j =0;j<mainjson_array.size();j++) {
                                        JsonObject jsobassets  = mainjson_array.get(j).getAsJsonObject();
                                        System.out.println(TAG+jsobassets);
                                        // Entries whose modelType is JSON null are skipped
                                        // entirely.
                                        if(!jsobassets.get("modelType").isJsonNull()) {
                                            String moduleType = jsobassets.get("modelType").getAsString();
                                            // Defaults: empty name, id and year, and "empty" as
                                            // the image. A modelType other than asset, series or
                                            // channel keeps the empty name and id but is still
                                            // added.
                                            String asset_name="";
                                            String img="empty";
                                            String asset_id="";
                                            String year="";
                                            // Assets supply title, assetId and year; series supply
                                            // title and seriesId; channels supply channelName and
                                            // channelId. Only assets get a year.
                                            if(moduleType.equals("asset")) {
                                                if(!jsobassets.get("assetTitle").isJsonNull()) {
                                                    asset_name = jsobassets.get("assetTitle").getAsString();
                                                }
                                                if(!jsobassets.get("assetId").isJsonNull()) {
                                                    asset_id = jsobassets.get("assetId").getAsString();
                                                }
                                                if(!jsobassets.get("yearOfRelease").isJsonNull()) {
                                                    year = jsobassets.get("yearOfRelease").getAsString();
                                                }
                                            }else if(moduleType.equals("series"))
                                            {
                                                if(!jsobassets.get("assetTitle").isJsonNull()) {
                                                    asset_name = jsobassets.get("assetTitle").getAsString();
                                                }
                                                if(!jsobassets.get("seriesId").isJsonNull()) {
                                                    asset_id = jsobassets.get("seriesId").getAsString();
                                                }
                                            }else if(moduleType.equals("channel"))
                                            {
                                                if(!jsobassets.get("channelName").isJsonNull()) {
                                                    asset_name = jsobassets.get("channelName").getAsString();
                                                }
                                                if(!jsobassets.get("channelId").isJsonNull()) {
                                                    asset_id = jsobassets.get("channelId").getAsString();
                                                }
                                            }

                                            if(!jsobassets.get("posterImage1").isJsonNull()) {
                                                img = jsobassets.get("posterImage1").getAsString();
                                            }
                                            boolean locked=false;
                                            boolean freeContent = false;
                                            // Both flags default to false; when "locked" is
                                            // present, freeContent is read as well.
                                            if(jsobassets.has("locked")){
                                                locked = jsobassets.get("locked").getAsBoolean();
                                                freeContent = jsobassets.get("freeContent").getAsBoolean();
                                            }

                                            SingleItemModel mAssetslist = new SingleItemModel(asset_name, img, asset_id, year, moduleType, locked, freeContent);
                                            singleSectionItem.add(mAssetslist);
                                        }
                                    }
                                    // Setting the adapter after the loop displays all parsed items
                                    // at once.
                                    search_recycler_view.setAdapter(searchAdapter);
                                }else{
                                    // An empty array means no hits, so the explanatory message
                                    // with category links is shown instead.
                                    loadSpennableTextView();
                                }
                            } else {
                                try {
                                    // The error body is parsed as a JSON object and its "msg"
                                    // string is shown as a toast.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Toast.makeText(getApplicationContext(), jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                                    // After the toast, a 401 status also logs the user out.
                                    if (response.code() == 401) {
                                        UtilDeclarartions.logoutFromApp(SearchableActivity.this, _mPref);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<JsonArray> call, Throwable t) {
                            // Transport or parsing failures show a generic error toast; the list
                            // stays empty.
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                            Log.e(TAG, t.toString());
                        }
                    });
                }
            }catch (NullPointerException ex)
            {
                ex.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void response) {
            // Runs right after the call has been enqueued, not after the response.
            progressDialog.dismiss();

        }

    }
    /**
     * Builds the no-results message and turns the words Movies, Sports, TV Shows and Live TV in it
     * into tappable links.
     */
    private void loadSpennableTextView() {
        // The query sits between the two resource strings, for example msg1 + " \"cats\"." + msg2.
        String str = getResources().getString(R.string.search_result_msg1) + " \"" + edt_search.getText().toString() + "\"."+ getResources().getString(R.string.search_result_msg2);
        errorString = new SpannableString(str);
        ClickableSpan MoviesSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
               SubCategoiesScreen("Movies");
            }
        };
        Log.v(TAG, "position:-" + str.lastIndexOf("Movies"));
        // lastIndexOf takes the last occurrence, so when the label appears in msg2 after the
        // query, a query that contains the same word does not receive the span. The span covers
        // exactly the label's length.
        errorString.setSpan(MoviesSpan, str.lastIndexOf("Movies"), str.lastIndexOf("Movies") + "Movies".length(), 0);
        ClickableSpan SportsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SubCategoiesScreen("Sports");
            }
        };
        errorString.setSpan(SportsSpan, str.lastIndexOf("Sports"), str.lastIndexOf("Sports") + "Sports".length(), 0);
        ClickableSpan TVshowsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SubCategoiesScreen("TV Shows");
            }
        };
        errorString.setSpan(TVshowsSpan, str.lastIndexOf("TV Shows"), str.lastIndexOf("TV Shows") + "TV Shows".length(), 0);
        ClickableSpan LiveSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Live TV opens LiveTV directly rather than going through the subcategory screen.
                Intent livescreen= new Intent(getApplicationContext(), LiveTV.class);
                startActivity(livescreen);
            }
        };
        errorString.setSpan(LiveSpan, str.lastIndexOf("Live TV"), str.lastIndexOf("Live TV") + "Live TV".length(), 0);
        // LinkMovementMethod is needed for taps on ClickableSpans to reach their onClick handlers.
        tv_result_msg.setMovementMethod(LinkMovementMethod.getInstance());
        tv_result_msg.setText(errorString);
    }
    /**
     * Opens SubcategoriesActivity for the tapped category name, passed as a string extra.
     */
    private void SubCategoiesScreen(String category) {
        _mPref.edit().putString("FCMToken", category);
        Intent sub_screen= new Intent(this, SubcategoriesActivity.class);
        // SubcategoriesActivity has to read the category under this same extra key "FCMToken".
        sub_screen.putExtra("FCMToken", category);
        startActivity(sub_screen);
    }
}
