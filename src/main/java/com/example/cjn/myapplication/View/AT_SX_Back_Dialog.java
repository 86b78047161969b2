/*
 * A confirmation dialog shown when leaving a flow, built on CENTER_Dialog with the
 * at_sx_back_dialog layout. The first button only dismisses. The second runs the registered
 * onItemClick, or just dismisses if none is set. With a listener set, the dialog stays open, so
 * the listener must close it or finish the host.
 */
package com.example.cjn.myapplication.View;

import android.content.Context;
import android.view.View;

import com.example.cjn.myapplication.R;

/**
 * 授信流程返回确认：确定离开时回调 onItemClick
 */
public class AT_SX_Back_Dialog extends CENTER_Dialog {

    public interface onItemClick {
        void onItemClick();
    }

    private onItemClick onItemClick;

    public AT_SX_Back_Dialog(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.at_sx_back_dialog, null);
        view.findViewById(R.id.at_bay_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.at_bay_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set any time before the click.
                if (onItemClick != null) {
                    onItemClick.onItemClick();
                } else {
                    dismiss();
                }
            }
        });
        setContentView(view);
    }

    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
