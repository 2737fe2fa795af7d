/*
 * Shows a vertical list of titles fetched from the server for the "seeallTitle" string passed in
 * the launching intent. onCreate reads the shared preferences, wires the toolbar and RecyclerView,
 * and calls getMoreLikeThis. That method sends the title with the stored token header. Its
 * callback turns each JSON element into a MorelikethisModel in morelike_list and then attaches a
 * SeeallAdapter over that list. A 401 reply logs the user out, and other failures end in a toast.
 * The one progressDialog field is reused by every request and is dismissed in each callback path.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.MorelikethisModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.adapters.SeeallAdapter;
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

public class SeeallScreen extends AppCompatActivity {
    String TAG="Seeall";
    Toolbar toolbar;
    RecyclerView seealllistview;
    /**
     * Backing list for the adapter; the response callback appends to it and then hands this same
     * list to SeeallAdapter.
     */
    ArrayList<MorelikethisModel> morelike_list= new ArrayList<>();
    SeeallAdapter moreLikeAdapter;
    SharedPreferences _mPref;
    private ProgressDialog progressDialog;
    /**
     * Layout manager whose smooth scrolls run at a fixed physical speed instead of the default
     * one.
     */
    LinearLayoutManager layoutManager=new LinearLayoutManager(this) {
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(SeeallScreen.this) {

                // Milliseconds per inch; higher values scroll slower
                private static final float SPEED = 1000f;

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Returns milliseconds per pixel. On a 480 dpi screen this is 1000 / 480 ≈
                    // 2.08 ms per pixel, so one inch (480 px) takes about one second on any
                    // density.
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
        // Must be read before getMoreLikeThis runs, because that method takes the auth token from
        // these preferences.
        _mPref = this.getSharedPreferences(getResources().getString(R.string.share_data_name), MODE_PRIVATE);
        setContentView(R.layout.activity_seeall);
        toolbar=findViewById(R.id.toolbar);
        seealllistview=findViewById(R.id.seeall_recyclerview);
        seealllistview.setLayoutManager(layoutManager);
        seealllistview.setNestedScrollingEnabled(false);
        // A NullPointerException raised while reading the extras or starting the request is
        // printed, and setup still goes on to install the toolbar below.
        try {
            getIntent().getStringExtra("seeallId");
            String title=getIntent().getStringExtra("seeallTitle");
            toolbar.setTitle(title);
            // The toolbar title doubles as the query parameter sent to the server.
            getMoreLikeThis(title);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }



    /**
     * Does nothing over the network when offline and only shows a toast. Otherwise it enqueues one
     * asynchronous request; all list building happens later, on the callback.
     */
    private void getMoreLikeThis(String seeall) {
        if(UtilDeclarartions.isOnline(this)){
            final Map<String, String> headermap = new HashMap<>();
            // A missing token is sent as an empty "token" header value.
            headermap.put("token", _mPref.getString("token", ""));


            // The dialog is created on first use and kept in the field, so later calls show the
            // same instance again.
            if (progressDialog == null) {
                progressDialog = UtilDeclarartions.createProgressDialog(this);
                progressDialog.show();
            } else {
                progressDialog.show();
            }
            // A fresh Retrofit instance is built per call, so the header map and the root path are
            // read each time.
            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(UtilDeclarartions.GetRootPath(getApplicationContext()))

                    .client(ApiClient.get_HTTPClient(headermap))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RestfulServiceV2 restfulServiceV2 = retrofit.create(RestfulServiceV2.class);
            // The ecosystem id comes from the application context; the second argument is the
            // title from onCreate.
            Call<JsonArray> call = restfulServiceV2.getSeeAllInfo(UtilDeclarartions.GetEcoID(getApplicationContext()),seeall);
            call.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {
                    // Success needs both a 2xx status and a non-null body; a 2xx with an empty
                    // body falls to the error branch.
                    if (response.isSuccessful()&& response.body() != null){


                        progressDialog.dismiss();
                        JsonArray mainjson = response.body();
                        // An empty array leaves the dialog dismissed and no adapter set, so the
                        // list stays blank.
                        if (mainjson.size() > 0) {
                            try {
                                for (int a = 0; a < mainjson.size(); a++) {
                                    MorelikethisModel morelikethisModel = new MorelikethisModel();
                                    JsonObject jsobassets = mainjson.get(a).getAsJsonObject();
                                    System.out.println(TAG + jsobassets);
                                    // Every element must carry "modelType". If the key is absent,
                                    // get returns null and the NullPointerException is caught
                                    // below, which skips the rest of the loop and the adapter
                                    // setup.
                                    String moduleType = jsobassets.get("modelType").getAsString();
                                    String id = "";
                                    String yearOfRelease="";
                                    // Bookmark and poster default to the text "empty" rather than
                                    // "", and the other fields default to "".
                                    String bookmark="empty";
                                    String posterimage="empty";
                                    String title="";
                                    String description="";
                                    String duration="";
                                    // Only "asset" and "series" fill id, year, bookmark and
                                    // duration. For any other type these keep their defaults,
                                    // while poster, title, description and genre are still read.
                                    if (moduleType.equals("asset")) {
                                        // isJsonNull covers an explicit JSON null only; a key
                                        // missing entirely gives null from get and ends parsing
                                        // through the NullPointerException catch.
                                        if (!jsobassets.get("assetId").isJsonNull())
                                            id = jsobassets.get("assetId").getAsString();
                                        if (!jsobassets.get("yearOfRelease").isJsonNull())
                                            yearOfRelease = jsobassets.get("yearOfRelease").getAsString();
                                        if (!jsobassets.get("bookmarkId").isJsonNull())
                                            bookmark = jsobassets.get("bookmarkId").getAsString();

                                        if (!jsobassets.get("assetDuration").isJsonNull()) {
                                            duration = jsobassets.get("assetDuration").getAsString();
                                        }
                                    }
                                    else if (moduleType.equals("series")) {
                                        if (!jsobassets.get("seriesId").isJsonNull())
                                            id = jsobassets.get("seriesId").getAsString();
                                        if (!jsobassets.get("yearOfRelease").isJsonNull())
                                            yearOfRelease = jsobassets.get("yearOfRelease").getAsString();
                                        if (!jsobassets.get("bookmarkId").isJsonNull())
                                            bookmark = jsobassets.get("bookmarkId").getAsString();

                                        if (!jsobassets.get("seasonsCount").isJsonNull()) {
                                            // Series show a season count in place of a duration;
                                            // for example, seasonsCount 3 gives "Seasons: 3".
                                            duration = "Seasons: " + jsobassets.get("seasonsCount").getAsString();
                                        }
                                    }

                                    if (!jsobassets.get("posterImage1").isJsonNull())
                                        posterimage = jsobassets.get("posterImage1").getAsString();
                                    if (!jsobassets.get("assetTitle").isJsonNull())
                                        title = jsobassets.get("assetTitle").getAsString();
                                    if (!jsobassets.get("description").isJsonNull())
                                        description = jsobassets.get("description").getAsString();
                                    StringBuilder genrelist=new StringBuilder();
                                    // Genre names are appended in array order with no separator,
                                    // so ["Drama","Crime"] becomes "DramaCrime".
                                    if (!jsobassets.get("genre").isJsonNull()) {
                                        JsonArray jsonGenery1 = jsobassets.getAsJsonArray("genre");
                                        for (int len = 0; len < jsonGenery1.size(); len++) {
                                            String genere = jsonGenery1.get(len).getAsString();
                                            genrelist.append(genere);
                                        }
                                    }

                                    // Stays false when "freeContent" is null; otherwise the
                                    // boolean is copied unchanged into setPremium.
                                    boolean isPremium = false;
                                    if(!jsobassets.get("freeContent").isJsonNull()){
                                        isPremium=jsobassets.get("freeContent").getAsBoolean();

                                    }
                                    morelikethisModel.setPremium(isPremium);
                                    morelikethisModel.setTitle(title);
                                    morelikethisModel.setPosterImage(posterimage);
                                    morelikethisModel.setAssetID(id);
                                    morelikethisModel.setYearofrelease(yearOfRelease);
                                    morelikethisModel.setModel_type(moduleType);
                                    morelikethisModel.setBookmarkId(bookmark);
                                    morelikethisModel.setDesription(description);
                                    morelikethisModel.setDuration(duration);
                                    morelikethisModel.setGener(genrelist.toString());



                                    morelike_list.add(morelikethisModel);


                                }
                                // The adapter is built only after the whole array has been parsed,
                                // with the application context rather than the activity.
                                moreLikeAdapter = new SeeallAdapter(SeeallScreen.this.getApplicationContext(), morelike_list);
                                seealllistview.setAdapter(moreLikeAdapter);

                            } catch (NullPointerException ex) {
                                ex.printStackTrace();
                            }
                        }

                    }else {
                        // On error the dialog is closed first, so it is not left open if parsing
                        // the error body throws.
                        progressDialog.dismiss();
                        try {
                            // The error body is expected to be JSON with a "msg" field. If parsing
                            // fails, a generic server error toast is shown instead.
                            int ererro_status=response.code();
                            // A 401 triggers logout and then still goes on to show the server's
                            // message.
                            if(ererro_status == 401) {
                                UtilDeclarartions.logoutFromApp(SeeallScreen.this,_mPref);
                            }
                            // Reading the body can throw IOException; that path prints the trace
                            // and shows no toast.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getApplicationContext(), jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable t) {
                    // Network or conversion failure: the dialog closes and a generic server-error
                    // toast is shown.
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                    Log.e(TAG,t.toString());
                }
            });
        }
        else{
            // The offline branch never creates a dialog, so it only dismisses one left over from
            // an earlier call.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.ernetworkmsg), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Hides the first item of the shared main menu on this screen.
        menu.getItem(0).setVisible(false);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes the screen. The notification and search items each log an analytics event
        // and open their screen with the same custom transition.
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_notification:
                UtilDeclarartions.createFirebaseEvent(this,"Notifications","","");
                Intent intent = new Intent(this, NotificationScreen.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);

                return true;
            case R.id.action_search:
                UtilDeclarartions.createFirebaseEvent(this,"search","","");
                Intent searchintent = new Intent(this, SearchableActivity.class);
                startActivity(searchintent);
                overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
                return true;

            default:
                break;
        }

        // Items not handled above go to the default handling.
        return super.onOptionsItemSelected(item);

    }
    @Override
    public void onBackPressed() {
        // Back simply finishes this activity.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();

    }
    @Override
    public void onStop() {
        super.onStop();
        // Called on every stop, so the helper can check whether the whole app went to the
        // background.
        UtilDeclarartions.isApplicationSentToBackground(this);

    }
}
