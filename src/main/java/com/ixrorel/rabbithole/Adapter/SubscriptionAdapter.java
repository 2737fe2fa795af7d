/*
 * Lists subscription packages, showing each one's name, its price with currency and its length in
 * days. The buy button publishes the package's fields as a MessageEvent on the default EventBus.
 * The purchase itself is left to whichever subscriber receives that event.
 */
package com.ixrorel.rabbithole.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.rabbithole.Model.SubscriptionModel;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.Utils.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ViewHolder> {

   private Context mContext;

    List<SubscriptionModel> subscriptionModelList;

    public SubscriptionAdapter(Context context, List<SubscriptionModel> models) {
        this.mContext = context;
        this.subscriptionModelList = models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup p, int t) {
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.subscription_item, p, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final SubscriptionModel item = subscriptionModelList.get(position);

        holder.packageTV.setText(item.getPackage_name());
        // Amount and currency are joined with one space, for example an amount of 500 and a
        // currency code X give "500 X".
        holder.priceTV.setText(item.getAmount_bdt()+" "+item.getCourency());
        // A days value of 30 shows as "30 days".
        holder.dayTV.setText(item.getDays()+" "+"days");

        holder.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Fields are read at click time by the position captured at bind, so they reflect
                // the entry at that index when tapped.
                String package_id = subscriptionModelList.get(position).getPackage_id();
                String package_name = subscriptionModelList.get(position).getPackage_name();
                String amount_bdt = subscriptionModelList.get(position).getAmount_bdt();
                System.out.println("ssl price "+amount_bdt);
                String days = subscriptionModelList.get(position).getDays();
                String courency = subscriptionModelList.get(position).getCourency();



                // EventBus.getDefault() delivers only to currently registered subscribers. If none
                // is registered, the tap has no further effect here.
                EventBus.getDefault().post(new MessageEvent(package_id,package_name,amount_bdt,days,courency));
            }
        });

    }

    @Override
    public int getItemCount() {
        return subscriptionModelList.size();
    }

    /**
     * Holds the views of subscription_item, and PackageButton is the buy button.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        Button buyButton;
        TextView packageTV, priceTV, dayTV;


        public ViewHolder(View itemView) {
            super(itemView);
            packageTV = itemView.findViewById(R.id.packageTV);
            dayTV = itemView.findViewById(R.id.dayTV);
            priceTV = itemView.findViewById(R.id.priceTV);
            buyButton = itemView.findViewById(R.id.PackageButton);
        }
    }
}
