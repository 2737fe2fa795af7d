/*
 * Shows related videos as poster cards. Tapping a poster opens a DetailsFragment for that video,
 * and the heart icons add or remove it from the user's favourites. Each bind checks the favourites
 * JSON string in SessionManager through getVideoId to choose the red or white heart. A heart click
 * posts the video id, user id and a code (0 from red, 1 from white) to the favourites endpoint
 * with the session token. A success reply swaps the icons and stores the returned output array as
 * the new favourites string, which later binds read.
 */
package com.ixrorel.rabbithole.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrorel.rabbithole.Activity.LoginActivity;
import com.ixrorel.rabbithole.Fragment.DetailsFragment;
import com.ixrorel.rabbithole.Model.DetailsModel;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.SessionManager;
import com.ixrorel.rabbithole.Utils.Urls;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondDetailsAdapter extends RecyclerView.Adapter<SecondDetailsAdapter.ViewHolder> {

    /**
     * Held by reference; getItemCount and every bind index straight into it.
     */
    private List<DetailsModel> itemsList;

    /**
     * Inflates rows, loads images, and builds the dialog and login intent in addToFavourite.
     */
    private Context mContext;

    public SecondDetailsAdapter(Context mContext, List<DetailsModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.details_popular_item, parent, false);
        return new ViewHolder(v);
    }

    /**This method is used to store the data of our objects to the View Holder*/
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // position is captured by the listeners below, so clicks use the index the row had at bind
        // time.
        final DetailsModel model = itemsList.get(position);

        holder.tvTitle.setText(model.getVideo_title());
        holder.yearTV.setText(model.getYear());

        holder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("second details adapter");
                // The ids go both into the fragment arguments and into SessionManager, as strings,
                // so both copies name the same video and category.
                Bundle bundle = new Bundle();
                bundle.putString("cat_id", String.valueOf(itemsList.get(position).getCat_id()));
                bundle.putString("video_id",String.valueOf(itemsList.get(position).getVedio_id()));
                System.out.println("video id "+itemsList.get(position).getVedio_id());
                SessionManager.getInstance().setVideoId(String.valueOf(itemsList.get(position).getVedio_id()));
                SessionManager.getInstance().setCatId(String.valueOf(itemsList.get(position).getCat_id()));

                Fragment fragment = new DetailsFragment();
                fragment.setArguments(bundle);

                // Requires the row's context to be an AppCompatActivity whose layout has
                // frameContainer, otherwise the cast or replace fails. addToBackStack(null) lets
                // Back return to the screen showing this list.
                FragmentTransaction transaction = ((AppCompatActivity) v.getContext()).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameContainer, fragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        // Both hearts are set on every bind because recycled holders keep the previous row's
        // visibility.
        if (getVideoId(itemsList.get(position).getVedio_id())){

            holder.favoureteWhite.setVisibility(View.GONE);
            holder.favouriteRed.setVisibility(View.VISIBLE);

        }else {

            holder.favoureteWhite.setVisibility(View.VISIBLE);
            holder.favouriteRed.setVisibility(View.GONE);
        }
        // No error drawable is set here, so a failed load shows no fallback poster.
        Glide.with(mContext).load(model.getVideo_image()).apply(new RequestOptions().override(300, 400)).centerCrop().into(holder.itemImage);

        holder.favouriteRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Red means favourited, so code 0 is sent; the user id is read at click time, not
                // at bind time.
                addToFavourite(itemsList.get(position).getVedio_id(), SessionManager.getInstance().getUserId(),0,holder);
            }
        });
        holder.favoureteWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // White means not yet a favourite, so code 1 is sent.
                addToFavourite(itemsList.get(position).getVedio_id(),SessionManager.getInstance().getUserId(),1,holder);

            }
        });
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    /**
     * Answers whether videoId is in the stored favourites, which must be a JSON array of objects
     * whose video_id is numeric text. E.g. [{"video_id":"7"}] with videoId 7 gives true. A string
     * that is not a JSON array, or an entry reached before a match that is not an object or lacks
     * video_id, logs the error and returns false.
     */
    public boolean getVideoId(int videoId) {

        try {
            String favouriteArray = SessionManager.getInstance().getFavourite();


            JSONArray jsonArray = new JSONArray(favouriteArray);

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                int id = Integer.parseInt(jsonObject.getString("video_id"));

                if (id == videoId){

                    return true;
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView tvTitle;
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

    /**
     * Sends one favourite change and updates the given holder from the reply. code is sent as its
     * decimal string and also decides which heart shows on success. The request is asynchronous,
     * so holder may have been rebound to another row by the time the reply arrives.
     */
    public void addToFavourite(int videoId, String userId, int code, ViewHolder holder){

        System.out.println(videoId + userId + code);
        // The session token goes in the x-access-token header; a 422 reply is handled below as a
        // rejected session.
        AndroidNetworking
                .post(Urls.add_to_favourte)
                .addHeaders("x-access-token",SessionManager.getInstance().getToken())
                .addBodyParameter("video_id", String.valueOf(videoId))
                .addBodyParameter("user_id", userId)
                .addBodyParameter("code", String.valueOf(code))
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsString(new StringRequestListener() {

                    @Override
                    public void onResponse(String response) {

                        System.out.println("favourite method ------" + response);

                        try {

                            JSONObject object = new JSONObject(response);

                            // The icons stay as they are unless "status" is "success". Code 1
                            // shows red and any other code shows white.
                            if (!"success".equals(object.optString("status"))) {
                                return;
                            }
                            // The icons are switched before output is read. A success reply with
                            // no output array still flips them, then falls into the catch and
                            // leaves the stored favourites unchanged.
                            if (code == 1) {

                                holder.favouriteRed.setVisibility(View.VISIBLE);
                                System.out.println("favourite red " + code);
                                holder.favoureteWhite.setVisibility(View.GONE);

                            } else {

                                System.out.println("favourite red false " + code);
                                holder.favouriteRed.setVisibility(View.GONE);
                                holder.favoureteWhite.setVisibility(View.VISIBLE);
                            }

                            String favourite = String.valueOf(object.getJSONArray("output"));

                            System.out.println("user favourite " + favourite);

                            // The stored favourites are replaced with the server's output array
                            // serialised back to JSON text, the form getVideoId parses.
                            SessionManager.getInstance().setFavourite("");

                            SessionManager.getInstance().setFavourite(favourite);

                            System.out.println("user favourite " + SessionManager.getInstance().getFavourite());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        System.out.println("successs");

                    }

                    @Override
                    public void onError(ANError error) {

                        // A 422 forces a logout. The non-cancelable dialog's only button clears
                        // the logged-in flag and starts LoginActivity. NEW_TASK with CLEAR_TASK
                        // removes the existing task's activities, so Back cannot return here.
                        // Other error codes are only printed.
                        if(error.getErrorCode()==422){

                            new AlertDialog.Builder(mContext)
                                    .setMessage("Something wrong with your credential Or might be logged in from another device! Please login again")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            SessionManager.getInstance().setLoggedIn(false);
                                            Intent intent=new Intent(mContext, LoginActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            mContext.startActivity(intent);

                                        }
                                    }).show();
                        }

                        System.out.println("error");
                        System.out.println("favourite method error ------" + error.getMessage() + error.getCause());
                    }

                });

    }

}
