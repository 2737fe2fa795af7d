/*
 * Shows a three-column grid of videos fetched page by page from the see-all endpoint for one
 * category id and one list flag, and opens a details screen when an item is tapped. onCreateView
 * reads the arguments and calls internetCheck, which either offers a retry dialog or calls
 * getSeeAll for the first page at offset 0. That first response sets the title, fills the shared
 * list and records its size in secondOffset and third_offset. The scroll listener then calls
 * getSecondSeeAll when the last loaded item comes into view, gated by loaddata and apicallvalue.
 * Each later page is appended and advances secondOffset.
 */
package com.ixrorel.rabbithole.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.ixrorel.rabbithole.Activity.HomeActivity;
import com.ixrorel.rabbithole.Adapter.SearchAdapter;
import com.ixrorel.rabbithole.Model.DetailsModel;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.Constants;
import com.ixrorel.rabbithole.Utils.ServerErrorDialog;
import com.ixrorel.rabbithole.Utils.SessionManager;
import com.ixrorel.rabbithole.Utils.Urls;
import com.ixrorel.rabbithole.interfaces.OnSearchItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the adapter's click listener, so taps on grid items arrive in
 * onSearchItemClick below.
 */
public class SeeAllFragment extends Fragment implements OnSearchItemClickListener {
    SearchAdapter seeAllAdapter;
    RecyclerView my_recycler_view;
    /**
     * Backing list shared with seeAllAdapter; both request callbacks add to this same instance and
     * then notify the adapter.
     */
    List<DetailsModel> seeAllList;
    TextView titleTV;
    String video_id;
    String flag;
    String flag_tag;
    int totalItemCount, visibleItemCount, firstVisiblePosition, pastVisiblesItems;
    /**
     * True only after a page response has been handled; the scroll listener sends no request while
     * it is false, so at most one page request is pending at a time.
     */
    private boolean loading = true;
    /**
     * Offset for the next page request; it is reset to the list size after each parsed page, so it
     * equals the count of items already loaded.
     */
    int secondOffset=0;
    /**
     * Size of the first page, used as the length a full page is expected to have.
     */
    int third_offset=0;
    /**
     * Whether another page is expected; once a page comes back shorter than the first one, no
     * further page is requested.
     */
    boolean apicallvalue=true;
    int lastVisiblePosition;
    int spanCountForGrid = 3;
    boolean loaddata=false;
    private OnSearchItemClickListener searchItemClickListener;
    private ProgressBar pbSeeAll;
    ServerErrorDialog serverErrorDialog;
    @Override
    public View onCreateView(LayoutInflater inflater,  final ViewGroup container,
                             Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.fragment_see_all, container, false);
        ((HomeActivity) getActivity()).getMenuItem();
        serverErrorDialog=new ServerErrorDialog();
        // The adapter receives this fragment as its listener, so the grid's item taps reach
        // onSearchItemClick below.
        searchItemClickListener=this;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Must match the GridLayoutManager built below, because the scroll listener casts the
        // layout manager to GridLayoutManager.
        spanCountForGrid = 3;
        seeAllList = new ArrayList<>();
        // Reset here so a recreated view starts with paging allowed.
        apicallvalue=true;

        my_recycler_view =  v.findViewById(R.id.see_all_recycler_view);

        titleTV =  v.findViewById(R.id.see_all_title);
        pbSeeAll=v.findViewById(R.id.progrssbarSeeAll);

