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
import com.cydara.mytvsuper.atv.view.GeneralButton;

public final class FragmentLoginQrcodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralButton btnGetCode;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final TextView tvExpiryQrcodeMsg;

    @NonNull
    public final TextView tvTimer;

    private FragmentLoginQrcodeBinding(@NonNull LinearLayout rootView, @NonNull GeneralButton btnGetCode, @NonNull ImageView ivQrCode, @NonNull TextView tvExpiryQrcodeMsg, @NonNull TextView tvTimer) {
        this.rootView = rootView;
        this.btnGetCode = btnGetCode;
        this.ivQrCode = ivQrCode;
        this.tvExpiryQrcodeMsg = tvExpiryQrcodeMsg;
        this.tvTimer = tvTimer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginQrcodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_get_code;
            GeneralButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
            if (btnGetCode == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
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

            return new FragmentLoginQrcodeBinding((LinearLayout) rootView, btnGetCode, ivQrCode, tvExpiryQrcodeMsg, tvTimer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
