/*
 * Shows one video's details screen and plays it. getDetailsData disables touch and asks
 * GlobalNetworkCall for the details. The result comes back through onSuccess, which fills the
 * title, poster, favourite icon and three horizontal recommendation lists, then calls
 * getCsrfToken; that token becomes the cookie string that startVideo attaches to its HLS data
 * sources. A new player is built in onStart and released in onStop, and onPause and onResume carry
 * the playback position between them. A DetailsEvent posted on EventBus stops the player, rebuilds
 * the view and loads the event's ids, with fragmentrestart keeping onCreateView from also loading
 * the SessionManager ids. Fullscreen state lives in Constants.mExoPlayerFullscreen, shared with
 * the host HomeActivity, which calls onChangeListener to leave fullscreen.
 */
package com.ixrorel.rabbithole.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.bumptech.glide.Glide;
import com.ixrorel.rabbithole.Activity.HomeActivity;
import com.ixrorel.rabbithole.Adapter.DetailsPopularAdapter;
import com.ixrorel.rabbithole.Model.DetailsModel;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.BaseEventListener;
import com.ixrorel.rabbithole.Utils.Constants;
import com.ixrorel.rabbithole.Utils.DetailsEvent;
import com.ixrorel.rabbithole.Utils.GlobalNetworkCall;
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
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the OnFullScreenChangeListener that HomeActivity calls back, and as the
 * BaseEventListener that GlobalNetworkCall reports details results to through onSuccess, onFailure
 * and onLoading.
 */
public class DetailsFragment extends Fragment implements OnFullScreenChangeListener, BaseEventListener {
    private HomeActivity homeActivity;
    /**
     * A fresh instance is assigned in every onStart, and it is released in onStop and in
     * onMessageEvent; startVideo, onPause and onResume all act on whichever instance this
     * currently holds.
     */
    ExoPlayer player;
    private PlayerView playerView;
    LinearLayout playerLayout, imageLayout, details_bottom_layout, full_layout_except_playerview, video_description_layout, details_main_layout;
    ImageView vedio_imageTV, favouriteRed, favoureteWhite, imageView, imageViewHide;
    TextView vedio_titleTV, vedio_second_titleTV, backTV, tredingTV, aboutusTV, termsTV, ticonsTV, popularTV, refundTV, yearTV, category_nameTV, privacy_policyTV;
    Bundle bundle;
    RecyclerView pupularRecyclerView, youMayAlsoLikeRecyclerView, trendingRecyclerView;
    GlobalNetworkCall globalNetworkCall;
    TextView youMayAlsoLikeTV;
    /**
     * These three lists are shown by the adapters built over them in onCreateView; onSuccess
     * clears and refills the same list objects, then notifies the matching adapter, so the lists
     * must not be reassigned.
     */
    List<DetailsModel> youmayAlsoLikethis = new ArrayList<>();
    List<DetailsModel> popularList = new ArrayList<>();
    List<DetailsModel> trendingList = new ArrayList<>();

