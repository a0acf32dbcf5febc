/*
 * Shows a list of image URLs in a RecyclerView. Each row inflates item_shop_photo, and Glide loads
 * the URL at that position into its image view. The list is used as given, so changes to it appear
 * only after the caller notifies the adapter.
 */
package com.ralrarix.sp.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrarix.sp.R;

import java.util.List;

/**
 * One image per detail photo URL, loaded with Glide.
 */
public class ShopDetailPhotosAdapter extends RecyclerView.Adapter<ShopDetailPhotosAdapter.PhotoHolder> {

    private final List<String> photos;
    private final Context context;

    public ShopDetailPhotosAdapter(List<String> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        // Glide is tied to the context passed in, so loads follow that context's lifecycle. A
        // recycled holder's new load replaces the earlier one for the same ImageView.
        Glide.with(context).load(photos.get(position)).into(holder.ivPhoto);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;

        PhotoHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_detail_photo);
        }
    }
}
