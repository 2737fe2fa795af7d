/*
 * Shows a list of MyListModel entries as rows with an image, title, description and a bookmark
 * icon that adds or removes a server bookmark when tapped. onBindViewHolder fills each row and
 * stores the content id, type and bookmark id in hidden TextViews. The bookmark click handler and
 * setbookmarkStatus read those TextViews back, and the server's reply rewrites them. The shared
 * mProgress dialog is created in the ViewHolder constructor, so a holder must exist before
 * setbookmarkStatus runs; every bookmark tap comes from a holder, so this holds. Tapping the row
 * itself logs an event and opens the detail screen.
 */
package com.ixrorel.rabbithole.view.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.RabbitHole;
import com.ixrorel.rabbithole.model.MyListModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.service.ApiClient;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ViewHolder> {

public static String TAG = "NotificationAdapter";
private List<MyListModel> myListModels;
private Activity context;
private String token;
private String userId;
/**
 * Universal Image Loader singleton, shared by every row of this adapter.
 */
ImageLoader imageLoader = ImageLoader.getInstance();


/**
 * ecoid is the first argument of both the add and the remove bookmark requests.
 */
private String econame, ecoid;
private String section;
/**
 * Reassigned in every ViewHolder constructor, so it holds the dialog built for the most recently
 * created holder; setbookmarkStatus shows it and each response path dismisses it.
 */
ProgressDialog mProgress;

public MyListAdapter(List<MyListModel> myListModels, Activity context, String econame, String ecoid, String userId, String token) {
    super();
    this.myListModels = myListModels;
    this.context = context;
    this.token = token;
    this.econame = econame;
    this.ecoid = ecoid;
    this.userId = userId;

}


@Override
public int getItemCount() {
    return myListModels.size();
}

@Override
public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself; the layout is the same
    // one NotificationAdapter inflates.
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_inflate_notifications, parent, false);
    final ViewHolder viewHolder = new ViewHolder(v);
    return viewHolder;

}

@SuppressWarnings("deprecation")
@Override
public void onBindViewHolder(final ViewHolder holder, int position) {
    final MyListModel listModel = myListModels.get(position);
    holder.title.setText(listModel.getTitle());
    holder.description.setText(listModel.getDescription());
    // The genery view holds the content id, which the row click parses back as an int.
    holder.genery.setText(listModel.getId());
    holder.type.setText(listModel.getType());
    // Holds either the server bookmark id or the literal "empty"; a later remove request sends
    // this text as the bookmark id.
    holder.bookmarkid.setText(listModel.getb_Id());
    // Clearing the background and tagging the view with this model stop a recycled row from
    // keeping the previous row's image.
    holder.imageView.setBackgroundDrawable(null);
    holder.imageView.setTag(listModel);
    imageLoader.loadImage(listModel.getImage(), new SimpleImageLoadingListener() {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            super.onLoadingComplete(imageUri, view, loadedImage);
            // The identity check drops the bitmap if the holder was rebound to another model
            // before loading finished.
            if (holder.imageView.getTag() == listModel) {
                holder.imageView.setBackgroundDrawable(new BitmapDrawable(loadedImage));
            }
        }
    });
    // The tag holds the current bookmark state of the row
    if (listModel.getb_Id().equals("empty")) {
        holder.book_mark.setTag(R.string.inactive);
        holder.book_mark.setImageResource(R.mipmap.inactive_bookmark);
    } else {
        holder.book_mark.setTag(R.string.active);
        holder.book_mark.setImageResource(R.mipmap.active_bookmark);
    }
    holder.book_mark.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is a boxed R.string id, so equals compares the integer values set at bind
            // time or by a server response.
            if (holder.book_mark.getTag().equals(R.string.inactive)) {
                // Only the exact text "asset" sends type asset; any other text, including empty,
                // sends series.
                if (holder.type.getText().toString().equals("asset")) {
                    setbookmarkStatus("asset", listModel.getId(), true, holder.book_mark, holder.bookmarkid);
                } else {
                    setbookmarkStatus("series", listModel.getId(), true, holder.book_mark, holder.bookmarkid);
                }
            } else {
                if (holder.type.getText().toString().equals("asset")) {
                    setbookmarkStatus("asset", listModel.getId(), false, holder.book_mark, holder.bookmarkid);
                } else {
                    setbookmarkStatus("series", listModel.getId(), false, holder.book_mark, holder.bookmarkid);
                }
            }
        }
    });
}

