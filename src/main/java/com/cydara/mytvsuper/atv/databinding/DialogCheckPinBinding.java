package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.GeneralButton;
import com.cydara.mytvsuper.atv.view.GeneralEditText;

public final class DialogCheckPinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralButton button1;

    @NonNull
    public final GeneralButton button2;

    @NonNull
    public final GeneralButton button3;

    @NonNull
    public final GeneralButton button4;

    @NonNull
    public final GeneralEditText etInput;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvMessage1;

    @NonNull
    public final TextView tvMessage2;

    @NonNull
    public final TextView tvTitle;

    private DialogCheckPinBinding(@NonNull LinearLayout rootView, @NonNull GeneralButton button1, @NonNull GeneralButton button2, @NonNull GeneralButton button3, @NonNull GeneralButton button4, @NonNull GeneralEditText etInput, @NonNull TextView tvError, @NonNull TextView tvMessage1, @NonNull TextView tvMessage2, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.etInput = etInput;
        this.tvError = tvError;
        this.tvMessage1 = tvMessage1;
        this.tvMessage2 = tvMessage2;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheckPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_check_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckPinBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button1;
            GeneralButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            GeneralButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            GeneralButton button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button4;
            GeneralButton button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.et_input;
            GeneralEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_message1;
            TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage1 == null) {
                break missingId;
            }

            id = R.id.tv_message2;
            TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogCheckPinBinding((LinearLayout) rootView, button1, button2, button3, button4, etInput, tvError, tvMessage1, tvMessage2, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
