/*
 * Shows each MenuModel's name as a row and forwards taps to the OnMenuItemClickListener given to
 * the constructor. It passes the tapped model itself, so the caller decides what each menu item
 * does.
 */
package com.ixrorel.rabbithole.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.rabbithole.Model.MenuModel;
import com.ixrorel.rabbithole.R;
import com.ixrorel.rabbithole.interfaces.OnMenuItemClickListener;

import java.util.List;

public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.ViewHolder> {
    Context context;
    private OnMenuItemClickListener clickListener;
    List<MenuModel> menuList;

    public MenuListAdapter(Context context, List<MenuModel> menuList, OnMenuItemClickListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;
        this.menuList = menuList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.menu_dynamic_item, parent, false);
        ViewHolder mh = new ViewHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.menu_name.setText(menuList.get(position).getName());
        // The lambda captures this bind's position and looks up the model only when tapped. The
        // list must still match what was bound, or the listener receives whatever item is now at
        // that index.
        holder.menu_name.setOnClickListener(view -> clickListener.onMenuItemClick(menuList.get(position)));
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView menu_name;
        public ViewHolder(View view) {
            super(view);
            menu_name = view.findViewById(R.id.menu_name);
        }
    }
}
