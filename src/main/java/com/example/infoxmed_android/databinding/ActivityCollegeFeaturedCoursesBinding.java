/*
 * Binds the activity_college_featured_courses layout, which needs seven children under a
 * LinearLayout root: two text views, two image views, a LinearLayout, a RelativeLayout and a
 * ViewPager held in indentViewpager. Callers create the tree with inflate or wrap an existing one
 * with bind, and both paths end in the same sequence of lookups. Any absent child aborts with a
 * NullPointerException naming its resource. A returned binding therefore has every field set, and
 * getRoot gives the view to display.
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

public final class ActivityCollegeFeaturedCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etSearch;

  /**
   * Looked up under R.id.indent_viewpager; it is the second lookup in bind, so its absence is
   * reported before any of the five views checked after it.
   */
  @NonNull
  public final ViewPager indentViewpager;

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

  /**
   * Only bind calls this constructor, passing views it has already checked are non-null.
   */
  private ActivityCollegeFeaturedCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etSearch, @NonNull ViewPager indentViewpager, @NonNull ImageView ivBack,
      @NonNull ImageView ivEtDel, @NonNull LinearLayout linId1, @NonNull RelativeLayout rlSearch,
      @NonNull TextView search) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.indentViewpager = indentViewpager;
    this.ivBack = ivBack;
    this.ivEtDel = ivEtDel;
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
  public static ActivityCollegeFeaturedCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeFeaturedCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_college_featured_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeFeaturedCoursesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step overwrites id before its lookup, so after a break id names exactly the view that
    // failed.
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

      return new ActivityCollegeFeaturedCoursesBinding((LinearLayout) rootView, etSearch,
          indentViewpager, ivBack, ivEtDel, linId1, rlSearch, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name, such as one ending in
    // id/rl_search when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
