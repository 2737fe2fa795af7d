/*
 * Binds a list of DetailsModel items to poster cards that show a title, a year, an image and a
 * favourite toggle. Tapping the poster stores the item's video and category ids in SessionManager
 * and posts a DetailsEvent on the default EventBus for a subscriber to handle. On each bind,
 * getVideoId decides whether the red or white heart shows by searching the favourites JSON held in
 * SessionManager. Tapping a heart calls the server through GlobalNetworkCall, and
 * addOrRemoveFavorite then replaces that stored JSON with the server's list and swaps the hearts.
 */
package com.ixrorel.rabbithole.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrorel.rabbithole.Model.DetailsModel;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.BaseEventListener;
import com.ixrorel.rabbithole.Utils.DetailsEvent;
import com.ixrorel.rabbithole.Utils.GlobalNetworkCall;
import com.ixrorel.rabbithole.Utils.ServerErrorDialog;
import com.ixrorel.rabbithole.Utils.SessionManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsPopularAdapter extends RecyclerView.Adapter<DetailsPopularAdapter.ViewHolder> implements BaseEventListener {
    private List<DetailsModel> itemsList;
    private Context mContext;
    /**
     * Holds the most recently inflated item view; each call to onCreateViewHolder overwrites it.
     */
    View view;

    /**
     * One network helper is created per adapter and shared by every favourite tap in every row.
     */
    GlobalNetworkCall globalNetworkCall;

    public DetailsPopularAdapter(Context mContext, List<DetailsModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
        globalNetworkCall = new GlobalNetworkCall();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(mContext).inflate(R.layout.details_popular_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DetailsModel singleItem = itemsList.get(position);
        holder.tvTitle.setText(singleItem.getVideo_title());
        holder.yearTV.setText(singleItem.getYear());
        // The listener reads itemsList at the position captured during this bind, so the list must
        // still match what was bound when the tap happens.
        holder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("cat_id", String.valueOf(itemsList.get(position).getCat_id()));
                bundle.putString("video_id", String.valueOf(itemsList.get(position).getVedio_id()));
                System.out.println("video id " + itemsList.get(position).getVedio_id());
                // The ids are saved in the session singleton before the event is posted, so a
                // subscriber handling DetailsEvent can also read them from SessionManager.
                SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.setVideoId(String.valueOf(itemsList.get(position).getVedio_id()));
                sessionManager.setCatId(String.valueOf(itemsList.get(position).getCat_id()));
                EventBus.getDefault().post(new DetailsEvent(String.valueOf(itemsList.get(position).getVedio_id()), String.valueOf(itemsList.get(position).getCat_id())));
            }
        });

        // This is recomputed on every bind because holders are recycled; without it, a holder
        // would keep the heart state of whichever item it showed before.
        boolean videoIdDetails = getVideoId(itemsList.get(position).getVedio_id());
        if (videoIdDetails) {
            holder.favoureteWhite.setVisibility(View.GONE);
            holder.favouriteRed.setVisibility(View.VISIBLE);
        }else {
            holder.favoureteWhite.setVisibility(View.VISIBLE);
            holder.favouriteRed.setVisibility(View.GONE);
        }

        String imgUrl = singleItem.getVideo_image();

        // Glide requests a 300x400 pixel decode and center-crops it into the poster, so the image
        // fills the view without being stretched.
        Glide.with(mContext)
                .load(imgUrl)
                .apply(new RequestOptions().override(300, 400))
                .centerCrop()
                .into(holder.itemImage);
        holder.favouriteRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The red heart means the item is already a favourite, so this request passes 0;
                // the white heart's request below passes 1. Only error code 422 opens the server
                // error dialog, and any other failure leaves the hearts as they are.
                globalNetworkCall.fetchAddToFavourite(itemsList.get(position).getVedio_id(),0)
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                               addOrRemoveFavorite(response, 0, holder);
                            }

                            @Override
                            public void onError(ANError anError) {
                                if (anError.getErrorCode() == 422){
                                    new ServerErrorDialog().serverErrorDialog(mContext);
                                }
                            }
                        });
            }
        });

        holder.favoureteWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalNetworkCall.fetchAddToFavourite(itemsList.get(position).getVedio_id(),1)
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                addOrRemoveFavorite(response, 1, holder);
                            }

                            @Override
                            public void onError(ANError anError) {
                                if (anError.getErrorCode() == 422){
                                    new ServerErrorDialog().serverErrorDialog(mContext);
                                }
                            }
                        });
            }
        });

    }

    /**
     * Handles a favourite response, and changes something only when "status" is exactly "success".
     * In that case the "output" array replaces the stored favourites string, so later getVideoId
     * calls see the server's list. Then from 0 (red tapped) shows the white heart, and from 1
     * shows the red heart. A malformed body or a missing key throws JSONException, which is
     * printed and leaves both the session and the hearts unchanged.
     */
    private void addOrRemoveFavorite(String response, int from, ViewHolder holder){
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            if (status.contentEquals("success")) {
                String array = String.valueOf(jsonObject.getJSONArray("output"));
                System.out.println("user favourite " + array);
                SessionManager.getInstance().setFavourite("");
                SessionManager.getInstance().setFavourite(array);
                System.out.println("user favourite " + SessionManager.getInstance().getFavourite());
                if (from == 0){
                    holder.favouriteRed.setVisibility(View.GONE);
                    holder.favoureteWhite.setVisibility(View.VISIBLE);
                }else {
                    holder.favouriteRed.setVisibility(View.VISIBLE);
                    holder.favoureteWhite.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("successs");
    }

    /**
     * Returns true as soon as an entry in the stored favourites array has a "video_id" whose
     * integer value equals videoId. It returns false for an empty array, and also when the stored
     * string does not parse as a JSON array, because that JSONException is caught. Example: with
     * [{"video_id":"12"}] stored, getVideoId(12) is true and getVideoId(7) is false.
     */
    public boolean getVideoId(int videoId) {
        boolean status = false;
        try {
            String details = SessionManager.getInstance().getFavourite();
            JSONArray jsonArray = new JSONArray(details);
            for (int i = 0; i < jsonArray.length(); i++) {
                String video_id = jsonArray.getJSONObject(i).getString("video_id");
                if (Integer.parseInt(video_id) == videoId){
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return status;
    }


    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    @Override
    public void onSuccess(int requestType, String response) {

    }

    @Override
    public void onFailure(int requestType, String error) {

    }

    @Override
    public void onLoading() {

    }


    /**
     * Looks up the card's views once per inflated layout. favoureteWhite and favouriteRed are two
     * heart icons, and onBindViewHolder keeps exactly one of them visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView tvTitle,yearTV;
        protected ImageView itemImage,favoureteWhite,favouriteRed;

        public ViewHolder(View view) {
            super(view);
            this.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            this.itemImage = (ImageView) view.findViewById(R.id.itemImage);
            this.favoureteWhite = view.findViewById(R.id.favourite_white);
            this.favouriteRed = view.findViewById(R.id.favourite_red);
            this.yearTV = view.findViewById(R.id.yearTV);
        }
    }
}
