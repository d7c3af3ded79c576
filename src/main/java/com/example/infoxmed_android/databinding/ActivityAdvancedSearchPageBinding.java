/*
 * Wraps the advanced-search layout so callers reach its list and four text views through typed
 * fields instead of repeated lookups. Either inflate overload creates the view tree and hands it
 * to bind. bind resolves every required child in a fixed order, then either builds an instance
 * holding them or throws naming the first one that is absent. getRoot then returns the top-level
 * LinearLayout, ready to pass to setContentView or to add to a parent.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.infoxmed_android.R;

public final class ActivityAdvancedSearchPageBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the supplied view to LinearLayout, so a root of another
   * type fails with ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvId;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvJia;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSearch;

  private ActivityAdvancedSearchPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvId, @NonNull TextView tvCondition, @NonNull TextView tvJia,
      @NonNull TextView tvReset, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.rvId = rvId;
    this.tvCondition = tvCondition;
    this.tvJia = tvJia;
    this.tvReset = tvReset;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params match its type; attaching is left to the next
    // step, so when attachToParent is true parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_advanced_search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedSearchPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_id;
      RecyclerView rvId = ViewBindings.findChildViewById(rootView, id);
      if (rvId == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_jia;
      TextView tvJia = ViewBindings.findChildViewById(rootView, id);
      if (tvJia == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivityAdvancedSearchPageBinding((LinearLayout) rootView, rvId, tvCondition,
          tvJia, tvReset, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