        my_recycler_view.setHasFixedSize(true);
        System.out.println("see all fragment ");
        seeAllAdapter = new SearchAdapter(getContext(), seeAllList,searchItemClickListener);
        GridLayoutManager lLayout = new GridLayoutManager(getContext(), spanCountForGrid);
        my_recycler_view.setLayoutManager(lLayout);
        my_recycler_view.setAdapter(seeAllAdapter);
        // The arguments must carry "tag": contentEquals is called on it with no null check.
        // Without arguments, no request is made and the grid stays empty.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            video_id=(bundle.getString("video_id"));
            System.out.println("see all "+video_id);
            flag=(bundle.getString("tag"));
            // The five known tags pass through unchanged; any other value is sent to the server as
            // "seeall", which makes the first response take its title from the category name.
            if(flag.contentEquals("recent")){
                System.out.println("recent tag");
                flag_tag="recent";
            }else if(flag.contentEquals("ymal")){
                System.out.println("recent tag");
                flag_tag="ymal";
            }else if(flag.contentEquals("popular")){
                System.out.println("recent tag");
                flag_tag="popular";
            }else if(flag.contentEquals("trending")){
                System.out.println("recent tag");
                flag_tag="trending";
            }else if(flag.contentEquals("favlist")){
                System.out.println("recent tag");
                flag_tag="favlist";
            } else{
                System.out.println("seeall tag");
                    flag_tag="seeall";
            }
            System.out.println("recent tag "+flag_tag);
            // Loading starts only from here, so the first page depends on a network being present
            // at creation or after the retry dialog.
            internetCheck(video_id,flag_tag);

        }
        // recycler view scroll listener
        my_recycler_view.addOnScrollListener(onScrollListener);
        return v;
    }
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            System.out.println("onscroll");
            GridLayoutManager linearLayoutManager = (GridLayoutManager) my_recycler_view.getLayoutManager();
            firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            // load the next page once the last loaded item becomes visible
            if(loaddata) {
                // secondOffset equals the number of loaded items, so this matches only when the
                // last item is visible. Example: a first page of 12 gives secondOffset 12, and the
                // request fires once the item at index 11 is on screen.
                if (secondOffset == lastVisiblePosition + 1) {
                    // Cleared before the request so further scroll-state events cannot send the
                    // same offset twice. Only a page response, parsed or not, sets it back to true.
                    loaddata=false;
                    if (apicallvalue) {
                        System.out.println("api value true " + secondOffset);
                        getSecondSeeAll(video_id, flag_tag);
                    } else {
                        System.out.println("scrool api value false");
                    }
                } else {
                    System.out.println("search method will not be calling---");
                }
            }
        }
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    };

    public void setSliderlayoutHeight(){

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        double height = displayMetrics.heightPixels;
        double width = displayMetrics.widthPixels;
        System.out.println("height "+height+width);

    }
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Only checks that an active network exists, not that it reaches the server.
     */
    public void internetCheck(String video_id,String flag_tag){
        ConnectivityManager cm =
                (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // With no network the dialog cannot be dismissed without choosing a button.
        if(activeNetwork==null){
            AlertDialog.Builder ad= new AlertDialog.Builder(getActivity())
                    .setTitle("Internet Not Found")
                    .setCancelable(false)
                    .setPositiveButton("Try Now", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                           // Retrying calls this method again, so it shows a fresh dialog for as
                           // long as no network is found.
                           internetCheck(video_id,flag_tag);
                        }

                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() { // define the 'Cancel' button
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel closes the whole hosting activity, not just this fragment.
                            getActivity().finish();
                        }
                    });
            ad.show();
        }else {
            getSeeAll(video_id,flag_tag);
        }
    }

    /**
     * Always requests offset 0 and replaces earlier results. The list is cleared here, but the
     * adapter is only notified after a successful parse.
     */
    public void getSeeAll(String videoId, String flag) {
        seeAllList.clear();
        pbSeeAll.setVisibility(View.VISIBLE);
        // Matched by enableTouchMode in both callbacks; in onResponse it sits in the finally block
        // so it runs even when parsing fails.
        Constants.disableTouchMode(getActivity());
        System.out.println("see all api.. "+ videoId + flag);
        AndroidNetworking.get(Urls.getSeeAll)
                .addQueryParameter("catId",(videoId))
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addQueryParameter("flag",(flag))
                .addQueryParameter("userId", SessionManager.getInstance().getUserId())
                .addQueryParameter("country", SessionManager.getInstance().getCountryId())
                .addQueryParameter("offset", String.valueOf(0))
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()

                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {pbSeeAll.setVisibility(View.GONE);
                        System.out.println("see all response " + response);
                        try {

                            JSONObject parentjsonObject = new JSONObject(response);
                            JSONObject jsonObject = parentjsonObject.getJSONObject("output");
                            JSONArray jsonArray =jsonObject.getJSONArray("videos");
                            // The flag parameter, not the field, picks the title; for the known
                            // tags it is fixed text.
                            if(flag.contentEquals("recent")){
                                System.out.println("response tag1111 "+flag);
                                titleTV.setText("Recenty Uploaded");
                            }else if(flag.contentEquals("trending")){
                                System.out.println("response tag1111 "+flag);
                                titleTV.setText("Trending Videos");
                            }else if(flag.contentEquals("popular")){
                                System.out.println("response tag1111 "+flag);
                                titleTV.setText("Popular Videos");
                            }else if(flag.contentEquals("ymal")){
                                System.out.println("response tag1111 "+flag);
                                titleTV.setText("You May Also Like");
                            }else if(flag.contentEquals("favlist")){
                                System.out.println("response tag1111 "+flag);
                                titleTV.setText("Watch List");
                            }
                            else{
                                System.out.println("response tag-- "+flag);
                                // Other flags take the title from the first video's cat_name. With
                                // an empty videos array, getJSONObject(0) throws JSONException, so
                                // no item is added and loaddata stays false.
                                JSONObject JsonObj = parentjsonObject.getJSONObject("output");

                                JSONArray JsonArray = JsonObj.getJSONArray("videos");
                                JSONObject jobj = JsonArray.getJSONObject(0);
                                titleTV.setText(jobj.getString("cat_name"));
                            }

                            for (int i = 0; i < jsonArray.length(); i++) {
                                DetailsModel detailsModel = new DetailsModel();
                                JSONObject object = jsonArray.getJSONObject(i);
                                System.out.println("see all data "+object.getString("video_title"));
                                // Ids arrive as strings and are parsed to int; only JSONException
                                // is caught below.
                                detailsModel.setVedio_id(Integer.parseInt(object.getString("video_id")));
                                detailsModel.setVideo_title(object.getString("video_title"));
                                detailsModel.setVideo_image(object.getString("poster_image_2"));
                                detailsModel.setCat_id(Integer.parseInt(object.getString("cat_id")));
                                // The year is the text before the first hyphen of release_date.
                                detailsModel.setYear(object.getString("release_date").split("[-]")[0]);
                                seeAllList.add(detailsModel);
                            }
                            // Turning on scroll paging only after the first page is in place keeps
                            // the listener from asking for the next page too early.
                            loaddata=true;
                            // Both offsets start at the first page size: secondOffset moves
                            // forward with each page, while third_offset stays fixed as the
                            // full-page length.
                            secondOffset=seeAllList.size();
                            third_offset=seeAllList.size();
                            seeAllAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }finally {
                            Constants.enableTouchMode(getActivity());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        pbSeeAll.setVisibility(View.GONE);
                        Constants.enableTouchMode(getActivity());
                        System.out.println("see all "+anError.getMessage());
                    }
                });

    }

    public void getSecondSeeAll(String video_id, String flag) {
        Constants.disableTouchMode(getActivity());
        // Also cleared here, so no other request is started from a scroll event while this one is
        // pending.
        loaddata=false;
        System.out.println("see all offset " + third_offset);
        AndroidNetworking.get(Urls.getSeeAll)
                .addQueryParameter("catId",(video_id))
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addQueryParameter("flag",(flag))
                .addQueryParameter("userId", SessionManager.getInstance().getUserId())
                .addQueryParameter("country", SessionManager.getInstance().getCountryId())
                .addQueryParameter("offset", String.valueOf(secondOffset))
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()

                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("second time api call ofset " + secondOffset);

                        System.out.println("see all " + response + "info "+video_id );
                        try {
                            final JSONObject parentjsonObject = new JSONObject(response);
                            final JSONArray jsonArray = parentjsonObject.getJSONObject("output").getJSONArray("videos");
                            System.out.println("array size ---- "+jsonArray.length());
                            // A page as long as the first one means more may follow. Example:
                            // first page 12, next page 12 keeps paging on; a next page of 5 turns
                            // it off after those 5 are added.
                            if(jsonArray.length()==third_offset){
                                System.out.println("api value true-- "+apicallvalue);
                                apicallvalue=true;
                                System.out.println("api value true-- "+apicallvalue);
                            }else{
                                System.out.println("api value false-- "+apicallvalue);
                                apicallvalue=false;
                                System.out.println("api value false-- "+apicallvalue);
                            }

                            // A page with no items adds nothing and turns paging off for
                            // the rest of this fragment's life.
                            if(jsonArray.length()>0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    DetailsModel detailsModel = new DetailsModel();
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    System.out.println("see all data " + object.getString("video_title"));
                                    detailsModel.setVedio_id(Integer.parseInt(object.getString("video_id")));
                                    detailsModel.setVideo_title(object.getString("video_title"));
                                    detailsModel.setVideo_image(object.getString("poster_image_2"));
                                    detailsModel.setCat_id(Integer.parseInt(object.getString("cat_id")));
                                    detailsModel.setYear(object.getString("release_date").split("[-]")[0]);
                                    seeAllList.add(detailsModel);
                                }
                            }else{
                                apicallvalue=false;
                            }
                            // Touch and scroll paging are turned back on only after the new items
                            // are in the list.
                            Constants.enableTouchMode(getActivity());
                            loaddata=true;
                            // Advances the offset by the number of items actually received, so the
                            // next request starts after the last item shown.
                            secondOffset=seeAllList.size();

                            System.out.println("second api size --"+seeAllList.size());
                            seeAllAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            // secondOffset is not advanced here, so the next scroll to the end
                            // asks for the same offset again.
                            e.printStackTrace();
                            Constants.enableTouchMode(getActivity());
                            loaddata=true;
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // HTTP 422 opens the shared server error dialog; every other error shows a
                        // generic alert that only dismisses itself.
                        if(anError.getErrorCode()==422){
                            serverErrorDialog.serverErrorDialog(getActivity());
                        }else{
                            Constants.enableTouchMode(getActivity());
                            new AlertDialog.Builder(getActivity()).setMessage("Some thing went wrong ! Please check your internet connection ").setCancelable(false)
                                    .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss())
                                    .show();
                        }

                        // In both error branches loaddata stays false, so scrolling sends no
                        // further page request.
                        System.out.println("see all "+anError.getMessage());
                    }
                });

    }

    @Override
    public void onSearchItemClick(DetailsModel detailModel) {
        // The DetailsFragment arguments and the SessionManager both receive the same category id
        // and video id.
        Bundle bundle =new Bundle();
        bundle.putString("cat_id", String.valueOf(detailModel.getCat_id()));
        bundle.putString("video_id", String.valueOf(detailModel.getVedio_id()));
        SessionManager.getInstance().setVideoId(String.valueOf(detailModel.getVedio_id()));
        SessionManager.getInstance().setCatId(String.valueOf(detailModel.getCat_id()));
        Fragment fragment=new DetailsFragment();
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
        // Replaces whatever is in frameContainer, and the back-stack entry lets the back button
        // return to this grid.
        fragmentTransaction.replace(R.id.frameContainer, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
