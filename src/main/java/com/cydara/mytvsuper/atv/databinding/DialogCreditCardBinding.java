package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class DialogCreditCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final LinearLayout llGetCode;

    @NonNull
    public final TextView tvExpiryQrcodeMsg;

    @NonNull
    public final TextView tvTimer;

    private DialogCreditCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode, @NonNull LinearLayout llGetCode, @NonNull TextView tvExpiryQrcodeMsg, @NonNull TextView tvTimer) {
        this.rootView = rootView;
        this.ivQrCode = ivQrCode;
        this.llGetCode = llGetCode;
        this.tvExpiryQrcodeMsg = tvExpiryQrcodeMsg;
        this.tvTimer = tvTimer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_credit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreditCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.ll_get_code;
            LinearLayout llGetCode = ViewBindings.findChildViewById(rootView, id);
            if (llGetCode == null) {
                break missingId;
            }

            id = R.id.tv_expiry_qrcode_msg;
            TextView tvExpiryQrcodeMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiryQrcodeMsg == null) {
                break missingId;
            }

            id = R.id.tv_timer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            return new DialogCreditCardBinding((LinearLayout) rootView, ivQrCode, llGetCode, tvExpiryQrcodeMsg, tvTimer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
