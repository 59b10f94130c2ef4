/*
 * Shows the user agreement and privacy policy dialog and reports the user's choice through a
 * callback. The link text asks for the policy text; agree and refuse first dismiss the dialog,
 * then call agree or cancel.
 */
package com.tellator.vivo.privacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tellator.vivo.R;

/**
 * 用户协议与隐私政策弹窗
 */
public class ProtocolDialog extends Dialog {
    private ProtocolDialogCallback mCallback;

    public ProtocolDialog(Context context) {
        super(context);
    }

    /**
     * Must be set before the user taps anything, since every click handler calls mCallback without
     * a null check.
     */
    public void setCallback(ProtocolDialogCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        findViewById(R.id.tv_protocol_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link leaves the dialog open, so the user comes back to the choice after
                // reading.
                mCallback.Privacy_Text();
            }
        });
        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCallback.agree();
            }
        });
        findViewById(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCallback.cancel();
            }
        });
    }

    public interface ProtocolDialogCallback {
        void agree();

        void cancel();

        void Privacy_Text();
    }
}
