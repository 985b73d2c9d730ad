package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.GeneralButton;
import com.cydara.mytvsuper.atv.view.SuperWebView;

public final class DialogTncBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralButton btnAgree;

    @NonNull
    public final GeneralButton btnBack;

    @NonNull
    public final LinearLayout llWebView;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final SuperWebView webView;

    private DialogTncBinding(@NonNull LinearLayout rootView, @NonNull GeneralButton btnAgree, @NonNull GeneralButton btnBack, @NonNull LinearLayout llWebView, @NonNull Space space, @NonNull TextView tvHeader, @NonNull SuperWebView webView) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnBack = btnBack;
        this.llWebView = llWebView;
        this.space = space;
        this.tvHeader = tvHeader;
        this.webView = webView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tnc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTncBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_agree;
            GeneralButton btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btn_back;
            GeneralButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.ll_web_view;
            LinearLayout llWebView = ViewBindings.findChildViewById(rootView, id);
            if (llWebView == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.web_view;
            SuperWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new DialogTncBinding((LinearLayout) rootView, btnAgree, btnBack, llWebView, space, tvHeader, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
