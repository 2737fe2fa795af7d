/*
 * Shows the home screen: an auto-cycling image slider, a vertical list of content sections, and
 * footer links that open web pages. On every resume the screen is rebuilt from the home response
 * cached in SessionManager. getHomeData fills the slider from output.slider and passes the same
 * string to createDummyData, which orders the other output keys and turns each one into a
 * SectionDataModel. Pull-to-refresh clears the sections and checks connectivity, then
 * getRefreshHomeData fetches a new response, caches it and rebuilds the sections. sliderList and
 * allSampleData are the list instances given to the two adapters, so they are cleared and refilled
 * in place and the adapters are notified after each change.
 */
package com.ixrorel.rabbithole.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.baoyz.widget.PullRefreshLayout;
import com.ixrorel.rabbithole.Activity.LoginActivity;
import com.ixrorel.rabbithole.Adapter.HomePageAdapter;
import com.ixrorel.rabbithole.Adapter.ImageSliderAdapter;
import com.ixrorel.rabbithole.Model.SectionDataModel;
import com.ixrorel.rabbithole.Model.SingleItemModel;
import com.ixrorel.rabbithole.Model.Slider;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.SessionManager;
import com.ixrorel.rabbithole.Utils.Urls;
import com.facebook.internal.Utility;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {
    RecyclerView my_recycler_view;
    PullRefreshLayout layout;
    TextView refundTV;
    TextView privacy_policyTV;
    TextView termsTV;
    TextView aboutusTV;
    TextView ticonsTV;
    /**
     * Handed to sliderAdapter in onCreateView. getHomeData clears and refills this same list
     * instance, then notifies the adapter.
     */
    List<Slider> sliderList = new ArrayList<>();
    ImageSliderAdapter sliderAdapter;
    SliderView sliderView;
    /**
     * Sections shown by adapter. onResume, internetCheck and the refresh listener clear it before
     * each rebuild, because createDummyData only appends.
     */
    ArrayList<SectionDataModel> allSampleData;

    /**
     * Items of the section that createDummyData is building. It is replaced with a new list for
     * each section, so every SectionDataModel keeps its own list.
     */
    ArrayList<SingleItemModel> singleItem;
    /**
     * Output keys placed in display order, one slot per key of output. Slots that no key matched
     * stay null and are skipped when sections are built.
     */
    String[] custom_array;
    String[] titleArray;
    HomePageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        sliderView = view.findViewById(R.id.image_slider);
        sliderAdapter = new ImageSliderAdapter(getContext(), sliderList);
        sliderView.setSliderAdapter(sliderAdapter);

        sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(4); //set scroll delay in seconds :
        sliderView.startAutoCycle();

        TextView copyRightText = view.findViewById(R.id.footer_yearTV);
        copyRightText.setText(String.format(getContext().getString(R.string.copy_right), Calendar.getInstance().get(Calendar.YEAR)));

        refundTV = view.findViewById(R.id.refund_policy);
        privacy_policyTV = view.findViewById(R.id.privacy_policyTV);
        termsTV = view.findViewById(R.id.terms_service);
        aboutusTV = view.findViewById(R.id.about_us);
        ticonsTV = view.findViewById(R.id.ticonsysltd);

        // Each footer link opens a fixed web address with ACTION_VIEW, so whatever app handles web
        // links shows the page.
        refundTV.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("https://www.videoportal.example/welcome/refund");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
        );

        termsTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.videoportal.example/welcome/terms");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        aboutusTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.videoportal.example/welcome/about");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        ticonsTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://devstudio.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        privacy_policyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.videoportal.example/policy");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // Created before the adapter because HomePageAdapter is given this list instance. Later
        // rebuilds change its contents instead of replacing it.
        allSampleData = new ArrayList<>();
        my_recycler_view = view.findViewById(R.id.my_recycler_view);
        my_recycler_view.setHasFixedSize(true);
        adapter = new HomePageAdapter(getActivity(), allSampleData);
        my_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        my_recycler_view.setAdapter(adapter);

        layout = view.findViewById(R.id.swipeRefreshLayout);
        // Clears the sections and redraws the empty list first, so stale sections are gone while
        // new data is checked for and fetched.
        layout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                allSampleData.clear();
                adapter.notifyDataSetChanged();
                secondTimeInternetCheck();
            }
        });

        // Depends on sliderView being found above, so it runs after the slider setup.
        setSliderlayoutHeight();
        return view;
    }

    /**
     * Sizes the slider from the screen width, not its height. For example, a 1080-pixel-wide
     * screen gives 1080 * 0.4045 = 436.86, which is truncated to 436 pixels. The height field of
     * the slider's existing LayoutParams object is changed in place.
     */
    public void setSliderlayoutHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double height1 = displayMetrics.heightPixels;
        double width1 = displayMetrics.widthPixels;
        System.out.println("height " + height1 + width1);
        double relative_height = (width1 * 0.4045);
        ViewGroup.LayoutParams lparams = sliderView.getLayoutParams();
        lparams.height = (int) relative_height;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs every time the fragment comes to the front, so the slider and sections are rebuilt from
     * the cache on each return, not just once.
     */
    @Override
    public void onResume() {
        System.out.println("fragment resume");
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Cleared first because createDummyData appends sections; without this, every resume would
        // show them again.
        allSampleData.clear();
        getHomeData();

    }

    /**
     * Acts as a connectivity gate that rebuilds from the cache when a network is active. With no
     * network it shows a dialog that back or an outside tap cannot dismiss. Try Now calls this
     * method again, and Cancel finishes the host activity.
     */
    public void internetCheck() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active. Only a null result shows
        // the dialog.
        if (activeNetwork == null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Internet Not Found")
                    .setCancelable(false)
                    .setPositiveButton("Try Now", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            HomeFragment.this.internetCheck();

                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    HomeFragment.this.getActivity().finish();
                }
            }).show();
        } else {
            System.out.println("onresume else condition");
            allSampleData.clear();
            getHomeData();
        }
    }

    /**
     * Used by pull-to-refresh. It shows the same dialog as internetCheck, but when a network is
     * active it fetches from the server instead of reading the cache. Try Now goes through
     * internetCheck, so a retry started here rebuilds from the cache rather than fetching.
     */
    public void secondTimeInternetCheck() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Internet Not Found")
                    .setCancelable(false)
                    .setPositiveButton("Try Now", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            HomeFragment.this.internetCheck();

                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    HomeFragment.this.getActivity().finish();
                }
            }).show();
        } else {
            getRefreshHomeData();
            // The request started in getRefreshHomeData is asynchronous, so the spinner stops as
            // soon as the request is sent, before any response arrives.
            layout.setRefreshing(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("fragment pause");
    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println("onstop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("ondestroy");
    }


    //this method for local json parse
    public void getHomeData() {
        // Reads the last successful home response that getRefreshHomeData saved through
        // SessionManager. A JSONException partway through the slider loop leaves sliderList partly
        // filled and skips the adapter notification.
        String string_response = SessionManager.getInstance().getHomeData();
        System.out.println("onresume else condition home data " + string_response);

        try {
            JSONObject jsonObject = new JSONObject(string_response);

            System.out.println("lenth " + jsonObject.getJSONObject("output").length());

            JSONArray sliderArray = jsonObject.getJSONObject("output").getJSONArray("slider");
            sliderList.clear();

            for (int i = 0; i < sliderArray.length(); i++) {
                JSONObject sliderObject = sliderArray.getJSONObject(i);

                Slider slider = new Slider();
                // The id arrives as a string and is parsed, so a non-numeric id throws
                // NumberFormatException, which the JSONException catch does not handle.
                slider.setId(Integer.parseInt(sliderObject.getString("id")));
                slider.setCat_id(sliderObject.getInt("cat_id"));
                slider.setVideo_id(sliderObject.getInt("content_id"));
                slider.setVideo_type(sliderObject.getString("content_table"));
                slider.setTitle(sliderObject.getString("title"));
                slider.setBanner_image(sliderObject.getString("banner_image"));
                System.out.println("banner image " + sliderObject.getString("banner_image"));
                sliderList.add(slider);
            }
            sliderAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sits outside the try, so sections are still built from the same string even if the
        // slider part failed to parse.
        createDummyData(string_response);

    }

    /**
     * Builds the section list from a home response string. Keys of output whose '-'-separated name
     * has more than three parts are ordered by their last part read as a number. The third part
     * becomes the header title, and the first part picks the layout: list makes one item per
     * element, and single uses only the first element. Each built section is appended to
     * allSampleData.
     */
    public void createDummyData(String string_response) {

        System.out.println("method calling");

        try {
            JSONObject jsonObject = new JSONObject(string_response);
            titleArray = new String[jsonObject.getJSONObject("output").length()];
            // One slot per key of output, including short keys such as slider that are never
            // placed.
            custom_array = new String[jsonObject.getJSONObject("output").length()];

            JSONArray numberIndex = jsonObject.getJSONObject("output").names();
            System.out.println("----array len" + numberIndex.length());
            // Holds the order number of each key, indexed by key position. Keys with three or
            // fewer parts keep the default 0.
            int array[] = new int[numberIndex.length()];

            // section keys carry their display order as the last "-" separated part
            for (int j = 0; j < numberIndex.length(); j++) {
                // For the key list-a-Trending-2 the parts are list, a, Trending and 2, so its
                // order number is 2. A last part that is not a number throws
                // NumberFormatException.
                String[] parts = ((String) numberIndex.get(j)).split("[-]");
                if (parts.length > 3) {
                    String item = parts[parts.length - 1];
                    array[j] = Integer.parseInt(item);
                    System.out.println("----" + array[j]);

                }
            }

            // Sorting turns the per-key numbers into slot order. For example, keys slider,
            // list-a-Trending-2 and single-b-video-1 give 0, 2, 1, which sorts to 0, 1, 2. Slot 0
            // matches no long key and stays null, slot 1 gets single-b-video-1, and slot 2 gets
            // list-a-Trending-2.
            Arrays.sort(array);

            JSONArray numberSortIndex = jsonObject.getJSONObject("output").names();
            // Marks keys already placed, so no key fills two slots.
            boolean[] used = new boolean[numberSortIndex.length()];

            for (int k = 0; k < numberSortIndex.length(); k++) {
                // Every key is scanned for each slot, and the first key not yet placed wins, so
                // keys sharing an order number each take one slot for that number.
                for (int j = 0; j < numberSortIndex.length(); j++) {

                    String allItems = (String) numberIndex.get(j);
                    String[] parts = ((String) numberIndex.get(j)).split("[-]");

                    if (parts.length > 3 && !used[j] && custom_array[k] == null) {
                        String item = parts[parts.length - 1];
                        if (array[k] == Integer.parseInt(item)) {

                            System.out.println("home object---------- " + (String) numberIndex.get(j));

                            if (((String) numberIndex.get(j)).length() > 0) { // skip empty names
                                custom_array[k] = (String) numberIndex.get(j);
                                used[j] = true;
                                System.out.println("home object----------1 " + custom_array[k]);
                            }
                        }
                    }
                }
            }


            // Walks the slots in display order. Null slots and the names slider and menu produce
            // no section.
            for (int i = 0; i < custom_array.length; i++) {
                String title = custom_array[i];
                System.out.println("---array" + custom_array[i]);
                if (Utility.isNullOrEmpty(title)) {
                    System.out.println("nulll one");
                } else {
                    System.out.println("not   nulll");
                    if (title.equals("slider") || title.equals("menu")) {

                    } else {
                        System.out.println("after slider");
                        SectionDataModel sectionDataModel = new SectionDataModel();
                        title = custom_array[i];
                        System.out.println("title==== " + title);

                        String[] parts = title.split("[-]");
                        // part3 and part2 are both parts[2], used as the header title and as the
                        // content type of a single section. Every key reaching here has more than
                        // three parts, so index 2 is in range.
                        String part3 = parts[2];
                        String part1 = parts[0];
                        String part2 = parts[2];

                        sectionDataModel.setHeaderTitle(part3);
                        System.out.println("main title " + part3);
                        try {
                            // The section id is the cat_id of its first element. An empty array or
                            // a missing field is caught and ignored, which leaves video_id unset.
                            sectionDataModel.setVideo_id(jsonObject.getJSONObject("output").getJSONArray(custom_array[i]).getJSONObject(0).getInt("cat_id"));

                            System.out.println("test data " + jsonObject.getJSONObject("output").getJSONArray(custom_array[i]).getJSONObject(0).getInt("cat_id"));
                        } catch (Exception e) {
                        }

                        // A new list for each section, so sections built earlier keep their own
                        // items.
                        singleItem = new ArrayList<>();

                        JSONArray allItemsArray = jsonObject.getJSONObject("output").getJSONArray(custom_array[i]);

                        SingleItemModel itemModel = null;

                        // Sections whose array is empty are not added. A non-empty section whose
                        // first part is neither list nor single is added with no items.
                        if (allItemsArray.length() > 0) {
                            itemModel = new SingleItemModel();

                            if (part1.contentEquals("list")) {
                                singleItem.clear();
                                for (int l = 0; l < allItemsArray.length(); l++) {
                                    String title2 = custom_array[i];
                                    String date_year;
                                    // The release year is the text before the first '-'. A
                                    // year-month-day value therefore yields only its year part.
                                    String date_array_part = allItemsArray.getJSONObject(l).getString("release_date");
                                    String[] parts1 = date_array_part.split("[-]");
                                    date_year = parts1[0];

                                    singleItem.add(new SingleItemModel("video", allItemsArray.getJSONObject(l).getString("video_title"), allItemsArray.getJSONObject(l).getString("poster_image_2"), allItemsArray.getJSONObject(l).getInt("video_id"), allItemsArray.getJSONObject(l).getInt("cat_id"), date_year));
                                }
                            } else if (part1.contentEquals("single")) {

                                if (allItemsArray.length() > 0) {
                                    // parts[2] chooses the item kind. The value video gives a
                                    // single_video item built from video fields; any other value
                                    // is read as a channel, using name, logo and channel_id.
                                    if (part2.contentEquals("video")) {
                                        System.out.println("video type===" + allItemsArray.getJSONObject(0).getString("video_title"));
                                        singleItem.add(new SingleItemModel("single_video", allItemsArray.getJSONObject(0).getString("video_title"), allItemsArray.getJSONObject(0).getString("poster_image_2"), allItemsArray.getJSONObject(0).getInt("video_id"), allItemsArray.getJSONObject(0).getInt("cat_id"), ""));
                                    } else {
                                        System.out.println("single length 1" + allItemsArray.getJSONObject(0).getString("name"));
                                        singleItem.add(new SingleItemModel("channel", allItemsArray.getJSONObject(0).getString("name"), allItemsArray.getJSONObject(0).getString("logo"), allItemsArray.getJSONObject(0).getInt("channel_id"), allItemsArray.getJSONObject(0).getInt("cat_id"), ""));

                                    }
                                }
                            }
                            sectionDataModel.setAllItemsInSection(singleItem);
                            allSampleData.add(sectionDataModel);
                        }
                        // Called once for each slot that passes the name checks, even when that
                        // slot added no section.
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Fetches a fresh home response, sending the session token as a header and the country id as a
     * query parameter. Only a response whose status is success is cached and rebuilt into
     * sections. The slider is not refilled here, so it keeps its cached entries until the next
     * getHomeData. A parse failure is printed and leaves the list as the refresh listener cleared
     * it.
     */
    public void getRefreshHomeData() {

        AndroidNetworking.get(Urls.getHomeData)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .setTag("test")
                .addQueryParameter("country", SessionManager.getInstance().getCountryId())
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("fragment response----- " + response);


                        try {
                            JSONObject object = new JSONObject(response);
                            System.out.println("menu response " + response);
                            if (object.getString("status").contentEquals("success")) {
                                // Cached before the sections are built, so the next onResume,
                                // which reads only the cache, shows this data.
                                SessionManager.getInstance().setHomeData(response);
                                object.getJSONObject("output");

                                createDummyData(response);
                            }
                        } catch (JSONException e) {
                            System.out.println(e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Only a rejected session (422) goes back to login; other failures leave
                        // the screen as it is, and a detached fragment starts nothing.
                        if (anError.getErrorCode() != 422 || !isAdded()) {
                            return;
                        }
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK starts login as the root of a fresh
                        // task and removes the current activities, so back does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
    }


}
