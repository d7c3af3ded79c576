/*
 * Binds the views of R.layout.activity_natural to typed final fields, so callers can use them
 * without findViewById or null checks. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up six required children by id in a fixed order and stops at the first
 * one that is absent, throwing an error that gives that id's resource name. Only when all six are
 * found does it cast the root to LinearLayout and call the private constructor, and getRoot then
 * returns that root.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.infoxmed_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNaturalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relatives;

  @NonNull
  public final RecyclerView rvcyclerview;

  @NonNull
  public final TextView tvSorting;

  @NonNull
  public final TextView tvXk;

  private ActivityNaturalBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relative,
      @NonNull RelativeLayout relatives, @NonNull RecyclerView rvcyclerview,
      @NonNull TextView tvSorting, @NonNull TextView tvXk) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.relative = relative;
    this.relatives = relatives;
    this.rvcyclerview = rvcyclerview;
    this.tvSorting = tvSorting;
    this.tvXk = tvXk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNaturalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNaturalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the root
    // from that parent without adding it. Adding happens separately below, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_natural, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNaturalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. For
    // example, if tv_sorting is absent, refreshLayout through rvcyclerview are found, the break
    // happens with id = R.id.tv_sorting, and the message ends in package:id/tv_sorting.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.relatives;
      RelativeLayout relatives = ViewBindings.findChildViewById(rootView, id);
      if (relatives == null) {
        break missingId;
      }

      id = R.id.rvcyclerview;
      RecyclerView rvcyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rvcyclerview == null) {
        break missingId;
      }

      id = R.id.tv_sorting;
      TextView tvSorting = ViewBindings.findChildViewById(rootView, id);
      if (tvSorting == null) {
        break missingId;
      }

      id = R.id.tv_xk;
      TextView tvXk = ViewBindings.findChildViewById(rootView, id);
      if (tvXk == null) {
        break missingId;
      }

      return new ActivityNaturalBinding((LinearLayout) rootView, refreshLayout, relative,
          relatives, rvcyclerview, tvSorting, tvXk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
