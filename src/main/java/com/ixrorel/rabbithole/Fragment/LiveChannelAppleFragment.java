/*
 * Shows one live channel. On creation it fetches the channel's details and highlights, then asks a
 * second endpoint for a playback URL. Tapping the poster either plays that URL at once, for the
 * type "free", or checks the user's subscription first. Playback uses an ExoPlayer built in
 * onStart and an HLS source made in startVideo, kept in a field so onResume can prepare it again.
 * A Handler reposts a runnable every minute to refresh the viewer count, and the pause and destroy
 * callbacks remove it. The fullscreen button switches between a landscape layout that hides the
 * other views and a portrait layout whose heights depend on the screen diagonal.
 */
package com.ixrorel.rabbithole.Fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.baoyz.widget.PullRefreshLayout;
import com.bumptech.glide.Glide;
import com.ixrorel.rabbithole.Activity.HomeActivity;
import com.ixrorel.rabbithole.Adapter.DetailsPopularAdapter;
import com.ixrorel.rabbithole.Model.DetailsModel;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.BaseEventListener;
import com.ixrorel.rabbithole.Utils.Constants;
import com.ixrorel.rabbithole.Utils.ServerErrorDialog;
import com.ixrorel.rabbithole.Utils.SessionManager;
import com.ixrorel.rabbithole.Utils.Urls;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnFullScreenChangeListener so the host activity can hold this fragment (set in
 * onAttach) and call onChangeListener. It also implements BaseEventListener, whose three callbacks
 * are left empty here.
 */
public class LiveChannelAppleFragment extends Fragment implements OnFullScreenChangeListener, BaseEventListener {

    RecyclerView sportsHighlightsRecyclerview;
    /**
     * Backing list shared by reference with sportshighlightsAdapter. It lives as long as the
     * fragment instance, not its view, which is why onRefresh clears it before the view is
     * rebuilt.
     */
    List<DetailsModel> sportshighlightsList = new ArrayList<>();
    DetailsPopularAdapter sportshighlightsAdapter;
    String channel_id, cat_id;


    PullRefreshLayout layout;
    TextView youMayAlsoLikeTV;
    TextView yearTV;
    /**
     * Channel type taken from the details response. Only the exact value "free" plays without a
     * subscription check, so a tap made before the details arrive goes down the subscription path.
     */
    String video_type="";
    LinearLayout details_main_layout, playerLayout, imageLayout, video_description_layout;
    LinearLayout full_layout_except_playerview_live_apple_channel, description_bottom_layout;
    ScrollView scroll_view;

    ProgressBar simpleProgressBar;
    ImageView imageView, imageViewHide, vedio_imageTV;
    TextView vedio_second_titleTV, refundTV, termsTV, aboutusTV, ticonsTV, privacy_policyTV;
    TextView backTV;

    TextView live_channel_video_title;
    TextView live_channel_watch_counter;
    /**
     * Counter endpoint read from the details response. watchingCounterViewer sends a plain GET to
     * it without the token header.
     */
    String watching_counter_url = "";


    AlertDialog alertDialog1;
    long position;
    Bundle bundle;
    ServerErrorDialog serverErrorDialog;
    String final_cookie;

/**************Exo Player Code start*******************/
    ExoPlayer player;
    private HomeActivity homeActivity;
    private PlayerView playerView;
    private HlsMediaSource hlsMediaSource;
    private final String STATE_RESUME_WINDOW = "resumeWindow";
    private final String STATE_RESUME_POSITION = "resumePosition";
    private final String STATE_PLAYER_FULLSCREEN = "playerFullscreen";

    private Dialog mFullScreenDialog;
    private ImageView mFullScreenIcon;
    private FrameLayout mFullScreenButton;
    /**
     * Fragment-local fullscreen state. Constants.mExoPlayerFullscreen mirrors it as a static flag
     * that other classes can read, and each toggle in this class sets both.
     */
    private boolean mExoPlayerFullscreen = false;
    /**
     * Passed to setPlayWhenReady in startVideo, so a prepared source starts playing as soon as
     * enough has buffered.
     */
    private boolean playWhenReady = true;

