/*
 * Shows one horizontal section of SingleItemModel cards and lets each card toggle a server-side
 * bookmark. onBindViewHolder writes each item's values into the card's views: the id goes into the
 * "year" TextView, the type string goes into ssid, and the bookmark id, or "empty", goes into
 * bookarkid. The bookmark icon's tag records active or inactive. The click listeners installed in
 * SingleItemRowHolder read these views back to decide what to open or which request to send.
 * setbookmarkStatus shows the shared progress dialog, sends a Retrofit call, and on success
 * rewrites the same views, so the card's visible state is the only bookmark state the adapter
 * keeps.
 */
package com.ixrorel.rabbithole.view.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.SingleItemModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.service.ApiClient;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SectionListDataAdapter extends RecyclerView.Adapter<SectionListDataAdapter.SingleItemRowHolder> {
    ImageLoader imageLoader = ImageLoader.getInstance();
    String TAG = "SectionList";
    /**
     * Shared by every row. Each holder constructor replaces it, so setbookmarkStatus shows and
     * dismisses the dialog made by the most recently created holder.
     */
    ProgressDialog mProgress;
    private ArrayList<SingleItemModel> itemsList;
    private Context mContext;
    /**
     * token becomes the request header, and ecoid is the first argument of both bookmark calls.
     */
    private String section, econame, ecoid, userId, token;

    public SectionListDataAdapter(Context context, ArrayList<SingleItemModel> itemsList, String token, String econ, String ecoid, String userID) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.token = token;
        this.econame = econ;
        this.ecoid = ecoid;
        this.userId = userID;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null root means the layout params declared on the card's root element
        // are not applied.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_single_card, null);
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {
        SingleItemModel singleItem = itemsList.get(i);
        holder.tvTitle.setText(singleItem.getName());
        // The "year" view holds the item id, not a year. Both click handlers read the id back from
        // this text.
        holder.year.setText(singleItem.getId());
        holder.year_title.setText(singleItem.getYear());
        // "empty" here means no bookmark. Otherwise the text is the server bookmark id used when
        // the bookmark is removed.
        holder.bookarkid.setText(singleItem.getBookmark());
        holder.tvType.setText(singleItem.getType());
        holder.ssid.setText(String.valueOf(singleItem.getssid()));

        // The tag is set along with the icon because the bookmark click handler decides add or
        // remove from the tag, not from the icon.
        if (singleItem.getBookmark().equals("empty")) {
            holder.book_mark.setTag(R.string.inactive);
            holder.book_mark.setImageResource(R.mipmap.inactive_bookmark);
        } else {
            holder.book_mark.setTag(R.string.active);
            holder.book_mark.setImageResource(R.mipmap.active_bookmark);
        }
        // The badge is hidden for free content and shown otherwise.
        if (singleItem.isFreeContent()) {
            holder.ivPremium.setVisibility(View.GONE);
        } else {
            holder.ivPremium.setVisibility(View.VISIBLE);
            holder.ivPremium.bringToFront();
        }


        // "empty" is the marker for no image URL.
        if (!singleItem.getUrl().equals("empty")) {
            ImageViewAware imageAware = new ImageViewAware(holder.itemImage, false);
            imageLoader.displayImage(singleItem.getUrl(), imageAware);
        } else {
            // On a recycled holder, this cancels any load still pending for this ImageView and
            // clears the old picture, so an earlier item's image does not show here.
            imageLoader.cancelDisplayTask(holder.itemImage);
            holder.itemImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView tvTitle, year, year_title, tvType, ssid, bookarkid;
        protected ImageView itemImage, book_mark, ivPremium;


        public SingleItemRowHolder(View view) {
            super(view);

            this.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            this.year = (TextView) view.findViewById(R.id.Title_year);
            this.year_title = (TextView) view.findViewById(R.id.year);
            this.ssid = (TextView) view.findViewById(R.id.Title_ssid);
            this.tvType = (TextView) view.findViewById(R.id.tvtype);
            this.itemImage = (ImageView) view.findViewById(R.id.itemImage);
            this.book_mark = (ImageView) view.findViewById(R.id.bookmark);
            this.bookarkid = (TextView) view.findViewById(R.id.tvbookmarkID);
            this.ivPremium = (ImageView) view.findViewById(R.id.ivPremium);

            UtilDeclarartions.setFont(tvTitle, 4, mContext);
            UtilDeclarartions.setFont(year, 4, mContext);

            // Runs once per holder created and overwrites the adapter-wide mProgress field.
            mProgress = UtilDeclarartions.createProgressDialog(mContext);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UtilDeclarartions.isOnline(mContext)) {
                        // Logs the title as the event name and the item id held in the "year"
                        // view.
                        UtilDeclarartions.createFirebaseEvent(mContext, tvTitle.getText().toString(),year.getText().toString(),"");
                        // Details open in the program's detail screen (MainActivity's detail
                        // destination).
                        Bundle contentdetails = new Bundle();
                        // parseInt requires the bound id to be decimal digits. Any other text
                        // throws NumberFormatException inside the click handler.
                        contentdetails.putInt("video_id", Integer.parseInt(year.getText().toString()));
                        // A type of "asset" opens as "video", and any other value, including an
                        // empty one, opens as "series".
                        contentdetails.putString("type", ssid.getText().toString().equals("asset") ? "video" : "series");
                        UtilDeclarartions.openProgramScreen(mContext, R.id.detailFragment, contentdetails);

                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.toast_no_internet), Toast.LENGTH_LONG).show();
                    }
                }
            });

            book_mark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // R.string.inactive is boxed to an Integer both when it is stored as the tag
                    // and here, so equals compares the resource ids by value.
                    if ((book_mark.getTag()).equals(R.string.inactive)) {
                        // Only the exact text "asset" gives the asset type. Anything else is sent
                        // as "series".
                        if (ssid.getText().toString().equals("asset")) {
                            setbookmarkStatus("asset", year.getText().toString(), true, book_mark, bookarkid);
                        } else {
                            setbookmarkStatus("series", year.getText().toString(), true, book_mark, bookarkid);
                        }

                    } else {
                        if (ssid.getText().toString().equals("asset")) {
                            setbookmarkStatus("asset", year.getText().toString(), false, book_mark, bookarkid);
                        } else {
                            setbookmarkStatus("series", year.getText().toString(), false, book_mark, bookarkid);
                        }

                    }
                }
            });
        }
    }

    /**
     * Bookmarks or unbookmarks one item and updates the given icon and id view only when the
     * server confirms. For adding, id is the content id sent in the body. For removing, the
     * bookmark id already shown in bookmarkId is sent instead. The progress dialog is dismissed on
     * every callback path and on the offline path.
     */
    private void setbookmarkStatus(String type, String id, boolean isActive, final ImageView bookmark_image, final TextView bookmarkId) {
        mProgress.show();
        try {
            if (UtilDeclarartions.isOnline(mContext)) {
                Map<String, Object> call_params = new HashMap<String, Object>();
                call_params.put("contentId", id);
                call_params.put("type", type);


                // Every request built here carries the adapter's token under the header name
                // "token".
                Map<String, String> headermap = new HashMap<String, String>();
                headermap.put("token", token);

                final Retrofit retrofit;
                // A new Retrofit instance and client are built on each toggle, with the base URL
                // taken from UtilDeclarartions.GetRootPath.
                retrofit = new Retrofit.Builder()
                        .baseUrl(UtilDeclarartions.GetRootPath(mContext))
                        .client(ApiClient.get_HTTPClient(headermap))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                final RestfulServiceV2 restfulServiceV2;
                restfulServiceV2 = retrofit.create(RestfulServiceV2.class);
                if (isActive) {
                    Call<JsonObject> call = restfulServiceV2.postActiveBookmark(ecoid, call_params);
                    call.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            mProgress.dismiss();
                            // Only a 200 counts. Any other successful 2xx code leaves the card
                            // unchanged and shows no toast.
                            if (response.isSuccessful() && response.code() == 200) {
                                if (response.body() != null) {
                                    String bookmarkID;
                                    try {
                                        // The new bookmark id must be at body.bookmark._id. If
                                        // "bookmark" or "_id" is missing, the NullPointerException
                                        // is caught and the card stays inactive.
                                        bookmarkID = response.body().getAsJsonObject("bookmark").get("_id").getAsString();
                                        // The id is saved in the card so that a later remove
                                        // request can send it.
                                        bookmarkId.setText(bookmarkID);
                                        bookmark_image.setTag(R.string.active);
                                        bookmark_image.setImageResource(R.mipmap.active_bookmark);
                                    } catch (NullPointerException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, "Please try again", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // A network failure while adding dismisses the dialog and changes
                            // nothing, with no message.
                            mProgress.dismiss();
                        }
                    });
                } else {
                    // Sends the bookmark id currently shown in the card, not the content id.
                    Call<Void> call = restfulServiceV2.postInActiveBookmark(ecoid, bookmarkId.getText().toString());
                    call.enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            mProgress.dismiss();
                            // A 404 means the server no longer has this bookmark, so the row is
                            // reset like a successful removal.
                            if (!response.isSuccessful() && response.code() != 404) {
                                Toast.makeText(mContext, "Please try again", Toast.LENGTH_LONG).show();
                                return;
                            }
                            // This resets the card to the same state that binding an "empty"
                            // bookmark produces.
                            bookmarkId.setText("empty");
                            bookmark_image.setTag(R.string.inactive);
                            bookmark_image.setImageResource(R.mipmap.inactive_bookmark);
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            mProgress.dismiss();
                            Toast.makeText(mContext, "Please try again", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } else {
                // When offline, the dialog is dismissed at once and no request is made.
                mProgress.dismiss();
            }
        } catch (Exception e) {
            // Any exception thrown while building or enqueuing the request is swallowed here.
            e.getMessage();
        }
    }
}
