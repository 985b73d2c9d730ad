/*
 * Abstract fragment base that records the hosting Activity on attach and inflates the layout a
 * subclass names. It calls the subclass initialize() once the activity is created and hides the
 * soft keyboard on every resume. Subclasses must supply getContentView, initialUIComponents and
 * initialize. Helpers swap child fragments and look up views or fragments by resource names
 * resolved at runtime, so those ids need not exist at compile time.
 */
package com.cydara.media.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseMediaSupportFragment extends Fragment {

    public static final String TAG = "BaseMediaSupportFragment";
    protected Activity currentlyAssociatedActivity = null;

    protected int currentTitle;

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below M only this override forwards to onAttachToContext; from M on, the
        // onAttach(Context) override below does it.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            onAttachToContext(activity);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context) {
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity; later methods depend on this field being set.
        currentlyAssociatedActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing a null parent means layout parameters declared on the root element of the XML
        // are not applied to the returned view.
        return inflater.inflate(getContentView(), null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initialize() runs here, after the view exists and the activity is created, so subclasses
        // can reach both.
        initialize();
    }


    protected abstract void initialUIComponents(View rootView);

    protected abstract int getContentView();

    protected abstract void initialize();


    /**
     * Force to disable IME
     */
    @Override
    public void onResume() {
        super.onResume();
        // Relies on currentlyAssociatedActivity having been set on attach; the keyboard is hidden
        // only when some view currently holds focus.
        View view = currentlyAssociatedActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager =
                    (InputMethodManager) currentlyAssociatedActivity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    protected void transaction(int layoutId, Fragment subFragment,
                               boolean addToBackStack) {
        FragmentTransaction transaction = getActivity()
                .getSupportFragmentManager().beginTransaction();

        // The child fragment's class name is its tag, so a later lookup by tag finds the most
        // recent fragment of that class.
        transaction.replace(layoutId, subFragment, subFragment.getClass()
                .getName());

        if (addToBackStack)
            transaction.addToBackStack(null);
        // commitAllowingStateLoss does not throw when called after the activity saved its state,
        // but the change may then be lost on restore.
        transaction.commitAllowingStateLoss();

    }


    /**
     * Returns true only when the fragment in the container found by the name
     * "fragment_container_control2" has the simple class name "ControlChannelInfoFragment"; a
     * missing id (0), an empty container or any exception yields false.
     */
    public boolean isChannelInfoForCurrentControlFragment() {
        try {
            int id = getResources().getIdentifier("fragment_container_control2", "id", getActivity().getPackageName());
            if (id > 0) {
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(id);
                if (fragment != null && "ControlChannelInfoFragment".equals(fragment.getClass().getSimpleName())) {
                    Log.d(TAG, "getCurrentControlFragment" + fragment.getClass().getName());
                    Log.d(TAG, "getCurrentControlFragment" + fragment.getClass().getSimpleName());
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public ViewGroup getAdQrContainer() {
        try {
            // getIdentifier returns 0 when no id with this name exists, and findViewById then
            // finds no view, so the method returns null.
            int adQrContainer = currentlyAssociatedActivity.getResources().getIdentifier("adQrContainer", "id", currentlyAssociatedActivity.getPackageName());
            ViewGroup view = currentlyAssociatedActivity.findViewById(adQrContainer);
            if (view != null) {
                return view;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
