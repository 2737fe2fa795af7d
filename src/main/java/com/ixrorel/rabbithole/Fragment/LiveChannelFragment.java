/*
 * Shows one live channel and plays it as an HLS stream. On creation it asks GlobalNetworkCall for
 * the channel details, and onSuccess fills the title, description, poster and a horizontal list of
 * highlights. Tapping the poster checks the network, then plays at once when the channel type is
 * "free", or otherwise only after the subscription endpoint answers with a non-empty list.
 * Playback uses two handler loops: one fetches a token every two minutes, turns it into a cookie
 * and re-prepares the player, and the other polls a viewer counter every minute. Fullscreen state
 * is kept both in a fragment field and in the static Constants.mExoPlayerFullscreen flag, which
 * the fullscreen button, the dialog's back handling and onChangeListener all set or read.
 */
package com.ixrorel.rabbithole.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.location.LocationManager;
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
import android.widget.TextView;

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
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnFullScreenChangeListener so HomeActivity can call onChangeListener to restore the
 * portrait layout. It also implements BaseEventListener so GlobalNetworkCall can deliver the
 * channel details response to onSuccess.
 */
public class LiveChannelFragment extends Fragment implements OnFullScreenChangeListener, BaseEventListener {

    /**
     * Holds the newest no-internet dialog from internetCheckWhenVideoPlaying, so a later check
     * that finds a network can dismiss it before playback restarts. Each failed check replaces it
     * with a new dialog.
     */
    AlertDialog alertDialog1;
    /**
     * TAG FOR LOG OR LOG.D
     */
    private static final String TAG = "AccessTokenManager";
    /**
     * KEY STRING TO SAVE THE STATE OF PLAYBACK WINDOW
     */
    private final String STATE_RESUME_WINDOW = "resumeWindow";
    /**
     * KEY STRING TO SAVE THE STATE OF PLAYBACK POSITION
     */
    private final String STATE_RESUME_POSITION = "resumePosition";
    /**
     * KEY STRING TO SAVE THE STATE OF PLAYER FULL SCREEN MODE
     */
    private final String STATE_PLAYER_FULLSCREEN = "playerFullscreen";
    /**
     * BOOLEAN VARIABLE TO KEEP THE TRACK OF FULL SCREEN MODE
     */
    private boolean mExoPlayerFullscreen = false;
    /**
     * BOOLEAN VARIABLE TO KEEP THE TRACK OF PLAYER READY
     */
    private boolean playWhenReady = true;
    /**
     * INTEGER VARIABLE TO KEEP THE CURRENT WINDOW INDEX
     */
    private int currentWindow = 0;
    /**
     * LONG VARIABLE TO KEEP THE PLAYBACK POSITION
     */
    private long playbackPosition = 0;
    /**
     * LONG VARIABLE TO KEEP THE FULL SCREEN PLAYER POSITION
     */
    private long mResumePosition;
    /**
     * INTEGER VARIABLE TO KEEP THE FULL SCREEN WINDOW INDEX
     */
    private int mResumeWindow;
    /**
     * VARIABLE TO KEEP THE VIDEO URL
     */
    private String hls_url = "https://www.youtube.com/watch?v=OaygkuMgmfM&t=2817s";
    /**
     * Raw token string from the last successful getCsrfToken response. getCustomToken splits it
     * into the three cookie parts.
     */
    String aws_token = "";
    /**
     * VARIABLE TO PLAY YOUTUBE VIDEO
     */
    private String YOUTUBE_VIDEO_ID = "NkmRhDUb8d4";
    /**
     * BASE URL TO SEND REQUEST
     */
    private String BASE_URL = "https://www.youtube.com";

    /**
     * Stream URI set by startVideo and reused by getCustomToken when it re-prepares the player. In
     * both click paths startHandler only posts its runnable, so startVideo, which runs right
     * after, sets this before the first token request is even sent.
     */
    private Uri uri;
    String final_video_url = "";

    String videoUri;
    boolean isGPSEnabled = false;

    /**
     * ExoPlayer VARIABLE
     */
    ExoPlayer player;
    /**
     * Channel identifier from the details response, used as a path segment of the stream URL.
     */
    String channel_identifire = "";
    /**
     * Counter endpoint from the details response's "counter_url". It starts as an empty string,
     * not null.
     */
    String watching_counter_url = "";

    /**
     * THREAD HANDLER VARIABLE TO MANAGE THREAD
     */
    private Handler threadHandler = new Handler();
    private Handler mainHandler;
    /**
     * Root view inflated in onCreateView. onActivityCreated looks up every child view through it,
     * so inflation must happen first.
     */
    private View view;
    /**
     * The hosting activity's intent extras. onActivityCreated only checks whether they exist, to
     * choose between internetCheck and a direct details fetch.
     */
    Bundle bundle;
    GlobalNetworkCall globalNetworkCall;
    ImageView itemImage;
    ImageView finishedIcon;
    /**
     * Stream host from the details response's "base" field. startVideo uses it in the URL when it
     * is longer than five characters, and getCsrfToken sends it as the "base" query parameter.
     */
    public String cf_base_url = "";
    ImageView imageView, imageViewHide;
    LinearLayout video_description_layout;

