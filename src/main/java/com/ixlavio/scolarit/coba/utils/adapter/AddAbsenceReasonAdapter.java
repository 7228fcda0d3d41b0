/*
 * Supplies the rows of an absence-reason list from a caller-supplied list of InfoFoyerReason
 * entries, inflating one dialog_add_absence_reason row per entry and showing its description in
 * the row's android.R.id.text1 view, in bold when the reason type is 0 and in normal weight
 * otherwise.
 */
package com.ixlavio.scolarit.coba.utils.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.InfoFoyerReason;
import com.ixlavio.scolarit.coba.utils.LangUtils;

import java.util.List;

public class AddAbsenceReasonAdapter extends ArrayAdapter<InfoFoyerReason> {
    protected LangUtils mLangUtils = LangUtils.getInstance();
    private List<InfoFoyerReason> mList;

    /**
     * The same list is handed to ArrayAdapter and kept in mList, and getCount and getItem read
     * mList directly, so the rows always reflect the caller's list.
     */
    public AddAbsenceReasonAdapter(Context context, List<InfoFoyerReason> list) {
        super(context, R.layout.dialog_add_absence_reason, list);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public InfoFoyerReason getItem(int i) {
        return mList.get(i);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        InfoFoyerReason current = getItem(i);

        // A recycled row is reused as it is and only a null convertView is inflated, so the text
        // and typeface below are reset for each non-null item to avoid stale content.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_absence_reason, viewGroup, false);
        }

        if (current != null) {
            TextView mTextView = (TextView) convertView.findViewById(android.R.id.text1);
            mTextView.setText(current.getDescription());
            mTextView.setTypeface(null, current.getReasonType() == 0 ? Typeface.BOLD : Typeface.NORMAL);
        }

        return convertView;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
