/*
 * Drives an image slider of Slider banners, each with a title and a button whose label and action
 * depend on the slide's video type. For a "video" slide, the button stores the ids in
 * SessionManager and opens DetailsFragment directly. For a "channels" slide, it stores the same
 * ids and then calls getDetailsData to ask the server for the channel's details. The "player_type"
 * in that response decides which player fragment replaces frameContainer. Tapping a slide of any
 * other type does nothing.
 */
package com.ixrorel.rabbithole.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.bumptech.glide.Glide;
import com.ixrorel.rabbithole.Fragment.CustomYoutubeFragment;
import com.ixrorel.rabbithole.Fragment.DetailsFragment;
import com.ixrorel.rabbithole.Fragment.LiveChannelAppleFragment;
import com.ixrorel.rabbithole.Fragment.LiveChannelFragment;
import com.ixrorel.rabbithole.Model.Slider;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.SessionManager;
import com.ixrorel.rabbithole.Utils.Urls;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.SliderAdapterVH> {

    private Context context;
    private List<Slider> sliderList;
    private int mCount;

    public ImageSliderAdapter(Context context, List<Slider> sliderList) {
        this.context = context;
        this.sliderList = sliderList;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        viewHolder.textViewDescription.setText(sliderList.get(position).getTitle());
        // Only "channels" slides set the "Watch Live" label. Other slides show the layout's
        // original text.
        if (sliderList.get(position).getVideo_type().contentEquals("channels")) {
            viewHolder.watch_live_btn.setText("Watch Live");
        } else {
            // Restores the label captured in the holder's constructor, so a recycled holder that
            // showed "Watch Live" for a channel slide goes back to the layout's text for other
            // slide types.
            viewHolder.watch_live_btn.setText(viewHolder.defaultBtnText);
        }
        // The banner is loaded again on every bind, so a recycled holder always shows this slide's
        // image.
        Glide.with(context)
                .load(sliderList.get(position).getBanner_image())
                .into(viewHolder.imageViewBackground);

        viewHolder.watch_live_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reads sliderList at the position captured at bind time and compares
                // the type exactly, so a type such as "Video" matches neither branch.
                if (sliderList.get(position).getVideo_type().contentEquals("video")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cat_id",String.valueOf(sliderList.get(position).getCat_id()));
                    bundle.putString("video_id",String.valueOf(sliderList.get(position).getVideo_id()));
                    SessionManager sessionManager = SessionManager.getInstance();
                    sessionManager.setVideoId(String.valueOf(sliderList.get(position).getVideo_id()));
                    sessionManager.setCatId(String.valueOf(sliderList.get(position).getCat_id()));

                    DetailsFragment mDetailsFragment = new DetailsFragment();
                    mDetailsFragment.setArguments(bundle);

                    // The view's context must be an AppCompatActivity for this cast. The details
                    // screen replaces frameContainer and goes on the back stack, so Back returns
                    // to the slider.
                    AppCompatActivity activity = (AppCompatActivity) view.getContext();
                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.frameContainer, mDetailsFragment);
                    ft.addToBackStack(mDetailsFragment.toString());
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.commit();
                }else if (sliderList.get(position).getVideo_type().contentEquals("channels")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cat_id",String.valueOf(sliderList.get(position).getCat_id()));
                    bundle.putString("content_id",String.valueOf(sliderList.get(position).getVideo_id()));
                    System.out.println("content id "+String.valueOf(sliderList.get(position).getVideo_id()));
                    SessionManager sessionManager = SessionManager.getInstance();
                    sessionManager.setVideoId(String.valueOf(sliderList.get(position).getVideo_id()));
                    sessionManager.setCatId(String.valueOf(sliderList.get(position).getCat_id()));

                    // For a channel, navigation waits until the details request returns, because
                    // the target fragment depends on the player type in the response.
                    getDetailsData(String.valueOf(sliderList.get(position).getVideo_id()),"");
                }
            }
        });
    }

    /**
     * Fetches one live channel's details with a GET to Urls.getLiveChannelDetails, sending the
     * session token in the "x-access-token" header and the id as the "channel_id" query parameter.
     * The response must hold output.current_channel with at least one element, and only the first
     * element is read. Its "primary_source", "secondery_source" and "player_type" are all read
     * before any navigation. If any of them is missing, the JSONException is caught and printed
     * and no screen opens.
     */
    private void getDetailsData(String channel_id, String token) {
        System.out.println("api calling -----");
        AndroidNetworking.get(Urls.getLiveChannelDetails)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addQueryParameter("channel_id", channel_id)
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response -----"+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject output = jsonObject.getJSONObject("output");
                            JSONArray current_channel = output.getJSONArray("current_channel");
                            JSONObject current_channel_obj = current_channel.getJSONObject(0);

                            String primary_source = current_channel_obj.getString("primary_source");
                            String secondary_source = current_channel_obj.getString("secondery_source");
                            String player_type = current_channel_obj.getString("player_type");

                            System.out.println("image adapter player type "+player_type);

                            // "token" opens LiveChannelFragment and "curl_token" opens
                            // LiveChannelAppleFragment. Both, like the "youtube" branch, store the
                            // id with setChannelId first. The Apple fragment receives the id under
                            // "channel_id", while the other two receive it under "content_id". A
                            // player_type that matches none of the three opens nothing.
                            if (player_type.contentEquals("token")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("content_id", channel_id);
                                SessionManager.getInstance().setChannelId(channel_id);
                                System.out.println("list " + channel_id);

                                LiveChannelFragment mLiveChennelFrag = new LiveChannelFragment();
                                mLiveChennelFrag.setArguments(bundle);

                                AppCompatActivity activity = (AppCompatActivity) context;
                                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.frameContainer, mLiveChennelFrag);
                                ft.addToBackStack(mLiveChennelFrag.toString());
                                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                // This runs in a network callback that can arrive after the
                                // activity has saved its state, where commit() would throw
                                // IllegalStateException. commitAllowingStateLoss avoids that, at
                                // the cost that the transaction can be lost if the activity is
                                // then recreated.
                                ft.commitAllowingStateLoss();

                            } else if (player_type.contentEquals("curl_token")) {

                                System.out.println("bd else if condition");

                                Bundle bundle = new Bundle();
                                bundle.putString("channel_id", channel_id);
                                SessionManager.getInstance().setChannelId(channel_id);

                                LiveChannelAppleFragment frag = new LiveChannelAppleFragment();
                                frag.setArguments(bundle);

                                AppCompatActivity activity = (AppCompatActivity) context;
                                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.frameContainer, frag);
                                ft.addToBackStack(frag.toString());
                                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                ft.commitAllowingStateLoss();

                            } else if (player_type.contentEquals("youtube")) {

                                Bundle bundle = new Bundle();
                                bundle.putString("content_id", channel_id);
                                SessionManager.getInstance().setChannelId(channel_id);
                                System.out.println("list " + channel_id);

                                CustomYoutubeFragment frag = new CustomYoutubeFragment();
                                frag.setArguments(bundle);

                                AppCompatActivity activity = (AppCompatActivity) context;
                                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.frameContainer, frag);
                                ft.addToBackStack(frag.toString());
                                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                ft.commitAllowingStateLoss();
                            }

                            // These reads run after the navigation has been committed, so a
                            // missing "name" or "description" key only throws into the catch below
                            // and does not undo the screen change.
                            System.out.println("primary source " + primary_source);
                            String country_code = SessionManager.getInstance().getCountryId();
                            System.out.println("adapter country code " + country_code);
                            String title = current_channel_obj.getString("name");
                            System.out.println("title " + title);

                            String description = current_channel_obj.getString("description");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Request failures are only logged; the slider stays on screen and the
                        // user sees no message.
                        System.out.println("error  ----" +anError.getCause());
                    }
                });
    }

    /**
     * The slide count follows the list's current size, so the list passed to the constructor must
     * not be null.
     */
    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return sliderList.size();
    }

    /**
     * Holds the slide's background image, its title and its action button. defaultBtnText is read
     * right after inflation, before any bind changes the label, so it always holds the layout's
     * own text.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        View itemView;
        ImageView imageView,imageViewBackground;
        TextView textViewDescription,watch_live_btn;
        CharSequence defaultBtnText;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            watch_live_btn = itemView.findViewById(R.id.watch_live_TV);
            defaultBtnText = watch_live_btn.getText();
            this.itemView = itemView;
        }
    }

}
