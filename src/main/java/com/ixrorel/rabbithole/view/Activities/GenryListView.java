/*
 * Shows a titled list of assets and series for one genre. The intent extra "FCMToken" holds the
 * value sent to getSubCategoriesGeneryScreen, and "genere" becomes the toolbar title. onCreate
 * builds the adapter over the shared myListModelsArray and starts GetListofGeneries, which clears
 * the list, shows the dialog and queues the request. The response callback then fills the list
 * from a JSON array and attaches the adapter. The toolbar menu opens search or notifications, and
 * network changes swap the list for the no-internet panel.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.activities.mobile.search.SearchActivity;
import com.ixrorel.rabbithole.controller.InternetStatus;
import com.ixrorel.rabbithole.model.MyListModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.adapters.MyListAdapter;
import com.ixrorel.rabbithole.view.service.ApiClient;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GenryListView extends AppCompatActivity implements InternetStatus {
    private static String TAG = "GeneryList";
    private String menucategory, genery;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    FrameLayout internet_layout;
    Button tryagain;
    ProgressDialog progressDialog;
    TextView tv_no_internet, ooops;
    /**
     * The same list instance is handed to the adapter, so items that the response callback adds
     * appear once the adapter is attached.
     */
    List<MyListModel> myListModelsArray = new ArrayList<>();
    SharedPreferences _mPref;
    GetListofGeneries getListofGeneries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_screen);
        _mPref = getSharedPreferences(getResources().getString(R.string.share_data_name), Context.MODE_PRIVATE);
        // A missing extra leaves the field null, so the toolbar gets a null title and the request
        // a null category.
        try {
            menucategory = getIntent().getStringExtra("FCMToken");
            genery = getIntent().getStringExtra("genere");
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(genery);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = UtilDeclarartions.createProgressDialog(GenryListView.this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_notifications);
        internet_layout = (FrameLayout) findViewById(R.id.internet_container);
        tryagain = (Button) findViewById(R.id.tryagain_internet);
        tv_no_internet = (TextView) findViewById(R.id.tv_no_internet);
        ooops = (TextView) findViewById(R.id.ooops);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The eco name and id, userID and token are read once, here, and given to the adapter.
        adapter = new MyListAdapter(myListModelsArray, this, UtilDeclarartions.GetEcoName(this), UtilDeclarartions.GetEcoID(this), _mPref.getString("userID", ""), _mPref.getString("token", ""));
        UtilDeclarartions.setFont(tv_no_internet, 4, GenryListView.this);
        UtilDeclarartions.setFont(ooops, 5, GenryListView.this);
        UtilDeclarartions.setFont(tryagain, 5, GenryListView.this);
        // The task is created and started once per onCreate.
        getListofGeneries = new GetListofGeneries();
        getListofGeneries.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow closes this screen.
            case android.R.id.home:
                finish();
                break;
            case R.id.action_search:
                UtilDeclarartions.createFirebaseEvent(GenryListView.this, "search", "", "");
                Intent searchintent = new Intent(GenryListView.this, SearchActivity.class);
                startActivity(searchintent);
                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                break;
            case R.id.action_notification:
                UtilDeclarartions.createFirebaseEvent(GenryListView.this, "Notifications", "", "");
                Intent intent = new Intent(GenryListView.this, NotificationScreen.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        // Handled items return true so the event is not passed on; unknown ids go to the
        // superclass.
        return true;
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        Log.v(TAG, "conncted:-" + isConnected);
        if (isConnected) {
            recyclerView.setVisibility(View.VISIBLE);
            internet_layout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            internet_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        UtilDeclarartions.isApplicationSentToBackground(this);
    }

    /**
     * An inner (non-static) class, so it reads and fills the activity's fields directly.
     */
    public class GetListofGeneries extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clearing first means each run starts from an empty list rather than appending to the
            // last result.
            myListModelsArray.clear();
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {

                // Offline, no request is made, doInBackground returns null, and onPostExecute only
                // dismisses the dialog.
                if (UtilDeclarartions.isOnline(GenryListView.this)) {
                    // The stored token goes into the header map that ApiClient.get_HTTPClient is
                    // built from.
                    Map<String, String> headermap = new HashMap<>();
                    headermap.put("token", _mPref.getString("token", ""));
                    // A new Retrofit instance is built on each run from the root path returned by
                    // GetRootPath.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(UtilDeclarartions.GetRootPath(GenryListView.this))
                            .client(ApiClient.get_HTTPClient(headermap))
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    RestfulServiceV2 restfulServiceV2 = retrofit.create(RestfulServiceV2.class);
                    Call<JsonArray> call = restfulServiceV2.getSubCategoriesGeneryScreen(UtilDeclarartions.GetEcoID(GenryListView.this), menucategory);
                    // enqueue returns immediately, and Retrofit on Android delivers the callbacks
                    // on the main thread, which lets them touch recyclerView and show toasts.
                    call.enqueue(new retrofit2.Callback<JsonArray>() {
                        @Override
                        public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                Log.v(TAG, "response:-" + String.valueOf(response.body()));
                                JsonArray jsonassetList = response.body();
                                // An empty array adds nothing, but the adapter is still attached
                                // below, giving an empty list.
                                if (jsonassetList.size() > 0) {
                                    String bookmark, moduleType, imagepath, id;
                                    for (int j = 0; j < jsonassetList.size(); j++) {
                                        try {
                                            JsonObject jsobassets = jsonassetList.get(j).getAsJsonObject();
                                            System.out.println(TAG + jsobassets);
                                            // modelType picks the id key: "asset" uses assetId and
                                            // "series" uses seriesId; any other type leaves id and
                                            // bookmark null, yet the item is still added if it has
                                            // a title.
                                            moduleType = jsobassets.get("modelType").getAsString();
                                            bookmark = null;
                                            id = null;
                                            if (moduleType.equals("asset")) {
                                                id = jsobassets.get("assetId").getAsString();
                                                // An asset whose year is missing or null is skipped by
                                                // the catch below.
                                                jsobassets.get("yearOfRelease").getAsString();
                                                // A JSON null bookmark is stored as the marker
                                                // "empty"; a null posterImage1 is handled the same
                                                // way below.
                                                if (jsobassets.get("bookmarkId").isJsonNull()) {
                                                    bookmark = "empty";
                                                } else {
                                                    Log.v(TAG, "" + jsobassets.get("bookmarkId").getAsString());
                                                    bookmark = jsobassets.get("bookmarkId").getAsString();
                                                }
                                            } else if (moduleType.equals("series")) {
                                                Log.v(TAG, "" + jsobassets.get("seriesId").getAsString());
                                                id = jsobassets.get("seriesId").getAsString();
                                                if (jsobassets.get("bookmarkId").isJsonNull()) {
                                                    bookmark = "empty";
                                                } else {
                                                    Log.v(TAG, "bookmark-" + jsobassets.get("bookmarkId").getAsString());
                                                    bookmark = jsobassets.get("bookmarkId").getAsString();
                                                }
                                            }
                                            if (jsobassets.get("posterImage1").isJsonNull()) {
                                                imagepath = "empty";
                                            } else {
                                                imagepath = jsobassets.get("posterImage1").getAsString();
                                            }
                                            // Items whose assetTitle is JSON null are skipped; a
                                            // JSON null description becomes "".
                                            if (!(jsobassets.get("assetTitle").isJsonNull())) {
                                                myListModelsArray.add(new MyListModel(bookmark,
                                                        jsobassets.get("assetTitle").getAsString(),
                                                        jsobassets.get("description").isJsonNull() ? "" : jsobassets.get("description").getAsString(), imagepath, id, moduleType));
                                            }
                                        } catch (NullPointerException | UnsupportedOperationException ex) {
                                            // A field absent from the object makes get() return
                                            // null and throws a NullPointerException, while
                                            // getAsString on a JSON null throws
                                            // UnsupportedOperationException; either way only that
                                            // element is dropped and the loop goes on.
                                            ex.printStackTrace();
                                            Log.v(TAG, "catch");
                                        }

                                    }
                                }
                                // Attached only after the loop, so the adapter first binds to the
                                // filled list.
                                recyclerView.setAdapter(adapter);
                            } else {
                                // Only a 422 is handled: it shows the server's "msg" and logs out,
                                // and any other failing code shows nothing.
                                if (response.code() == 422) {
                                    JSONObject jObjError;
                                    try {
                                        jObjError = new JSONObject(response.errorBody().string());
                                        Toast.makeText(getApplicationContext(), jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                                        UtilDeclarartions.logoutFromApp(GenryListView.this, _mPref);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonArray> call, Throwable t) {
                            // A transport failure only shows the generic error; the list stays
                            // empty.
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                            Log.e(TAG, t.toString());
                        }
                    });
                }
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread once doInBackground returns.
            progressDialog.dismiss();

        }
    }
}
