package com.skydoves.elasticviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for the ElasticViews library, which no registry here serves: a plain Button. */
public class ElasticButton extends Button {
    public ElasticButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
