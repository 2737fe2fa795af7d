/*
 * Shows the user's bookmark list. onCreate builds the screen and starts the GetMyList task, which
 * queues one Retrofit request for the bookmarks of the GetEcoID value and returns at once. The
 * response callback turns each JSON entry into a MyListModel, appends it to myListModelsArray (the
 * list MyListAdapter was built with) and only then attaches that adapter to the RecyclerView. A
 * progress dialog shows in the task's onPreExecute and closes in onPostExecute. The InternetStatus
 * callback onNetworkConnectionChanged swaps between the list and an offline panel, and both back
 * and the toolbar up arrow leave for HomeScreen.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.RabbitHole;
import com.ixrorel.rabbithole.controller.InternetStatus;
import com.ixrorel.rabbithole.model.MyListModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.adapters.MyListAdapter;
import com.ixrorel.rabbithole.view.service.ApiClient;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyListActivity extends AppCompatActivity implements InternetStatus
{

    private static String TAG = "MyListFragment";
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Filled only by the response callback and given to MyListAdapter in onCreate; GetMyList
     * clears it before each run.
     */
    List<MyListModel> myListModelsArray = new ArrayList<>();
    private GetMyList getMyList;
    private SharedPreferences _mPref;
    private ProgressDialog progressDialog;
    private FrameLayout internet_layout;
    private Button tryagain;
    private TextView tv_no_internet,ooops;
    /**
     * Set to true by the first connected event and never reset in this class; until then a
     * connected event hides the offline panel but leaves the list's visibility untouched.
     */
    private boolean internetstatus=false;
    private InternetStatus internetEventListener;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_mylist);
        // Paired with the unregister call in onDestroy; the listener itself is handed over in
        // onResume.
        RabbitHole.getInstance().registerConnectivityReceiver();
        // Private preferences file named by a string resource; userID and token are read from it
        // below and default to empty strings.
        _mPref = getSharedPreferences(getString(R.string.share_data_name), Context.MODE_PRIVATE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.my_list));
        setSupportActionBar(toolbar);
        // The up arrow's press reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = UtilDeclarartions.createProgressDialog(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_notifications);
        internet_layout=(FrameLayout)findViewById(R.id.internet_container);

        tryagain=(Button) findViewById(R.id.tryagain_internet);

        tv_no_internet=(TextView) findViewById(R.id.tv_no_internet);

        ooops=(TextView) findViewById(R.id.ooops);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Built before any data exists and not attached here; the response callback attaches it
        // once the list is filled.
        adapter = new MyListAdapter(myListModelsArray, this,UtilDeclarartions.GetEcoName(this),UtilDeclarartions.GetEcoID(this),_mPref.getString("userID",""),_mPref.getString("token",""));
        UtilDeclarartions.setFont(tv_no_internet, 4, this);
        UtilDeclarartions.setFont(ooops, 5, this);
        UtilDeclarartions.setFont(tryagain, 5, this);

        // Started once per creation; nothing else in this class runs the task again.
        getMyList = new GetMyList();
        getMyList.execute();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The first item of the inflated menu is hidden on this screen; the others stay and are
        // handled in onOptionsItemSelected.
        MenuItem item = menu.getItem(0);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        switch (id) {

            // The up arrow takes the same path as the back button, so both end on HomeScreen.
            case android.R.id.home:
                handleBackPressed();


                break;

            // Calls createFirebaseEvent before opening SearchableActivity, and returns true
            // directly where the home and notification cases break to the shared return.
            case R.id.action_search:
                UtilDeclarartions.createFirebaseEvent(MyListActivity.this, "search", "", "");
                Intent intent1 = new Intent(this, SearchableActivity.class);
                startActivity(intent1);
                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                return true;

            case R.id.action_notification:
                UtilDeclarartions.createFirebaseEvent(MyListActivity.this, "Notifications", "", "");
                Intent notintent = new Intent(this, NotificationScreen.class);
                startActivity(notintent);
                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                break;

            // Unhandled items go to the superclass, whose result is returned instead of true.
            default:
                return super.onOptionsItemSelected(item);

        }


        return true;
    }

    /**
     * Because enqueue does not wait for the reply, doInBackground returns as soon as the call is
     * queued and the list is filled later in the callback.
     */
    public class GetMyList extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared first so a run never stacks entries onto an earlier result.
            myListModelsArray.clear();
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // isOnline is checked on the worker thread; when it reports no connection, no
                // request is built.
                if (UtilDeclarartions.isOnline(MyListActivity.this)) {
                    Map<String, String> headermap = new HashMap<>();
                    headermap.put("token", _mPref.getString("token", ""));
                    // A new Retrofit instance is built on every run, with the base URL from
                    // GetRootPath and the HTTP client from ApiClient.get_HTTPClient, given a map
                    // whose token entry is the saved token or an empty string.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(UtilDeclarartions.GetRootPath(MyListActivity.this))
                            .client(ApiClient.get_HTTPClient(headermap))
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    RestfulServiceV2 restfulServiceV2 = retrofit.create(RestfulServiceV2.class);
                    Call<JsonArray> call = restfulServiceV2.getListofBookmarks(UtilDeclarartions.GetEcoID(MyListActivity.this));
                    // On Android, Retrofit delivers onResponse and onFailure on the main thread,
                    // so both may touch views directly.
                    call.enqueue(new Callback<JsonArray>() {
                        @Override
                        public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                            // A null body, as for any non-2xx reply, skips parsing and leaves the
                            // adapter unattached; an empty array still attaches it and shows an
                            // empty list.
                            if (response.body() != null) {
                                Log.v(TAG, "response" + String.valueOf(response.body()));
                                JsonArray mainjson = response.body();

                                if (mainjson.size() != 0) {
                                    for (int j = 0; j < mainjson.size(); j++) {


                                        // Each entry is parsed on its own: a missing key makes
                                        // Gson's get return null, and the NullPointerException
                                        // that follows skips only that entry.
                                        try {

                                                JsonObject jsobassets = mainjson.get(j).getAsJsonObject();
                                                String id = null;


                                                String bookmarkId = jsobassets.get("bookmarkId").getAsString();
                                                JsonObject dataObject = jsobassets.getAsJsonObject("content");
                                                // The id is assetId for modelType asset and seriesId
                                                // for series; for any other type it stays null, and
                                                // the entry can still be added.
                                                if (dataObject.get("modelType").getAsString().equals("asset"))
                                                    id = dataObject.get("assetId").getAsString();
                                                else if (dataObject.get("modelType").getAsString().equals("series"))
                                                    id = dataObject.get("seriesId").getAsString();

                                                // Only entries with a non-null poster and title
                                                // become rows, and a JSON null description becomes
                                                // an empty string. Example: bookmarkId "b1" with
                                                // content {modelType "series", seriesId "s9",
                                                // assetTitle "T", posterImage1 "p", description
                                                // null} gives MyListModel("b1", "T", "", "p", "s9",
                                                // "series").
                                                if (!dataObject.get("posterImage1").isJsonNull() && !dataObject.get("assetTitle").isJsonNull()) {
                                                    System.out.println(TAG + "/" + dataObject);
                                                    MyListModel myListModel = new MyListModel(bookmarkId,
                                                            dataObject.get("assetTitle").getAsString(),
                                                            dataObject.get("description").isJsonNull() ? "" : dataObject.get("description").getAsString(),
                                                            dataObject.get("posterImage1").getAsString(),
                                                            id, dataObject.get("modelType").getAsString());

                                                    myListModelsArray.add(myListModel);
                                                }


                                        } catch (NullPointerException ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                                    // Attached after the loop, so the adapter first sees the
                                    // complete list.
                                    recyclerView.setAdapter(adapter);
                                }

                        }


                        @Override
                        public void onFailure(Call<JsonArray> call, Throwable t) {
                            // A transport failure only shows a toast and logs; the list stays
                            // empty and nothing here retries.
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                            Log.e(TAG, t.toString());
                        }
                    });
                } else {
                    internetEventListener.onNetworkConnectionChanged(false);
                }

            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void nVoids) {
            // Runs once doInBackground returns, which is right after the call is queued, not when
            // the response arrives.
            progressDialog.dismiss();
        }
    }

    /**
     * Example: for events true, false, true, the first true only sets internetstatus and hides the
     * panel, false hides the list and shows the panel, and the second true shows the list and
     * hides the panel.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected)
    {
        Log.v(TAG,"conncted:-"+isConnected);
        if (isConnected) {

            if(internetstatus==false)
            {
                internetstatus=isConnected;
            }else {

                recyclerView.setVisibility(View.VISIBLE);
            }
            internet_layout.setVisibility(View.GONE);


        }else{
            recyclerView.setVisibility(View.GONE);
            internet_layout.setVisibility(View.VISIBLE);
        }


    }
    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume rather than onCreate, so it is redone each time the screen returns to
        // the front.
        RabbitHole.getInstance().setConnectivityListener(this);

    }

    @Override
    public void onPause() {
        super.onPause();

    }
    @Override
    public void onStop(){
        super.onStop();
        UtilDeclarartions.isApplicationSentToBackground(MyListActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate.
        RabbitHole.getInstance().unregisterConnectivityReceiver();

    }
    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    private void handleBackPressed(){
        ((RabbitHole) getApplication()).isBookmarked =false;
        Intent home = new Intent(this, HomeScreen.class);
        startActivity(home);
        finish();
    }

}
