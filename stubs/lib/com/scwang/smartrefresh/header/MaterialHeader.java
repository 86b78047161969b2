// Stand-in for SmartRefreshHeader's MaterialHeader (com.scwang.smartrefresh.header): a plain
// spinning progress view shown while the layout refreshes; no wave is drawn.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MaterialHeader extends ProgressBar {
    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /**
     * The argument is ignored here; in SmartRefreshHeader, true draws a wave as the header is
     * pulled.
     */
    public MaterialHeader setShowBezierWave(boolean show) {
        return this;
    }
}
