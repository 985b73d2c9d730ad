package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.GeneralButton;

public final class DialogLpCheckinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralButton lpCheckinBtn;

    private DialogLpCheckinBinding(@NonNull LinearLayout rootView, @NonNull GeneralButton lpCheckinBtn) {
        this.rootView = rootView;
        this.lpCheckinBtn = lpCheckinBtn;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLpCheckinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLpCheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_lp_checkin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLpCheckinBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lp_checkin_btn;
            GeneralButton lpCheckinBtn = ViewBindings.findChildViewById(rootView, id);
            if (lpCheckinBtn == null) {
                break missingId;
            }

            return new DialogLpCheckinBinding((LinearLayout) rootView, lpCheckinBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