private void setbookmarkStatus(String type, String id, final boolean active, final ImageView bookmark_image, final TextView bookmarkId) {
    // The dialog is shown before the connectivity check, so the offline branch below dismisses it
    // again.
    mProgress.show();
    try {
        if (UtilDeclarartions.isOnline(context)) {
            Map<String, Object> map = new HashMap<>();
            map.put("contentId", id);
            map.put("type", type);

            Map<String, String> headermap = new HashMap<>();
            headermap.put("token", token);
            // A new Retrofit instance is built on every tap, with the session token sent as a
            // "token" header.
            Retrofit retrofit =
                    new Retrofit.Builder()
                            .baseUrl(UtilDeclarartions.GetRootPath(context))
                            .client(ApiClient.get_HTTPClient(headermap))
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
            RestfulServiceV2 restfulServiceV2 = retrofit.create(RestfulServiceV2.class);
            if (active) {
                Call<JsonObject> call = restfulServiceV2.postActiveBookmark(ecoid, map);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        mProgress.dismiss();
                        // Only code 200 counts as added; the id comes from body.bookmark._id, e.g.
                        // {"bookmark":{"_id":"abc"}} stores abc in the row so the next tap can
                        // remove it.
                        if (response.isSuccessful() && response.code() == 200) {
                            if (response.body() != null) {
                                try {
                                    String bookmarkID = response.body().getAsJsonObject("bookmark").get("_id").getAsString();
                                    bookmarkId.setText(bookmarkID);
                                    bookmark_image.setTag(R.string.active);
                                    bookmark_image.setImageResource(R.mipmap.active_bookmark);
                                } catch (NullPointerException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                // The error body is parsed as JSON and its "msg" field is shown as
                                // a toast.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Toast.makeText(context, jObjError.getString("msg"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // On a network failure only the dialog is dismissed; the row keeps its
                        // state and no message is shown.
                        mProgress.dismiss();
                    }
                });
            } else {
                // The removal sends the bookmark id currently shown in the row, not the content
                // id.
                Call<Void> call = restfulServiceV2.postInActiveBookmark(ecoid, bookmarkId.getText().toString());
                call.enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // A successful response, or a 404 (the server no longer has this
                        // bookmark), resets the row to unbookmarked and sets isBookmarked on the
                        // application; other errors leave the row as it is.
                        mProgress.dismiss();
                        if (response.isSuccessful() || response.code() == 404) {
                            bookmarkId.setText("empty");
                            bookmark_image.setTag(R.string.inactive);
                            bookmark_image.setImageResource(R.mipmap.inactive_bookmark);
                            ((RabbitHole) context.getApplication()).isBookmarked = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        mProgress.dismiss();
                        Toast.makeText(context, "Please try again", Toast.LENGTH_LONG).show();
                    }
                });
            }
        } else {
            mProgress.dismiss();
        }
    } catch (Exception e) {
        // An exception thrown while building or enqueuing the request is caught here and its
        // message is not used.
        e.getMessage();
    }
}


/**
 * Inner (non-static) class, so it can read the adapter's context and assign its mProgress.
 */
class ViewHolder extends RecyclerView.ViewHolder {
    private TextView title, genery, description, type, bookmarkid;
    private ImageView imageView, book_mark;

    public ViewHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.tvtitile);
        this.genery = (TextView) itemView.findViewById(R.id.genery);
        this.bookmarkid = (TextView) itemView.findViewById(R.id.tv_bookmarkId);
        this.book_mark = (ImageView) itemView.findViewById(R.id.bookmark);
        this.description = (TextView) itemView.findViewById(R.id.tvdescription);
        this.type = (TextView) itemView.findViewById(R.id.tvtype);
        this.imageView = (ImageView) itemView.findViewById(R.id.img_notification);
        UtilDeclarartions.setFont(title, 5, context);
        UtilDeclarartions.setFont(description, 4, context);
        // Overwrites the adapter-wide dialog each time a new holder is created.
        mProgress = UtilDeclarartions.createProgressDialog(context);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilDeclarartions.createFirebaseEvent(context, title.getText().toString(), genery.getText().toString(), "");
                // Details open in the program's detail screen (MainActivity's detail destination).
                Bundle contentdetails = new Bundle();
                // The id must be a decimal integer string, e.g. "42"; otherwise parseInt throws
                // inside the click.
                contentdetails.putInt("video_id", Integer.parseInt(genery.getText().toString()));
                // "asset" maps to "video" for the detail screen; every other type becomes
                // "series".
                contentdetails.putString("type", type.getText().toString().equals("asset") ? "video" : "series");
                UtilDeclarartions.openProgramScreen(context, R.id.detailFragment, contentdetails);
            }
        });
    }
}
}
