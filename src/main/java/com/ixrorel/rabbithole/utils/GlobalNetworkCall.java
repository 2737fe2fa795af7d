/*
 * Builds and sends requests to the app's backend with the Fast Android Networking library, reading
 * the access token, user, category and country from the SessionManager singleton.
 * fetchAddToFavourite and fetchDetailData only build an ANRequest and return it for the caller to
 * execute. The other methods execute at once and handle the string response in their own
 * callbacks. checkChannelType looks up a channel's player type, stores ids in the session and
 * opens HomeActivity in a matching mode. serverSocailRegistation saves the response and either
 * prompts for an update or reports success. getDetailsData forwards accepted responses to a
 * BaseEventListener. On a network error, code 422 shows the re-login dialog from ServerErrorDialog
 * and any other code shows a generic connection alert.
 */
package com.ixrorel.rabbithole.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.ixrorel.rabbithole.Activity.HomeActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalNetworkCall {
    boolean result = false;

    /**
     * @ AddToFavourite Api Call
     **/
    public ANRequest fetchAddToFavourite(int movieId, int code) {
        // The request is returned unsent, so nothing reaches the server until the caller executes
        // it, for example with getAsString; the ints are sent as string form fields through + "".
        String urls = Urls.add_to_favourte;
        return AndroidNetworking.post(urls)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addBodyParameter("video_id", movieId + "")
                .addBodyParameter("user_id", SessionManager.getInstance().getUserId())
                .addBodyParameter("code", code + "")
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build();
    }

    /**
     * @ SearchAdapter CheckChannelType Api Call
     **/
    public void checkChannelType(String channel_id, Context context) {
        // The category id is read before the request starts, so HomeActivity receives the value
        // the session held at call time even if it changes while the request is in flight.
        String cat_id = SessionManager.getInstance().getCatId();
        System.out.println("search adapter api calling -----" + channel_id);
        // Every request in this class uses the tag "test", so cancelling by that tag cancels all
        // of them at once.
        AndroidNetworking.get(Urls.getLiveChannelDetails)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addQueryParameter("channel_id", channel_id)
                .addQueryParameter("country", SessionManager.getInstance().getCountryId())
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("response -----" + response);
                        try {
                            // Expected shape: an "output" object holding a "current_channel" array
                            // whose first element has primary_source, secondery_source,
                            // player_type, name and description. Only index 0 is used. A missing
                            // key or an empty array throws JSONException, which is only printed,
                            // so nothing opens.
                            JSONObject jsonObj = new JSONObject(response);
                            JSONObject objectput = jsonObj.getJSONObject("output");
                            JSONArray arrayCurrantChannel = objectput.getJSONArray("current_channel");
                            JSONObject currantChannel_00 = arrayCurrantChannel.getJSONObject(0);
                            String primarySource = currantChannel_00.getString("primary_source");
                            String secondry_source = currantChannel_00.getString("secondery_source");
                            System.out.println("primary source " + primarySource);
                            String country = SessionManager.getInstance().getCountryId();
                            System.out.println("adapter country code " + country);

                            String playerType = currantChannel_00.getString("player_type");
                            System.out.println("player type " + playerType);
                            // The player type selects the "activity" extra: youtube gives
                            // youtube_channel, curl_token gives apple_channel and token gives
                            // live_channel. Any other value opens nothing. Each branch stores
                            // channel_id in the session as both the video id and the channel id,
                            // and stores cat_id again.
                            if (playerType.contentEquals("youtube")) {
                                System.out.println("bd condition");
                                Bundle extras = new Bundle();
                                extras.putString("cat_id", String.valueOf(cat_id));
                                extras.putString("video_id", String.valueOf(channel_id));
                                SessionManager.getInstance().setVideoId(String.valueOf(channel_id));
                                SessionManager.getInstance().setCatId(String.valueOf(cat_id));
                                SessionManager.getInstance().setChannelId(String.valueOf(channel_id));
                                extras.putString("activity", "youtube_channel");
                                Intent intent = new Intent(context, HomeActivity.class);
                                intent.putExtras(extras);
                                intent.addFlags(268435456);
                                context.startActivity(intent);

                            } else if (playerType.contentEquals("curl_token")) {
                                System.out.println("bd else if condition");
                                Bundle extras = new Bundle();
                                extras.putString("cat_id", String.valueOf(cat_id));
                                extras.putString("video_id", String.valueOf(channel_id));
                                SessionManager.getInstance().setVideoId(String.valueOf(channel_id));
                                SessionManager.getInstance().setChannelId(String.valueOf(channel_id));
                                SessionManager.getInstance().setCatId(String.valueOf(cat_id));
                                extras.putString("activity", "apple_channel");
                                Intent intent = new Intent(context, HomeActivity.class);
                                intent.putExtras(extras);
                                intent.addFlags(268435456);
                                context.startActivity(intent);
                            } else if (playerType.contentEquals("token")) {
                                System.out.println("bd else else condition");
                                Bundle extras = new Bundle();
                                extras.putString("cat_id", String.valueOf(cat_id));
                                extras.putString("video_id", String.valueOf(channel_id));
                                SessionManager.getInstance().setVideoId(String.valueOf(channel_id));
                                SessionManager.getInstance().setChannelId(String.valueOf(channel_id));
                                SessionManager.getInstance().setCatId(String.valueOf(cat_id));
                                extras.putString("activity", "live_channel");
                                Intent intent = new Intent(context, HomeActivity.class);
                                intent.putExtras(extras);
                                intent.addFlags(268435456);
                                context.startActivity(intent);
                            }

                            // These are read after navigation has already started, so a missing
                            // name or description only reaches the catch block and cannot stop
                            // HomeActivity from opening.
                            String title = currantChannel_00.getString("name");
                            System.out.println("title " + title);
                            String desc = currantChannel_00.getString("description");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        System.out.println("error  ----" + anError.getCause());
                        // A 422 response is treated as a credential problem and leads to logout
                        // and the login screen; every other error code gets the generic connection
                        // alert. context must be an Activity for either dialog to show.
                        if (anError.getErrorCode() == 422) {
                            new ServerErrorDialog().serverErrorDialog(context);
                        } else {
                            new AlertDialog.Builder(context)
                                    .setMessage("Some thing went wrong ! Please check your internet connection " )
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss())
                                    .show();
                        }
                    }
                });
    }

    /**
     * @ SereverSocailRegistation Api Call
     **/

    public void serverSocailRegistation(JSONObject data, BaseEventListener baseEventListener, Context context) {

        // The JSON body is posted without the x-access-token header that the other requests send.
        AndroidNetworking.post(Urls.getRegistation)
                .addJSONObjectBody(data)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The raw response is saved as home data before it is parsed, so a
                            // failed or malformed response still overwrites the saved value.
                            SessionManager.getInstance().setHomeData(response);
                            JSONObject object = new JSONObject(response);
                            // Only status "success" continues. Any other status, or JSON that
                            // fails to parse (caught silently below), calls no listener method, so
                            // the caller gets no callback at all.
                            if (object.getString("status").equals("success")) {
                                // Server version against installed versionCode: with server 12 and
                                // installed 10, the update dialog appears and onSuccess is not
                                // called; with 10 and 10, onSuccess(1, response) runs.
                                Integer appVersion = object.getInt("app_version");
                                Log.e("onResponse", "user_login onResponse app_version = " + appVersion);
                                PackageManager manager = context.getPackageManager();
                                try {
                                    PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                                    int appVersionCode = info.versionCode;
                                    String appVersionName = info.versionName;
                                    Log.e("onResponse", "user_login onResponse app_version (Global) = " + appVersion + ", appVersion = " + appVersionCode);
                                    if (appVersion > appVersionCode) {
                                        new android.app.AlertDialog.Builder(context)
                                                .setTitle("New Version Alert !")
                                                .setMessage("A new version is available. Press OK to download now.")
                                                .setCancelable(false)
                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        try {
                                                            // Tries the Play Store app through the market scheme
                                                            // first; if no activity can handle it,
                                                            // ActivityNotFoundException falls back to the web
                                                            // page for the same package id.
                                                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.ixrorel.rabbithole")));
                                                        } catch (ActivityNotFoundException anfe) {
                                                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.ixrorel.rabbithole")));
                                                        }
                                                    }
                                                })
                                                .show();
                                    } else {
                                        baseEventListener.onSuccess(1, response);
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 422) {
                            new ServerErrorDialog().serverErrorDialog(context);
                        } else {
                            new AlertDialog.Builder(context)
                                    .setMessage("Some thing went wrong ! Please check your internet connection " )
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss())
                                    .show();
                        }
                    }
                });
    }

    /**
     * @ GetLiveChannelDetails Api Call
     **/
    public void getDetailsData(Context context, BaseEventListener baseEventListener, HashMap map, String urls) {
        // Each entry of the map becomes a query parameter, and url is the full endpoint the caller
        // chooses.
        AndroidNetworking.get(urls)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addQueryParameter(map)
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("live channel api calling ----- 11  " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // Both "success" and "200" are accepted and reported as code 1; any
                            // other status calls neither callback, so the caller keeps waiting.
                            if (object.getString("status").contentEquals("success")) {
                                baseEventListener.onSuccess(1, response);
                            } else if (object.getString("status").contentEquals("200")) {
                                baseEventListener.onSuccess(1, response);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure is reported with code 0 and the exception message.
                            baseEventListener.onFailure(0, e.getMessage());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // The listener's onFailure runs before the dialog appears, so a caller
                        // that also shows a message will display it together with this dialog.
                        baseEventListener.onFailure(anError.getErrorCode(), anError.getMessage());
                        if (anError.getErrorCode() == 422) {
                            new ServerErrorDialog().serverErrorDialog(context);
                        } else {
                            new AlertDialog.Builder(context)
                                    .setMessage("Some thing went wrong ! Please check your internet connection " )
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss())
                                    .show();
                        }
                    }
                });
    }

    /**
     * @Detail Data Api Call
     **/
    public ANRequest fetchDetailData(Context context, BaseEventListener baseEventListener, HashMap map, String urls) {
        // Builds the same GET as getDetailsData but returns it unsent, so the caller supplies its
        // own response handling and none of the status checks or dialogs above apply.
        return AndroidNetworking.get(urls)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addQueryParameter(map)
                .setTag("test")
                .setPriority(Priority.LOW)
                .build();
    }

}
