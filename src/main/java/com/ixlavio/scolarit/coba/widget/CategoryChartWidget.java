/*
 * Header row for a chart category: after the layout is inflated, bind shows the description of the
 * category held by the first wrapper in the list.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.EvaluationWrapper;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;

import java.util.List;

public class CategoryChartWidget extends GenericWidgetView<List<EvaluationWrapper>> {
    @BindView(R.id.title_text)
    TextView mTitleText;

    public CategoryChartWidget(Context context) {
        super(context);
        init();
    }

    public CategoryChartWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CategoryChartWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_category_chart, this);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(List<EvaluationWrapper> wrapperList) {
        // An empty list leaves the title unchanged, so a recycled widget keeps whatever text it
        // showed before. For a non-empty list, only the first entry's category is read.
        if(wrapperList.isEmpty())
            return;

        mTitleText.setText(wrapperList.get(0).getCategory().getDescription());
    }
}
