/*
 * Adapter for a picture grid whose cells are all built in code from one SquareCell view; the view
 * type only decides which of its children show. Positions 0 to list.size() − 1 are pictures, and
 * position list.size() is the add cell, which exists only while the list holds fewer than
 * selectMax pictures. The list is shared with the caller. A delete tap removes from that list
 * directly, adjusts the cells, then reports the index through the listener.
 */
package com.ixvera.jingjiu.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen pictures of one evaluation as a grid, each with a delete mark, followed by an add
 * cell while fewer than selectMax are chosen. The add cell and the delete marks report to
 * onAddPicClickListener; a deleted picture leaves the list at once.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * Both types use the same holder and differ only in which views are shown.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;
    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Number of pictures at which the add cell disappears.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * The list is kept, not copied, so a deletion shows in the caller's list too.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 3 pictures with a max of 9 give 4 cells, the add cell being at position 3;
        // 9 pictures give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the grid is full no position equals list.size(), so every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both types, so onBindViewHolder must set every child's visibility on
        // each bind.
        return new ViewHolder(new SquareCell(context));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        holder.add.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);
        holder.delete.setVisibility(View.VISIBLE);
        // A recycled holder that last showed the add cell would otherwise keep the add click.
        holder.itemView.setOnClickListener(null);
        Glide.with(context).load(path(list.get(position))).centerCrop().into(holder.image);
        holder.delete.setOnClickListener(v -> {
            // Read at click time, because earlier deletions shift the position the holder was
            // bound at.
            int index = holder.getAdapterPosition();
            // A holder no longer in the adapter, or a position past the pictures, is ignored.
            if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                return;
            }
            list.remove(index);
            // With a max of 9, deleting index 2 of 9 leaves 8 pictures; the removal is announced
            // first, then the add cell is inserted at position 8 below.
            notifyItemRemoved(index);
            // A full grid gets its add cell back, so the cell count stays the same.
            if (list.size() == selectMax - 1) notifyItemInserted(list.size());
            // Rebinds the cells from the removed index on, as their positions have moved.
            notifyItemRangeChanged(index, getItemCount());
            // The listener gets the index after the list has already lost the picture.
            mOnAddPicClickListener.onDeletePicClick(index);
        });
    }

    private static String path(LocalMedia media) {
        // A compressed copy is preferred, then the real path, then the plain path.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        return TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
    }

    public interface onAddPicClickListener {
        void onAddPicClick();

        /**
         * @param position index of the deleted picture
         */
        void onDeletePicClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView delete;
        final TextView add;

        ViewHolder(SquareCell cell) {
            super(cell);
            image = cell.image;
            delete = cell.delete;
            add = cell.add;
        }
    }

    /**
     * A square cell: the picture, a delete mark in its top right corner, or a "+" to add.
     */
    static class SquareCell extends FrameLayout {
        final ImageView image;
        final TextView delete;
        final TextView add;

        SquareCell(Context context) {
            super(context);
            // 4 dp of padding on each side, turned into pixels by the screen density.
            int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            add = new TextView(context);
            add.setText("+");
            add.setTextSize(32);
            add.setGravity(Gravity.CENTER);
            add.setTextColor(Color.DKGRAY);
            add.setBackgroundColor(Color.LTGRAY);
            addView(add, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Added last, so the delete mark draws above both the picture and the add cell.
            delete = new TextView(context);
            delete.setText("×");
            delete.setTextSize(16);
            delete.setGravity(Gravity.CENTER);
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(0x99000000);
            // A 22 dp square pinned to the top end corner.
            int size = (int) (22 * context.getResources().getDisplayMetrics().density);
            addView(delete, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width spec is passed as the height too, so each cell is as tall as it is wide
            // and the column width sets its size.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
