package com.ixrorel.rabbithole.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.model.CastModel;
import com.ixrorel.rabbithole.utils.UtilDeclarartions;

import java.util.List;

/**
 * Lists cast entries, showing each one's name and type on a row.
 */
public class CreatersAdapter extends RecyclerView.Adapter<CreatersAdapter.ViewHolder> {
    List<CastModel> crowedSources;
    private Context context;
    public static String TAG = "cardadapter";


    public CreatersAdapter(Context context, List<CastModel> crowedSources) {
        this.crowedSources = crowedSources;
        this.context = context;
    }

    // Class for holding the views for each item ( we can have complicated layouts )
    class ViewHolder extends RecyclerView.ViewHolder {

        // Declare View variables
        public TextView  tvname, tvtitle;

        /**
         * Fonts are applied once per holder, not on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvname = (TextView) itemView.findViewById(R.id.tvname);
            tvtitle = (TextView) itemView.findViewById(R.id.tvtitles);
            UtilDeclarartions.setFont(tvname, 4, context);
            UtilDeclarartions.setFont(tvtitle, 4, context);
        }
    }

    @Override
    public CreatersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // We inflate the card on create view holder
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.activity_creatersinflate,
                parent,
                false);

        // Now simply return a new object
        ViewHolder viewHolder = new CreatersAdapter.ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(CreatersAdapter.ViewHolder holder, int position) {

        // Get the current datasource
        CastModel crowedSource = crowedSources.get(position);

        // And set the properties for the views using the data source.
        holder.tvname.setText(crowedSource.getCastName().replaceAll("^\"|\"$", ""));
        // Both name and type must be non-null. The regex strips only one leading and one trailing
        // double quote. For example, "\"Actor\"" shows as Actor, while inner quotes are kept.
        holder.tvtitle.setText(crowedSource.getCastType().replaceAll("^\"|\"$", ""));

    }

    @Override
    public int getItemCount() {
        return this.crowedSources.size();
    }
}