    private HlsMediaSource hlsMediaSource;
    private Uri uri;
    OrientationEventListener orientationEventListener;
    DetailsPopularAdapter detailsPopularAdapter, detailsPopularAdapter1, detailsPopularAdapter2, trendingAdapter, homePageAdapter2;
    ServerErrorDialog serverErrorDialog;
    ProgressBar simpleProgressBar;
    /**
     * Filled from the details "type" field in onSuccess; a poster tap starts playback only when
     * this equals "free" exactly.
     */
    String video_type = "";
    /**
     * Read by onCreateView to decide whether to load the SessionManager ids; onMessageEvent sets
     * it false for the one rebuild it triggers.
     */
    boolean fragmentrestart = true;
    private FrameLayout mFullScreenButton;
    private ImageView mFullScreenIcon;
    private Dialog mFullScreenDialog;
    private final String STATE_RESUME_WINDOW = "resumeWindow";
    private final String STATE_RESUME_POSITION = "resumePosition";
    private final String STATE_PLAYER_FULLSCREEN = "playerFullscreen";
    /**
     * True once the player has been shown, either by a poster tap or after a subscription check;
     * onResume restarts playback only while it is true, and onDestroyView and onMessageEvent clear
     * it.
     */
    public boolean playerLayoutBoolean = false;
    /**
     * Playback position in milliseconds, saved in onPause and on a source error, then used by
     * seekTo after startVideo rebuilds the source.
     */
    long position;
    /**
     * video_url takes the details "Video_url" value in onSuccess and is the address startVideo
     * plays.
     */
    String video_url = "", video_base_url = "https://media-cdn.example/";
    /**
     * The fourth "/"-separated part of the video URL, sent as the "tid" query parameter of the
     * token request; it is null until the first onSuccess.
     */
    String timeMiliSecondsFromServer;
    long seconds = System.currentTimeMillis();
    /**
     * final_cookie is built by getCustomToken and read when each HLS data source is created, so
     * until a token arrives those data sources get an empty cookie value; aws_token keeps the raw
     * token text from the server.
     */
    String final_cookie = "", aws_token = "";
    /**
     * Result holder for getVideoId, reset to false at the start of every call.
     */
    boolean found = false;
    private boolean isFullScreen = false;
    /**
     * Kept as a field so the token refresh loop posted by a poster tap can be cancelled in
     * onDestroyView and replaced by the next tap.
     */
    private final Handler tokenHandler = new Handler();
    /**
     * Held so startVideo can remove the previous listener before it adds a new one; otherwise
     * every restart would stack another listener and errors would be handled several times.
     */
    private Player.EventListener playerEventListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a HomeActivity and throws ClassCastException for any
        // other activity; registering this fragment lets the activity ask it to close fullscreen.
        homeActivity = (HomeActivity) context;
        homeActivity.onFullScreenChangeListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        System.out.println("detaisl fragment oncreate");
        ((HomeActivity) getActivity()).getMenuItem();
        globalNetworkCall = new GlobalNetworkCall();
        serverErrorDialog = new ServerErrorDialog();
        // This flag is set on the activity's window and cleared again in onDestroyView.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        TextView footer_year = view.findViewById(R.id.footer_yearTV);
        // The copy_right string is used as a format pattern, and its placeholder receives the
        // current calendar year read from the device clock.
        footer_year.setText(String.format(getContext().getString(R.string.copy_right), Calendar.getInstance().get(Calendar.YEAR)));
        favoureteWhite = view.findViewById(R.id.favourite_white_details);
        favouriteRed = view.findViewById(R.id.favourite_red_details);
        video_description_layout = view.findViewById(R.id.video_description_layout);
        details_bottom_layout = view.findViewById(R.id.details_bottom_layout);
        refundTV = view.findViewById(R.id.refund_policy);
        termsTV = view.findViewById(R.id.terms_service);
        aboutusTV = view.findViewById(R.id.about_us);
        ticonsTV = view.findViewById(R.id.ticonsysltd);
        privacy_policyTV = view.findViewById(R.id.privacy_policyTV);
        // Each footer link builds an ACTION_VIEW intent for a fixed address, so the page opens in
        // whatever app on the device handles that address.
        refundTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://www.videoportal.example/welcome/refund");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        termsTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://www.videoportal.example/welcome/terms");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        aboutusTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://www.videoportal.example/welcome/about");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        ticonsTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("http://devstudio.example/");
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


