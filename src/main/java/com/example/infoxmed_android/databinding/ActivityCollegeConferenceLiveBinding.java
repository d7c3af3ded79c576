/*
 * Binds the activity_college_conference_live layout, exposing seven required views under a
 * LinearLayout root: two text views, two image views, a LinearLayout, a RelativeLayout and a
 * ViewPager. Either inflate overload hands the fresh tree to bind, which checks the seven ids one
 * by one. It stops at the first absent one and reports it in a NullPointerException. Only when all
 * are found does it construct the binding, so every public field is non-null, and getRoot returns
 * the root for display.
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

public final class ActivityCollegeConferenceLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass in the layout, EditText included, binds here.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEtDel;

  @NonNull
  public final LinearLayout linId1;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView search;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCollegeConferenceLiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivEtDel,
      @NonNull LinearLayout linId1, @NonNull RelativeLayout rlSearch, @NonNull TextView search,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivEtDel = ivEtDel;
    this.linId1 = linId1;
    this.rlSearch = rlSearch;
    this.search = search;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegeConferenceLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeConferenceLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a requested attach is done by addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_college_conference_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeConferenceLiveBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookup order follows the field order, so when several views are absent the error names the
    // earliest; with et_search present and both iv_back and viewPager missing, the message reports
    // iv_back.
    missingId: {
      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup above succeeded; the root itself is cast, since the layout's top element must
      // be a LinearLayout.
      return new ActivityCollegeConferenceLiveBinding((LinearLayout) rootView, etSearch, ivBack,
          ivEtDel, linId1, rlSearch, search, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