    protected LocationManager locationManager;
    ProgressBar simpleProgressBar;
    LinearLayout full_layout_except_playerview_live_channel, description_bottom_layout, playerLayout, imageLayout, details_main_layout;
    /**
     * The context must be a HomeActivity, or the cast throws ClassCastException. Registering here
     * replaces any listener the activity held before, so the most recently attached fragment
     * receives fullscreen changes.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        homeActivity = (HomeActivity) context;
        homeActivity.onFullScreenChangeListener = this;
    }

    /**
     * Creates the error-dialog helper and the network helper here because onActivityCreated and
     * the network callbacks use both of them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: Start");
        view = inflater.inflate(R.layout.fragment_live_channel, container, false);
        serverErrorDialog = new ServerErrorDialog();
        globalNetworkCall = new GlobalNetworkCall();

        return view;
    }

    private HomeActivity homeActivity;
    /**
     * Backing list handed to the adapter by reference. onSuccess appends to it and pull-to-refresh
     * clears it, so notifyDataSetChanged shows whatever it holds.
     */
    List<DetailsModel> sportshighlightsList = new ArrayList<>();
    String cat_id;
    private PlayerView playerView;
    ImageView vedio_imageTV;
    TextView vedio_titleTV, live_channel_video_title, live_channel_watch_counter, vedio_second_titleTV, backTV, yearTV, tredingTV, popularTV, ticonsTV, privacy_policyTV;
    TextView youMayAlsoLikeTV;
    RecyclerView sportsHighlightsRecyclerview;
    DetailsPopularAdapter sportshighlightsAdapter;
    TextView refundTV;
    TextView termsTV;
    TextView aboutusTV;
    /**
     * Channel type from the details response. Only an exact "free" skips the subscription check.
     * The field is empty until details arrive, so a poster tap before then takes the paid path.
     */
    String video_type = "";
    /**
     * Cookie header value built by getCustomToken from three token parts. It stays empty until the
     * first token arrives, so the first segment requests from startVideo carry an empty cookie.
     */
    String final_cookie = "";
    PullRefreshLayout layout;

