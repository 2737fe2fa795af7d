/*
 * Binds search-result videos into poster cards and lets the user toggle each one as a favourite.
 * Favourite state comes from a JSON array string held by the SessionManager singleton. getVideoId
 * scans it to pick which of the two heart icons shows. Each heart click sends fetchAddToFavourite:
 * code 0 from the red icon, 1 from the white one. A success reply replaces the stored array with
 * the server's output and swaps that row's icons, so later binds of any row see the new list.
 * Tapping a poster hands its model to the OnSearchItemClickListener.
 */
package com.ixrorel.rabbithole.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrorel.rabbithole.Model.DetailsModel;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.Extensions;
import com.ixrorel.rabbithole.Utils.GlobalNetworkCall;
import com.ixrorel.rabbithole.Utils.ServerErrorDialog;
import com.ixrorel.rabbithole.Utils.SessionManager;
import com.ixrorel.rabbithole.interfaces.OnSearchItemClickListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    /**The videos shown in the search results.*/
    private List<DetailsModel> itemsList;

    /**
     * Used to inflate rows, start Glide loads and show the server error dialog.
     */
    Context mContext;
    /**
     * Receives the bound DetailsModel when a poster is tapped; the click lambda calls it without a
     * null check.
     */
    private OnSearchItemClickListener searchItemClickListener;
    /**
     * Created once per adapter and shared by every row's heart clicks to build the favourite
     * request.
     */
    GlobalNetworkCall globalNetworkCall;


    /**Creates the adapter for the given search results and click listener.*/
    public SearchAdapter(Context mContext, List<DetailsModel> itemsList, OnSearchItemClickListener searchItemClickListener) {
        this.itemsList = itemsList;
        this.mContext = mContext;
        this.searchItemClickListener=searchItemClickListener;
        globalNetworkCall = new GlobalNetworkCall();
    }

    /**This is a method of RecyclerView.Adapter that helps us on
     * what type of view Holder we want to use and its layout XML for our CardView.*/
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.see_all_item, parent, false);
        // Once laid out, make the poster 1.3 times as tall as wide and leave 32dp below it for the text
        v.findViewById(R.id.relRoot).post(() -> {
            // post defers this until the root has been laid out; before then getWidth returns 0
            // and the card would get only the padding height. E.g. an image 200px wide gives
            // imgHeight 260, and if 32dp converts to 64px the card is 324px tall.
            int imgHeight = (int) (v.findViewById(R.id.itemImage).getWidth() * 1.3);
            int cardPadding = (int) Extensions.convertDpToPixel(32.0F, mContext);
            int cardHeight = imgHeight + cardPadding;
            v.findViewById(R.id.relRoot).getLayoutParams().height = cardHeight;
            v.findViewById(R.id.itemImage).setMinimumHeight(imgHeight);
        });
        return new ViewHolder(v);
    }
    /**This method is used to store the data of our objects to the View Holder*/
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
         // position is captured by the click lambdas below, so a click acts on the index the row
         // had when it was bound.
         final DetailsModel model = itemsList.get(position);

        holder.tvTitle.setText(model.getVideo_title());
        holder.yearTV.setText(model.getYear());

        Log.d("SearchAdapter", "ImageUrl: " + itemsList.get(0).getVideo_image());

        // Glide decodes at 300x400 and crop-fills the view; a failed load shows default_poster
        // instead.
        Glide.with(mContext).load(model.getVideo_image()).apply(new RequestOptions().override(300, 400)).centerCrop().error(R.drawable.default_poster).into(holder.itemImage);


        holder.itemImage.setOnClickListener(view -> searchItemClickListener.onSearchItemClick(model));


        // Exactly one heart is shown: red if the video's id is in the stored favourites, white
        // otherwise. Both branches set both views because holders are recycled and may still show
        // the previous row's state.
        if (getVideoId(itemsList.get(position).getVedio_id())){

            holder.favoureteWhite.setVisibility(View.GONE);
            holder.favouriteRed.setVisibility(View.VISIBLE);

        }else {

            holder.favoureteWhite.setVisibility(View.VISIBLE);
            holder.favouriteRed.setVisibility(View.GONE);

        }

        // Red means currently a favourite, so this click sends code 0; on success the row flips to
        // white.
        holder.favouriteRed.setOnClickListener(v ->
                globalNetworkCall.fetchAddToFavourite(itemsList.get(position).getVedio_id(),0)
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject object = new JSONObject(response);

                            // getString throws if status is absent, which lands in the catch and
                            // leaves the icons unchanged; any status other than exactly success is
                            // ignored.
                            if (object.getString("status").contentEquals("success")){

                                String favourite = String.valueOf(object.getJSONArray("output"));

                                System.out.println("user favourite " + favourite);

                                // The stored favourites are replaced wholesale with the server's
                                // output array serialised back to JSON text, the form getVideoId
                                // parses.
                                SessionManager.getInstance().setFavourite("");

                                SessionManager.getInstance().setFavourite(favourite);

                                System.out.println("user favourite " + SessionManager.getInstance().getFavourite());

                                holder.favouriteRed.setVisibility(View.GONE);
                                holder.favoureteWhite.setVisibility(View.VISIBLE);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {

                        // Only a 422 reply gets user feedback, through the server error dialog;
                        // other failures are dropped without notice.
                        if(anError.getErrorCode()==422){
                            new ServerErrorDialog().serverErrorDialog(mContext);
                        }

                    }
                })
        );

        // White means not a favourite, so this click sends code 1; on success the row flips to
        // red.
        holder.favoureteWhite.setOnClickListener(v ->
                globalNetworkCall.fetchAddToFavourite(itemsList.get(position).getVedio_id(),1)
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject object = new JSONObject(response);

                            if (object.getString("status").contentEquals("success")){

                                String favourite = String.valueOf(object.getJSONArray("output"));

                                System.out.println("user favourite " + favourite);

                                SessionManager.getInstance().setFavourite("");

                                SessionManager.getInstance().setFavourite(favourite);

                                System.out.println("user favourite " + SessionManager.getInstance().getFavourite());

                                holder.favoureteWhite.setVisibility(View.GONE);
                                holder.favouriteRed.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if(anError.getErrorCode()==422){
                            new ServerErrorDialog().serverErrorDialog(mContext);
                        }
                    }
                })
        );


    }

    /**
     * Same handling as the two response listeners above. On success it stores the output array as
     * the new favourites. Code 0 then shows the white heart and any other code the red one. A
     * malformed reply is only logged.
     */
    private void addOrRemoveFavorite(String response,int code, ViewHolder holder) {
        try {
            JSONObject object = new JSONObject(response);

            if (object.getString("status").contentEquals("success")){

                String favourite = String.valueOf(object.getJSONArray("output"));

                System.out.println("user favourite " + favourite);

                SessionManager.getInstance().setFavourite("");

                SessionManager.getInstance().setFavourite(favourite);

                System.out.println("user favourite " + SessionManager.getInstance().getFavourite());

                if (code==0) {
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
     * Answers whether videoId appears in the stored favourites, reparsing the whole string on
     * every call. Each entry must be an object whose video_id is numeric text. E.g. stored
     * [{"video_id":"12"}] with videoId 12 returns true. A string that is not a JSON array, or an
     * entry reached before a match that is not an object or lacks video_id, logs the exception and
     * returns false.
     */
    public boolean getVideoId(int videoId) {

        try {
            String favouriteArray = SessionManager.getInstance().getFavourite();


            JSONArray jsonArray = new JSONArray(favouriteArray);

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                int id = Integer.parseInt(jsonObject.getString("video_id"));

                if (id == videoId){

                    System.out.println("id "+ id +videoId );
                    return true;
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**Returns the number of search results.*/
    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    /**This is our ViewHolder Class for our Adapter that helps us identify
     * what object for each View inside the CardView XML File.*/
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView tvTitle;
        /**
         * onBindViewHolder keeps exactly one of the two heart icons visible.
         */
        protected ImageView itemImage, favoureteWhite, favouriteRed;
        protected TextView yearTV;

        public ViewHolder(@NonNull View v) {
            super(v);
            tvTitle =  v.findViewById(R.id.tvTitle);
            itemImage = v.findViewById(R.id.itemImage);
            favoureteWhite = v.findViewById(R.id.favourite_white);
            favouriteRed = v.findViewById(R.id.favourite_red);
            yearTV = v.findViewById(R.id.yearTV);

        }
    }
}
