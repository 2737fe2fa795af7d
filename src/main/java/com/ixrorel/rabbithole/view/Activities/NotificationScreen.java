/*
 * Lists the user's notifications. onCreate sets up the screen and starts GetListofNotifcations,
 * which queues one Retrofit request for the notifications of the GetEcoID value; the response
 * callback fills notificationlist and then attaches NotificationAdapter. The listRequested flag
 * links this task to connectivity: onPreExecute records whether a request could go out, onFailure
 * clears it, and onNetworkConnectionChanged starts a new task on a connected event only while it
 * is false. The try-again button feeds the current isOnline result into that same method. Error
 * replies show the server's message, and a 401 also logs the user out.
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
import com.ixrorel.rabbithole.RabbitHole;
import com.ixrorel.rabbithole.controller.InternetStatus;
import com.ixrorel.rabbithole.model.NotificationModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.adapters.NotificationAdapter;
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
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NotificationScreen extends AppCompatActivity implements InternetStatus {

    private static String TAG = "NotificationScreen";
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Given to NotificationAdapter in onCreate and refilled by each task run, after onPreExecute
     * clears it.
     */
    List<NotificationModel> notificationlist = new ArrayList<>();
    GetListofNotifcations getListofNotifcations;
    SharedPreferences _mPref;
    ProgressDialog progressDialog;
    FrameLayout internet_layout;
    Button tryagain;
    TextView tv_no_internet,ooops;
    // True once the list request is sent; a transport failure clears it so a reconnect retries.
    private boolean listRequested;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_screen);
        // Paired with the unregister call in onDestroy.
        RabbitHole.getInstance().registerConnectivityReceiver();
        _mPref = getSharedPreferences(getResources().getString(R.string.share_data_name), Context.MODE_PRIVATE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Notifications");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = UtilDeclarartions.createProgressDialog(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_notifications);
        internet_layout=(FrameLayout)findViewById(R.id.internet_container);

        tryagain=(Button) findViewById(R.id.tryagain_internet);
        // Rechecks connectivity on tap. When online, it shows the list and fetches again if
        // listRequested is false; when offline, it keeps the offline panel showing.
        tryagain.setOnClickListener(v -> onNetworkConnectionChanged(UtilDeclarartions.isOnline(NotificationScreen.this)));

        tv_no_internet=(TextView) findViewById(R.id.tv_no_internet);

        ooops=(TextView) findViewById(R.id.ooops);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Built empty here; the response callback attaches it after filling the list.
        adapter = new NotificationAdapter(notificationlist,this);

        UtilDeclarartions.setFont(tv_no_internet, 4, this);
        UtilDeclarartions.setFont(ooops, 5, this);
        UtilDeclarartions.setFont(tryagain, 5, this);
        getListofNotifcations = new GetListofNotifcations();
        // First fetch. If the device is offline now, listRequested ends up false and the next
        // connected event starts another run.
        getListofNotifcations.execute();



    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.getItem(0);
        // The first item of the inflated menu is hidden on this screen; the others stay and are
        // handled below.
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Up only finishes, which returns to the activity below instead of opening a fixed
                // screen.
                finish();
                break;
            case R.id.action_search:
                UtilDeclarartions.createFirebaseEvent(NotificationScreen.this, "search", "", "");
                Intent intent1 = new Intent(this, SearchActivity.class);
                startActivity(intent1);
                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
                return true;

            case R.id.action_notification:
                // This screen already shows notifications, so the item is consumed with no action.
                break;

            default:
                return super.onOptionsItemSelected(item);

        }

        return true;
    }
    @Override
    public void onNetworkConnectionChanged(boolean isConnected)
    {
        Log.v(TAG,"conncted:-"+isConnected);
        if (isConnected) {

            recyclerView.setVisibility(View.VISIBLE);
            internet_layout.setVisibility(View.GONE);
            // The list is fetched if it was never requested (the screen opened offline).
            if (!listRequested) {
                getListofNotifcations = new GetListofNotifcations();
                getListofNotifcations.execute();
            }


        }else{
            // Offline hides the list, even a filled one, and shows the try-again panel; the data
            // stays in notificationlist for when the connection returns.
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
        UtilDeclarartions.isApplicationSentToBackground(NotificationScreen.this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume, so it is redone each time the screen returns to the front.
        RabbitHole.getInstance().setConnectivityListener(this);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate.
        RabbitHole.getInstance().unregisterConnectivityReceiver();

    }

    /**
     * onPreExecute prepares on the main thread, doInBackground only queues the call, and the
     * callbacks fill the list later; onPostExecute closes the dialog once the call is queued, not
     * when data arrives.
     */
    public class GetListofNotifcations extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Set here, on the main thread, before a connectivity event can ask again.
            listRequested = UtilDeclarartions.isOnline(NotificationScreen.this);
            notificationlist.clear();
            progressDialog.show();
        }
        @Override
        protected Void doInBackground(Void... params)
        {
            try {
                // When offline, nothing is queued and the dialog simply closes; a later connected
                // event retries, because listRequested is false.
                if (UtilDeclarartions.isOnline(NotificationScreen.this)) {
                    Map<String, String> headermap = new HashMap<>();
                    headermap.put("token", _mPref.getString("token", ""));
                    // A new Retrofit instance is built on every run, with the base URL from
                    // GetRootPath and a client from ApiClient.get_HTTPClient, given the saved
                    // token or an empty string under token.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(UtilDeclarartions.GetRootPath(NotificationScreen.this))
                            .client(ApiClient.get_HTTPClient(headermap))
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    RestfulServiceV2 restfulServiceV2 = retrofit.create(RestfulServiceV2.class);
                    Call<JsonArray> call = restfulServiceV2.getListofNotifcations(UtilDeclarartions.GetEcoID(NotificationScreen.this));
                    // On Android, Retrofit delivers both callbacks on the main thread, so they may
                    // touch views and the flag directly.
                    call.enqueue(new Callback<JsonArray>() {
                        @Override
                        public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                            // Parsing needs both a 2xx status and a body; anything else takes the
                            // error branch below.
                            if (response.isSuccessful() && response.body() != null) {
                                Log.v(TAG, "response" + String.valueOf(response.body()));
                                JsonArray searchArray = response.body();
                                if (searchArray.size() != 0) {
                                    for (int j = 0; j < searchArray.size(); j++) {

                                        try {
                                            JsonObject jsobassets = searchArray.get(j).getAsJsonObject();
                                            System.out.println(TAG + jsobassets);

                                            // If "data" is absent, get returns null. The
                                            // resulting NullPointerException is caught below and
                                            // that entry is skipped; a JSON null data skips it too.
                                            if (jsobassets.get("data").isJsonObject()) {
                                                JsonObject dataObject = jsobassets.getAsJsonObject("data");
                                                System.out.println(TAG + dataObject);
                                                // Any of these keys missing from data, or null,
                                                // leaves its field as an empty string.
                                                String imageurl="",screenName="",title="",des="",url="";
                                                if(dataObject.has("image") && !dataObject.get("image").isJsonNull())
                                                    imageurl=dataObject.get("image").getAsString();

                                                if(dataObject.has("screenName") && !dataObject.get("screenName").isJsonNull())
                                                    screenName=dataObject.get("screenName").getAsString();

                                                if(dataObject.has("title") && !dataObject.get("title").isJsonNull())
                                                    title=dataObject.get("title").getAsString();

                                                if(dataObject.has("body") && !dataObject.get("body").isJsonNull())
                                                    des=dataObject.get("body").getAsString();

                                                if(dataObject.has("url") && !dataObject.get("url").isJsonNull())
                                                    url=dataObject.get("url").getAsString();

                                                // An entry with an id keeps it. One without an id is
                                                // kept only with a non-empty url and an id of "",
                                                // and any other entry is dropped. Example: data
                                                // {title "New", body null, url "u"} with no id gives
                                                // NotificationModel("New", "", "", "", "", "u").
                                                if(dataObject.has("id") && !dataObject.get("id").isJsonNull()){
                                                    NotificationModel mAssetslist = new NotificationModel(title, des, imageurl, dataObject.get("id").getAsString(), screenName, url);
                                                    notificationlist.add(mAssetslist);
                                                }else if (url.length()>0){
                                                    NotificationModel mAssetslist = new NotificationModel(title, des, imageurl, "", screenName, url);
                                                    notificationlist.add(mAssetslist);
                                                }
                                            }
                                        } catch (NullPointerException ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                                // Attached once after the loop, even when no entry survived, which
                                // shows an empty list.
                                recyclerView.setAdapter(adapter);
                            }


 else {
                                // A 2xx reply with no body also lands here. Retrofit gives
                                // successful replies no error body, so it gets the generic toast
                                // and skips the 401 check.
                                if (response.errorBody() == null) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                                    return;
                                }
                                try {
                                    // The error body is expected to be JSON with a "msg" field,
                                    // shown as a toast. A parse failure shows a generic server
                                    // error instead; a read failure is only printed.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    Toast.makeText(getApplicationContext(), jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.erserverrequest), Toast.LENGTH_LONG).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Checked after any message toast, whatever the parse result, so a
                                // 401 logs out through logoutFromApp using this screen's
                                // preferences.
                                if(response.code()==401) {
                                    UtilDeclarartions.logoutFromApp(NotificationScreen.this, _mPref);
                                }


                            }
                        }


                        @Override
                        public void onFailure(Call<JsonArray> call, Throwable t) {
                            // Only a transport failure resets the flag. A reply with an error
                            // status leaves it true, so a later reconnect does not fetch again.
                            listRequested = false;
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
        protected void onPostExecute(Void result)
        {

            // Closes the dialog shown in onPreExecute; the list may still be empty at this point.
            progressDialog.dismiss();


        }
    }
}
