/*
 * Shows a list of image tiles in which each row loads its model's image with Glide and falls back
 * to an error drawable if loading fails. Tapping a row plays a sound and opens the model's link
 * through an ACTION_VIEW intent, so whichever installed app handles that URI receives it.
 * RecyclerView inflates rows with onCreateViewHolder, fills them with onBindViewHolder and sizes
 * the list with getItemCount, all from the list and context given to the constructor.
 */
package com.king.allarcade.fighter.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.king.allarcade.fighter.CustomUtils;
import com.king.allarcade.fighter.Models.RecyclerModel;
import com.king.allarcade.fighter.R;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.RecyclerViewHolder>{
    /**
     * The list is kept as given, so later changes to it appear only after the adapter is notified.
     */
    private ArrayList<RecyclerModel> RecyclerList;
    Context context;

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageView;
        public RelativeLayout mRelativeLayout;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.mImageView);
            mRelativeLayout = itemView.findViewById(R.id.mRelativeLayout);
        }
    }

    public RecyclerAdapter(ArrayList<RecyclerModel> recyclerList,Context context) {
        RecyclerList = recyclerList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Captured as final so the click listener opens the item bound to this row; rebinding
        // replaces the listener, so a recycled row never keeps an older item's link.
        final RecyclerModel currentItem = RecyclerList.get(position);

        Glide.with(context).load(currentItem.getImage()).error(R.drawable.error).into(holder.mImageView);

        holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomUtils.soundEffect(context);
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(currentItem.getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return RecyclerList.size();
    }
}
