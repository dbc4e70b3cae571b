package com.draromex.utillib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import ads.AdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows with feed ads placed among them: one ad after every AD_INTERVAL rows, while ads
 * last. Rows are inflated from the given layout and bound by bindItem.
 */
public abstract class NativeAdAdapter extends LAdapter {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_AD = 1;
    private static final int AD_INTERVAL = 5;

    private final Context context;
    private final String cacheKey;
    private final int layoutRes;
    private final List<Item> rows = new ArrayList<>();
    private List<?> items = new ArrayList<>();
    private List<TTFeedAd> ads = new ArrayList<>();

    /**
     * One place in the list: a row's data, or a feed ad.
     */
    public static class Item {
        public Object data;
        public TTFeedAd ad;
    }

    /**
     * @param cacheKey the key that the ad service keeps this list's feed ads under
     */
    public NativeAdAdapter(Context context, String cacheKey, int layoutRes) {
        this.context = context;
        this.cacheKey = cacheKey;
        this.layoutRes = layoutRes;
    }

    /**
     * Binds a row's view to its Item, whose data is the row's data.
     */
    public abstract void bindItem(View view, Object data, int position);

    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
        arrange();
    }

    public void setAds(List<TTFeedAd> ads) {
        this.ads = ads == null ? new ArrayList<>() : ads;
        arrange();
    }

    /**
     * The data of the row at the position, or null where an ad stands.
     */
    public Object getItem(int position) {
        return rows.get(position).data;
    }

    public void destroy() {
        rows.clear();
        notifyDataSetChanged();
        AdManager.getInstance().releaseFeedAds(cacheKey);
    }

    private void arrange() {
        rows.clear();
        int adIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            Item row = new Item();
            row.data = items.get(i);
            rows.add(row);
            if ((i + 1) % AD_INTERVAL == 0 && adIndex < ads.size()) {
                Item adRow = new Item();
                adRow.ad = ads.get(adIndex++);
                rows.add(adRow);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).ad != null ? TYPE_AD : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == TYPE_AD ? new FrameLayout(context) : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        if (viewType == TYPE_ITEM) {
            bindClicks(holder);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item row = rows.get(position);
        if (row.ad == null) {
            bindItem(holder.itemView, row, position);
            return;
        }
        FrameLayout container = (FrameLayout) holder.itemView;
        View adView = row.ad.getAdView();
        container.removeAllViews();
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }
}
