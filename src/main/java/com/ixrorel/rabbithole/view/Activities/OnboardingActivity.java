/*
 * Writes the boolean onboard = true to shared preferences as soon as it is created, then fills a
 * ViewPager from the IMAGES drawables and shows a CirclePageIndicator under it. Page changes,
 * reported through the indicator's listener, swap the title and subtitle strings and relabel the
 * link, so it reads SIGN IN only on the last page.
 */
package com.ixrorel.rabbithole.view.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.adapters.SlidingImage_Adapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

 /**
  * Four-page image onboarding. The sign-in link opens the login screen and closes this screen.
  */
 public class OnboardingActivity extends Activity {
     SharedPreferences _mPref;

    private ViewPager mPager;
    /**
     * Array order is page order; onPageSelected handles exactly positions 0 to 3, one per entry.
     */
    private static final Integer[] IMAGES= {R.drawable.onboard_one,R.drawable.onboard_two,R.drawable.onboard_three,R.drawable.onboard_four};
    private ArrayList<Integer> ImagesArray = new ArrayList<Integer>();
    private TextView tv_title,tv_sub_title,tvsignin;
    public static String TAG="OnboardingActivity";


    /**
     * Static, so it is shared by every instance and kept after this activity closes.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_screen);

         _mPref = getSharedPreferences(getString(R.string.share_data_name), Context.MODE_PRIVATE);


        tvsignin = (TextView) findViewById(R.id.tvsignin);
        tv_title= (TextView) findViewById(R.id.title);
        tv_sub_title= (TextView) findViewById(R.id.sub_text);

        UtilDeclarartions.setFont(tv_title, 1, this);
        UtilDeclarartions.setFont(tv_sub_title, 2, this);
        UtilDeclarartions.setFont(tvsignin, 5, this);

        tvsignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login screen is the program's (MainActivity's login destination).
                UtilDeclarartions.openProgramScreen(getApplicationContext(), R.id.loginFragment, null);
                finish();
            }
        });

        // The pager and indicator are set up before the flag is written.
        init();

        // commit writes synchronously, so the flag is stored before onCreate returns, even if the
        // user never pages through.
        _mPref.edit().putBoolean("onboard", true).commit();

    }
    private void init() {
        // Copies the four drawable ids into the list that SlidingImage_Adapter receives.
        for(int i=0;i<IMAGES.length;i++)
            ImagesArray.add(IMAGES[i]);

        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(new SlidingImage_Adapter(this,ImagesArray));

        CirclePageIndicator indicator = (CirclePageIndicator)
                findViewById(R.id.indicator);
        indicator.setViewPager(mPager);
        final float density = getResources().getDisplayMetrics().density;
        // The radius is given in dp and converted to pixels: at density 2.0, 5 × 2 = 10 px.
        indicator.setRadius(5 * density);
        NUM_PAGES =IMAGES.length;
        // Page changes are listened for through the indicator, which is bound to the pager above.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Pages 0 to 2 show their own strings with SKIP, page 3 shows its strings with
                // SIGN IN, and any other position changes nothing. Only the label differs, since
                // the click handler does the same thing on every page.
                if (currentPage == 0)
                {
                    tv_title.setText(getResources().getString(R.string.title_one));
                    tv_sub_title.setText(getResources().getString(R.string.sub_title_one));
                    tvsignin.setText("SKIP");
                } else if (currentPage == 1) {
                    tv_title.setText(getResources().getString(R.string.title_two));
                    tv_sub_title.setText(getResources().getString(R.string.sub_title_two));
                    tvsignin.setText("SKIP");
                } else if (currentPage == 2) {
                    tv_title.setText(getResources().getString(R.string.title_three));
                    tv_sub_title.setText(getResources().getString(R.string.sub_title_three));
                    tvsignin.setText("SKIP");
                } else if (currentPage == 3) {
                    tv_title.setText(getResources().getString(R.string.title_four));
                    tv_sub_title.setText(getResources().getString(R.string.sub_title_four));
                    tvsignin.setText("SIGN IN");
                }
            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {



            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });
    }
     @Override
     public void onPause() {
         super.onPause();

     }

     @Override
     public void onStop(){
         super.onStop();
         UtilDeclarartions.isApplicationSentToBackground(OnboardingActivity.this);
     }
}
