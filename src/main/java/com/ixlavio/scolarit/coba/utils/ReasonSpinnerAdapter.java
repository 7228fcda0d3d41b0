/*
 * Spinner adapter for InfoFoyerReason items that inflates one row layout for both the closed
 * spinner and its drop-down. Entries whose reason type is 0 show blank in the closed spinner and
 * bold in the drop-down. All other entries show their description in both.
 */
package com.ixlavio.scolarit.coba.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.InfoFoyerReason;

import java.util.List;

public class ReasonSpinnerAdapter extends ArrayAdapter<InfoFoyerReason> {

    private List<InfoFoyerReason> mReasonList;
    private LayoutInflater mInflater;
    private int mLayoutResourceId;
    ReasonHolder holder = null;

    public ReasonSpinnerAdapter(Context context, List<InfoFoyerReason> reasonList) {
        // The base class never inflates resource id 0 because getView and getDropDownView are
        // overridden. Counts and items come from the same list kept in mReasonList.
        super(context, 0, reasonList);
        mReasonList = reasonList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mReasonList.size();
    }

    @Nullable
    @Override
    public InfoFoyerReason getItem(int position) {
        return mReasonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay tied to an item if the list changes.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        final InfoFoyerReason infoFoyerReason = getItem(position);

        // A recycled row is reused as is, so the text must be set on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_reason_spinner, parent, false);
        }

        if (infoFoyerReason != null) {

            TextView textViewSale = convertView.findViewById(R.id.textView);
            String sVal = infoFoyerReason.getReasonType() == 0 ? "" : infoFoyerReason.getDescription();
            textViewSale.setText(sVal);
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        final InfoFoyerReason infoFoyerReason = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_reason_spinner, parent, false);
        }

        if (infoFoyerReason != null) {

            TextView textViewSale = convertView.findViewById(R.id.textView);
            String sVal = infoFoyerReason.getDescription();
            textViewSale.setText(sVal);
            // The typeface is set on every bind, normal or bold, so a recycled row does not keep
            // bold from a type-0 entry.
            textViewSale.setTypeface(null, infoFoyerReason.getReasonType() == 0 ? Typeface.BOLD : 0);
        }

        return convertView;
    }


    private static class ReasonHolder {
        TextView txtTitle;
    }
}
