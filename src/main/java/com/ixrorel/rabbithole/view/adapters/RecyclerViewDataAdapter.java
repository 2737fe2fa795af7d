/*
 * Shows a vertical list of sections, each row made of a header title, a "see all" link and a
 * nested horizontal list. The nested list uses SectionListDataAdapter, which receives the token
 * and the ids given to this adapter. An empty header hides the "see all" link. Tapping "see all"
 * checks connectivity, logs an event and opens the see-all screen with the section's category id
 * and title.
 */
package com.ixrorel.rabbithole.view.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.SectionDataModel;
import com.ixrorel.rabbithole.model.SingleItemModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;

import java.util.ArrayList;

public class RecyclerViewDataAdapter extends RecyclerView.Adapter<RecyclerViewDataAdapter.ItemRowHolder> {

private ArrayList<SectionDataModel> dataList;
private Context mContext;
String TAG = "RecyclerView";
/**
 * Kept only to be forwarded to each nested SectionListDataAdapter.
 */
String userid, token, econame, ecoid;


public RecyclerViewDataAdapter(Context context, ArrayList<SectionDataModel> dataList, String econame, String ecoid, String userid, String token) {
    this.dataList = dataList;
    this.mContext = context;
    this.econame = econame;
    this.ecoid = ecoid;
    this.userid = userid;
    this.token = token;
}

@Override
public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // Inflated with a null parent, so the root layout's layout_ attributes are not applied from a
    // parent.
    View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, null);
    ItemRowHolder mh = new ItemRowHolder(v);
    return mh;
}

@Override
public void onBindViewHolder(ItemRowHolder itemRowHolder, final int i) {
    final String sectionName = dataList.get(i).getHeaderTitle();
    ArrayList<SingleItemModel> singleSectionItems = dataList.get(i).getAllItemsInSection();
    itemRowHolder.itemTitle.setText(sectionName);
    // Only an exactly empty title hides the link; a title of spaces still shows it.
    if (sectionName.equals("")) {
        itemRowHolder.textViewSeeAll.setVisibility(View.GONE);
    } else {
        itemRowHolder.textViewSeeAll.setVisibility(View.VISIBLE);
    }
    // A new adapter is created on every bind, so the nested list is rebuilt each time the row is
    // rebound.
    SectionListDataAdapter itemListDataAdapter = new SectionListDataAdapter(mContext, singleSectionItems, token, econame, ecoid, userid);
    itemRowHolder.recycler_view_list.setHasFixedSize(true);
    itemRowHolder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    // Turning off nested scrolling keeps the horizontal list from taking part in the parent's
    // nested scroll.
    itemRowHolder.recycler_view_list.setNestedScrollingEnabled(false);
    itemRowHolder.recycler_view_list.setAdapter(itemListDataAdapter);
    itemRowHolder.textViewSeeAll.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!UtilDeclarartions.isOnline(mContext)) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.toast_no_internet), Toast.LENGTH_SHORT).show();

            } else {
                // The click reads dataList at the bind-time position i, so it uses whatever
                // section sits at that index when tapped.
                UtilDeclarartions.createFirebaseEvent(mContext, dataList.get(i).getHeaderTitle(), dataList.get(i).getCat_id(), "");
                // "See all" opens the program's see-all screen (MainActivity's see-all destination).
                Bundle seeall = new Bundle();
                // cat_id must be a decimal integer string; otherwise parseInt throws inside the
                // click.
                seeall.putInt("cat_id", Integer.parseInt(dataList.get(i).getCat_id()));
                seeall.putString("title", dataList.get(i).getHeaderTitle());
                UtilDeclarartions.openProgramScreen(mContext, R.id.seeAllFragment, seeall);
            }
        }
    });
}

@Override
public int getItemCount() {
    // A null list counts as zero rows.
    return (null != dataList ? dataList.size() : 0);
}

public class ItemRowHolder extends RecyclerView.ViewHolder {

    protected TextView itemTitle;
    protected RecyclerView recycler_view_list;
    protected TextView textViewSeeAll;

    public ItemRowHolder(View view) {
        super(view);
        this.itemTitle = (TextView) view.findViewById(R.id.itemTitle);
        this.recycler_view_list = (RecyclerView) view.findViewById(R.id.recycler_view_list);
        this.textViewSeeAll = (TextView) view.findViewById(R.id.textseeAll);
        // The header uses font 4 in bold, while "see all" gets font 4 through setFont.
        this.itemTitle.setTypeface(UtilDeclarartions.getFont(4, mContext), Typeface.BOLD);
        UtilDeclarartions.setFont(textViewSeeAll, 4, mContext);
    }
}

}
