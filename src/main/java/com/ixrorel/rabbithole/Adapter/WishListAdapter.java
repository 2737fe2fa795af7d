/*
 * Shows the user's wishlist videos as details_popular_item rows, each with an image, a title and a
 * year. Every row is bound with the red heart visible. Tapping the image opens a DetailsFragment
 * the same way the grid adapter does, storing the ids in both the arguments and SessionManager.
 * Tapping the red heart sends fetchAddToFavourite with 0 and the white heart sends it with 1. On a
 * reply, addOrRemoveFavorite replaces the favourites stored in SessionManager and flips the icons.
 * Removing a favourite does not take the row out of itemsList; only its icons change. A 422 error
 * code opens a ServerErrorDialog.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrorel.rabbithole.Fragment.DetailsFragment;
import com.ixrorel.rabbithole.Model.DetailsModel;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.GlobalNetworkCall;
import com.ixrorel.rabbithole.Utils.ServerErrorDialog;
import com.ixrorel.rabbithole.Utils.SessionManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.ViewHolder> {

    private List<DetailsModel> itemsList;

    private Context mContext;

    /**
     * Builds the favourite add and remove requests sent from the heart click handlers.
     */
    GlobalNetworkCall globalNetworkCall;
    public WishListAdapter(Context mContext, List<DetailsModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
        globalNetworkCall = new GlobalNetworkCall();


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.details_popular_item, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder h, final int position) {
        final DetailsModel item = itemsList.get(position);
        h.tvTitle.setText(item.getVideo_title());
        h.yearTV.setText(item.getYear());

        h.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("cat_id",String.valueOf(itemsList.get(position).getCat_id()) );
                System.out.println("wishlist cat id from adapter "+itemsList.get(position).getCat_id());
                bundle.putString("video_id", String.valueOf(itemsList.get(position).getVedio_id()));
                SessionManager.getInstance().setVideoId(String.valueOf(itemsList.get(position).getVedio_id()));
                SessionManager.getInstance().setCatId(String.valueOf(itemsList.get(position).getCat_id()));
                DetailsFragment detailsFragment = new DetailsFragment();
                detailsFragment.setArguments(bundle);
                // Requires the view's context to be an AppCompatActivity that contains
                // frameContainer, otherwise the cast fails.
                FragmentTransaction fragmentTransaction = ((AppCompatActivity) v.getContext()).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frameContainer, detailsFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        // Every row starts as a favourite whatever SessionManager holds, and getVideoId is not
        // used for this.
        h.favoureteWhite.setVisibility(View.GONE);
        h.favouriteRed.setVisibility(View.VISIBLE);

        Glide.with(mContext).load(item.getVideo_image()).apply(new RequestOptions().override(300, 400))
                .centerCrop().into(h.itemImage);


        h.favouriteRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 0 here pairs with the branch of addOrRemoveFavorite that shows the white
                // heart. The callback keeps h, so a reply that arrives after the holder is
                // recycled still acts on that holder.
                globalNetworkCall.fetchAddToFavourite(itemsList.get(position).getVedio_id(),
                        0).getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        addOrRemoveFavorite(response, 0,h);
                        // Once the holder is bound to another position, or unbound so
                        // getAdapterPosition returns -1, the red heart is restored because every
                        // wishlist row binds as red. For example, tapping row 2 and then scrolling
                        // it onto row 7 before the reply restores red on the row now shown.
                        if (h.getAdapterPosition() != position) {
                            h.favouriteRed.setVisibility(View.VISIBLE);
                            h.favoureteWhite.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        // Only code 422 is surfaced to the user, and other request errors leave
                        // the icons as they were.
                        if (anError.getErrorCode() == 422) {
                            ServerErrorDialog serverErrorDialog = new ServerErrorDialog();
                            serverErrorDialog.serverErrorDialog(mContext);
                        }
                    }
                });

            }
        });

        h.favoureteWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 1 pairs with the branch that shows the red heart again. No rebinding check
                // follows the reply here.
                globalNetworkCall.fetchAddToFavourite(itemsList.get(position).getVedio_id(), 1).getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        addOrRemoveFavorite(response, 1,h);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 422) {
                            ServerErrorDialog serverErrorDialog = new ServerErrorDialog();
                            serverErrorDialog.serverErrorDialog(mContext);
                        }
                    }
                });


            }
        });




    }private void addOrRemoveFavorite(String response, int addORremove,ViewHolder holder){

        // Does something only when "status" is exactly "success". Any other status, or JSON that
        // fails to parse, leaves both hearts and the stored favourites unchanged, so the tapped
        // icon does not flip.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");

            if(status.contentEquals("success")){
                String s = String.valueOf(jsonObject.getJSONArray("output"));
                System.out.println("user favourite "+s);
                // The server's full "output" array replaces the stored favourites, so getVideoId
                // matches the server's list after each toggle.
                SessionManager.getInstance().setFavourite("");
                SessionManager.getInstance().setFavourite(s);
                System.out.println("user favourite "+SessionManager.getInstance().getFavourite());

                if(addORremove==0){
                    holder.favouriteRed.setVisibility(View.GONE);
                    holder.favoureteWhite.setVisibility(View.VISIBLE);
                }else{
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
     * Returns true if any stored favourite's "video_id" equals video_id. Stored text that isn't a
     * JSON array is caught and gives false.
     */
    public boolean getVideoId(int video_id) {

        boolean video = false;

        try {
            String favourite = SessionManager.getInstance().getFavourite();

            JSONArray mJsonArray = new JSONArray(favourite);

            for (int i = 0; i < mJsonArray.length(); i++) {
                // Ids are stored as strings and parsed to int, so a non-numeric value throws
                // NumberFormatException, which is not caught.
                int jsonObject = Integer.parseInt(mJsonArray.getJSONObject(i).getString("video_id"));
                if (jsonObject == video_id) {
                    return true;
                } else {
                    video = false;
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }


        return video;
    }


    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    /**
     * Caches the views of details_popular_item, including the two heart icons whose visibility is
     * toggled.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        protected TextView tvTitle;
        protected ImageView itemImage;
        protected ImageView favoureteWhite;
        protected ImageView favouriteRed;
        protected TextView yearTV;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);

            itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
           favoureteWhite = (ImageView) itemView.findViewById(R.id.favourite_white);
            favouriteRed = (ImageView) itemView.findViewById(R.id.favourite_red);
            yearTV = (TextView) itemView.findViewById(R.id.yearTV);

        }
    }
}
