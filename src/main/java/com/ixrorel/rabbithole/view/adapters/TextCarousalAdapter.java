/*
 * Shows SubCategories entries as a row of bold buttons, each labelled with the category's label.
 * When a button is tapped, an analytics event is logged and the next screen opens, with the choice
 * of screen depending on the menu type fixed at construction. For "vod" menus, the label is also
 * saved in the given SharedPreferences before SubcategoriesActivity opens. Any other type opens
 * GenryListView with the label passed as an extra.
 */
package com.ixrorel.rabbithole.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.SubCategories;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;
import com.ixrorel.rabbithole.view.Activities.GenryListView;
import com.ixrorel.rabbithole.view.Activities.SubcategoriesActivity;

import java.util.ArrayList;

public class TextCarousalAdapter extends RecyclerView.Adapter<TextCarousalAdapter.SingleItemRowHolder> {
    private ArrayList<SubCategories> itemsList;
    private Context mContext;
    private String TAG = "TextCarousalAdapter";
    private SharedPreferences _mPref;
    /**
     * Compared with "vod" on every click, so it must not be null.
     */
    private String menuType;

    public TextCarousalAdapter(Context context, ArrayList<SubCategories> itemsList, SharedPreferences mPref, String type) {
        this.itemsList = itemsList;
        this.mContext = context;
        this._mPref = mPref;
        this.menuType = type;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null root means the layout params on the button layout's root are not
        // applied.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_textcarousal, null);
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, int i) {
        final SubCategories singleItem = itemsList.get(i);
        holder.btn_label.setText(singleItem.getLabel());
        // The listener is replaced on every bind because it captures this position's item, so a
        // recycled button opens its current category.
        holder.btn_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilDeclarartions.createFirebaseEvent(mContext, holder.btn_label.getText().toString(),"Menu categories","");
                // Only the exact string "vod" takes this branch. Every other value opens the genre
                // list.
                if (menuType.equals("vod")) {
                    // commit writes the label synchronously before the next screen starts, so the
                    // new screen can read the updated preference.
                    _mPref.edit().putString("FCMToken",singleItem.getLabel()).commit();

                    Intent contentdetails = new Intent(mContext, SubcategoriesActivity.class);
                    // The extra is named FCMToken but carries the item's redirect screen value,
                    // not the label stored in preferences.
                    contentdetails.putExtra("FCMToken", singleItem.getRedirectScreen());
                    mContext.startActivity(contentdetails);
                } else {
                    Intent contentdetails = new Intent(mContext, GenryListView.class);
                    contentdetails.putExtra("FCMToken", singleItem.getRedirectScreen());
                    contentdetails.putExtra("genere", singleItem.getLabel());
                    mContext.startActivity(contentdetails);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != itemsList ? itemsList.size() : 0);
    }


    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected Button btn_label;

        public SingleItemRowHolder(View view) {
            super(view);

            this.btn_label = (Button) view.findViewById(R.id.btn_textcarousal);
            // The font is set once per holder. The Typeface.BOLD style is applied on top of font 4
            // from UtilDeclarartions.
            this.btn_label.setTypeface(UtilDeclarartions.getFont(4, mContext) , Typeface.BOLD);

        }
    }
}
