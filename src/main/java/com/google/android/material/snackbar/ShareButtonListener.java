/*
 * Handles a row's share tap. It takes the activity and the ImageView from the adapter and holder
 * passed in, and reads the image the ImageView currently shows. It then starts ShareActivity,
 * adding the JPEG bytes only when there is a bitmap. The kind picks which adapter and holder
 * classes the fields are cast to, so one listener class serves both lists.
 */
package com.google.android.material.snackbar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.gallery.GalleryAdapter;
import app.ui.gallery.ImageViewHolder;

import bridavia.diasdasemana.helper.MediaUtils;
import bridavia.diasdasemana.presentation.share.ShareActivity;

import images.ImagesAdapter;
import images.ImagesViewHolder;

/**
 * A row's share button: opens ShareActivity with the row's shown image as JPEG bytes in extra
 * "image". Kind 1 uses GalleryAdapter and ImageViewHolder, any other kind ImagesAdapter and
 * ImagesViewHolder.
 */
public final class ShareButtonListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ShareButtonListener(int kind, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Activity activity;
        ImageView imageView;
        // The kind must match the objects passed in. Kind 1 with an adapter that is not a
        // GalleryAdapter, or any other kind with one that is not an ImagesAdapter, throws
        // ClassCastException here.
        switch (kind) {
            case 1:
                activity = ((GalleryAdapter) adapter).activity;
                imageView = ((ImageViewHolder) holder).imageView;
                break;
            default:
                // ImagesAdapter builds its listeners with kind 0, so its rows take this branch.
                activity = ((ImagesAdapter) adapter).activity;
                imageView = ((ImagesViewHolder) holder).imageView;
        }
        // The intent is built on the adapter's activity, not on the clicked view's context.
        Intent intent = new Intent(activity, ShareActivity.class);
        // Rows load as bitmaps. Before the image arrives no bytes go, and ShareActivity reports
        // that there is nothing to share.
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            intent.putExtra("image", MediaUtils.toJpegBytes(((BitmapDrawable) drawable).getBitmap()));
        }
        activity.startActivity(intent);
    }
}
