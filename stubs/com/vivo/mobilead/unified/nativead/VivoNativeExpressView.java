// Stand-in for the vivo ad SDK, which no registry serves: only what this app calls.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** A rendered native express ad: its creative and a close button; shown once attached to a window. */
public class VivoNativeExpressView extends FrameLayout {
    private final UnifiedVivoNativeExpressAdListener listener;

    VivoNativeExpressView(Context context, String positionId, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        this.listener = listener;
        addView(VivoAdManager.creative(context, "native express", positionId));
        TextView close = new TextView(context);
        close.setText("✕");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VivoNativeExpressView.this.listener.onAdClose(VivoNativeExpressView.this);
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onAdShow(this);
    }

    /** Its creative is a picture, so there is no video to report. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
    }
}