    private Uri uri;

    private String YOUTUBE_VIDEO_ID = "NkmRhDUb8d4";

    private String BASE_URL = "https://www.youtube.com";
    private String mYoutubeLink = "https://www.youtube.com/watch?v=NkmRhDUb8d4";
    /**************Exo Player Code end*******************/
    String identifire="";
    /**
     * Playback URL stored by getUrl's response. startVideo treats any value of five characters or
     * fewer as having no URL.
     */
    String make_custom_url = "";
    long seconds = System.currentTimeMillis();
    /**
     * Handler created without an explicit Looper, so it runs the counter refresh on the thread
     * that constructed the fragment.
     */
    private final Handler threadHandler1 = new Handler();
    /**
     * The currently scheduled counter refresh. It stays null until the first startVideo; after
     * that, pause, resume and destroy remove or repost it.
     */
    private Runnable counterRunnable;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_live_channel_apple, container, false);
        ((HomeActivity) getActivity()).getMenuItem();
        serverErrorDialog = new ServerErrorDialog();
        // The flag is set on the activity window, so it affects the whole activity, not just this
        // fragment. onDestroyView clears it again.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        TextView footer_yearTV = root.findViewById(R.id.footer_yearTV);
        footer_yearTV.setText(String.format(getContext().getString(R.string.copy_right), Calendar.getInstance().get(Calendar.YEAR)));

        scroll_view = root.findViewById(R.id.scroll_view);
        refundTV = root.findViewById(R.id.refund_policy);
        termsTV = root.findViewById(R.id.terms_service);
        aboutusTV = root.findViewById(R.id.about_us);
        ticonsTV = root.findViewById(R.id.ticonsysltd);
        privacy_policyTV = root.findViewById(R.id.privacy_policyTV);

        // Each footer link opens its page through an ACTION_VIEW intent and leaves the choice of
        // app to the system. startActivity throws ActivityNotFoundException if no installed app
        // can handle the link.
        refundTV.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://www.streamsite.example/welcome/refund");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        });
        termsTV.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://www.streamsite.example/welcome/terms");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        aboutusTV.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://www.streamsite.example/welcome/about");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        ticonsTV.setOnClickListener(v -> {
            Uri uri = Uri.parse("http://devstudio.example/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        privacy_policyTV.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://www.streamsite.example/policy");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        live_channel_video_title = root.findViewById(R.id.apple_live_channel_video_title);
        live_channel_watch_counter = root.findViewById(R.id.apple_live_channel_watch_counter);


        imageView = root.findViewById(R.id.up_arrow_icon);
        imageViewHide = root.findViewById(R.id.down_arrow_icon);

        vedio_second_titleTV = root.findViewById(R.id.vedio_second_descriptionET);
        video_description_layout = root.findViewById(R.id.video_description_layout);

        // The two arrows toggle the description panel. Exactly one arrow is visible at a time, so
        // each tap target only opens or only closes the panel.
        imageView.setOnClickListener(v -> {
            video_description_layout.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            imageViewHide.setVisibility(View.VISIBLE);
        });
        imageViewHide.setOnClickListener(v -> {
            video_description_layout.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageViewHide.setVisibility(View.GONE);
        });

        playerView = root.findViewById(R.id.video_view);
        full_layout_except_playerview_live_apple_channel = root.findViewById(R.id.full_layout_except_playerview_live_apple_channel);
        description_bottom_layout = root.findViewById(R.id.description_bottom_layout);
        playerLayout = root.findViewById(R.id.player_view_layout);
        imageLayout = root.findViewById(R.id.video_image_layout);
        layout = root.findViewById(R.id.swipeRefreshLayout);
        details_main_layout = root.findViewById(R.id.main_layout);
        simpleProgressBar = root.findViewById(R.id.simpleProgressBar);

        youMayAlsoLikeTV = root.findViewById(R.id.sportsHighlights);
        // The default display's metrics are used below to tell tablets from phones by their
        // physical diagonal.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Opens SeeAllFragment for the category of the first highlight. The empty check avoids an
        // IndexOutOfBoundsException before the highlights have loaded, and addToBackStack lets
        // Back return to this fragment.
        youMayAlsoLikeTV.setOnClickListener(v -> {
            if (sportshighlightsList.isEmpty()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("tag", "seeall");
            bundle.putString("video_id", String.valueOf(sportshighlightsList.get(0).getCat_id()));
            Fragment fragment = new SeeAllFragment();
            fragment.setArguments(bundle);
            FragmentTransaction transaction = ((AppCompatActivity) v.getContext()).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameContainer, fragment);
            transaction.addToBackStack(fragment.toString());
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
        });

        // Pixels divided by dots per inch give inches. For example, 1080 x 2340 px at 440 dpi is
        // about 2.45 by 5.32 inches, a diagonal near 5.86, so the phone branch runs.
        float heightInches = metrics.heightPixels / metrics.ydpi;
        float widthInches = metrics.widthPixels / metrics.xdpi;
        int widthPixels = metrics.widthPixels;
        double diagonalInches = Math.sqrt((widthInches*  widthInches) + (heightInches * heightInches));

        System.out.println("tab ins "+diagonalInches);

        // A diagonal of seven inches or more counts as a tablet. A 1200 px wide tablet gets a 1000
        // px tall player and a 900 px tall image. The new heights apply on the first layout pass,
        // which has not yet happened during view creation.
        if(diagonalInches >= 7.0){
            // for tab
            playerLayout.getLayoutParams().height = widthPixels-200;
            imageLayout.getLayoutParams().height = widthPixels-300;

        }else{
            // for mobile
            setSliderlayoutHeight();

        }


        yearTV = root.findViewById(R.id.yearTV);

        vedio_imageTV = root.findViewById(R.id.vedio_image_ET);
        // Tapping the poster starts playback. With no active network it shows a retry dialog that
        // cannot be cancelled. Otherwise the free type plays directly, and any other type goes
        // through getSubscriptionInfo, which starts the video only on a successful response.
        vedio_imageTV.setOnClickListener(v -> {

            ConnectivityManager connectivityManager = (ConnectivityManager)
                    getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("Internet Not Found")
                        .setCancelable(false)
                        .setPositiveButton("Try Now", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Try Now runs internetCheck, which repeats the network test and,
                                // on success, reloads the channel details rather than starting
                                // playback.
                                internetCheck();
                            }

                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                               // Cancel finishes the whole host activity, not just this fragment.
                               getActivity().finish();
                            }

                        })
                        .show();
            }
            else{
                System.out.println("type method calling");
                if(video_type.contentEquals("free")){
                    System.out.println("paid 0");
                    System.out.println("type "+video_type);
                    imageLayout.setVisibility(View.GONE);
                    playerLayout.setVisibility(View.VISIBLE);
                    // startVideo also needs make_custom_url from getUrl's earlier response; if
                    // that has not arrived yet, the user sees the content-not-found dialog.
                    startVideo();
                }else{
                    System.out.println("paid");
                    // Paid types wait for the subscription response, and startVideo is called only
                    // from its success path.
                    getSubscriptionInfo();
                }


            }
        });

        backTV = root.findViewById(R.id.backTV);
        backTV.setOnClickListener(v -> {
            // NEW_TASK together with CLEAR_TASK discards the current task stack and starts a fresh
            // HomeActivity as its only activity.
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });

        // Extras on the host activity's intent choose the path. With extras, the network is
        // checked first and the ids are read from them. Without extras, the category comes from
        // SessionManager.
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            internetCheck();
        } else {

            cat_id = SessionManager.getInstance().getCatId();
            System.out.println("bundle cat "+cat_id);
            // Both branches pass the session's channel id to getDetailsData.
            getDetailsData(SessionManager.getInstance().getChannelId(), cat_id);
        }

        // The details request above completes asynchronously. The adapter is bound here to the
        // same list object that the response fills, so notifyDataSetChanged after parsing is
        // enough to show the new items.
        sportsHighlightsRecyclerview = root.findViewById(R.id.sports_highlights_recyclerview);
        sportshighlightsAdapter = new DetailsPopularAdapter(getActivity(), sportshighlightsList);
        sportsHighlightsRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        sportsHighlightsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        sportsHighlightsRecyclerview.setAdapter(sportshighlightsAdapter);

        // Pull-to-refresh detaches and reattaches this fragment, which destroys and recreates its
        // view and runs onCreateView again. The list is cleared first because it survives that
        // recreation, and the action bar and portrait lock are restored in case fullscreen was
        // active.
        layout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sportshighlightsList.clear();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                transaction.detach(LiveChannelAppleFragment.this).attach(LiveChannelAppleFragment.this).commit();
            }
        });
        return root;
    }
    /**
     * Sets the phone poster height to 0.4045 of the screen width. A 1080 px wide screen gives
     * (int)(1080 * 0.4045) = 436 px; the cast truncates the fraction.
     */
    public void setSliderlayoutHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double displayHeight = metrics.heightPixels;
        double displayWidth = metrics.widthPixels;
        System.out.println("height " + displayHeight + displayWidth);
        int sliderHeight = (int) (displayWidth * 0.4045);
        imageLayout.getLayoutParams().height = sliderHeight;
    }
    /**
     * Shows a retry dialog when getActiveNetworkInfo returns null; unlike the poster-tap dialog,
     * this one can be dismissed. Otherwise it reads channel_id and cat_id from the stored extras
     * bundle, which must therefore be non-null, and loads the details.
     */
    public void internetCheck(){
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Internet Not Found")
                    .setPositiveButton("Try Now", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            internetCheck();
                        }

                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }

                    })
                    .show();
        } else {
            channel_id = bundle.getString("channel_id");
            System.out.println("channel id " + channel_id);
            cat_id = bundle.getString("cat_id");
            System.out.println("bundle cat "+cat_id);
            getDetailsData(SessionManager.getInstance().getChannelId(), cat_id);
        }
    }

    /**
     * Loads the current channel and its highlights. The query sends the session's channel id and
     * country with the session token. A successful response fills the header views and stores the
     * type, counter URL, identifier, base and token URL before calling getUrl.
     */
    private void getDetailsData(String vedioId, String detailsCategory) {
        System.out.println("api calling -----" + vedioId);
        AndroidNetworking.get(Urls.getLiveChannelDetails)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addQueryParameter("channel_id", SessionManager.getInstance().getChannelId())
                .addQueryParameter("country", SessionManager.getInstance().getCountryId())
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response -----" + response);
                        try {
                            // The main layout is shown and the spinner hidden before parsing, so
                            // both change even when the body turns out not to be valid JSON.
                            details_main_layout.setVisibility(View.VISIBLE);
                            simpleProgressBar.setVisibility(View.GONE);
                            JSONObject object = new JSONObject(response);
                            JSONObject outputobject = object.getJSONObject("output");

                            JSONArray current_channel = outputobject.getJSONArray("current_channel");
                            // Only the first element of current_channel is used. An empty array
                            // throws JSONException, and all later parsing, including getUrl and
                            // the highlights, is skipped.
                            JSONObject jsonObject = current_channel.getJSONObject(0);
                            long time = System.currentTimeMillis();
                            System.out.println("time "+time);
                            watching_counter_url = jsonObject.getString("counter_url");
                            String image2 = jsonObject.getString("logo");
                            String title = jsonObject.getString("name");
                            live_channel_video_title.setText(title);
                            video_type = jsonObject.getString("type");
                            System.out.println("video type "+video_type);
                            identifire =jsonObject.getString("identifier");
                            cf_base_url = jsonObject.getString("base");
                            crul_token_url = jsonObject.getString("curl_token_url");
                            // A base or token URL shorter than five characters is replaced with a
                            // built-in default before getUrl sends it.
                            if(cf_base_url.length()<5){
                                cf_base_url="cdn.streamsite.example";
                            }
                            if(crul_token_url.length()<5){
                                crul_token_url="203.0.113.10";
                            }
                                String description = jsonObject.getString("description");
                            vedio_second_titleTV.setText(description);
                            // The logo field holds a path that is appended to a fixed media base
                            // before Glide loads it into the poster.
                            String live_image = "https://media.streamsite.example/cms/"+image2;
                            Glide.with(vedio_imageTV).load(live_image).into(vedio_imageTV);

                            // Called here, after identifire, cf_base_url and crul_token_url are
                            // assigned, because getUrl sends those three values as query
                            // parameters.
                            getUrl();
                            JSONArray jsonArray = outputobject.getJSONArray("highlights");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                DetailsModel detailsModel = new DetailsModel();
                                JSONObject object1 = jsonArray.getJSONObject(i);
                                // Keeps the text before the first hyphen, so a value in
                                // year-month-day form yields only its year part.
                                String year = object1.getString("release_date").split("[-]")[0];
                                detailsModel.setYear(year);
                                // cat_id and video_id arrive as strings. A non-numeric value
                                // throws NumberFormatException, which is not a JSONException and
                                // so is not caught by this block.
                                detailsModel.setCat_id(Integer.parseInt(object1.getString("cat_id")));
                                detailsModel.setVedio_id(Integer.parseInt(object1.getString("video_id")));
                                detailsModel.setVideo_title(object1.getString("video_title"));
                                detailsModel.setVideo_image(object1.getString("poster_image_2"));
                                sportshighlightsList.add(detailsModel);

                            }
                            // A single refresh after the loop covers all the appended items.
                            sportshighlightsAdapter.notifyDataSetChanged();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        // HTTP 422 gets the shared server-error dialog. Any other failure hides
                        // the spinner, re-enables touch through Constants.enableTouchMode and
                        // shows a generic message.
                        if(anError.getErrorCode() == 422){
                            serverErrorDialog.serverErrorDialog(getActivity());
                        }else {
                            simpleProgressBar.setVisibility(View.GONE);
                            Constants.enableTouchMode(getActivity());
                            new AlertDialog.Builder(getActivity())
                                    .setMessage("Some thing went wrong ! Please check your internet connection ")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", (dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .show();
                        }
                    }

                });
    }

    @Override
    public void onStop() {
        System.out.println("live channel apple fragment on stop method");
        super.onStop();
    }

 /**
  * crul_token_url has no initializer and stays null until a details response sets it. Both fields
  * are replaced with defaults when shorter than five characters.
  */
 public String  crul_token_url,cf_base_url = "";
    /**
     * Requests the playback URL for the current user, identifier, base and token URL. Only a
     * response whose status is exactly "success" updates make_custom_url. Errors and other
     * statuses leave the earlier value in place.
     */
    private void getUrl(){
        SessionManager.getInstance().getUserId();
        System.out.println("get url method");
        AndroidNetworking.get("https://api.streamsite.example/get/curltokenurl")
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .setTag("test")
                .addQueryParameter("user_id", SessionManager.getInstance().getUserId())
                .addQueryParameter("curl_token_url", crul_token_url)
                .addQueryParameter("base", cf_base_url)
                .addQueryParameter("identifier", identifire)
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {

                        try {
                            System.out.println("url response received");
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            if (status.contentEquals("success")) {
                               String url  = jsonObject.getString("url");
                               make_custom_url = url;
                                System.out.println("make url curl token received");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        System.out.println("csrf error " + anError.getCause());
                    }
                });
    }

    /**
     * A player is built on the first start and reused afterwards. hlsMediaSource is a field, so
     * onResume can re-prepare it on this player.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (player == null) {
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
            SimpleExoPlayer simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(getActivity()), new DefaultTrackSelector(videoTrackSelectionFactory), new DefaultLoadControl());
            player = simpleExoPlayer;
        }
        // The player view is attached again on every start, because a recreated view has no player
        // set.
        playerView.setPlayer(player);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The counter runnable reposts itself every minute, so it must be removed here or it would
        // keep firing after the fragment is gone.
        if (counterRunnable != null) {
            threadHandler1.removeCallbacks(counterRunnable);
        }
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("Live channel activity onResume");
        // A source exists only after startVideo has run, so nothing is prepared before the first
        // play.
        if (player != null && hlsMediaSource != null) {
            player.prepare(hlsMediaSource);
            System.out.println("player not null in apppke");
        }
        // Removing before posting keeps a single scheduled copy, since the runnable reposts
        // itself.
        if (counterRunnable != null) {
            threadHandler1.removeCallbacks(counterRunnable);
            threadHandler1.post(counterRunnable);
        }

        // The dialog and the button listener are rebuilt on every resume. initFullscreenButton
        // needs playerView's controller, which exists once the view has been created.
        initFullscreenDialog();
        initFullscreenButton();
    }

    private void initFullscreenDialog() {
        // Full-screen dialog whose Back key first runs closeFullscreenDialog when fullscreen is
        // active, then lets the dialog handle Back as usual.
        mFullScreenDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

            public void onBackPressed() {
                if (mExoPlayerFullscreen)
                    closeFullscreenDialog();
                super.onBackPressed();
            }
        };
    }

    /**
     * Moves playerView from its current parent into the activity's main_media_frame, clears the
     * fullscreen flag and dismisses the dialog. It then sets the portrait heights: width minus 200
     * px for both layouts on a tablet, or 260 dp for the player on a phone.
     */
    private void closeFullscreenDialog() {

        ((ViewGroup) playerView.getParent()).removeView(playerView);
        ((FrameLayout) getActivity().findViewById(R.id.main_media_frame)).addView(playerView);
        mExoPlayerFullscreen = false;
        mFullScreenDialog.dismiss();

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        float heightInches = metrics.heightPixels / metrics.ydpi;
        float widthInches = metrics.widthPixels / metrics.xdpi;
        int widthPixels = metrics.widthPixels;
        double diagonalInches = Math.sqrt((widthInches*  widthInches) + (heightInches * heightInches));
        System.out.println("tab ins "+diagonalInches);
        if(diagonalInches >= 7.0){
            // for tab
            System.out.println("big inchi ");
            playerLayout.getLayoutParams().height = widthPixels-200;
            imageLayout.getLayoutParams().height = widthPixels-200;

        }else{
            // for mobile
            int dpHeightInPx = dpToPx(260);
            playerLayout.getLayoutParams().height = dpHeightInPx;
        }
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_expand));
    }

    /**
     * Uses the system density, not the activity's. At density 2.75, 260 dp becomes (int)(260 *
     * 2.75) = 715 px, with any fraction truncated.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Inverse of dpToPx: 715 px at density 2.75 gives 260 dp, and fractions are truncated.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Looks up the fullscreen icon and button inside the player's exo_controller view, so the
     * control layout must contain both ids. The click handler uses mExoPlayerFullscreen to choose
     * between entering and leaving fullscreen.
     */
    private void initFullscreenButton() {
        PlaybackControlView controlView = playerView.findViewById(R.id.exo_controller);
        mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
        mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button);
        mFullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mExoPlayerFullscreen) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                    // Immersive sticky mode hides the status and navigation bars. A swipe shows
                    // them briefly, and they hide again afterwards.
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
                    int height = metrics.heightPixels;
                    int width = metrics.widthPixels;
                    System.out.println("width "+width);
                    // The width is read before the orientation changes, so the portrait width
                    // becomes the player height. On a 1080 px wide screen the player becomes 1080
                    // px tall.
                    playerLayout.getLayoutParams().height = width;
                    full_layout_except_playerview_live_apple_channel.setVisibility(View.GONE);
                    description_bottom_layout.setVisibility(View.GONE);
                    Constants.mExoPlayerFullscreen = true;
                    // Locks the activity to landscape until the other branch requests portrait.
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    mExoPlayerFullscreen = true;
                    mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_skrink));
                } else {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                    // Returns to a locked portrait orientation and restores the hidden layouts. It
                    // then recomputes the heights with the same diagonal rule as
                    // closeFullscreenDialog.
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    Constants.mExoPlayerFullscreen = false;
                    mExoPlayerFullscreen = false;
                    full_layout_except_playerview_live_apple_channel.setVisibility(View.VISIBLE);
                    description_bottom_layout.setVisibility(View.VISIBLE);
                    DisplayMetrics metrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

                    float heightInches = metrics.heightPixels / metrics.ydpi;
                    float widthInches = metrics.widthPixels / metrics.xdpi;
                    int widthPixels = metrics.widthPixels;
                    double diagonalInches = Math.sqrt((widthInches*  widthInches) + (heightInches * heightInches));
                    System.out.println("tab ins "+diagonalInches);
                    if(diagonalInches >= 7.0){
                        // for tab
                        System.out.println("big inchi ");
                        playerLayout.getLayoutParams().height = widthPixels-200;
                        imageLayout.getLayoutParams().height = widthPixels-200;

                    }else{
                        // for mobile
                        int dpHeightInPx = dpToPx(260);
                        playerLayout.getLayoutParams().height = dpHeightInPx;
                    }
                    mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_expand));
                }
            }
        });
    }

    /**
     * Pauses the player and the counter refresh. The player keeps its media, and onResume prepares
     * the stored source again and restarts the refresh.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (counterRunnable != null) {
            threadHandler1.removeCallbacks(counterRunnable);
        }
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Starts the counter refresh, then playback. The counter is requested directly and again by
     * the first run of the posted runnable, which then repeats every 60000 ms, one minute.
     * Playback needs make_custom_url from getUrl and a player from onStart. Without a URL it shows
     * the content-not-found dialog and returns, and the counter keeps refreshing.
     */
    private void startVideo() {
        if(watching_counter_url!=null) {
            watchingCounterViewer();
        }
        if (counterRunnable != null) {
            threadHandler1.removeCallbacks(counterRunnable);
        }
        // refreshes the viewer counter every minute
        counterRunnable = new Runnable() {
            @Override
            public void run() {
                System.out.println("live channel activity on resume");
                if(watching_counter_url!=null) {
                    watchingCounterViewer();
                }
                threadHandler1.postDelayed(this, 60000);
            }
        };
        threadHandler1.post(counterRunnable);
        if (make_custom_url.length()>5) {
            uri = Uri.parse(make_custom_url);

            System.out.println("video url for apple---- set");
        } else {
            serverErrorDialog.contentNotFoundDialogShow(getActivity());
            return;
        }

        // Whenever the HLS source needs a connection, this factory builds a new HTTP data source
        // with the app user agent and fixed Referer and Origin headers. Playlist and segment
        // requests therefore all carry those headers.
        HlsDataSourceFactory hlsDataSourceFactory = dataType -> {
            Util.getUserAgent(getActivity(), "rabbithole");
            HttpDataSource httpDataSource = buildDataSource();
            httpDataSource.setRequestProperty("Referer","https://www.streamsite.example");
            httpDataSource.setRequestProperty("Origin","https://www.streamsite.example");

            return httpDataSource;
        };
        // Chunkless preparation lets the source prepare from the formats declared in the master
        // playlist without loading segments first. The source is kept in the field so onResume can
        // prepare it again.
        hlsMediaSource = new HlsMediaSource.Factory(hlsDataSourceFactory).setAllowChunklessPreparation(true).createMediaSource(uri);
        // Exceptions thrown by prepare are only printed. Playback errors that happen later arrive
        // through onPlayerError instead.
        try {
            player.prepare(hlsMediaSource);
        } catch (Exception e) {
            System.out.println("exception " + e.getMessage());
        }
        player.setPlayWhenReady(playWhenReady);

        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                switch (error.type) {
                    case ExoPlaybackException.TYPE_SOURCE:
                        // A 403 response on the source is the only error that shows the user a
                        // dialog. Every source error is logged, and renderer and unexpected errors
                        // are only logged.
                        if("Response code: 403".equals(error.getSourceException().getMessage())){
                            Log.e("AccessTokenManager", "TYPE_SOURCE: " + (error.getSourceException().getMessage().contentEquals("Response code: 403")));
                            serverErrorDialog.contentNotFoundDialogShow(getActivity());
                        }
                        System.out.println("type source error");
                        Log.e("AccessTokenManager", "TYPE_SOURCE: " + error.getSourceException().getMessage());
                        break;
                    case ExoPlaybackException.TYPE_RENDERER:
                        Log.e("AccessTokenManager", "TYPE_RENDERER: " + error.getRendererException().getMessage());
                        break;
                    case ExoPlaybackException.TYPE_UNEXPECTED:
                        Log.e("AccessTokenManager", "TYPE_UNEXPECTED: " + error.getUnexpectedException().getMessage());
                        break;
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
    }

    /**
     * Fetches the watcher count as plain text. A body that parses as an integer, such as 42, is
     * shown as "42 Watching Now". Any other body hides the counter view, and a failed request
     * changes nothing.
     */
    public void watchingCounterViewer() {
        AndroidNetworking.get(watching_counter_url)
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("watching now-- " + response);
                            int b = Integer.parseInt(response);

                            live_channel_watch_counter.setText(b + " Watching Now");
                        } catch (Exception ex) {
                            live_channel_watch_counter.setVisibility(View.GONE);
                        }
                        System.out.println("watching response " + response.toString());
                    }

                    @Override
                    public void onError(ANError anError) {

                    }
                });
    }

    /**
     * Builds one HTTP data source carrying the app's user agent; the HLS factory in startVideo
     * adds its headers to each one.
     */
    private HttpDataSource buildDataSource() {
        String userAgent = Util.getUserAgent(getActivity(), "rabbithole");
        return new DefaultHttpDataSourceFactory(userAgent).createDataSource();
    }

    /**
     * Marks the session as unsubscribed before asking, then marks it subscribed when the status is
     * "success". Playback starts only when output also holds at least one record, whose start and
     * end dates are saved to the session. The top-level "subscription" key must exist as well,
     * because getString throws otherwise and the catch block skips the start.
     */
    private void getSubscriptionInfo() {
        SessionManager.getInstance().setSubscriptionValue(false);

        AndroidNetworking.get(Urls.subscriptionInfo)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addQueryParameter("userId", SessionManager.getInstance().getUserId())
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("subscription info 0 " + response);
                        try {

                            JSONObject object = new JSONObject(response);
                            String status = object.getString("status");
                            if (status.contentEquals("success")) {
                                SessionManager.getInstance().setSubscriptionValue(true);
                                System.out.println("subscription info status " + status);
                                JSONArray output = object.getJSONArray("output");
                                if (output.length() > 0) {
                                    object.getString("subscription");
                                    System.out.println("subscription info 1 "+output);
                                    String endSubscription = output.getJSONObject(0).getString("end_subscription");
                                    String startSubscription = output.getJSONObject(0).getString("start_subscription");
                                    SessionManager.getInstance().setStartSubscriptionDate(startSubscription);
                                    SessionManager.getInstance().setEndSubscriptionDate(endSubscription);

                                    imageLayout.setVisibility(View.GONE);
                                    playerLayout.setVisibility(View.VISIBLE);
                                    startVideo();


                                }


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {

                        // Only a 422 gets a dialog. Other failures leave the poster in place with
                        // no message.
                        if(anError.getErrorCode() == 422){
                            serverErrorDialog.serverErrorDialog(getActivity());
                        }

                    }

                });
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Storing this fragment in the activity's onFullScreenChangeListener field lets
        // HomeActivity call onChangeListener.
        homeActivity = (HomeActivity) context;
        homeActivity.onFullScreenChangeListener = this;
    }

    /**
     * Leaves fullscreen from the activity's side. It restores the action bar and portrait lock,
     * moves the player back through closeFullscreenDialog and shows the hidden layouts again.
     */
    @Override
    public void onChangeListener() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        closeFullscreenDialog();
        Constants.mExoPlayerFullscreen = false;
        mExoPlayerFullscreen = false;
        full_layout_except_playerview_live_apple_channel.setVisibility(View.VISIBLE);
        description_bottom_layout.setVisibility(View.VISIBLE);
    }

    /**
     * BaseEventListener callbacks; this fragment takes no action on them.
     */
    @Override
    public void onFailure(int errorCode, String failureResponse) {

    }

    @Override
    public void onSuccess(int status, String successResponse) {

    }

    @Override
    public void onLoading() {

    }
}
