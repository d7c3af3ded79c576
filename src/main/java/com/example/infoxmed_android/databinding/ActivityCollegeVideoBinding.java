/*
 * Binds the activity_college_video layout, which needs eight children under a LinearLayout root:
 * two text views, two image views, two LinearLayouts, a RelativeLayout and a ViewPager. inflate
 * produces the tree and always calls bind, and bind can also be used on a tree inflated elsewhere.
 * bind resolves the eight ids in declaration order, halting at the first absent one with a
 * NullPointerException that names it. Once binding has succeeded, getRoot returns the root for
 * display.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.infoxmed_android.R;

public final class ActivityCollegeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ViewPager indentViewpager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEtDel;

  /**
   * Two separate containers, lin_id and lin_id1, are both required, and each has its own lookup in
   * bind.
   */
  @NonNull
  public final LinearLayout linId;

  @NonNull
  public final LinearLayout linId1;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView search;

  /**
   * Parameter order must match the argument order at the single call in bind, since adjacent
   * parameters share types and a swap would still compile.
   */
  private ActivityCollegeVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView etSearch,
      @NonNull ViewPager indentViewpager, @NonNull ImageView ivBack, @NonNull ImageView ivEtDel,
      @NonNull LinearLayout linId, @NonNull LinearLayout linId1, @NonNull RelativeLayout rlSearch,
      @NonNull TextView search) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.indentViewpager = indentViewpager;
    this.ivBack = ivBack;
    this.ivEtDel = ivEtDel;
    this.linId = linId;
    this.linId1 = linId1;
    this.rlSearch = rlSearch;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params suited to that container; the
    // view joins parent only via addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_college_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.indent_viewpager;
      ViewPager indentViewpager = ViewBindings.findChildViewById(rootView, id);
      if (indentViewpager == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_et_del;
      ImageView ivEtDel = ViewBindings.findChildViewById(rootView, id);
      if (ivEtDel == null) {
        break missingId;
      }

      // Fifth of eight lookups: if lin_id is absent, the three views after it are never searched
      // and the message names lin_id.
      id = R.id.lin_id;
      LinearLayout linId = ViewBindings.findChildViewById(rootView, id);
      if (linId == null) {
        break missingId;
      }

      id = R.id.lin_id1;
      LinearLayout linId1 = ViewBindings.findChildViewById(rootView, id);
      if (linId1 == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new ActivityCollegeVideoBinding((LinearLayout) rootView, etSearch, indentViewpager,
          ivBack, ivEtDel, linId, linId1, rlSearch, search);
    }
    // Reached only through a break, so id holds a real view id; getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
