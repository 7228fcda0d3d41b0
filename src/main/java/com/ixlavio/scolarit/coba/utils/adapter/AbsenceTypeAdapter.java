package com.ixlavio.scolarit.coba.utils.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ixlavio.scolarit.coba.model.network.NetworkAgendaPeriodType;

import java.util.List;

/**
 * Spinner adapter of the absence period types of a class. Each row shows the type's title, which
 * is what NetworkAgendaPeriodType.toString returns.
 */
public class AbsenceTypeAdapter extends ArrayAdapter<NetworkAgendaPeriodType> {

    private List<NetworkAgendaPeriodType> mList;

    public AbsenceTypeAdapter(Context context, List<NetworkAgendaPeriodType> list) {
        super(context, android.R.layout.simple_spinner_item, list);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns null for a position outside the list, as the spinner gives -1 when nothing is
     * selected; the callers then keep an empty type key.
     */
    @Override
    public NetworkAgendaPeriodType getItem(int position) {
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
