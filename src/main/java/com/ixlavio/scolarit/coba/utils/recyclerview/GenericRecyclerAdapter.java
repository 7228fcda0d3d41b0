/*
 * Holds a list of items for a RecyclerView and turns each item into a GenericWidgetView that a
 * subclass supplies. Subclasses implement getItemView to build the view, and onCreateViewHolder
 * wraps it in a ViewHolder. onBindViewHolder runs the optional manageView and manageClickListeners
 * hooks, then calls bind on the widget with the item at that position. The list changes through
 * add, remove and clear without any notify call, so callers must trigger RecyclerView refreshes
 * themselves.
 */
package com.ixlavio.scolarit.coba.utils.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlavio.scolarit.coba.R;

import java.util.ArrayList;
import java.util.List;

public abstract class GenericRecyclerAdapter<T> extends RecyclerView.Adapter<GenericRecyclerAdapter.ViewHolder<T>> {

    private static final String TAG = GenericRecyclerAdapter.class.getName();

    private Context mContext;
    private List<T> mData;

    public GenericRecyclerAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void add(T item) {
        mData.add(item);
    }

    public void add(T item, int position){
        mData.add(position, item);
    }

    public void addAll(List<T> items) {
        mData.addAll(items);
    }

    public void clear() {
        mData.clear();
    }

    public T get(int position) {
        return mData.get(position);
    }

    /**
     * Returns the backing list itself, so edits made through it change what the adapter shows.
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * Removes the first element equal to item and returns its former index, or -1 when it is
     * absent. For example, removing b from [a, b, c] returns 1 and leaves [a, c].
     */
    public int remove(T item){
        int index = mData.indexOf(item);
        if(index > -1){
            mData.remove(index);
        }
        return index;
    }

    public void remove(int itemViewPosition) {
        mData.remove(itemViewPosition);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        GenericWidgetView<T> itemView = getItemView(viewGroup, i);
        return new ViewHolder<>(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // bind runs last, after both hooks have seen the same item, holder and position.
        manageView(get(position), viewHolder, position);
        manageClickListeners(get(position), viewHolder.widgetView, position);
        viewHolder.widgetView.bind(mData.get(position));
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so RecyclerView reuses a holder only for a row
        // with the same position value.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void manageView(T item, ViewHolder viewHolder, int position) {
        // override
    }

    public void manageClickListeners(T item, View view, final int position) {
        // override
    }

    public abstract GenericWidgetView<T> getItemView(ViewGroup viewGroup, int resourceId);

    /**
     * Viewholder containing view to inflate
     * @param <T> Type of the bound item
     */
    public static class ViewHolder<T>  extends RecyclerView.ViewHolder {

        public GenericWidgetView<T> widgetView;
        public RelativeLayout viewBackground, viewForeground;


        public ViewHolder(View itemView) {
            super(itemView);
            // The item view must be a GenericWidgetView or the cast fails. The two layouts stay
            // null when the view has no views with those ids.
            this.widgetView = (GenericWidgetView<T>) itemView;
            this.viewBackground = itemView.findViewById(R.id.view_background);
            this.viewForeground = itemView.findViewById(R.id.view_foreground);

        }
    }
}
