/*
 * Base for RecyclerView adapters that sends taps on a row, and on chosen child views inside the
 * row, to two listeners along with the row's current adapter position. Callers register child ids
 * with addChildClickViewIds and listeners with the two setters, and a subclass calls bindClicks
 * once for each holder it creates. Ids must be added before bindClicks runs for a holder, because
 * the loop only hooks the ids present at that moment.
 */
package com.draromex.utillib.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A list adapter that reports clicks on a row, and on the row's child views whose ids were added,
 * with the row's position.
 */
public abstract class LAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept in insertion order, and adding an id twice leaves one entry, so each child gets one
     * listener.
     */
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();
    private OnLItemClickListener itemClickListener;
    private OnLItemChildClickListener itemChildClickListener;

    public interface OnLItemClickListener {
        void onItemClick(LAdapter adapter, View view, int position);
    }

    public interface OnLItemChildClickListener {
        void onItemChildClick(LAdapter adapter, View view, int position);
    }

    public void setOnLItemClickListener(OnLItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnLItemChildClickListener(OnLItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    public void addChildClickViewIds(int... ids) {
        for (int id : ids) {
            childClickViewIds.add(id);
        }
    }

    /**
     * Hooks the row's view and its listed child views to the click listeners.
     */
    protected void bindClicks(@NonNull RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the tap happens, not at bind time, so it follows moves and
            // removals; NO_POSITION, seen while a row is being removed, is ignored.
            int position = holder.getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(this, view, position);
            }
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            // Ids that this row's layout does not contain are skipped.
            if (child != null) {
                child.setOnClickListener(view -> {
                    int position = holder.getAdapterPosition();
                    // The listener field is read on each tap, so a listener set after binding
                    // still receives clicks.
                    if (itemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                        itemChildClickListener.onItemChildClick(this, view, position);
                    }
                });
            }
        }
    }
}