    /**
     * Wires the screen in this order: footer and links, description toggle, player creation, click
     * handlers, layout sizing, the details request, and last the highlights list. onSuccess calls
     * notifyDataSetChanged on sportshighlightsAdapter, which is created at the end of this method,
     * so the details response must be delivered after this method returns.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");
        System.out.println("live channel fragment1111");
        ((HomeActivity) (getActivity())).getMenuItem();

        // Keeps the display awake while this view exists. onDestroyView clears the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        int year;
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        //code for footer
        ((TextView) view.findViewById(R.id.footer_yearTV)).setText(String.format(this.getContext().getString(R.string.copy_right), year));

        live_channel_video_title = view.findViewById(R.id.live_channel_video_title);
        live_channel_watch_counter = view.findViewById(R.id.live_channel_watch_counter);
        refundTV = view.findViewById(R.id.refund_policy);
        termsTV = view.findViewById(R.id.terms_service);
        aboutusTV = view.findViewById(R.id.about_us);
        ticonsTV = view.findViewById(R.id.ticonsysltd);
        privacy_policyTV = view.findViewById(R.id.privacy_policyTV);
        // Each of the five footer links builds a fixed web address and opens it with ACTION_VIEW,
        // leaving the choice of handling app to the system.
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
            Intent intent= new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            }
        });
        privacy_policyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            Uri uri = Uri.parse("https://www.videoportal.example/policy");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            }
        });
        imageView = view.findViewById(R.id.up_arrow_icon);
        imageViewHide = view.findViewById(R.id.down_arrow_icon);
        vedio_second_titleTV = view.findViewById(R.id.vedio_second_descriptionET);
        video_description_layout = view.findViewById(R.id.video_description_layout);
        // The up and down arrows form a toggle. Exactly one of them is visible at a time, and the
        // description layout is shown while the down arrow is visible.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                video_description_layout.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                imageViewHide.setVisibility(View.VISIBLE);
            }
        });

        imageViewHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                video_description_layout.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageViewHide.setVisibility(View.GONE);
            }
        });
        playerView = (PlayerView) view.findViewById(R.id.video_view);
        // The bandwidth meter feeds the adaptive track selection, so the HLS variant is chosen
        // from measured bandwidth. A new player is built each time this method runs, and
        // onDestroyView releases it.
        final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(getActivity()), trackSelector, new DefaultLoadControl());
        playerView.setPlayer((Player) player);


        System.out.println("fragment Live channel ");
        full_layout_except_playerview_live_channel = view.findViewById(R.id.full_layout_except_playerview_live_channel);
        description_bottom_layout = view.findViewById(R.id.description_bottom_layout);
        playerLayout = view.findViewById(R.id.player_view_layout);
        imageLayout = view.findViewById(R.id.video_image_layout);
        details_main_layout = view.findViewById(R.id.main_layout);
        simpleProgressBar = view.findViewById(R.id.simpleProgressBar);
        youMayAlsoLikeTV = view.findViewById(R.id.sportsHighlights);

        // Opens SeeAllFragment in frameContainer with tag "seeall". The value stored under
        // "video_id" is the first highlight's category id. With no highlights loaded, the tap does
        // nothing.
        youMayAlsoLikeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("tag", "seeall");
                if (sportshighlightsList.isEmpty()) {
                    return;
                }
                bundle.putString("video_id", String.valueOf(sportshighlightsList.get(0).getCat_id()));
                Fragment TFragment = new SeeAllFragment();
                TFragment.setArguments(bundle);
                // The clicked view's context must be an AppCompatActivity to reach its support
                // fragment manager.
                AppCompatActivity activity = (AppCompatActivity) view.getContext();
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameContainer, TFragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.commit();

            }
        });
        System.out.println("live channel fragmnet load");
        yearTV = view.findViewById(R.id.yearTV);
        vedio_imageTV = view.findViewById(R.id.vedio_image_ET);
        // With no active network, this shows a dialog that cannot be cancelled. Its Try Now button
        // calls internetCheck, which fetches the details again rather than starting playback, and
        // Cancel finishes the activity.
        vedio_imageTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ConnectivityManager CM = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE));
                NetworkInfo activeNetwork = CM.getActiveNetworkInfo();
                if (activeNetwork == null) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Internet Not Found")
                            .setCancelable(false)
                            .setPositiveButton("Try Now", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    internetCheck();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getActivity().finish();
                                }
                            }).show();

                } else {


                    System.out.println("type method calling");
                    // For a free channel the poster is swapped for the player right away.
                    // startHandler is called before startVideo, but its first token fetch is
                    // posted, so it runs after startVideo has built the URI.
                    if (video_type.contentEquals("free")) {
                        System.out.println("paid 0");
                        System.out.println("type " + video_type);
                        imageLayout.setVisibility(View.GONE);
                        playerLayout.setVisibility(View.VISIBLE);
                        startHandler();
                        startVideo();
                    } else {
                        System.out.println("paid");
                        // Any type other than "free" plays only if the subscription request
                        // succeeds with a non-empty list.
                        getSubscriptionInfo();
                    }
                }

            }
        });
        backTV = view.findViewById(R.id.backTV);

        //back button part
        backTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts HomeActivity in a new task and clears the old task, instead of popping
                // the back stack.
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        //get screen inches
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Physical size in inches is pixels divided by dots per inch on each axis. For example,
        // 1080 by 1920 pixels at 420 dpi gives 2.571 and 4.571 inches, a diagonal of about 5.24,
        // which counts as mobile. A screen of 1600 by 2560 at 320 dpi gives 5 and 8 inches, a
        // diagonal of about 9.43, which counts as a tablet.
        float yInches = dm.heightPixels / dm.ydpi;
        float xInches = dm.widthPixels / dm.xdpi;
        int width = dm.widthPixels;
        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
        System.out.println("tab ins " + diagonalInches);
        if (diagonalInches >= 7.0) {
            System.out.println("big inchi ");
            //for tablet
            ViewGroup.LayoutParams layoutParams = playerLayout.getLayoutParams();
            // On tablets both heights come from the screen width: for width 1600 the player gets
            // 1400 and the poster 1300. The existing LayoutParams are changed in place, before the
            // first layout pass.
            int height = width - 200;
            layoutParams.height = height;
            ViewGroup.LayoutParams imageLayoutParam = imageLayout.getLayoutParams();
            int height1 = width - 300;
            imageLayoutParam.height = height1;
        } else {
            //For Mobile
            setSliderlayoutHeight();
        }

        // Both branches end in getDetailsData with the session's channel id. With extras present
        // the fetch waits for a network check and cat_id stays unset, but getDetailsData does not
        // send cat_id in either case.
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            internetCheck();
        } else {
            cat_id = SessionManager.getInstance().getCatId();
            System.out.println("channel cat " + SessionManager.getInstance().getChannelId());
            getDetailsData(SessionManager.getInstance().getChannelId(), cat_id);
        }

        sportsHighlightsRecyclerview = view.findViewById(R.id.sports_highlights_recyclerview);
        sportshighlightsAdapter = new DetailsPopularAdapter(getActivity(), sportshighlightsList);
        // A horizontal, non-reversed list of highlights, backed by sportshighlightsList.
        LinearLayoutManager SportsHighlightsLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        sportsHighlightsRecyclerview.setLayoutManager(SportsHighlightsLayoutManager);
        sportsHighlightsRecyclerview.setItemAnimator(new DefaultItemAnimator());
        sportsHighlightsRecyclerview.setAdapter(sportshighlightsAdapter);

        layout = (PullRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        layout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the list first keeps the rebuilt screen from appending fresh highlights
                // to the old ones. Forcing portrait and showing the action bar undo any fullscreen
                // state. The detach and attach then tear down and rebuild the view, so
                // onDestroyView releases the player and stops both loops, and this setup runs
                // again.
                sportshighlightsList.clear();
                FragmentTransaction frTransaction = getFragmentManager().beginTransaction();
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                frTransaction.detach(LiveChannelFragment.this).attach(LiveChannelFragment.this).commit();


            }
        });

    }

    /**
     * Sizes only the poster, at 0.4045 times the screen width, truncated to whole pixels. For
     * example, width 1080 gives 436.86, which becomes 436. The player layout keeps its layout-file
     * height here.
     */
    public void setSliderlayoutHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double mobile_height = displayMetrics.heightPixels;
        double mobile_width = displayMetrics.widthPixels;
        System.out.println("height " + mobile_height + mobile_width);
        //Slider Image layout height
        ViewGroup.LayoutParams imageLayoutParam = imageLayout.getLayoutParams();
        double auto_height = mobile_width * .4045;

