/*
 * Shows keyword search results in a three-column grid and opens the title the user taps. Each edit
 * of the search box clears the grid and calls getSearch with offset 0, which replaces the shared
 * seeAllList and records its size in secondOffset and third_offset. The scroll listener waits
 * until the last loaded item is on screen and then calls getSecondTimeSearch with secondOffset,
 * which appends the next page to the same list. apicallvalue is cleared when such a page request
 * starts and set again by its reply or error. Taps come back through onSearchItemClick, which
 * stores the ids in SessionManager and then either starts HomeActivity or hands off to
 * GlobalNetworkCall.
 */
package com.ixrorel.rabbithole.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.ixrorel.rabbithole.Adapter.SearchAdapter;
import com.ixrorel.rabbithole.Model.DetailsModel;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.GlobalNetworkCall;
import com.ixrorel.rabbithole.Utils.ServerErrorDialog;
import com.ixrorel.rabbithole.Utils.SessionManager;
import com.ixrorel.rabbithole.Utils.Urls;
import com.ixrorel.rabbithole.interfaces.OnSearchItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchViewActivity extends AppCompatActivity implements OnSearchItemClickListener {
    RecyclerView my_recycler_view;
    ImageButton backBT;
    TextView searchTV;
    EditText searchET;
    ServerErrorDialog serverErrorDialog;
    GlobalNetworkCall globalNetworkCall;
    List<DetailsModel> seeAllList;
    SearchAdapter seeAllAdapter;
    /**
     * Count of items in seeAllList after the last reply that added rows; it is sent as the next
     * page's offset and compared with the last visible position to tell when the grid has reached
     * its end.
     */
    int secondOffset = 0;
    /**
     * Size of the first page returned by getSearch, used as the expected page size when later
     * pages arrive.
     */
    int third_offset;
    /**
     * True while another page may be requested; the scroll listener clears it before each page
     * request, and getSecondTimeSearch's reply or error decides its next value.
     */
    boolean apicallvalue = true;

    int firstVisiblePosition, lastVisiblePosition;

    int spanCountForGrid = 3;
    private ProgressBar pbSearch;

    private OnSearchItemClickListener searchItemClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_view);

        serverErrorDialog = new ServerErrorDialog();
        globalNetworkCall = new GlobalNetworkCall();
        // The adapter reports taps through this listener, so they reach onSearchItemClick below.
        searchItemClickListener = this;
        searchET = findViewById(R.id.searchET);
        searchTV = findViewById(R.id.searchTV);
        backBT = findViewById(R.id.backBT);
        backBT.setOnClickListener(view -> finish());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        float density = displayMetrics.density;

        spanCountForGrid = 3;

        seeAllList = new ArrayList<>();
        pbSearch = findViewById(R.id.pbSearch);
        my_recycler_view = findViewById(R.id.search_recycler_view);

        // Tells RecyclerView that adapter changes never alter its own size, so it can skip a full
        // layout pass when items change.
        my_recycler_view.setHasFixedSize(true);
        seeAllAdapter = new SearchAdapter(this, seeAllList, searchItemClickListener);

        my_recycler_view.setLayoutManager(new GridLayoutManager(this, spanCountForGrid));
        my_recycler_view.setAdapter(seeAllAdapter);

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                System.out.println("after text changed");
                // Text made only of spaces counts as empty, but the query below sends the
                // untrimmed text, so the reply handlers compare against exactly what is in the
                // box.
                if (searchET.getText().toString().trim().length() > 0) {
                    // The old results are cleared before the request so they are not shown under
                    // the new heading while it runs.
                    seeAllList.clear();
                    seeAllAdapter.notifyDataSetChanged();
                    my_recycler_view.setVisibility(View.VISIBLE);
                    System.out.println("text have");
                    searchTV.setText("Search Result for " + searchET.getText().toString());

                    // Offset "0" starts a fresh search, and apicallvalue is set again so the new
                    // results can be paged once they arrive.
                    getSearch(searchET.getText().toString(), "0");
                    apicallvalue = true;

                } else {
                    searchTV.setText("Search Result for ");
                    System.out.println("no text " + seeAllList.size());
                    // With an empty box the grid is hidden and no request is made.
                    seeAllList.clear();
                    my_recycler_view.setVisibility(View.GONE);
                    seeAllAdapter.notifyDataSetChanged();
                    System.out.println("no text 1" + seeAllList.size());
                }

            }
        });

        my_recycler_view.addOnScrollListener(onScrollListener);

    }

    /**
     * Fetches the first page for a keyword, sending the session token and country id, and replaces
     * seeAllList with the reply.
     */
    public void getSearch(String data, String offset) {
        pbSearch.setVisibility(View.VISIBLE);
        AndroidNetworking.get(Urls.getSearchView)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addQueryParameter("country", SessionManager.getInstance().getCountryId())
                .addQueryParameter("keyword", data)
                .addQueryParameter("offset", offset)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        // A reply for a keyword that is no longer in the box is dropped; the
                        // newest keyword's own reply hides the spinner.
                        if (!data.equals(searchET.getText().toString())) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject dataObject = jsonObject.getJSONObject("output");
                            JSONArray videoArray = dataObject.getJSONArray("videos");
                            // Replacing instead of appending keeps the grid to the first page,
                            // even if rows were added after afterTextChanged cleared it.
                            seeAllList.clear();
                            if (videoArray.length() > 0) {
                                for (int i = 0; i < videoArray.length(); i++) {
                                    DetailsModel model = new DetailsModel();
                                    JSONObject videosObject = videoArray.getJSONObject(i);
                                    // video_id and cat_id arrive as strings and are parsed to int;
                                    // a non-numeric value raises NumberFormatException, which is
                                    // not a JSONException and so is not caught below.
                                    model.setVedio_id(Integer.parseInt(videosObject.getString("video_id")));
                                    System.out.println("see all activity " + videosObject.getString("video_id"));
                                    model.setVideo_title(videosObject.getString("video_title"));
                                    model.setVideo_image(videosObject.getString("poster_image_2"));
                                    model.setCat_id(Integer.parseInt(videosObject.getString("cat_id")));
                                    model.setVideo_type(videosObject.getString("content_type"));
                                    // The year is the text before the first hyphen of
                                    // release_date, so "2019-06-14" gives "2019"; a date with no
                                    // hyphen is kept whole.
                                    model.setYear(videosObject.getString("release_date").split("[-]")[0]);
                                    seeAllList.add(model);

                                }
                                // Both counters take the first page's size: secondOffset becomes
                                // the offset of the next page, and third_offset becomes the page
                                // size that getSecondTimeSearch compares against.
                                secondOffset = seeAllList.size();
                                third_offset = seeAllList.size();
                                System.out.println("see all== " + seeAllList.size());

                                seeAllAdapter.notifyDataSetChanged();
                            } else {
                                seeAllList.clear();
                                // INVISIBLE keeps the grid's space in the layout; afterTextChanged
                                // makes the grid visible again on the next non-empty search.
                                my_recycler_view.setVisibility(View.INVISIBLE);
                                searchTV.setText("No contend found for  " + searchET.getText().toString());
                            }
                        } catch (JSONException e) {
                            // If the reply cannot be parsed, the list stays as cleared above, and
                            // the finally block still hides the spinner.
                            e.printStackTrace();
                        } finally {
                            pbSearch.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(ANError ANError) {
                        pbSearch.setVisibility(View.GONE);
                        // Only status 422 opens the server error dialog; any other failure just
                        // hides the spinner.
                        if (ANError.getErrorCode() == 422) {
                            serverErrorDialog.serverErrorDialog(SearchViewActivity.this);
                        }
                    }
                });
    }

    /**
     * Fetches the page that starts at offset for the same keyword and appends it to seeAllList
     * instead of replacing the list.
     */
    public void getSecondTimeSearch(String data, String offset) {
        System.out.println("size one " + offset);
        pbSearch.setVisibility(View.VISIBLE);
        AndroidNetworking.get(Urls.getSearchView)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addQueryParameter("country", SessionManager.getInstance().getCountryId())
                .addQueryParameter("keyword", data)
                .addQueryParameter("offset", offset)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        // A reply for a keyword that is no longer in the box is dropped; the
                        // newest keyword's own reply hides the spinner.
                        if (!data.equals(searchET.getText().toString())) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject dataObject = jsonObject.getJSONObject("output");
                            JSONArray videoArray = dataObject.getJSONArray("videos");
                            // Keep paging only while full pages keep coming back
                            if (videoArray.length() == third_offset) {
                                apicallvalue = true;
                            } else {
                                apicallvalue = false;
                            }

                            if (videoArray.length() > 0) {
                                for (int i = 0; i < videoArray.length(); i++) {
                                    DetailsModel model = new DetailsModel();
                                    JSONObject videosObject = videoArray.getJSONObject(i);
                                    model.setVedio_id(Integer.parseInt(videosObject.getString("video_id")));
                                    System.out.println("see all activity " + videosObject.getString("video_id"));
                                    model.setVideo_title(videosObject.getString("video_title"));
                                    model.setVideo_image(videosObject.getString("poster_image_2"));
                                    model.setCat_id(Integer.parseInt(videosObject.getString("cat_id")));
                                    model.setVideo_type(videosObject.getString("content_type"));
                                    model.setYear(videosObject.getString("release_date").split("[-]")[0]);
                                    seeAllList.add(model);

                                }

                                System.out.println("see all== " + seeAllList.size());

                                // The offset grows with each appended page, for example 20 then
                                // 40, so the next request starts at 40 and the scroll check waits
                                // until position 39 is on screen.
                                secondOffset = seeAllList.size();
                                System.out.println("size----" + secondOffset + "--" + seeAllList.size());

                                seeAllAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page leaves the rows already loaded in place and only
                                // changes the heading text.
                                searchTV.setText("No contend found for  " + searchET.getText().toString());
                            }
                        } catch (JSONException e) {
                            // If parsing fails before the page-size check, apicallvalue stays
                            // false as the scroll listener left it, so no further pages are
                            // requested for this keyword.
                            e.printStackTrace();
                        } finally {
                            pbSearch.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(ANError ANError) {
                        pbSearch.setVisibility(View.GONE);
                        // The page can be asked for again on the next scroll.
                        apicallvalue = true;
                        if (ANError.getErrorCode() == 422) {
                            serverErrorDialog.serverErrorDialog(SearchViewActivity.this);
                        }
                    }
                });
    }

    // Loads the next page once the last loaded item is visible
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            GridLayoutManager linearLayoutManager = (GridLayoutManager) my_recycler_view.getLayoutManager();
            firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

            // Example: with 20 items loaded, secondOffset is 20, so a page is requested only when
            // position 19 is the last one visible.
            if (secondOffset == lastVisiblePosition + 1 && apicallvalue) {
                System.out.println("second offset --" + secondOffset);
                // No second request for the same page while this one runs; its reply decides
                // whether paging goes on.
                apicallvalue = false;
                getSecondTimeSearch(searchET.getText().toString(), String.valueOf(secondOffset));
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Routes a tapped result by its content type: "video" and "single_video" start HomeActivity
     * with cat_id, video_id and the type under "activity", and any other type goes to
     * GlobalNetworkCall.checkChannelType.
     */
    @Override
    public void onSearchItemClick(DetailsModel model) {
        String video_type = model.getVideo_type();
        System.out.println("video type ----" + video_type);
        if (video_type.contentEquals("video")) {
            System.out.println("video");
            Bundle bundle = new Bundle();
            bundle.putString("cat_id", String.valueOf(model.getCat_id()));
            bundle.putString("video_id", String.valueOf(model.getVedio_id()));
            // The same ids are also stored in SessionManager, as they are in each of the three
            // branches.
            SessionManager.getInstance().setVideoId(String.valueOf(model.getVedio_id()));
            SessionManager.getInstance().setCatId(String.valueOf(model.getCat_id()));
            Bundle extras = new Bundle();

            bundle.putString("activity", "video");
            // HomeActivity is started from the application context, not from this activity.
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (video_type.contentEquals("single_video")) {
            System.out.println("singe_video");
            Bundle bundle = new Bundle();
            bundle.putString("cat_id", String.valueOf(model.getCat_id()));
            bundle.putString("video_id", String.valueOf(model.getVedio_id()));
            SessionManager.getInstance().setVideoId(String.valueOf(model.getVedio_id()));
            SessionManager.getInstance().setCatId(String.valueOf(model.getCat_id()));
            bundle.putString("activity", "single_video");
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            SessionManager.getInstance().setVideoId(String.valueOf(model.getVedio_id()));
            SessionManager.getInstance().setCatId(String.valueOf(model.getCat_id()));
            getDetailsData(String.valueOf(model.getVedio_id()), "");
        }
    }

    private void getDetailsData(String videoId, String Type) {
        // Only videoId is passed on, and checkChannelType receives the application context rather
        // than this activity.
        globalNetworkCall.checkChannelType(videoId, getApplicationContext());
    }
}
