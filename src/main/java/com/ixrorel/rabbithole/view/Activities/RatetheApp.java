/*
 * Shows a star-rating screen whose submit button works in two stages, keyed on its own text. While
 * it reads "Submit", a click freezes the rating bar and swaps the messages and buttons to match
 * the whole-star rating. A rating of 5 relabels the button, so the next click opens a store page
 * in the in-app web view instead. The back label and the system back key both close the screen.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.presentation.activities.webview.InternalWebViewActivity;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;

public class RatetheApp extends Activity{
    /**
     * View references bound once in onCreate and changed by the submit listener; tv_back is a text
     * view used as a button.
     */
    TextView tv_lv,tv_help_msg,tv_rating_msg,tv_msg,tv_back;
    Button btn_submit;
    RatingBar ratingBar;
    private static String TAG="RatetheApp";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratetheapp);
        tv_lv=(TextView)findViewById(R.id.tv_love_rabbithole);
        tv_help_msg=(TextView)findViewById(R.id.tv_helpus_rating);
        tv_rating_msg=(TextView)findViewById(R.id.tv_rate_msg);
        tv_msg=(TextView)findViewById(R.id.tv_msg);
        tv_back=(TextView)findViewById(R.id.tv_back);
        btn_submit=(Button)findViewById(R.id.submit_rating);
        ratingBar=(RatingBar)findViewById(R.id.ratingBar);
        UtilDeclarartions.setFont(tv_lv,5,this);
        UtilDeclarartions.setFont(tv_help_msg,4,this);
        UtilDeclarartions.setFont(tv_rating_msg,4,this);
        UtilDeclarartions.setFont(tv_msg,4,this);
        UtilDeclarartions.setFont(tv_back,4,this);
        UtilDeclarartions.setFont(btn_submit,4,this);
        // The follow-up message stays hidden until a rating has been submitted.
        tv_msg.setVisibility(View.GONE);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label is the only state: "Submit" means no rating has been handled
                // yet, and any other label (here only "Let's Begin") means the store link should
                // open.
                if (btn_submit.getText().toString().equals("Submit")){
                    // Makes the bar display-only, so the submitted rating can no longer be changed
                    // by touch.
                    ratingBar.setIsIndicator(true);
                    Log.v(TAG,""+ratingBar.getRating());
                    // The float rating is truncated, not rounded: 3.5 stars becomes 3 and shows
                    // "Good", and 4.5 becomes 4 ("Very Good").
                    switch ((int)ratingBar.getRating()){
                        case 0:
                            tv_rating_msg.setText("Rating");
                            tv_msg.setVisibility(View.GONE);
                            tv_lv.setVisibility(View.VISIBLE);
                            tv_help_msg.setVisibility(View.VISIBLE);
                            btn_submit.setVisibility(View.VISIBLE);
                            btn_submit.setText("Submit");
                            tv_back.setText("Back");
                            // falls through
                        case 1:
                            // Ratings 1 to 4 hide the submit button, so Back is the only action
                            // left and the store branch cannot be reached.
                            tv_rating_msg.setText("Needs Improvement");
                            tv_msg.setVisibility(View.VISIBLE);
                            tv_msg.setText(R.string.rating_msg_two);
                            btn_submit.setVisibility(View.GONE);
                            tv_lv.setVisibility(View.GONE);
                            tv_help_msg.setVisibility(View.GONE);
                            tv_back.setText("Back");
                            break;
                        case 2:
                            tv_rating_msg.setText("Average");
                            tv_msg.setVisibility(View.VISIBLE);
                            tv_msg.setText(R.string.rating_msg_two);
                            btn_submit.setVisibility(View.GONE);
                            tv_lv.setVisibility(View.GONE);
                            tv_help_msg.setVisibility(View.GONE);
                            tv_back.setText("Back");
                            break;
                        case 3:
                            tv_rating_msg.setText("Good");
                            tv_msg.setVisibility(View.VISIBLE);
                            tv_msg.setText(R.string.rating_msg_two);
                            btn_submit.setVisibility(View.GONE);
                            tv_lv.setVisibility(View.GONE);
                            tv_help_msg.setVisibility(View.GONE);
                            tv_back.setText("Back");
                            break;
                        case 4:
                            tv_rating_msg.setText("Very Good");
                            tv_msg.setVisibility(View.VISIBLE);
                            tv_msg.setText(R.string.rating_msg_two);
                            btn_submit.setVisibility(View.GONE);
                            tv_back.setText("Back");
                            tv_lv.setVisibility(View.GONE);
                            tv_help_msg.setVisibility(View.GONE);
                            break;
                        case 5:
                            // Only 5 stars keeps the submit button visible, and its new label
                            // sends the next click to the else branch below.
                            tv_rating_msg.setText("Excellent");
                            tv_msg.setVisibility(View.VISIBLE);
                            tv_msg.setText(R.string.rating_msg);
                            btn_submit.setText("Let's Begin");
                            tv_back.setText("No Thanks");
                            tv_lv.setVisibility(View.GONE);
                            tv_help_msg.setVisibility(View.GONE);
                            break;
                    }
                }else{
                    // Default store page; a non-null "url" string extra from the starting intent
                    // replaces it.
                    String url="https://play.google.com/store/apps/details?id=com.ixrorel.rabbithole";
                    if (getIntent().getStringExtra("url")!=null){
                        url=getIntent().getStringExtra("url");
                    }
                    // The link opens inside the app, passed by the extra keys
                    // "internal_intent_url" and "title".
                    Intent mIntent_eula=new Intent(RatetheApp.this, InternalWebViewActivity.class);
                    mIntent_eula.putExtra("internal_intent_url",url);
                    mIntent_eula.putExtra("title","playstore");
                    startActivity(mIntent_eula);
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public void onPause(){
        super.onPause();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop of this screen, including when another activity is opened on top.
        UtilDeclarartions.isApplicationSentToBackground(this);
    }
}
