package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.GeneralButton;

public final class FragmentLpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GeneralButton btnGetCode;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView lpBackImage;

    @NonNull
    public final TextView lpBossId;

    @NonNull
    public final TextView lpPageDesc;

    @NonNull
    public final TextView lpProgramTitle;

    @NonNull
    public final ImageView lpQrcodeImg;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvTimer;

    private FragmentLpBinding(@NonNull ConstraintLayout rootView, @NonNull GeneralButton btnGetCode, @NonNull ImageView leftImage, @NonNull ImageView lpBackImage, @NonNull TextView lpBossId, @NonNull TextView lpPageDesc, @NonNull TextView lpProgramTitle, @NonNull ImageView lpQrcodeImg, @NonNull ProgressBar progress, @NonNull TextView tvTimer) {
        this.rootView = rootView;
        this.btnGetCode = btnGetCode;
        this.leftImage = leftImage;
        this.lpBackImage = lpBackImage;
        this.lpBossId = lpBossId;
        this.lpPageDesc = lpPageDesc;
        this.lpProgramTitle = lpProgramTitle;
        this.lpQrcodeImg = lpQrcodeImg;
        this.progress = progress;
        this.tvTimer = tvTimer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_lp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_get_code;
            GeneralButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
            if (btnGetCode == null) {
                break missingId;
            }

            id = R.id.left_image;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.lp_back_image;
            ImageView lpBackImage = ViewBindings.findChildViewById(rootView, id);
            if (lpBackImage == null) {
                break missingId;
            }

            id = R.id.lp_boss_id;
            TextView lpBossId = ViewBindings.findChildViewById(rootView, id);
            if (lpBossId == null) {
                break missingId;
            }

            id = R.id.lp_page_desc;
            TextView lpPageDesc = ViewBindings.findChildViewById(rootView, id);
            if (lpPageDesc == null) {
                break missingId;
            }

            id = R.id.lp_program_title;
            TextView lpProgramTitle = ViewBindings.findChildViewById(rootView, id);
            if (lpProgramTitle == null) {
                break missingId;
            }

            id = R.id.lp_qrcode_img;
            ImageView lpQrcodeImg = ViewBindings.findChildViewById(rootView, id);
            if (lpQrcodeImg == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_timer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            return new FragmentLpBinding((ConstraintLayout) rootView, btnGetCode, leftImage, lpBackImage, lpBossId, lpPageDesc, lpProgramTitle, lpQrcodeImg, progress, tvTimer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
