/*
 * Wraps the college menu layout, whose root is itself the menu LinearLayout, so no child lookup
 * happens. inflate builds the view tree and passes the root to bind, which only checks for null
 * and casts.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.infoxmed_android.R;

public final class IcCollegeKingKongLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menu;

  private IcCollegeKingKongLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menu) {
    this.rootView = rootView;
    this.menu = menu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcCollegeKingKongLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcCollegeKingKongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic_college_king_kong_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcCollegeKingKongLayoutBinding bind(@NonNull View rootView) {
    // The null check gives an explicit NullPointerException naming the parameter, since there is
    // no lookup that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // menu and the root field end up referring to the same view; a root that is not a LinearLayout
    // throws ClassCastException here.
    LinearLayout menu = (LinearLayout) rootView;

    return new IcCollegeKingKongLayoutBinding((LinearLayout) rootView, menu);
  }
}
