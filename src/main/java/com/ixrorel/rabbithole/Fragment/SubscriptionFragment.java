/*
 * Lists subscription packages fetched from the server and records a purchase against the session
 * user. onCreateView reads the channel_name argument, binds the RecyclerView to a shared list, and
 * calls internetCheck, which leads to getPackageInfo filling that list. A MessageEvent delivered
 * through EventBus while the fragment is started computes UTC start and end dates, stores them in
 * SessionManager, builds a transaction id and posts a pending record. getIpnStatusCheck queries
 * that transaction's status and either refreshes the cached subscription or falls back to posting
 * the record through an insert or update request. Every success dialog leads to a fragment chosen
 * by channel_name.
 */
package com.ixrorel.rabbithole.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.ixrorel.rabbithole.Adapter.SubscriptionAdapter;
import com.ixrorel.rabbithole.Model.SubscriptionModel;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.Constants;
import com.ixrorel.rabbithole.Utils.MessageEvent;
import com.ixrorel.rabbithole.Utils.ServerErrorDialog;
import com.ixrorel.rabbithole.Utils.SessionManager;
import com.ixrorel.rabbithole.Utils.Urls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the package list, the destination key and the Context as fields so the asynchronous
 * network callbacks below can reach them after the calling method has returned.
 */
public class SubscriptionFragment extends Fragment {
    /**
     * The single list instance the adapter reads from; getPackageInfo appends to it in place, so
     * the adapter only needs notifyDataSetChanged rather than a new list.
     */
    List<SubscriptionModel> subscriptionModelList;

    SubscriptionAdapter subscriptionAdapter;
    RecyclerView subscription_RecyclerView;
    /**
     * Shown from getPackageInfo and getIpnStatusCheck only when a request fails with HTTP code
     * 422; other failures get a generic alert instead.
     */
    ServerErrorDialog serverErrorDialog;

    private String TAG;

