/*
 * Shows a list of plan strings in a RecyclerView: each row inflates item_current_plan, and binding
 * puts the string at the row's position into its tvCuurentPlan text view, so the row count is
 * always the list size.
 */
package com.ixrorel.rabbithole.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrorel.rabbithole.R;

import java.util.ArrayList;

public class UserPlansAdapter extends RecyclerView.Adapter<UserPlansAdapter.UserPlanHolder> {

    private Context mContext;
    /**
     * The adapter keeps the list passed in rather than a copy, so both the count and the bound
     * text read whatever it holds at that moment.
     */
    private ArrayList<String> planArrayList;

    public UserPlansAdapter(Context mContext, ArrayList<String> planArrayList) {
        this.mContext = mContext;
        this.planArrayList = planArrayList;
    }

    @Override
    public UserPlansAdapter.UserPlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_current_plan,null);
        UserPlansAdapter.UserPlanHolder userHolder = new UserPlansAdapter.UserPlanHolder(v);
        return userHolder;
    }

    @Override
    public void onBindViewHolder(UserPlansAdapter.UserPlanHolder holder, int position) {
        holder.tvCuurentPlan.setText(planArrayList.get(position));

    }

    @Override
    public int getItemCount() {
        return planArrayList.size();
    }

    public class UserPlanHolder extends RecyclerView.ViewHolder{
        TextView tvCuurentPlan;

        public UserPlanHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, so binding a recycled row only sets its
            // text and does not search the view tree again.
            tvCuurentPlan = (TextView)itemView.findViewById(R.id.tvCuurentPlan);
        }
    }
}
