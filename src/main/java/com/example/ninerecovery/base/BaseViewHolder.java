/*
 * Returns row views by id, looking each one up in the item view once and keeping it in a
 * SparseArray for later binds of the same holder.
 */
package com.example.ninerecovery.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Finds the row's views by id once and keeps them for later binds.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * An id that is not found stores null, so it is searched again on the next call.
     */
    public View getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    public TextView getTextView(int id) {
        return (TextView) getView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }

    /**
     * The id must name a TextView, or getTextView's cast throws ClassCastException.
     */
    public void setTextView(int id, CharSequence text) {
        getTextView(id).setText(text);
    }
}