    /**
     * Assigned only when getActivity() is non-null in onCreateView; the Toast in
     * updateTransectionInfo's non-success branch uses it.
     */
    Context mContext;
    /**
     * Key that picks which fragment replaces this one after a successful transaction; "vhod" and
     * any unrecognised value lead to DetailsFragment, so both behave the same.
     */
    String channel_name;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);
        subscription_RecyclerView = view.findViewById(R.id.subcription_recyclerview);

        System.out.println("subscription fragment");
        // A fresh list on every onCreateView, paired with a fresh adapter below and a fresh fetch
        // from internetCheck, so a recreated view starts empty instead of holding the earlier
        // rows.
        subscriptionModelList = new ArrayList<>();

        serverErrorDialog = new ServerErrorDialog();


        // Arguments are optional; without them the fragment falls back to the default key below.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // getString returns null when the bundle exists but lacks "channel_name"; channel_name
            // is later used with contentEquals, which needs a non-null value.
            channel_name = bundle.getString("channel_name");
        }
        else {
            // Default key used when no arguments were supplied; it routes to DetailsFragment after
            // a successful transaction.
            channel_name ="vhod";

        }



        System.out.println("channel name subscription fragment "+channel_name);


        if (getActivity() != null) {
            mContext = getActivity();
            System.out.println("activity not null");
        }
        else {
            System.out.println("activity  null");
        }

        // The adapter is built around the same list reference created above, so it must come after
        // that list is created.
        subscriptionAdapter = new SubscriptionAdapter(getContext(), subscriptionModelList);

        subscription_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        subscription_RecyclerView.setItemAnimator(new DefaultItemAnimator());
        subscription_RecyclerView.setAdapter(subscriptionAdapter);
        // Runs after the adapter is attached because a successful package fetch ends with
        // subscriptionAdapter.notifyDataSetChanged().
        internetCheck();


        return view;
    }


    // check internet connection
    public void internetCheck() {
        // Only a null active NetworkInfo counts as offline; in that case a non-cancelable dialog
        // offers a retry or closing the host activity, otherwise the package list is requested.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {


            // setCancelable(false) forces the user to pick one of the two buttons, so the screen
            // is never left without either a retry or an exit.
            new AlertDialog.Builder(getActivity())
                    .setTitle("Internet Not Found")
                    .setCancelable(false)
                    .setPositiveButton("Try Now", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retrying simply re-enters this method; if the network is still
                            // absent a new dialog is shown, so the user can loop until a network
                            // appears.
                            internetCheck();
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel finishes the whole host activity, not just this fragment.
                    getActivity().finish();
                }
            }).show();
        } else {
            // The package list is fetched only once a network is present.
            getPackageInfo();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and undone in onStop, so MessageEvents reach
        // onMessageEvent only while the fragment is started; EventBus throws if a subscriber is
        // registered twice, which this pairing avoids.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the SessionManager writes and
     * network calls start from the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        String package_id = event.package_id;
        String package_name = event.package_name;
        // Double.parseDouble throws NumberFormatException for a null or non-numeric bdt_price, and
        // nothing in this handler catches it, so the event handling stops here.
        System.out.println("price " + Double.parseDouble(event.bdt_price));
        // The value is later turned back into text with ""+bdt_price, so a price of "100" reaches
        // the pending record as "100.0".
        double bdt_price = Double.parseDouble(event.bdt_price);
        String days = event.days;


        String currency = event.currency;
        System.out.println("currency---- " + currency);

        Date date = new Date();
        // The same UTC formatter is used for both start and end dates, so both strings share the
        // pattern "yyyy-MM-dd HH:mm:ss" and the UTC zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        System.out.println("UTC Time is: " + simpleDateFormat.format(date));


        String dates = simpleDateFormat.format(date);
        // The start date must be stored before subsInfoUpdateBeforeSSLCommerz runs, because that
        // method reads it back from SessionManager rather than taking it as a parameter.
        SessionManager.getInstance().setStartSubscriptionDate(dates);


        // The calendar starts at the current instant in the default zone and adds the package
        // length in days; Integer.parseInt throws on a non-integer days string. With days "30" the
        // end is 30 calendar days after now, then formatted in UTC like the start.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(days));
        Date currentDatePlusOne = calendar.getTime();

        String end_date = simpleDateFormat.format(currentDatePlusOne);


        // Stored before the pending record is built for the same reason as the start date; the
        // update and insert methods also read both dates from SessionManager later.
        SessionManager.getInstance().setEndSubscriptionDate(end_date);

        System.out.println("Date after Addition: " + end_date);



        System.out.println("subscriptiondate " + SessionManager.getInstance().getStartSubscriptionDate()
                + SessionManager.getInstance().getEndSubscriptionDate());


        // Builds an id from the current millisecond time, the session user id and a fixed suffix;
        // for time 12345 and user id "42" it is "12345_42_sslc". The same string goes into the
        // pending record and into sendMoneyBySSLComoerz.
        String transId = System.currentTimeMillis() + "_" + SessionManager.getInstance().getUserId() + "_sslc";



        // The pending record is sent first; a JSONException while building its body is caught here
        // so the call below still runs.
        try{
            // The request inside is asynchronous, so the next call starts without waiting for the
            // server to accept the pending record.
            subsInfoUpdateBeforeSSLCommerz(package_id,package_name,""+bdt_price,transId,days);
        }catch (JSONException e){
            e.printStackTrace();
        }

        // Receives the transId built above together with the package details from the event.
        sendMoneyBySSLComoerz(package_id, package_name, bdt_price, days, currency,transId);


    }

    /**
     * Requests the package list with the session token header; on a "success" status each element
     * of "output" becomes one SubscriptionModel appended to the shared list, and the adapter is
     * told once at the end. Any other status leaves the list untouched.
     */
    public void getPackageInfo() {
        AndroidNetworking.get(Urls.getPackageInfo)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("response " + response);
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when "status" is absent, which skips
                            // the list update and lands in the catch below.
                            String status = jsonObject.getString("status");
                            // contentEquals is an exact, case-sensitive match, so "Success" would
                            // be treated as a failure.
                            if (status.contentEquals("success")) {

                                JSONArray jsonArray = jsonObject.getJSONArray("output");

                                // Entries are appended, not replaced; the list is empty at this
                                // point only because onCreateView created a new one just before
                                // the fetch.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    SubscriptionModel subscriptionModel = new SubscriptionModel();
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    // Each getString throws if its key is missing; models added
                                    // before the failing element stay in the list, but
                                    // notifyDataSetChanged below is then skipped, so the view is
                                    // not told about them.
                                    subscriptionModel.setPackage_id(jsonObject1.getString("id"));
                                    subscriptionModel.setPackage_name(jsonObject1.getString("package_name"));
                                    subscriptionModel.setAmount_bdt(jsonObject1.getString("amount"));
                                    // The model's setter is named setCourency; the JSON key read
                                    // is "currency".
                                    subscriptionModel.setCourency(jsonObject1.getString("currency"));
                                    System.out.println("subscription " + subscriptionModel.getPackage_name());

                                    subscriptionModel.setDays(jsonObject1.getString("duration"));
                                    subscriptionModelList.add(subscriptionModel);
                                }

                                System.out.println("subscription " + subscriptionAdapter);

                                // One notification after the loop refreshes every row at once
                                // rather than one per item.
                                subscriptionAdapter.notifyDataSetChanged();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            System.out.println("error " + e.getMessage());
                        }

                    }

                    @Override
                    public void onError(ANError anError) {

                        // HTTP 422 is treated separately and handed to ServerErrorDialog; every
                        // other failure code, including network errors, falls through to the
                        // generic alert.
                        if (anError.getErrorCode() == 422) {
                            serverErrorDialog.serverErrorDialog(getActivity());
                        }


                        else {
                            // Constants.enableTouchMode is called with the activity before the
                            // non-cancelable alert is shown.
                            Constants.enableTouchMode(getActivity());
                            new AlertDialog.Builder(getActivity())
                                    .setMessage("Some thing went wrong ! Please check your internet connection ")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", (dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .show();
                        }


                    }
                });
    }


    /**
     * Only forwards to the superclass; mContext is set in onCreateView instead.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    /**
     * Called from onMessageEvent right after the pending record request is queued, with the same
     * transId; it reads the session phone and address.
     */
    public void sendMoneyBySSLComoerz(String package_id, String package_name,
                                      double bdt_price, String days, String currency,String transId) {


        System.out.println("ssl price 1" + bdt_price);
        String phone = SessionManager.getInstance().getPhone();
        String address = SessionManager.getInstance().getAddress();


        // length() on a null phone or address would throw here, so SessionManager must supply
        // non-null strings.
        if (phone.length() >= 2) {
            phone = SessionManager.getInstance().getPhone();
        }

        if (address.length() >= 2) {
            address = SessionManager.getInstance().getAddress();
        }
    }

    /**
     * Posts the subscription and transaction record as a new entry; getIpnStatusCheck uses it when
     * SessionManager's subscription flag is false. The body has the shape
     * {"parent":{"user_subscription":{...},"transaction_history":{...}}}. Each part is built in
     * its own try block, so a JSONException leaves that part partly filled while the request is
     * still sent.
     */
    public void updateTransectionInfo(String card_no, String tran_date,
                                      String currency, String tran_id, String package_id,
                                      String package_name, String ssl_amount, String days,
                                      String card_type, String bank_tran_id) {
        JSONObject userSubscription = new JSONObject();

        try {

            userSubscription.put("user_id", SessionManager.getInstance().getUserId());
            userSubscription.put("email", SessionManager.getInstance().getEmail());
            userSubscription.put("subscribed", "yes");
            userSubscription.put("package_id", package_id);
            userSubscription.put("duration", days);

            // Last and total payment are both set to this one amount, so the record reflects a
            // single payment.
            userSubscription.put("last_payment_bdt", ssl_amount);
            userSubscription.put("total_payment_bdt", ssl_amount);
            // Start and end dates come from SessionManager, where onMessageEvent stored them, not
            // from the parameters.
            userSubscription.put("start_subscription", SessionManager.getInstance().getStartSubscriptionDate());
            userSubscription.put("end_subscription", SessionManager.getInstance().getEndSubscriptionDate());

        } catch (JSONException e) {
            e.printStackTrace();
        }




        JSONObject transactionHistory = new JSONObject();

        try {
            transactionHistory.put("user_id", SessionManager.getInstance().getUserId());
            transactionHistory.put("email", SessionManager.getInstance().getEmail());
            transactionHistory.put("status", "success");

            transactionHistory.put("tran_id", tran_id);
            transactionHistory.put("package_id", package_id);
            transactionHistory.put("amount", ssl_amount);
            transactionHistory.put("card_no", card_no);
            transactionHistory.put("tran_date", tran_date);
            // The transaction currency is written as the literal "BDT".
            transactionHistory.put("currency", "BDT");
            // A second put with the same key replaces the first, so the object holds one tran_id.
            transactionHistory.put("tran_id", tran_id);
            transactionHistory.put("bank_tran_id", bank_tran_id);

            transactionHistory.put("card_type", card_type);


        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject parent = new JSONObject();


        try {
            System.out.println("user " + userSubscription);
            System.out.println("trans  " + transactionHistory);
            parent.put("user_subscription", userSubscription);
            parent.put("transaction_history", transactionHistory);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Outer wrapper; for a user id "42" the posted body begins
        // {"parent":{"user_subscription":{"user_id":"42",...}.
        JSONObject object = new JSONObject();

        try {
            System.out.println("parent  " + parent);
            object.put("parent", parent);
            System.out.println("main " + object);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Sent with the token header at MEDIUM priority; the response arrives on a callback after
        // this method has returned.
        AndroidNetworking.post(Urls.trancsectionSuccessfulAfterServerUpdate)
                .addJSONObjectBody(object)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("object " + response);

                        System.out.println("insert result " + response);


                        // The cached subscription is refreshed for every response, before its
                        // status is even read, so it also runs when the server reports a failure
                        // or returns unparsable text.
                        updateRedisInfo();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            System.out.println("new subscription " + response);

                            String status = jsonObject.getString("status");
                            // Only an exact "success" shows the dialog; any other status ends in a
                            // Toast through mContext.
                            if (status.contentEquals("success")) {


                                // The dialog keeps the default cancelable setting, so closing it
                                // without pressing Ok leaves the user on this fragment with no
                                // navigation.
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("Your Transection Successfully Complete")
                                        .setPositiveButton("Ok ", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {


                                                // Routing by channel_name: "youtubechannel" opens
                                                // CustomYoutubeFragment, "livechannel"
                                                // LiveChannelFragment, "applechannel"
                                                // LiveChannelAppleFragment, and "vhod" or anything
                                                // else DetailsFragment. Each branch replaces the
                                                // content of R.id.frameContainer without
                                                // addToBackStack, so Back does not return to this
                                                // screen.
                                                if (channel_name.contentEquals("vhod")) {

                                                    final DetailsFragment youtubeSearch = new DetailsFragment();
                                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                                                            .beginTransaction();
                                                    fragmentTransaction.replace(R.id.frameContainer, youtubeSearch);
                                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                    fragmentTransaction.commit();
                                                    dialog.dismiss();


                                                } else if (channel_name.contentEquals("youtubechannel")) {

                                                    final CustomYoutubeFragment youtubeSearch = new CustomYoutubeFragment();
                                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                                                            .beginTransaction();
                                                    fragmentTransaction.replace(R.id.frameContainer, youtubeSearch);
                                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                    fragmentTransaction.commit();
                                                    dialog.dismiss();
                                                } else if (channel_name.contentEquals("livechannel")) {

                                                    final LiveChannelFragment youtubeSearch = new LiveChannelFragment();
                                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                                                            .beginTransaction();
                                                    fragmentTransaction.replace(R.id.frameContainer, youtubeSearch);
                                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                    fragmentTransaction.commit();
                                                    dialog.dismiss();


                                                } else if (channel_name.contentEquals("applechannel")) {

                                                    final LiveChannelAppleFragment youtubeSearch = new LiveChannelAppleFragment();
                                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                                                            .beginTransaction();
                                                    fragmentTransaction.replace(R.id.frameContainer, youtubeSearch);
                                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                    fragmentTransaction.commit();
                                                    dialog.dismiss();

                                                }

                                                else {
                                                    final DetailsFragment youtubeSearch = new DetailsFragment();
                                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                                                            .beginTransaction();
                                                    fragmentTransaction.replace(R.id.frameContainer, youtubeSearch);
                                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                    fragmentTransaction.commit();
                                                    dialog.dismiss();

                                                }
                                            }
                                        }).show();


                            } else {

                                System.out.println("Internal Servar Error");

                                Toast.makeText(mContext, "Internal Servar Error", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(ANError anError) {

                        // Failures are only printed; the user sees no dialog, and updateRedisInfo
                        // is not called on this path.
                        System.out.println("insert result " + anError.getMessage() + anError.getErrorCode() + anError.getResponse());

                    }
                });

    }


    /**
     * Updates the user's existing subscription instead of adding one; getIpnStatusCheck uses it
     * when SessionManager's subscription flag is true. The subscription fields go under
     * "updateKeys" and the match condition under "filterKeys", both inside "user_subscription",
     * next to a full "transaction_history" object.
     */
    public void updateTransectionInfoOnlyUserSubscription(String card_no, String tran_date,
                                                          String currency, String tran_id, String package_id,
                                                          String package_name, String ssl_amount, String days,
                                                          String card_type, String bank_tran_id) {
        JSONObject userSubscription = new JSONObject();

        try {

            userSubscription.put("user_id", SessionManager.getInstance().getUserId());
            userSubscription.put("email", SessionManager.getInstance().getEmail());
            userSubscription.put("subscribed", "yes");
            userSubscription.put("package_id", package_id);
            userSubscription.put("duration", days);

            userSubscription.put("last_payment_bdt", ssl_amount);
            userSubscription.put("total_payment_bdt", ssl_amount);
            userSubscription.put("start_subscription", SessionManager.getInstance().getStartSubscriptionDate());
            userSubscription.put("end_subscription", SessionManager.getInstance().getEndSubscriptionDate());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The record to update is matched by the session user id alone; an example filter is
        // {"user_id":"42"}.
        JSONObject filterKeys = new JSONObject();
        try {
            filterKeys.put("user_id", SessionManager.getInstance().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject transactionHistory = new JSONObject();

        try {
            transactionHistory.put("user_id", SessionManager.getInstance().getUserId());
            transactionHistory.put("email", SessionManager.getInstance().getEmail());
            transactionHistory.put("status", "success");

            transactionHistory.put("tran_id", tran_id);
            transactionHistory.put("package_id", package_id);
            transactionHistory.put("amount", ssl_amount);

            // Unlike the insert path, the currency here comes from the caller's parameter.
            transactionHistory.put("currency", currency);
            transactionHistory.put("card_no", card_no);
            transactionHistory.put("tran_date", tran_date);
            transactionHistory.put("currency", currency);
            transactionHistory.put("tran_id", tran_id);
            transactionHistory.put("bank_tran_id", bank_tran_id);

            transactionHistory.put("card_type", card_type);


        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONObject sub_info_Object = new JSONObject();
        try {
            // Example user_subscription value:
            // {"updateKeys":{"user_id":"42","subscribed":"yes",...},"filterKeys":{"user_id":"42"}}.
            sub_info_Object.put("updateKeys", userSubscription);
            sub_info_Object.put("filterKeys", filterKeys);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Final body shape:
        // {"parent":{"user_subscription":{"updateKeys":...,"filterKeys":...},"transaction_history":{...}}}.
        JSONObject mainObject = new JSONObject();

        JSONObject parent = new JSONObject();


        try {
            parent.put("user_subscription", sub_info_Object);
            parent.put("transaction_history", transactionHistory);


        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            mainObject.put("parent", parent);
            System.out.println("parent  " + mainObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent with the token header at MEDIUM priority to the update endpoint rather than the
        // insert one.
        AndroidNetworking.post(Urls.updateUerSubcription)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addJSONObjectBody(mainObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("Update  tra" + response);
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            System.out.println("update response " + response);

                            String status = jsonObject.getString("status");
                            if (status.contentEquals("success")) {
                                System.out.println("response updateUerSubcription " + response);




                                // Here the cache refresh runs only after an exact "success"
                                // status, unlike the insert path, which refreshes on every
                                // response.
                                updateRedisInfo();




                                // Same dialog and routing as the insert path: Ok replaces this
                                // fragment according to channel_name, and dismissing the dialog
                                // otherwise does nothing.
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("Your Transection Successfully Complete")
                                        .setPositiveButton("Ok ", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                if (channel_name.contentEquals("vhod")) {

                                                    final DetailsFragment youtubeSearch = new DetailsFragment();
                                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                                                            .beginTransaction();
                                                    fragmentTransaction.replace(R.id.frameContainer, youtubeSearch);
                                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                    fragmentTransaction.commit();
                                                    dialog.dismiss();


                                                } else if (channel_name.contentEquals("youtubechannel")) {

                                                    final CustomYoutubeFragment youtubeSearch = new CustomYoutubeFragment();
                                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                                                            .beginTransaction();
                                                    fragmentTransaction.replace(R.id.frameContainer, youtubeSearch);
                                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                    fragmentTransaction.commit();
                                                    dialog.dismiss();
                                                } else if (channel_name.contentEquals("livechannel")) {

                                                    final LiveChannelFragment youtubeSearch = new LiveChannelFragment();
                                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                                                            .beginTransaction();
                                                    fragmentTransaction.replace(R.id.frameContainer, youtubeSearch);
                                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                    fragmentTransaction.commit();
                                                    dialog.dismiss();


                                                } else if (channel_name.contentEquals("applechannel")) {

                                                    final LiveChannelAppleFragment youtubeSearch = new LiveChannelAppleFragment();
                                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                                                            .beginTransaction();
                                                    fragmentTransaction.replace(R.id.frameContainer, youtubeSearch);
                                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                    fragmentTransaction.commit();
                                                    dialog.dismiss();

                                                }


                                                else {
                                                    final DetailsFragment youtubeSearch = new DetailsFragment();
                                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                                                            .beginTransaction();
                                                    fragmentTransaction.replace(R.id.frameContainer, youtubeSearch);
                                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                    fragmentTransaction.commit();
                                                    dialog.dismiss();

                                                }
                                            }
                                        }).show();
                            } else {
                                // A non-success status is only logged; no dialog or Toast is
                                // shown.
                                System.out.println("user subscription error " + response);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        System.out.println("object " + mainObject);

                    }

                    @Override
                    public void onError(ANError anError) {

                        // Network or HTTP failures are only printed.
                        System.out.println("insert result 1 " + anError.getMessage());

                    }
                });

    }

    /**
     * Fetches the user's current subscription data with the token header and a userId query
     * parameter. On an exact "success" status it stores the "output" array as JSON text and sets
     * the subscription flag that getIpnStatusCheck reads to choose between updating and inserting.
     * Any other status, a parse error or a request failure leaves both session values unchanged.
     */
    public void updateRedisInfo() {
        System.out.println("redis api calling ");
        AndroidNetworking.get(Urls.redisDataUpdateAfterInsertion)
                .addHeaders("x-access-token", SessionManager.getInstance().getToken())
                .addQueryParameter("userId",SessionManager.getInstance().getUserId())
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("redis response "+response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing "status" or "output" key throws into the catch below, so
                            // neither session value is written.
                            String status = jsonObject.getString("status");
                            if (status.contentEquals("success")) {
                                System.out.println("redis respons" + response);


                                JSONArray jsonArray = jsonObject.getJSONArray("output");

                                // toString stores compact JSON text, for example
                                // [{"package_id":"3"}], which can be parsed back into an array
                                // later.
                                SessionManager.getInstance().setSubscriptionInfo(jsonArray.toString());
                                // Set only after a successful fetch, so once true it routes later
                                // getIpnStatusCheck fallbacks to
                                // updateTransectionInfoOnlyUserSubscription.
                                SessionManager.getInstance().setSubscriptionValue(true);



                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {

                        System.out.println("redis error "+anError.getMessage());
                    }
                });

    }


    /**
     * Posts the purchase as a pending record before payment. The body is
     * {"subUserData":{"sub_user_data":{...},"trans_status":{"database_order_status":"Pending"},"token":...,"transId":...}}.
     * JSONException from any put is passed to the caller, which catches it; the server response is
     * only logged.
     */
    public void subsInfoUpdateBeforeSSLCommerz(String package_id,String package_name,String price,String transId,String days) throws JSONException{
        JSONObject userSubscription = new JSONObject();
        userSubscription.put("user_id", SessionManager.getInstance().getUserId());
        userSubscription.put("email", SessionManager.getInstance().getEmail());
        userSubscription.put("subscribed", "yes");
        userSubscription.put("package_id", package_id);
        // Duration is sent as a JSON number here, while the insert and update builders send it as
        // the original string; "30" becomes 30. A non-integer string throws NumberFormatException,
        // which the caller's JSONException catch does not handle.
        userSubscription.put("duration", Integer.parseInt(days));

        // price arrives as text built from a double, so a package price of 100 is stored as
        // "100.0" in both payment fields.
        userSubscription.put("last_payment_bdt", price);
        userSubscription.put("total_payment_bdt", price);
        // Reads the dates onMessageEvent stored just before calling this method.
        userSubscription.put("start_subscription", SessionManager.getInstance().getStartSubscriptionDate());
        userSubscription.put("end_subscription", SessionManager.getInstance().getEndSubscriptionDate());


        JSONObject mainObject = new JSONObject();
        mainObject.put("sub_user_data",userSubscription);


        JSONObject transStatus = new JSONObject();
        transStatus.put("database_order_status","Pending");

        JSONObject subUserDataObject = new JSONObject();
        subUserDataObject.put("sub_user_data", userSubscription);
        subUserDataObject.put("trans_status", transStatus);
        // The session token travels both in the x-access-token header and inside the body, next to
        // the transId that later status checks query by.
        subUserDataObject.put("token",SessionManager.getInstance().getToken());
        subUserDataObject.put("transId",transId);



        JSONObject jsonObject = new JSONObject();
        jsonObject.put("subUserData",subUserDataObject);



        System.out.println("main object "+jsonObject);

        // Asynchronous; onMessageEvent continues before this request completes.
        AndroidNetworking.post(Urls.setSubsInfoforIpn)
                .addHeaders("x-access-token",SessionManager.getInstance().getToken())
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("ipn response "+response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        System.out.println("ipn response error "+anError.getMessage());

                    }
                });



    }


    /**
     * Asks the server for the status of the given transId. An exact "success" status with output
     * "Completed" refreshes the cached subscription and shows the success dialog. Any other
     * combination forwards the card and transaction details to the update or insert path. Those
     * details are used only in that fallback.
     */
    public void getIpnStatusCheck(String card_no, String tran_date,
                                  String currency, String tran_id, String package_id,
                                  String package_name, String ssl_amount, String days,
                                  String card_type, String bank_tran_id,String transId) {

        AndroidNetworking.get(Urls.getIpnStatusCheck)
                .addHeaders("x-access-token",SessionManager.getInstance().getToken())
                .addQueryParameter("transId",transId)
                .setTag("test")
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {

                        System.out.println("ipn statsu check response "+response);
                        try{
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.getString("status");
                            // Both keys must exist; if "output" is missing, getString throws and
                            // neither branch runs.
                            String output = jsonObject.getString("output");

                            // Both conditions are exact matches: status "success" with output
                            // "Pending" still goes to the else branch and posts the record.
                            if(status.contentEquals("success")&&output.contentEquals("Completed")){

                                System.out.println("ipn method caling response success and completed ");
                                updateRedisInfo();

                                // setCancelable(false) leaves Ok as the only way out, so the user
                                // always moves on to the fragment chosen by channel_name.
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("Your Transection Successfully Complete")
                                        .setCancelable(false)
                                        .setPositiveButton("Ok ", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (channel_name.contentEquals("vhod")) {

                                                    final DetailsFragment youtubeSearch = new DetailsFragment();
                                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                                                            .beginTransaction();
                                                    fragmentTransaction.replace(R.id.frameContainer, youtubeSearch);
                                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                    fragmentTransaction.commit();
                                                    dialog.dismiss();


                                                } else if (channel_name.contentEquals("youtubechannel")) {

                                                    final CustomYoutubeFragment youtubeSearch = new CustomYoutubeFragment();
                                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                                                            .beginTransaction();
                                                    fragmentTransaction.replace(R.id.frameContainer, youtubeSearch);
                                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                    fragmentTransaction.commit();
                                                    dialog.dismiss();
                                                } else if (channel_name.contentEquals("livechannel")) {

                                                    final LiveChannelFragment youtubeSearch = new LiveChannelFragment();
                                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                                                            .beginTransaction();
                                                    fragmentTransaction.replace(R.id.frameContainer, youtubeSearch);
                                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                    fragmentTransaction.commit();
                                                    dialog.dismiss();


                                                } else if (channel_name.contentEquals("applechannel")) {

                                                    final LiveChannelAppleFragment youtubeSearch = new LiveChannelAppleFragment();
                                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                                                            .beginTransaction();
                                                    fragmentTransaction.replace(R.id.frameContainer, youtubeSearch);
                                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                    fragmentTransaction.commit();
                                                    dialog.dismiss();

                                                } else {
                                                    final DetailsFragment youtubeSearch = new DetailsFragment();
                                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                                                            .beginTransaction();
                                                    fragmentTransaction.replace(R.id.frameContainer, youtubeSearch);
                                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                                    fragmentTransaction.commit();
                                                    dialog.dismiss();

                                                }
                                            }
                                        }).setCancelable(false).show();

                            }
                            else{

                                // The flag is true only after an earlier updateRedisInfo
                                // succeeded; an existing subscription is updated by user id,
                                // otherwise a new subscription and transaction record is inserted.
                                if(SessionManager.getInstance().isSubscriptionValue()){

                                    System.out.println("subscription value "+SessionManager.getInstance().isSubscriptionValue());
                                    // package_name and days are passed along; the update body uses
                                    // days for "duration".
                                    updateTransectionInfoOnlyUserSubscription(card_no, tran_date, currency, tran_id,
                                            package_id, package_name, ssl_amount,
                                            days, card_type, bank_tran_id);

                                }
                                else {

                                    System.out.println("subscription No value");
                                    updateTransectionInfo(card_no, tran_date, currency, tran_id, package_id,
                                            package_name, ssl_amount, days, card_type, bank_tran_id);
                                }



                            }


                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        // Same failure handling as getPackageInfo: code 422 opens
                        // ServerErrorDialog, and anything else shows a non-cancelable alert after
                        // Constants.enableTouchMode is called.
                        if (anError.getErrorCode() == 422) {
                            serverErrorDialog.serverErrorDialog(getActivity());
                        }


                        else {
                            Constants.enableTouchMode(getActivity());
                            new AlertDialog.Builder(getActivity())
                                    .setMessage("Some thing went wrong ! Please check your internet connection ")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", (dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .show();
                        }

                    }
                });


    }



}
