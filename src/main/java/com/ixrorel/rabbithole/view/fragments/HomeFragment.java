/*
 * Fetches the home screen's tab definitions from the server and turns them into a TabLayout linked
 * to a ViewPager. onAttach keeps the host activity as both context and InternetStatus listener.
 * onCreateView then inflates the layout, reads shared preferences, wires tab selection to the
 * pager and starts gettingHomeTabs. When online, that method sends the stored token as a header
 * and requests the tabs for the eco id. A success adds one tab and one HomeTabModel per JSON
 * element and installs a PagerAdapter sized to the tab count. A 401 logs the user out, other
 * errors show the server's msg, and being offline is reported to the listener. The progress dialog
 * is shown before the request and dismissed on every response and failure.
 */
package com.ixrorel.rabbithole.view.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.controller.InternetStatus;
import com.ixrorel.rabbithole.model.HomeTabModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.Activities.HomeScreen;
import com.ixrorel.rabbithole.view.adapters.PagerAdapter;
import com.ixrorel.rabbithole.view.service.ApiClient;
import com.ixrorel.rabbithole.view.service.RestfulService;
import com.ixrorel.rabbithole.view.service.RestfulServiceV2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeFragment extends Fragment{
	ViewPager viewPager;
	TabLayout tabLayout;
	PagerAdapter adapter;
	Context context;
	SharedPreferences _mPref;
	private RestfulService restfulService;
	private RestfulServiceV2 restfulServiceV2;
	private ProgressDialog progressDialog;
	private View rootView;
	/**
	 * Rebuilt from scratch on each successful response.
	 */
	private ArrayList<HomeTabModel> homeTabModelArrayList;
	String TAG = "HomeFragment";
	InternetStatus internetEventListener;
	private HomeScreen homeScreen;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs after onAttach, so getActivity is set here; the cast throws
		// ClassCastException if the host is not a HomeScreen.
		homeScreen = (HomeScreen) getActivity();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		// The host must implement InternetStatus; otherwise attaching fails at once with a message
		// naming the activity.
		try {
			internetEventListener = (InternetStatus) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement internet");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_discovery, container, false);
		// Preferences must be loaded before gettingHomeTabs, which reads the token from them;
		// context is already set because onAttach precedes onCreateView.
		_mPref = context.getSharedPreferences(getString(R.string.share_data_name), context.MODE_PRIVATE);

		tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
		viewPager = (ViewPager) rootView.findViewById(R.id.pager);
		progressDialog = UtilDeclarartions.createProgressDialog(this.context);

		// This links tab taps to the pager; the reverse link, pager swipes updating the tab, is
		// added once the adapter exists.
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				viewPager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		gettingHomeTabs();
		return rootView;
	}

	private void gettingHomeTabs() {
		// Tabs are cleared first so a repeated call, such as the snackbar retry, does not append
		// duplicates.
		tabLayout.removeAllTabs();
		if (UtilDeclarartions.isOnline(context)) {
			Log.v(TAG, _mPref.getString("token", ""));
			Map<String, String> headermap = new HashMap<>();
			// A missing token is sent as an empty string.
			headermap.put("token", _mPref.getString("token", ""));
			progressDialog.show();
			// The client is rebuilt on every call, so the header map always carries the token
			// currently stored.
			Retrofit retrofit = new Retrofit.Builder()
					.baseUrl(UtilDeclarartions.GetRootPath(context))
					.client(ApiClient.get_HTTPClient(headermap))
					.addConverterFactory(GsonConverterFactory.create())
					.build();
			restfulServiceV2 = retrofit.create(RestfulServiceV2.class);
			Call<JsonArray> call = restfulServiceV2.getHomeTabs(UtilDeclarartions.GetEcoID(context));
			// The request runs asynchronously, and Retrofit on Android delivers these callbacks on
			// the main thread, which is what allows the tabs to be modified from them.
			call.enqueue(new Callback<JsonArray>() {
				@Override
				public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
					if (response.isSuccessful() && response.body() != null){
						dismissProgressDialog();
						JsonArray jsonArray = response.body();
						homeTabModelArrayList = new ArrayList<>();
						for (int i=0;i<jsonArray.size();i++){
							JsonObject jsonObjectzones = jsonArray.get(i).getAsJsonObject();
							HomeTabModel homeTabModel = new HomeTabModel();
							// Each element must carry id, label and screenName as strings; the
							// label is used both in the model and as the tab text.
							homeTabModel.setId(jsonObjectzones.get("id").getAsString());
							homeTabModel.setLabel(jsonObjectzones.get("label").getAsString());
							homeTabModel.setScreenName(jsonObjectzones.get("screenName").getAsString());
							tabLayout.addTab(tabLayout.newTab().setText(jsonObjectzones.get("label").getAsString()));
							homeTabModelArrayList.add(homeTabModel);
						}
						tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
						// The adapter is created only when at least one tab exists; an empty array
						// leaves the pager without an adapter.
						if (tabLayout.getTabCount()>0){
							Log.v(TAG,"count:-"+tabLayout.getTabCount());
							// getChildFragmentManager is called only while the fragment is added,
							// because a detached fragment has no host to give it a manager.
							FragmentManager fm = isAdded() ? getChildFragmentManager() : null;
							if (fm == null && isAdded()){
								fm = ((HomeScreen) getActivity()).getSupportFragmentManager();
							}
							try {
                                // The adapter is sized from the tab count, so pages line up with
                                // tabs; for example a three-element array gives three tabs and
                                // three pages.
                                adapter = new PagerAdapter(fm,tabLayout.getTabCount());
                                viewPager.setAdapter(adapter);
                                viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                            } catch (NullPointerException ex){
							    ex.printStackTrace();
							    Log.v(TAG,"null");
                            }
						}
						Log.v(TAG,"tabs details:-"+homeTabModelArrayList);
					}else {
						dismissProgressDialog();
						try {
							// The error body is expected as JSON with a "msg" field. If parsing
							// fails, the catch below swallows it; the 401 logout has already
							// run by then.
							if (response.code() == 401){
								UtilDeclarartions.logoutFromApp(getActivity(),_mPref);
							}
							// errorBody().string() consumes the body, so it can be read only once.
							JSONObject jObjError = new JSONObject(response.errorBody().string());
							Toast.makeText(getActivity(),jObjError.getString("msg"), Toast.LENGTH_LONG).show();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onFailure(Call<JsonArray> call, Throwable t) {
					// A transport failure still dismisses the dialog, so the spinner never stays
					// up.
					dismissProgressDialog();
					Log.e(TAG, t.toString());
					if (t.getMessage() != null && t.getMessage().contains("java.net.ConnectException")){
					}
				}
			});
		} else {
			// Offline, no request is made and the tabs stay cleared; the host activity is told the
			// connection is down.
			internetEventListener.onNetworkConnectionChanged(false);
		}
	}

	private void dismissProgressDialog() {
		// Dismissal is skipped once the host activity is finishing, since a dialog attached to a
		// closing window cannot be dismissed reliably.
		if (homeScreen != null && !homeScreen.isFinishing() && progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	private void showRetryBar() {
		// The RETRY action reruns gettingHomeTabs, which clears the tabs and fetches them again.
		Snackbar snackbar = Snackbar.make(rootView, "Connection Exception,Please try", Snackbar.LENGTH_LONG)
				.setAction("RETRY", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						gettingHomeTabs();
					}
				});

		snackbar.setActionTextColor(Color.RED);

		View sbView = snackbar.getView();
		TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
		textView.setTextColor(Color.YELLOW);
		snackbar.show();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void selectDefaultTab() {
		// This requires at least one tab: before the tabs load, getTabAt(0) returns null and
		// select() throws.
		tabLayout.getTabAt(0).select();
	}
}
