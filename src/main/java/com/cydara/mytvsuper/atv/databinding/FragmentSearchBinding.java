/*
 * Wraps the search screen layout so callers reach its views through fields instead of repeated
 * lookups. Both inflate overloads build R.layout.fragment_search and end in bind, which can also
 * be called directly on a tree that is already inflated. bind looks up fifteen required children
 * by id, in alphabetical id order, and stores each in a final public field. An instance is
 * returned only when every lookup succeeded. The root must be a ConstraintLayout, and it is kept
 * twice: as rootView behind getRoot and as the public field root.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.SpeechOrbView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.CustomSearchEditText;
import com.cydara.mytvsuper.atv.view.SearchKeywordVerticalGridView;

/**
 * Every field is assigned once in the private constructor, and bind only calls that constructor
 * after all its null checks pass, so a binding never holds a null view.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSearchEditText etSearch;

  @NonNull
  public final FrameLayout flSearchResult;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout qrcodeButton;

  /**
   * This view is not found by id: bind casts the root view itself, so root and getRoot() return
   * one object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SpeechOrbView searchOrb;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvKeywordHeader;

  @NonNull
  public final TextView tvSearchHeader;

  @NonNull
  public final TextView tvSubHeader;

  @NonNull
  public final SearchKeywordVerticalGridView vgAutoComplete;

  @NonNull
  public final RecyclerView vgEditorial;

  @NonNull
  public final SearchKeywordVerticalGridView vgKeyword;

  /**
   * Private, so bind is the only way to build an instance, and bind only passes views it has
   * already checked for null.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSearchEditText etSearch, @NonNull FrameLayout flSearchResult,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull View line,
      @NonNull ProgressBar progress, @NonNull LinearLayout qrcodeButton,
      @NonNull ConstraintLayout root, @NonNull SpeechOrbView searchOrb, @NonNull TextView tvHeader,
      @NonNull TextView tvKeywordHeader, @NonNull TextView tvSearchHeader,
      @NonNull TextView tvSubHeader, @NonNull SearchKeywordVerticalGridView vgAutoComplete,
      @NonNull RecyclerView vgEditorial, @NonNull SearchKeywordVerticalGridView vgKeyword) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearchResult = flSearchResult;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.line = line;
    this.progress = progress;
    this.qrcodeButton = qrcodeButton;
    this.root = root;
    this.searchOrb = searchOrb;
    this.tvHeader = tvHeader;
    this.tvKeywordHeader = tvKeywordHeader;
    this.tvSearchHeader = tvSearchHeader;
    this.tvSubHeader = tvSubHeader;
    this.vgAutoComplete = vgAutoComplete;
    this.vgEditorial = vgEditorial;
    this.vgKeyword = vgKeyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is built without layout params taken from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can create
    // layout params for the root, and attaching is done below with addView, so the view is added
    // to the parent at most once.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so both entry paths get the same lookups on the same tree.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so that, when a lookup returns null, break leaves the block
    // with id still naming the absent view. For example, if et_search is found but
    // fl_search_result is not, the exception names fl_search_result and no later id is tried.
    missingId: {
      id = R.id.et_search;
      CustomSearchEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search_result;
      FrameLayout flSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (flSearchResult == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.qrcode_button;
      LinearLayout qrcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeButton == null) {
        break missingId;
      }

      // Cast, not looked up. If the layout root is not a ConstraintLayout, ClassCastException is
      // thrown here, before search_orb is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.search_orb;
      SpeechOrbView searchOrb = ViewBindings.findChildViewById(rootView, id);
      if (searchOrb == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_keyword_header;
      TextView tvKeywordHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordHeader == null) {
        break missingId;
      }

      id = R.id.tv_search_header;
      TextView tvSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHeader == null) {
        break missingId;
      }

      id = R.id.tv_sub_header;
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      id = R.id.vg_auto_complete;
      SearchKeywordVerticalGridView vgAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (vgAutoComplete == null) {
        break missingId;
      }

      id = R.id.vg_editorial;
      RecyclerView vgEditorial = ViewBindings.findChildViewById(rootView, id);
      if (vgEditorial == null) {
        break missingId;
      }

      id = R.id.vg_keyword;
      SearchKeywordVerticalGridView vgKeyword = ViewBindings.findChildViewById(rootView, id);
      if (vgKeyword == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups were non-null. rootView is cast again for the
      // private field.
      return new FragmentSearchBinding((ConstraintLayout) rootView, etSearch, flSearchResult,
          guideline2, guideline3, line, progress, qrcodeButton, root, searchOrb, tvHeader,
          tvKeywordHeader, tvSearchHeader, tvSubHeader, vgAutoComplete, vgEditorial, vgKeyword);
    }
    // getResourceName turns the int id into its package:type/entry name, ending for example in
    // id/vg_keyword, so the message names the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
