/*
 * Binds the recently-updated item layout, exposing a LinearLayout named lookAll and a RecyclerView
 * named recentNew under a LinearLayout root. The inflate overloads build the tree and pass its
 * root to bind. bind looks both views up by id and fails with a NullPointerException naming the
 * first one absent.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.infoxmed_android.R;

public final class ItemCollegeRecentlyUpdatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lookAll;

  @NonNull
  public final RecyclerView recentNew;

  private ItemCollegeRecentlyUpdatedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lookAll, @NonNull RecyclerView recentNew) {
    this.rootView = rootView;
    this.lookAll = lookAll;
    this.recentNew = recentNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeRecentlyUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeRecentlyUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_college_recently_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeRecentlyUpdatedBinding bind(@NonNull View rootView) {
    int id;
    // lookAll is checked before recentNew, so when both are missing the error names lookAll.
    missingId: {
      id = R.id.lookAll;
      LinearLayout lookAll = ViewBindings.findChildViewById(rootView, id);
      if (lookAll == null) {
        break missingId;
      }

      id = R.id.recentNew;
      RecyclerView recentNew = ViewBindings.findChildViewById(rootView, id);
      if (recentNew == null) {
        break missingId;
      }

      return new ItemCollegeRecentlyUpdatedBinding((LinearLayout) rootView, lookAll, recentNew);
    }
    // Only reached by a break, so id is the id whose lookup returned null; getResourceName turns
    // it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
