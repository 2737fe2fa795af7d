/*
 * Builds the home screen as a vertical list of sections, each with a header title and its own
 * horizontal RecyclerView filled by a new SectionListDataAdapter. The header is shown capitalized,
 * and it is hidden for the "channels" section. Tapping a visible header opens SeeAllFragment in
 * the activity's frameContainer. It passes the section's video id and a tag chosen from the
 * displayed header text.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.rabbithole.Fragment.SeeAllFragment;
import com.ixrorel.rabbithole.Model.SectionDataModel;
import com.ixrorel.rabbithole.Model.SingleItemModel;
import com.ixrorel.rabbithole.R;

import java.util.ArrayList;

public class HomePageAdapter extends RecyclerView.Adapter<HomePageAdapter.ItemRowHolder> {
    private ArrayList<SectionDataModel> dataList;
    private Context mContext;



    public HomePageAdapter(Context mContext, ArrayList<SectionDataModel> dataList) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item, null);
        ItemRowHolder mh = new ItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(final ItemRowHolder itemRowHolder, final int position) {

        final String[] sectionName = {dataList.get(position).getHeaderTitle()};

        ArrayList<SingleItemModel> singleSectionItems = dataList.get(position).getAllItemsInSection();

        // capitailizeWord raises the first letter of each space-separated word, so a header
        // "recent" is displayed as "Recent".
        String s = capitailizeWord(sectionName[0]);

        itemRowHolder.itemTitle.setText(s);

        // This compares the raw header, not the capitalized one. The "channels" row hides both its
        // title and its more button, leaving only its horizontal strip.
        if (sectionName[0].contentEquals("channels")) {
            itemRowHolder.itemTitle.setVisibility(View.GONE);
            itemRowHolder.btnMore.setVisibility(View.GONE);
        } else if (sectionName[0].contentEquals("channels")) {
            itemRowHolder.itemTitle.setVisibility(View.GONE);
            itemRowHolder.btnMore.setVisibility(View.GONE);

        } else{
            itemRowHolder.itemTitle.setVisibility(View.VISIBLE);
            itemRowHolder.btnMore.setVisibility(View.VISIBLE);
        }


        // A fresh child adapter and a horizontal LinearLayoutManager are set on each bind, so a
        // recycled row never keeps the previous section's items. Nested scrolling is switched off
        // on the inner list so it does not take part in nested scrolling with its parent.
        SectionListDataAdapter itemListDataAdapter = new SectionListDataAdapter(mContext, singleSectionItems);

        itemRowHolder.recycler_view_list.setHasFixedSize(true);
        itemRowHolder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        itemRowHolder.recycler_view_list.setAdapter(itemListDataAdapter);
        itemRowHolder.recycler_view_list.setNestedScrollingEnabled(false);

        itemRowHolder.itemTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int  video_id = dataList.get(position).getVideo_id();
                Fragment fragment = new SeeAllFragment();
                Bundle bundle = new Bundle();
                bundle.putString("video_id",  video_id+"");
                System.out.println("video_id"+video_id);
                // The check uses the displayed, capitalized text. Only a raw header "recent"
                // (shown as "Recent") gives the tag "recent"; every other header gives "seeall".
                if (itemRowHolder.itemTitle.getText().toString().contentEquals("Recent")) {
                    bundle.putString("tag", "recent");
                    System.out.println("adapter response tag " );
                }else {
                    bundle.putString("tag",  "seeall");
                    System.out.println("adapter response tag 11");
                }
                fragment.setArguments(bundle);
                // mContext must be an AppCompatActivity, or this cast throws ClassCastException.
                // The transaction goes on the back stack, so Back returns to the home list.
                AppCompatActivity activity = (AppCompatActivity) mContext;
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frameContainer, fragment);
                ft.addToBackStack(fragment.toString());
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.commit();
            }
        });

        itemRowHolder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Uppercases each character that starts the string or follows a space, copies every other
     * character unchanged, then trims. Example: " top picks" keeps its leading space while 't' and
     * 'p' are raised, giving " Top Picks", which trim turns into "Top Picks". Letters after other
     * separators, such as the 'x' in "a-x", stay as they are.
     */
    static String capitailizeWord(String str) {
        StringBuffer res = new StringBuffer();

        char prev = ' ';
        for (int i = 0; i < str.length(); i++) {
            if (prev == ' ' && str.charAt(i) != ' ')
                res.append(Character.toUpperCase(str.charAt(i)));
            else
                res.append(str.charAt(i));
            prev = str.charAt(i);
        }
        String value = res.toString();
        return value.trim();
    }

    @Override
    public int getItemCount() {
        // A null section list counts as empty, so the RecyclerView shows no rows.
        return (null != dataList ? dataList.size() : 0);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        protected TextView itemTitle;
        protected ImageView btnMore;
        protected RecyclerView recycler_view_list;

        public ItemRowHolder(View view) {
            super(view);
            this.itemTitle = (TextView) view.findViewById(R.id.itemTitle);
            this.recycler_view_list = (RecyclerView) view.findViewById(R.id.recycler_view_list);
            this.btnMore = (ImageView) view.findViewById(R.id.btnMore);

        }

    }
}