        int height = (int) auto_height;
        imageLayoutParam.height = height;

    }

    /**
     * Unlike the poster's dialog, this one can be cancelled. Try Now repeats this check, and once
     * a network is found it fetches the details with the session channel id.
     */
    public void internetCheck() {
        ConnectivityManager CM = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = CM.getActiveNetworkInfo();
        if (activeNetwork == null) {

            new AlertDialog.Builder(getActivity())
                    .setTitle("Internet Not Found")
                    .setPositiveButton("Try Now", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            internetCheck();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            getActivity().finish();
                        }
                    })
                    .show();

        } else {
            getDetailsData(SessionManager.getInstance().getChannelId(), cat_id);
        }
    }

    /**
     * FUNCTION TO REQUEST THE CHANNEL DETAILS FROM SERVER
     */

    private void getDetailsData(String live_title_id, String cat_id) {

        // Sends only channel_id and the session country. The cat_id argument is not added to the
        // request. The result comes back through this fragment as BaseEventListener, and onSuccess
        // handles only request code 1.
        String url = Urls.getLiveChannelDetails;
        Map<String, String> params = new HashMap<>();
        params.put("channel_id", live_title_id);
        params.put("country", SessionManager.getInstance().getCountryId());

        globalNetworkCall.getDetailsData(getActivity(), this, params, url);

    }

    /**
     * ======================================================================
     * <p>
     * EXO PLAYER CODE
     * <p>
     * ======================================================================
     */

    public void internetCheckWhenVideoPlaying() {
        // A failed check shows a dialog that cannot be cancelled. Pressing Try Again closes that
        // dialog and runs the check again, opening a new dialog if the network is still missing.
        // When a network is present, startVideo rebuilds the stream and restarts the counter loop,
        // but the token loop is left as it is.
        ConnectivityManager CM = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = CM.getActiveNetworkInfo();
        if (activeNetwork == null) {

            alertDialog1 = new AlertDialog.Builder(getActivity())
                    .setMessage("Please turn on your internet connection and check again")
                    .setCancelable(false)
                    .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            internetCheckWhenVideoPlaying();
                        }
                    })
                    .setNegativeButton("Quit Now", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            getActivity().finish();
                        }
                    })
                    .show();

        } else {
            // Dismisses only a dialog that is still on screen; a null or already closed dialog is
            // skipped.
            if (alertDialog1 != null) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.dismiss();
                }
            }
            startVideo();
        }
    }

    public void watchingCounterViewer() {
        // The response body must be a plain integer: "42" becomes "42 Watching Now". Any body that
        // does not parse hides the counter, and later successful polls update the text without
        // making it visible again.
        AndroidNetworking.get(watching_counter_url)
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("watching now-- " + response);
                            int counter = Integer.parseInt(response);
                            live_channel_watch_counter.setText(counter + " Watching Now");
                        } catch (Exception e) {
                            live_channel_watch_counter.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(ANError anError) {

                        // Only HTTP 422 shows the server error dialog. Every other failure leaves
                        // the counter text as it was.
                        if (anError.getErrorCode() == 422) {
                            serverErrorDialog.serverErrorDialog(getActivity());
                        }
                    }
                });

    }

    /**
     * The token must contain at least two '&' separators, because parts 0 to 2 are read; anything
     * after the third part is ignored. For example, "a=1&b=2&c=3" becomes the fixed prefix plus
     * "a=1; ", then prefix plus "b=2; ", then prefix plus "c=3; ". The player is then re-prepared
     * from the same uri with a factory that reads the new cookie, resetting the position but
     * keeping the player state.
     */
    private synchronized void getCustomToken(String cookie_str) {
        String[] clipped_token = cookie_str.split("[&]");
        String key_id = "CloudFront-" + clipped_token[0] + "; ";
        String policy = "CloudFront-" + clipped_token[1] + "; ";
        String signature = "CloudFront-" + clipped_token[2] + "; ";
        final_cookie = key_id + policy + signature;
//Hls mediasource
        hlsMediaSource = new HlsMediaSource.Factory(getHlsDataSourceFactory()).setAllowChunklessPreparation(true).createMediaSource(uri);
        // The arguments are resetPosition true and resetState false, so each refresh re-prepares
        // the source from its default live position without clearing the player's state.
        player.prepare(hlsMediaSource, true, false);
    }

    private void getCsrfToken() {
        // Authenticates with the session access token and asks for type "token" for the current
        // base host and session channel. Only a "success" status passes "output" on to
        // getCustomToken. Other statuses, JSON errors and non-422 failures leave the previous
        // cookie in place.
        long timeStamp = System.currentTimeMillis();
        System.out.println("time getCsrfToken " + timeStamp);
        AndroidNetworking.get(Urls.getCsrfToken)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addQueryParameter("base", cf_base_url)
                .addQueryParameter("type", "token")
                .addQueryParameter("channel_id", SessionManager.getInstance().getChannelId())
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("csrf response " + cf_base_url + " " + SessionManager.getInstance().getChannelId());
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

    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * Stops both handler loops so neither polls or re-prepares after the view is gone. It also
     * clears the keep-screen-on flag set in onActivityCreated and releases the player created for
     * this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView:");
        threadHandler.removeCallbacksAndMessages(null);
        threadHandler1.removeCallbacksAndMessages(null);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        System.out.println("Live channel on on destroy view method calling");
        if (player != null) {
            System.out.println("not null player");
            player.release();
        }
        else{
            System.out.println("not null player11");
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("Live channel on destroy method calling");
        Log.d(TAG, "onDestroy");
    }

    /**
     * Runs on every resume. initFullscreenButton expects the player's controller layout to contain
     * exo_fullscreen_icon and exo_fullscreen_button; without them the listener setup fails.
     */
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("Live channel on resume method calling");
        initFullscreenDialog();
        initFullscreenButton();

    }

    private FrameLayout mFullScreenButton;
    private ImageView mFullScreenIcon;
    private Dialog mFullScreenDialog;

    private void initFullscreenDialog() {

        // Back on this dialog runs the default handling first, then calls closeFullscreenDialog
        // only while the shared Constants flag is false.
        mFullScreenDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                if (!Constants.mExoPlayerFullscreen) {
                    System.out.println("back presed method");
                    closeFullscreenDialog();
                }
            }
        };
    }

    /**
     * Moves playerView from its current parent into the activity's main_media_frame, so that frame
     * must exist in the activity layout. It then restores the non-fullscreen heights: on tablets
     * both layouts get width minus 200, and on mobile the player gets 260 dp. At a density of
     * 2.625, 260 dp is 682 pixels.
     */
    private void closeFullscreenDialog() {

        ((ViewGroup) playerView.getParent()).removeView(playerView);

        ((FrameLayout) getActivity().findViewById(R.id.main_media_frame)).addView(playerView);
        mExoPlayerFullscreen = false;
        //tablet respond
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float yInches = dm.heightPixels / dm.ydpi;
        float xInches = dm.widthPixels / dm.xdpi;
        int width = dm.widthPixels;
        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
        System.out.println("tab ins " + diagonalInches);
        if (diagonalInches >= 7.0) {
            System.out.println("big inchi ");
            //for tablet
            ViewGroup.LayoutParams layoutParams = playerLayout.getLayoutParams();
            int height = width - 200;
            layoutParams.height = height;
            ViewGroup.LayoutParams imageLayoutParam = imageLayout.getLayoutParams();
            imageLayoutParam.height = height;
        } else {
            //For Mobile
            int screenHeightInDP = LiveChannelFragment.dpToPx(260);
            //Player layout height
            ViewGroup.LayoutParams layoutParams = playerLayout.getLayoutParams();
            layoutParams.height = screenHeightInDP;
        }
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_expand));
    }

    /**
     * Toggles fullscreen using the fragment's own flag and keeps the shared Constants flag in
     * step. Entering sets the player height to the portrait screen width, measured before the
     * forced rotation: a width of 1080 gives a height of 1080, which matches the landscape screen
     * height after rotation. The immersive sticky flags hide the status and navigation bars until
     * the user swipes them back.
     */
    private void initFullscreenButton() {
        PlaybackControlView controlView = playerView.findViewById(R.id.exo_controller);
        mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon);
        mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button);
        mFullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mExoPlayerFullscreen) {
                    Constants.mExoPlayerFullscreen = true;
                    ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LOW_PROFILE);

                    DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
                    int height = metrics.heightPixels;
                    int width = metrics.widthPixels;

                    System.out.println("width " + width);
                    ViewGroup.LayoutParams layoutParams = playerLayout.getLayoutParams();
                    layoutParams.height = width;

                    // Hiding everything except the player lets the player fill the landscape
                    // screen.
                    full_layout_except_playerview_live_channel.setVisibility(View.GONE);
                    description_bottom_layout.setVisibility(View.GONE);
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    mExoPlayerFullscreen = true;
                    mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_skrink));
                } else {
                    // Leaving fullscreen reverses each step: the shared flag, the action bar,
                    // portrait orientation, the hidden layouts and the fragment flag.
                    Constants.mExoPlayerFullscreen = false;
                    ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    full_layout_except_playerview_live_channel.setVisibility(View.VISIBLE);
                    description_bottom_layout.setVisibility(View.VISIBLE);
                    mExoPlayerFullscreen = false;

                    //tablet respond
                    DisplayMetrics dm = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    float yInches = dm.heightPixels / dm.ydpi;
                    float xInches = dm.widthPixels / dm.xdpi;
                    int width = dm.widthPixels;
                    double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
                    System.out.println("tab ins " + diagonalInches);
                    // Same sizing rule as closeFullscreenDialog: width minus 200 for both layouts
                    // on tablets, 260 dp for the player on mobile.
                    if (diagonalInches >= 7.0) {
                        //for tablet
                        ViewGroup.LayoutParams layoutParams = playerLayout.getLayoutParams();
                        int height = width - 200;
                        layoutParams.height = height;
                        ViewGroup.LayoutParams imageLayoutParam = imageLayout.getLayoutParams();
                        imageLayoutParam.height = height;
                    } else {
                        int screenHeightInDP = LiveChannelFragment.dpToPx(260);
                        //Player layout height
                        ViewGroup.LayoutParams layoutParams = playerLayout.getLayoutParams();
                        layoutParams.height = screenHeightInDP;
                    }
                    mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_fullscreen_expand));
                }
            }
        });
    }

    /**
     * Pause playback when the fragment is paused
     */
    @Override
    public void onPause() {
        // Pauses without releasing. onResume does not set play-when-ready again, so playback
        // resumes only when the user presses play.
        super.onPause();
        System.out.println("Live channel on pause method calling");
        if (player != null) {
            player.setPlayWhenReady(false);
        }

    }

    /**
     * Uses the system resources' density, not the activity's. For example, 260 dp at density 3.0
     * gives 780 pixels, truncated toward zero.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private void startVideo() {
        // Polls the counter once directly, then the posted runnable polls again and repeats every
        // 60000 ms. Clearing threadHandler1 first keeps a single counter loop when startVideo runs
        // again.
        if (watching_counter_url != null) {
            watchingCounterViewer();
        }
        // refresh the watching counter every minute
        threadHandler1.removeCallbacksAndMessages(null);
        threadHandler1.post(new Runnable() {
            @Override
            public void run() {
                System.out.println("live channel activity on resume");
                if (watching_counter_url != null) {
                    watchingCounterViewer();
                }

                threadHandler1.postDelayed(this, 1 * 60 * 1000);
            }
        });
        if (cf_base_url.length() > 5) {
            // seconds is the millisecond clock value taken when this fragment instance was
            // created, so every replay within the instance builds the same URL.
            finalVideoUrl = "https://" + cf_base_url + "/live/" + seconds + "/" + channel_identifire + "/index.m3u8";
            System.out.println("final video url 1 " + cf_base_url);
        } else {

            finalVideoUrl = "https://live-cdn.example/live/" + seconds + "/" + channel_identifire + "/index.m3u8";
            System.out.println("final video url 2 " + final_video_url);
        }
        System.out.println("live channel fragment=====" + " " + final_video_url);
        Uri.Builder uriBuilder = new Uri.Builder();

        uri = Uri.parse(Uri.parse(finalVideoUrl).toString());
        System.out.println("final video url fro live  " + uri.toString());
        // Each segment or playlist request gets a fresh HTTP data source carrying the cookie as it
        // stands when that source is created, along with fixed Referer, Origin and Sec-Fetch-Mode
        // headers.
        HlsDataSourceFactory dataSourceFactory = dataType -> {
            String userAgent = Util.getUserAgent(getActivity(), "rabbithole");
            HttpDataSource dataSource = buildDataSource();
            dataSource.setRequestProperty("cookie", final_cookie);
            System.out.println("live channel type factory");
            dataSource.setRequestProperty("Referer", "https://www.videoportal.example");
            dataSource.setRequestProperty("Origin", "https://www.videoportal.example");
            dataSource.setRequestProperty("Sec-Fetch-Mode", "cors");
            return dataSource;
        };
        //Hls mediasource
        try {
            // Chunkless preparation lets the player prepare from the playlist information without
            // first loading media chunks. An exception here is only printed, and the listener
            // below is still added.
            hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true).createMediaSource(uri);
            // Prepare the player with the media source.
            player.prepare(hlsMediaSource);
            playerView.setPlayer(player);
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            System.out.println("exception " + e.getMessage());
        }
        // Only onPlayerError takes any action; every other callback just prints a marker.
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
                System.out.println("player issue 1");

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                System.out.println("player issue 2");

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                System.out.println("player issue 3");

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
            public void onPlayerError(ExoPlaybackException error) {

                switch (error.type) {
                    case ExoPlaybackException.TYPE_SOURCE:
                        System.out.println("live channel type source error " + error.getSourceException().getMessage());
                        // A source error whose message is exactly "Response code: 403" shows the
                        // content-not-found dialog. All other source errors are only logged.
                        if (error.getSourceException().getMessage().contentEquals("Response code: 403")) {
                            Log.e(TAG, "TYPE_SOURCE: " + error.getSourceException().getMessage().contentEquals("Response code: 403"));
                            serverErrorDialog.contentNotFoundDialogShow(getActivity());
                        }
                        Log.e(TAG, "TYPE_SOURCE: " + error.getSourceException().getMessage());
                        break;

                    // Renderer and unexpected errors are logged by type with no change to the
                    // screen.
                    case ExoPlaybackException.TYPE_RENDERER:
                        Log.e(TAG, "TYPE_RENDERER: " + error.getRendererException().getMessage());
                        break;

                    case ExoPlaybackException.TYPE_UNEXPECTED:
                        Log.e(TAG, "TYPE_UNEXPECTED: " + error.getUnexpectedException().getMessage());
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
        });


    }

    /**
     * Builds the same headers as startVideo's inline factory. getCustomToken uses it, so the
     * cookie sent after each token refresh comes from final_cookie at the time each data source is
     * created.
     */
    private HlsDataSourceFactory getHlsDataSourceFactory() {
        return dataType -> {
            String userAgent = Util.getUserAgent(getActivity(), "rabbithole");
            HttpDataSource dataSource = buildDataSource();
            dataSource.setRequestProperty("cookie", final_cookie);
            dataSource.setRequestProperty("Referer", "https://www.videoportal.example");
            dataSource.setRequestProperty("Origin", "https://www.videoportal.example");
            dataSource.setRequestProperty("Sec-Fetch-Mode", "cors");

            return dataSource;
        };
    }

    /**
     * Each call creates a new default HTTP data source whose user agent is built by ExoPlayer's
     * Util from the app context and the given name.
     */
    private HttpDataSource buildDataSource() {
        return new DefaultHttpDataSourceFactory(
                Util.getUserAgent(getActivity(), "rabbithole")
        ).createDataSource();
    }

    /**
     * Posts immediately, then reposts itself every 2 * 60 * 1000 = 120000 ms to fetch a fresh
     * token. Each call first removes the previous loop, so only one refresh loop runs.
     */
    public void startHandler() {
        // refresh the signed cookie every two minutes
        threadHandler.removeCallbacksAndMessages(null);
        threadHandler.post(new Runnable() {
            @Override
            public void run() {
                System.out.println("live channel activity on resume ");

                // The request is asynchronous; when it succeeds, getCustomToken re-prepares the
                // player, so the source is rebuilt about every two minutes.
                getCsrfToken();
                System.out.println("Live channel on start handler method calling");

                threadHandler.postDelayed(this, 2 * 60 * 1000);
            }
        });
    }

    private void getSubscriptionInfo() {
        // Resets the session flag to false before the request, so a failed or non-success response
        // leaves it false.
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
                            // A "success" status sets the session flag to true even when "output"
                            // is empty, but playback starts only when the array has at least one
                            // entry.
                            if (status.contentEquals("success")) {
                                SessionManager.getInstance().setSubscriptionValue(true);
                                System.out.println("subscription info status " + status);
                                JSONArray jsonArray = jsonObject.getJSONArray("output");
                                if (jsonArray.length() > 0) {

                                    // The "subscription" key must be present; if it is missing,
                                    // getString throws JSONException, which skips storing the
                                    // dates and starting playback.
                                    String subscription = jsonObject.getString("subscription");
                                    System.out.println("subscription info 1 " + jsonArray);
                                    // Dates are taken from the first output entry only and stored
                                    // in the session before the poster is swapped for the player.
                                    String paidUntil = jsonArray.getJSONObject(0).getString("end_subscription");
                                    String start_subscription = jsonArray.getJSONObject(0).getString("start_subscription");
                                    SessionManager.getInstance().setStartSubscriptionDate(start_subscription);
                                    SessionManager.getInstance().setEndSubscriptionDate(paidUntil);

                                    imageLayout.setVisibility(View.GONE);
                                    playerLayout.setVisibility(View.VISIBLE);
                                    startHandler();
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
                            serverErrorDialog.serverErrorDialog(getActivity());
                        }
                    }
                });

    }

    /**
     * Drives only the viewer-counter loop. It is kept separate from threadHandler so each
     * removeCallbacksAndMessages(null) call stops just its own loop.
     */
    Handler threadHandler1 = new Handler();
    ServerErrorDialog serverErrorDialog;
    private HlsMediaSource hlsMediaSource;
    /**
     * Taken once when the fragment instance is constructed. It holds milliseconds and is placed in
     * the stream path by startVideo.
     */
    long seconds = System.currentTimeMillis();
    String finalVideoUrl = "";

    @Override
    public void onChangeListener() {
        System.out.println("live channel on change listener");
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        //closeFullscreenDialog
        //==============
        closeFullscreenDialog();
        full_layout_except_playerview_live_channel.setVisibility(View.VISIBLE);
        description_bottom_layout.setVisibility(View.VISIBLE);
        Constants.mExoPlayerFullscreen = false;
        mExoPlayerFullscreen = false;


    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Only request code 1 is handled. The main layout is shown and the spinner hidden before
        // parsing, so the layout appears even if the status check or parsing fails.
        if (requestCode == 1) {
            try {

                details_main_layout.setVisibility(View.VISIBLE);
                simpleProgressBar.setVisibility(View.GONE);

                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("status");
                if (status.contentEquals("success")) {
                    JSONObject output = jsonObject.getJSONObject("output");

                    JSONArray jsonArray = output.getJSONArray("current_channel");
                    System.out.println("channel array " + jsonArray);

                    // Only the first current_channel entry is used. An empty array throws
                    // JSONException, which is caught below, leaving the fields at their defaults.
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    long time = System.currentTimeMillis();
                    System.out.println("time " + time);
                    cf_base_url = jsonObject1.getString("base");
                    System.out.println("cf_base_url " + cf_base_url);
                    // The "logo" value is a relative image path that the Glide call below joins to
                    // a fixed media prefix. Despite the variable's name, the stream URL is built
                    // separately in startVideo.
                    String hlsUrl = jsonObject1.getString("logo");
                    watching_counter_url = jsonObject1.getString("counter_url");
                    System.out.println("watching counter url--" + " " + watching_counter_url);
                    channel_identifire = jsonObject1.getString("identifier");

                    if (!hlsUrl.isEmpty()) {
                        System.out.println("url " + videoUri);
                    }
                    String title = jsonObject1.getString("name");
                    System.out.println("title " + title);
                    // Stored here and read when the poster is tapped, to choose between free
                    // playback and the subscription check.
                    video_type = jsonObject1.getString("type");
                    System.out.println("video type " + video_type);
                    String descriptionTv = jsonObject1.getString("description");
                    vedio_second_titleTV.setText(descriptionTv);
                    live_channel_video_title.setText(title);

                    Glide.with(vedio_imageTV).load("https://media-cdn.example/cms/" + hlsUrl).into(vedio_imageTV);
                    /*highlights*/
                    JSONArray jsonArray1 = output.getJSONArray("highlights");
                    // Each highlight's year is the text before the first hyphen of release_date.
                    // cat_id and video_id arrive as strings and must hold integers for
                    // Integer.parseInt to succeed.
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        DetailsModel eventModel = new DetailsModel();

                        JSONObject jsonObject2 = jsonArray1.getJSONObject(i);

                        String year = jsonObject2.getString("release_date");

                        String[] SpritYear = year.split("[-]");
                        eventModel.setYear(SpritYear[0]);
                        eventModel.setCat_id(Integer.parseInt(jsonObject2.getString("cat_id")));
                        eventModel.setVedio_id(Integer.parseInt(jsonObject2.getString("video_id")));
                        eventModel.setVideo_title(jsonObject2.getString("video_title"));
                        eventModel.setVideo_image(jsonObject2.getString("poster_image_2"));
                        sportshighlightsList.add(eventModel);

                    }
                    // One full refresh after the loop covers every appended item, because the
                    // adapter holds this same list.
                    sportshighlightsAdapter.notifyDataSetChanged();

                } else {
                    // A non-success status hides the spinner, re-enables touch through
                    // Constants.enableTouchMode, and shows a dialog that cannot be cancelled and
                    // has only an Ok button.
                    simpleProgressBar.setVisibility(View.GONE);
                    Constants.enableTouchMode(getActivity());
                    new AlertDialog.Builder(getActivity())
                            .setMessage("Some thing went wrong ! Please check your internet connection ")
                            .setCancelable(false)
                            .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss())
                            .show();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String error) {

    }

    @Override
    public void onLoading() {

    }
}