        imageView = view.findViewById(R.id.up_arrow_icon);
        imageViewHide = view.findViewById(R.id.down_arrow_icon);
        // The up and down arrows swap visibility with each other, so exactly one of them shows and
        // the description panel opens or closes to match.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                video_description_layout.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                imageViewHide.setVisibility(View.VISIBLE);
            }
        });
        imageViewHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                video_description_layout.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageViewHide.setVisibility(View.GONE);
            }
        });

        full_layout_except_playerview = view.findViewById(R.id.full_layout_except_playerview);
        playerView = view.findViewById(R.id.video_view);
        playerLayout = view.findViewById(R.id.player_view_layout);
        imageLayout = view.findViewById(R.id.video_image_layout);

        youMayAlsoLikeTV = view.findViewById(R.id.youMayAlsoLikeTV);
        // Opens SeeAllFragment for the "you may also like" list with type "1"; the "video_id"
        // argument carries the category id of the first list item, so this needs onSuccess to have
        // filled the list first.
        youMayAlsoLikeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("tag", "ymal");
                bundle.putString("video_id", String.valueOf(youmayAlsoLikethis.get(0).getCat_id()));
                System.out.println("like id " + youmayAlsoLikethis.get(0).getCat_id());
                Fragment seeAllFragment = new SeeAllFragment();
                seeAllFragment.setArguments(bundle);
                // replace puts SeeAllFragment in frameContainer, and addToBackStack lets the back
                // button return to this details screen.
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) view.getContext()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frameContainer, seeAllFragment);
                fragmentTransaction.addToBackStack(seeAllFragment.toString());
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.commit();
            }
        });
        popularTV = view.findViewById(R.id.popularTV);
        // Same route as above, with type "3" and tag "popular"; the category id again comes from
        // the first popular item.
        popularTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "3");
                bundle.putString("tag", "popular");
                bundle.putString("video_id", String.valueOf(popularList.get(0).getCat_id()));
                System.out.println("popular id " + popularList.get(0).getVedio_id());
                Fragment seeAllFragment = new SeeAllFragment();
                seeAllFragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) view.getContext()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frameContainer, seeAllFragment);
                fragmentTransaction.addToBackStack(seeAllFragment.toString());
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.commit();
            }
        });
        tredingTV = view.findViewById(R.id.trending);
        // Same route with type "2" and tag "trending", taking the first trending item's category
        // id.
        tredingTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("tag", "trending");
                bundle.putString("video_id", String.valueOf(trendingList.get(0).getCat_id()));
                Fragment seeAllFragment = new SeeAllFragment();
                seeAllFragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) view.getContext()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frameContainer, seeAllFragment);
                fragmentTransaction.addToBackStack(seeAllFragment.toString());
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.commit();
            }
        });
        details_main_layout = view.findViewById(R.id.details_full_layout);
        simpleProgressBar = view.findViewById(R.id.simpleProgressBar); // initiate the progress bar
        vedio_titleTV = view.findViewById(R.id.vedio_titleET);
        category_nameTV = view.findViewById(R.id.categoryTV);
        yearTV = view.findViewById(R.id.yearTV);

        vedio_imageTV = view.findViewById(R.id.vedio_image_ET);
        // A tap always restarts the token refresh loop, even with no network or a video that isn't
        // free; only the playback branch below depends on those checks.
        vedio_imageTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh the CDN token every two minutes
                Handler threadHandler = tokenHandler;
                // post runs the first refresh at once and each run re-posts itself 120000 ms (two
                // minutes) later. A click replaces any earlier loop, and onDestroyView stops it.
                threadHandler.removeCallbacksAndMessages(null);
                threadHandler.post(new Runnable() {
                    public void run() {
                        System.out.println("live channel activity on resume");
                        getCsrfToken();
                        threadHandler.postDelayed(this, 120000L);
                    }
                });

                // getActiveNetworkInfo returns null when no network is active, which is the only
                // case that counts as offline here.
                ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (conMgr.getActiveNetworkInfo() == null) {

                    // No Internet
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Internet Not Found")
                            .setCancelable(false)

                            .setPositiveButton("Try Now", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    internetCheck();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    getActivity().finish();
                                }
                            }).show();

                } else {
                    // Yes Internet
                    if (video_type.contentEquals("free")) {
                        System.out.println("type " + video_type);
                        imageLayout.setVisibility(View.GONE);
                        playerLayout.setVisibility(View.VISIBLE);
                        // Setting this before startVideo makes onResume restart playback at the
                        // saved position after the screen returns.
                        playerLayoutBoolean = true;
                        startVideo();
                    }
                }
            }
        });


        vedio_second_titleTV = view.findViewById(R.id.vedio_second_titleET);
        backTV = view.findViewById(R.id.backTV);
        backTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK drops the current task and opens HomeActivity
                // as the only activity, so this is a full restart rather than a normal back.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        // Extras on the activity intent take the internetCheck path. Otherwise the SessionManager
        // ids load, except on the rebuild that follows a details event.
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            internetCheck();
        } else {
            if (fragmentrestart) {
                ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (conMgr.getActiveNetworkInfo() == null) {

                    // No Internet
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Internet Not Found")
                            .setCancelable(false)

                            .setPositiveButton("Try Now", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    internetCheck();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    getActivity().finish();
                                }
                            }).show();

                } else {
                    // Yes Internet
                    getDetailsData(SessionManager.getInstance().getVideoId(), SessionManager.getInstance().getCatId());
                    videoViewerUpdate(SessionManager.getInstance().getVideoId());
                }
            }
            // Reset after the check so that any later recreation of the view loads the
            // SessionManager ids again.
            fragmentrestart = true;
        }

        youMayAlsoLikeRecyclerView = view.findViewById(R.id.you_may_also_like_this_recycler_view);
        // Each list gets its own DetailsPopularAdapter in a horizontal LinearLayoutManager; these
        // adapter fields are the ones onSuccess notifies after it refills the lists.
        detailsPopularAdapter = new DetailsPopularAdapter(getActivity(), youmayAlsoLikethis);
        youMayAlsoLikeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        youMayAlsoLikeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        youMayAlsoLikeRecyclerView.setAdapter(detailsPopularAdapter);

        pupularRecyclerView = view.findViewById(R.id.popular_recycler_view);
        detailsPopularAdapter1 = new DetailsPopularAdapter(getActivity(), popularList);
        pupularRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        pupularRecyclerView.setItemAnimator(new DefaultItemAnimator());
        pupularRecyclerView.setAdapter(detailsPopularAdapter1);

        trendingRecyclerView = view.findViewById(R.id.trending_recycler_view);
        trendingAdapter = new DetailsPopularAdapter(getActivity(), trendingList);
        trendingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        trendingRecyclerView.setItemAnimator(new DefaultItemAnimator());
        trendingRecyclerView.setAdapter(trendingAdapter);


        favouriteRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The red heart marks a favourite, so a tap sends flag 0 for the current
                // SessionManager video id. Integer.parseInt throws if that stored id isn't
                // numeric. On a "success" status the returned "output" array text replaces the
                // stored favourites, and the white heart takes the red one's place.
                globalNetworkCall.fetchAddToFavourite(Integer.parseInt(SessionManager.getInstance().getVideoId()), 0).getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            if (status.contentEquals("success")) {
                                JSONArray outputArray = jsonObject.getJSONArray("output");
                                String fav = String.valueOf(outputArray);
                                System.out.println("user favourite " + fav);
                                SessionManager.getInstance().setFavourite("");
                                SessionManager.getInstance().setFavourite(fav);
                                System.out.println("user favourite " + SessionManager.getInstance().getFavourite());

                                favouriteRed.setVisibility(View.GONE);
                                favoureteWhite.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // Only HTTP 422 shows the server error dialog; any other error leaves the
                        // icons unchanged with no message.
                        if (anError.getErrorCode() == 422) {
                            new ServerErrorDialog().serverErrorDialog(getActivity());
                        }
                    }
                });
            }
        });
        favoureteWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The reverse of the red-heart tap: sends flag 1, stores the returned favourites
                // and switches to the red heart on success.
                globalNetworkCall.fetchAddToFavourite(Integer.parseInt(SessionManager.getInstance().getVideoId()), 1).getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            if (status.contentEquals("success")) {
                                JSONArray outputArray = jsonObject.getJSONArray("output");
                                String fav = String.valueOf(outputArray);
                                System.out.println("user favourite " + fav);
                                SessionManager.getInstance().setFavourite("");
                                SessionManager.getInstance().setFavourite(fav);
                                System.out.println("user favourite " + SessionManager.getInstance().getFavourite());

                                favoureteWhite.setVisibility(View.GONE);
                                favouriteRed.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 422) {
                            new ServerErrorDialog().serverErrorDialog(getActivity());
                        }
                    }
                });
            }
        });

        // Runs after the views are bound, because it resizes imageLayout.
        setSliderlayoutHeight();
        return view;
    }

    /**
     * Sets the poster area's height to 0.4045 of the screen width in pixels; for example, a
     * 1080-pixel-wide screen gives 1080 × 0.4045 = 436.86, which the int cast cuts to 436. The
     * height value is only printed.
     */
    public void setSliderlayoutHeight() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double height = displayMetrics.heightPixels;
        double width = displayMetrics.widthPixels;
        System.out.println("height " + height + width);
        int calculatedHeight = (int) (width * 0.4045);
        imageLayout.getLayoutParams().height = (int) (calculatedHeight);

    }

    /**
     * Delivered on the main thread while the fragment is registered, which is from onStart to
     * onStop. It releases the current player, rebuilds this fragment's view and loads the details
     * for the event's video and category ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DetailsEvent dotaigDetailsEvent) {

        String video_id = dotaigDetailsEvent.video_id;
        String cat_id = dotaigDetailsEvent.cat_id;
        playerLayoutBoolean = false;
        // The player is stopped and released before the rebuild so the old stream can't keep
        // playing behind the new view.
        player.stop();
        player.release();
        System.out.println("event triger " + video_id + cat_id);
        // commit schedules the detach and attach rather than running them at once, so the flag set
        // just below is already false when the rebuilt onCreateView runs.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        System.out.println("fragment call");
        // The rebuilt view runs onCreateView again. With this false and no activity extras, it
        // skips loading the SessionManager ids, so only the event's ids load through the call
        // below. onCreateView sets the flag back to true after that check.
        fragmentrestart = false;
        // The event's ids are sent straight to the request here; they are not written to
        // SessionManager, which later favourite taps and favourite checks read.
        secondTimeInternetCheck(video_id, cat_id);
        imageLayout.setVisibility(View.VISIBLE);
        playerLayout.setVisibility(View.GONE);

    }

    /**
     * Loads details and a view count for the given ids when a network is active. From the offline
     * dialog, Try Now goes through internetCheck, which uses the SessionManager ids instead of
     * these.
     */
    public void secondTimeInternetCheck(String video_id, String cat_id) {

        ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr.getActiveNetworkInfo() == null) {

            // No Internet
            new AlertDialog.Builder(getActivity())
                    .setTitle("Internet Not Found")
                    .setCancelable(false)

                    .setPositiveButton("Try Now", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            internetCheck();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            getActivity().finish();
                        }
                    }).show();

        } else {
            // Yes Internet
            System.out.println("second time details api call " + video_id + cat_id);
            getDetailsData(video_id, cat_id);
            videoViewerUpdate(video_id);
        }
    }

    /**
     * Each Try Now runs this method again, so the dialog returns until a network is active or the
     * user cancels and the activity finishes.
     */
    public void internetCheck() {
        ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr.getActiveNetworkInfo() == null) {

            // No Internet
            new AlertDialog.Builder(getActivity())
                    .setTitle("Internet Not Found")
                    .setCancelable(false)

                    .setPositiveButton("Try Now", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            internetCheck();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            getActivity().finish();
                        }
                    }).show();

        } else {
            // Yes Internet
            getDetailsData(SessionManager.getInstance().getVideoId(), SessionManager.getInstance().getCatId());

            videoViewerUpdate(SessionManager.getInstance().getVideoId());
        }
    }

    /**
     * Reached from a source error during playback: once a network is active it rebuilds the media
     * source and seeks to the position that was saved when the error paused playback.
     */
    public void internetCheckWhenVideoPlaying() {
        ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr.getActiveNetworkInfo() == null) {

            // No Internet
            new AlertDialog.Builder(getActivity())
                    .setMessage("Please turn on your internet connection and check again")
                    .setCancelable(false)

                    .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            internetCheckWhenVideoPlaying();
                        }
                    })
                    .setNegativeButton("Quit now", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            getActivity().finish();
                        }
                    }).show();

        } else {
            // Yes Internet
            startVideo();
            // The seek comes after startVideo has prepared the new source, so the saved position
            // applies to the rebuilt stream.
            player.seekTo(position);
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Touch stays disabled until onSuccess or onFailure re-enables it. The result comes back to this fragment
     * through onSuccess or onFailure as a BaseEventListener.
     */
    public void getDetailsData(String video_id, String catID) {
        System.out.println("api id " + video_id + "--" + catID + "---" + SessionManager.getInstance().getCountryId());
        Constants.disableTouchMode(getActivity());
        String url = Urls.video_details;
        HashMap<String, String> params = new HashMap<>();
        params.put("catId", catID);
        params.put("videoId", video_id);
        params.put("country", SessionManager.getInstance().getCountryId());
        // Passing this fragment as the listener makes onSuccess or onFailure the only places touch
        // is switched back on.
        globalNetworkCall.getDetailsData(getActivity(), this, params, url);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Track selection adapts to the bandwidth measured by DefaultBandwidthMeter; since onStop
        // releases the player, a new one must be built here on every start.
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(
                new DefaultRenderersFactory(getActivity()),
                trackSelector,
                new DefaultLoadControl());
        playerView.setPlayer(player);
        // Registering here and unregistering in onStop limits DetailsEvent delivery to the time
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        System.out.println("fragment onstop method call");
        EventBus.getDefault().unregister(this);
        super.onStop();
        // After this, the field still refers to the released player until the next onStart assigns
        // a new one.
        player.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        playerLayoutBoolean = false;
        // Stops the token refresh loop so it can't keep running against a view that no longer
        // exists, and clears the keep-screen-on flag.
        tokenHandler.removeCallbacksAndMessages(null);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        System.out.println("onDestroy method call");
    }


    @Override
    public void onResume() {
        super.onResume();
        System.out.println("player layout boolean " + playerLayoutBoolean);
        // Only a player that was actually shown is restarted. startVideo prepares the source again
        // on the player built in onStart, and the seek restores the position saved in onPause.
        if (playerLayoutBoolean) {
            System.out.println("player layout boolean 0");
            if (player != null) {
                System.out.println("player layout boolean 1");
                startVideo();
                player.seekTo(position);
                player.setPlayWhenReady(true);
            }
        }
        // The fullscreen dialog and button listener are rebuilt on every resume;
        // initFullscreenButton looks the controller views up through playerView.
        initFullscreenDialog();
        initFullscreenButton();

    }


    @Override
    public void onPause() {
        super.onPause();
        // The position is saved only while playback is running, so a paused player keeps whatever
        // value was saved before.
        if (player != null && player.getPlayWhenReady()) {
            position = player.getCurrentPosition();
            player.setPlayWhenReady(false);
        }

    }

    /**
     * Requests a signed access token with the session token header, type "vod" and the tid taken
     * from the video URL. On a "success" status the "output" text is kept and turned into the
     * cookie string; other statuses change nothing, and only an HTTP 422 error shows a dialog.
     */
    private void getCsrfToken() {
        System.out.println("token111 " + timeMiliSecondsFromServer);
        AndroidNetworking.get(Urls.getCsrfToken)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addQueryParameter("type", "vod")
                .addQueryParameter("tid", timeMiliSecondsFromServer)
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("csrf response received");
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            if (status.contentEquals("success")) {
                                long device_time = System.currentTimeMillis();
                                System.out.println("device_time" + device_time);
                                aws_token = jsonObject.getString("output");
                                getCustomToken(aws_token);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 422) {
                            serverErrorDialog.serverErrorDialog(getActivity());
                        }
                    }
                });

    }

    // Turns the "&"-separated signed token into CloudFront cookies
    private synchronized void getCustomToken(String aws_token) {
        // Splits on "&" and needs at least three parts, each prefixed with "CloudFront-" and ended
        // with "; ". For example "A=1&B=2&C=3" becomes "CloudFront-A=1; CloudFront-B=2;
        // CloudFront-C=3; ". Any parts after the third are dropped.
        String[] tokens = aws_token.split("[&]");

        String first_index = "CloudFront-" + tokens[0] + "; ";
        String second_index = "CloudFront-" + tokens[1] + "; ";
        String third_index = "CloudFront-" + tokens[2] + "; ";

        final_cookie = first_index + second_index + third_index;

    }

    private void initFullscreenDialog() {
        System.out.println("init full screen dialog");

        // Uses a full-screen black theme with no title bar. super.onBackPressed runs first, and
        // closeFullscreenDialog then runs only when the shared fullscreen flag is false.
        mFullScreenDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            public void onBackPressed() {
                super.onBackPressed();
                if (!Constants.mExoPlayerFullscreen) {
                    System.out.println("back presed method");
                    closeFullscreenDialog();
                } else {
                    System.out.println("back presed method  1111");
                }
            }
        };
    }


    /**
     * Moves playerView from its current parent into the activity's main_media_frame, clears the
     * shared fullscreen flag and dismisses the dialog. It then restores the expand icon, action
     * bar and portrait orientation, sets the player height to 280 dp and shows the other sections
     * again.
     */
    private void closeFullscreenDialog() {
        ((ViewGroup) playerView.getParent()).removeView(playerView);
        ((FrameLayout) getActivity().findViewById(R.id.main_media_frame)).addView(playerView);
        Constants.mExoPlayerFullscreen = false;
        mFullScreenDialog.dismiss();
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_expand));

        ((AppCompatActivity) getActivity()).getSupportActionBar().show();

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        System.out.println("live channel width " + width);

        int calculatedHeight;
        // On a screen with density 3.0 this gives 280 × 3.0 = 840 pixels.
        calculatedHeight = dpToPx(280);
        playerLayout.getLayoutParams().height = calculatedHeight;
        full_layout_except_playerview.setVisibility(View.VISIBLE);
        details_bottom_layout.setVisibility(View.VISIBLE);
    }

    private void initFullscreenButton() {

        // The player's controller layout must contain views with the ids exo_fullscreen_icon and
        // exo_fullscreen_button, since both are looked up and used without a null check.
        PlaybackControlView controlView = playerView.findViewById(R.id.exo_controller);
        mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
        mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button);
        mFullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared flag chooses the branch: when it is false the tap enters fullscreen,
                // otherwise it returns to the portrait layout.
                if (!Constants.mExoPlayerFullscreen) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

                    DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
                    int height = displayMetrics.heightPixels;
                    int width = displayMetrics.widthPixels;
                    System.out.println("width " + width);
                    // The portrait width is read before the switch to landscape; for example, a
                    // 1080-pixel-wide portrait screen makes the player layout 1080 pixels tall,
                    // which the landscape width then fills.
                    playerLayout.getLayoutParams().height = width;
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    Constants.mExoPlayerFullscreen = true;
                    mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_skrink));
                    full_layout_except_playerview.setVisibility(View.GONE);
                    details_bottom_layout.setVisibility(View.GONE);
                } else {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                    // Leaving fullscreen restores the same 280 dp height and sections as
                    // closeFullscreenDialog, but leaves playerView in its current parent.
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    Constants.mExoPlayerFullscreen = false;
                    mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_expand));
                    DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
                    int height = displayMetrics.heightPixels;
                    int width = displayMetrics.widthPixels;
                    System.out.println("live channel width " + width);

                    int calculatedHeight;
                    calculatedHeight = dpToPx(280);
                    playerLayout.getLayoutParams().height = calculatedHeight;
                    full_layout_except_playerview.setVisibility(View.VISIBLE);
                    details_bottom_layout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds an HLS source from video_url and prepares the current player with it, so it must run
     * after onStart has created the player and after onSuccess has set the URL.
     */
    public void startVideo() {
        String final_Url = video_url;
        System.out.println("fragment url " + final_Url);
        Uri.Builder builder = new Uri.Builder();
        String url_token = Uri.parse(final_Url).toString();

        System.out.println("player final cookie set");
        uri = Uri.parse(url_token);
        // Every HLS request carries the signed CloudFront cookies
        HlsDataSourceFactory dataSourceFactory = dataType -> {
            String userAgent = Util.getUserAgent(getActivity(), "rabbithole");
            HttpDataSource dataSource = buildDataSource();
            dataSource.setRequestProperty("cookie", final_cookie);
            return dataSource;
        };
        // Chunkless preparation lets the player prepare from the playlists alone, without first
        // downloading media segments.
        hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                .setAllowChunklessPreparation(true).createMediaSource(uri);
        player.prepare(hlsMediaSource);
        playerView.setPlayer(player);
        player.setPlayWhenReady(true);
        // The listener from the previous call is removed so each player error is handled only
        // once.
        if (playerEventListener != null) {
            player.removeListener(playerEventListener);
        }
        playerEventListener = new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                System.out.println("player issue 1");
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                System.out.println("player issue 2");
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                System.out.println("player issue 3");
                if (isLoading) {
                    System.out.println("player issue 3 true");

                } else {
                    System.out.println("player issue 3 flase");

                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                System.out.println("player issue 4");
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                System.out.println("player issue 5");
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                System.out.println("player issue 6");
            }

            @Override
            public void onPlayerError(ExoPlaybackException e) {

                // Only source errors pause playback, save the position and go through the network
                // check, which restarts the stream when a network is active. Renderer and
                // unexpected errors are only logged.
                switch (e.type) {
                    case ExoPlaybackException.TYPE_SOURCE:
                        if (player != null && player.getPlayWhenReady()) {
                            // change status to pause
                            // store elapsed milliseconds
                            position = player.getCurrentPosition();
                            player.setPlayWhenReady(false);
                        }
                        internetCheckWhenVideoPlaying();
                        Log.e("AccessTokenManager", "TYPE_SOURCE: " + e.getSourceException().getMessage());
                        break;

                    case ExoPlaybackException.TYPE_RENDERER:
                        Log.e("AccessTokenManager", "TYPE_RENDERER: " + e.getRendererException().getMessage());
                        break;

                    case ExoPlaybackException.TYPE_UNEXPECTED:
                        Log.e("AccessTokenManager", "TYPE_UNEXPECTED: " + e.getUnexpectedException().getMessage());
                        break;
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                System.out.println("player issue 8");
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                System.out.println("player issue 9");
            }

            @Override
            public void onSeekProcessed() {
                System.out.println("player issue 10");
            }
        };
        player.addListener(playerEventListener);

    }

    private HttpDataSource buildDataSource() {
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(getActivity(), "rabbithole")).createDataSource();
    }

    /**
     * Uses the system display density; for example, 280 dp at density 2.0 gives 560 pixels, and
     * the int cast cuts any fraction.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Parses the stored favourites as a JSON array and returns true as soon as an entry's
     * "video_id" equals the given id. An empty array gives false, and text that isn't a JSON array
     * is caught and also gives false.
     */
    public boolean getVideoId(int videoId) {
        found = false;
        try {
            String fav = SessionManager.getInstance().getFavourite();
            JSONArray jsonArray = new JSONArray(fav);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String video_id = jsonObject.getString("video_id");
                int favouriteID = Integer.parseInt(video_id);
                if (favouriteID == videoId) {
                    System.out.println("boolean found");
                    found = true;
                    break;
                } else {
                    System.out.println("boolean  not found");
                    found = false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return found;
    }

    /**
     * Clears the stored subscription flag before asking the server, so it stays false unless the
     * reply status is "success". On success, when the output array has an entry, the first entry's
     * start and end dates are stored and the player is shown and started.
     */
    public void getSubscriptionInfo() {
        SessionManager.getInstance().setSubscriptionValue(false);

        System.out.println("subscription " + SessionManager.getInstance().isSubscriptionValue());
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
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            if (status.contentEquals("success")) {
                                String subscription = jsonObject.getString("subscription");
                                SessionManager.getInstance().setSubscriptionValue(true);
                                System.out.println("subscription info status " + status);
                                JSONArray outputArray = jsonObject.getJSONArray("output");
                                if (outputArray.length() > 0) {
                                    System.out.println("subscription info 1 " + outputArray);
                                    JSONObject jsonObject1 = outputArray.getJSONObject(0);
                                    String end_subscription = jsonObject1.getString("end_subscription");
                                    String start_subscription = jsonObject1.getString("start_subscription");
                                    SessionManager.getInstance().setStartSubscriptionDate(start_subscription);
                                    SessionManager.getInstance().setEndSubscriptionDate(end_subscription);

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
                        if (anError.getErrorCode() == 422) {
                            new ServerErrorDialog().serverErrorDialog(getActivity());
                        } else {
                            // Any error other than 422 shows a dialog whose Ok button only
                            // dismisses it.
                            new AlertDialog.Builder(getActivity())
                                    .setMessage("Some thing went wrong ! Please check your internet connection ")
                                    .setCancelable(false)

                                    .setPositiveButton("Ok", (dialog, id) -> {
                                        dialog.dismiss();
                                    }).show();
                        }
                    }
                });


    }

    /**
     * Reports a view of the given video id; the reply is only printed and errors are ignored, so
     * the details screen works the same whether this succeeds or fails.
     */
    public void videoViewerUpdate(String video_id) {
        AndroidNetworking.get(Urls.getViewUpdate)
                .addQueryParameter("videoId", video_id)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("viewwe response " + response);
                    }

                    @Override
                    public void onError(ANError anError) {
                    }
                });

    }

    @Override
    public void onChangeListener() {
        closeFullscreenDialog();
    }

    /**
     * Touch is re-enabled here as in onSuccess, and the user is told the request failed.
     */
    @Override
    public void onFailure(int requestType, String error) {
        System.out.println("details on failure method call");
        Constants.enableTouchMode(getActivity());
        // homeActivity, set in onAttach, is the context for the toast.
        Toast.makeText(homeActivity, "Some thing went wrong ! Please check your internet connection ", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the content, hides the progress bar and re-enables touch before parsing, so touch
     * comes back even if the JSON below is malformed. A JSONException at any step skips everything
     * after it, including the later lists and the token request.
     */
    @Override
    public void onSuccess(int requestType, String response) {
        System.out.println("details on success method call");
        details_main_layout.setVisibility(View.VISIBLE);
        simpleProgressBar.setVisibility(View.GONE); // dismiss the progress bar when response are arrive
        Constants.enableTouchMode(getActivity());

        try {
            JSONObject jsonObject = new JSONObject(response);
            System.out.println("details on success method call " + response);

            // Only the first object of output.video is read; the year shown is the text before the
            // first "-" of release_date.
            JSONObject jsonObject1 = jsonObject.getJSONObject("output").getJSONArray("video").getJSONObject(0);
            String post_image = jsonObject1.getString("poster_image_1");
            String video_title = jsonObject1.getString("video_title");
            String release_date = jsonObject1.getString("release_date");
            video_type = jsonObject1.getString("type");
            String year = release_date.split("[-]")[0];
            String catName = jsonObject1.getString("cat_name");
            String description = jsonObject1.getString("description");
            String url_v = jsonObject1.getString("Video_url");

            // The favourite check uses the video id stored in SessionManager, not the id that was
            // passed to the request.
            if (getVideoId(Integer.parseInt(SessionManager.getInstance().getVideoId()))) {
                favoureteWhite.setVisibility(View.GONE);
                favouriteRed.setVisibility(View.VISIBLE);
            } else {
                favoureteWhite.setVisibility(View.VISIBLE);
                favouriteRed.setVisibility(View.GONE);
            }

            System.out.println("vhod url " + url_v);
            String[] furls = url_v.split("[/]");

            System.out.println("first_index " + furls[0]);
            System.out.println("second_index " + furls[1]);
            System.out.println("third_index " + furls[2]);
            System.out.println("time_index " + furls[3]);
            timeMiliSecondsFromServer = furls[3];


            video_url = url_v;


            System.out.println("final url----- " + video_url);

            vedio_titleTV.setText(video_title);

            vedio_second_titleTV.setText(description);
            yearTV.setText(year);
            category_nameTV.setText(catName);
            Glide.with(getContext().getApplicationContext()).load("https://images-cdn.example/cms/" + post_image).into(vedio_imageTV);

            JSONArray youmayAlsoLikethisArray = jsonObject.getJSONObject("output").getJSONArray("youMayAlsoLike");
            // Each list is cleared before it is refilled, so loading again replaces its items
            // instead of adding more; each item's year, ids, title and second poster come from the
            // same fields.
            youmayAlsoLikethis.clear();
            for (int i2 = 0; i2 < youmayAlsoLikethisArray.length(); i2++) {
                DetailsModel detailsModel = new DetailsModel();
                JSONObject youMayAlsoLikeObject = youmayAlsoLikethisArray.getJSONObject(i2);
                String yearr = youMayAlsoLikeObject.getString("release_date").split("[-]")[0];
                detailsModel.setYear(yearr);
                detailsModel.setCat_id(Integer.parseInt(youMayAlsoLikeObject.getString("cat_id")));
                detailsModel.setVedio_id(Integer.parseInt(youMayAlsoLikeObject.getString("video_id")));
                detailsModel.setVideo_title(youMayAlsoLikeObject.getString("video_title"));
                detailsModel.setVideo_image(youMayAlsoLikeObject.getString("poster_image_2"));
                youmayAlsoLikethis.add(detailsModel);
            }
            detailsPopularAdapter.notifyDataSetChanged();

            JSONArray popularArray = jsonObject.getJSONObject("output").getJSONArray("popular");
            System.out.println("trending " + popularArray);
            popularList.clear();
            for (int i2 = 0; i2 < popularArray.length(); i2++) {
                DetailsModel detailsModel = new DetailsModel();
                JSONObject youMayAlsoLikeObject = popularArray.getJSONObject(i2);
                String yearr = youMayAlsoLikeObject.getString("release_date").split("[-]")[0];
                detailsModel.setYear(yearr);
                detailsModel.setCat_id(Integer.parseInt(youMayAlsoLikeObject.getString("cat_id")));
                detailsModel.setVedio_id(Integer.parseInt(youMayAlsoLikeObject.getString("video_id")));
                detailsModel.setVideo_title(youMayAlsoLikeObject.getString("video_title"));
                detailsModel.setVideo_image(youMayAlsoLikeObject.getString("poster_image_2"));
                popularList.add(detailsModel);
            }
            detailsPopularAdapter1.notifyDataSetChanged();
            JSONArray trandingArray = jsonObject.getJSONObject("output").getJSONArray("trendingVideo");
            trendingList.clear();
            for (int i3 = 0; i3 < trandingArray.length(); i3++) {
                DetailsModel detailsModel = new DetailsModel();
                JSONObject youMayAlsoLikeObject = trandingArray.getJSONObject(i3);
                String yearr = youMayAlsoLikeObject.getString("release_date").split("[-]")[0];
                detailsModel.setYear(yearr);
                detailsModel.setCat_id(Integer.parseInt(youMayAlsoLikeObject.getString("cat_id")));
                detailsModel.setVedio_id(Integer.parseInt(youMayAlsoLikeObject.getString("video_id")));
                detailsModel.setVideo_title(youMayAlsoLikeObject.getString("video_title"));
                detailsModel.setVideo_image(youMayAlsoLikeObject.getString("poster_image_2"));
                trendingList.add(detailsModel);
                System.out.println("out put-----" + trendingList.get(i3).getVedio_id() + " " + trendingList.get(i3).getCat_id());
            }
            trendingAdapter.notifyDataSetChanged();
            // The token is requested after tid has been set above, so a cookie can be ready before
            // the poster is tapped.
            getCsrfToken();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoading() {

    }
}
