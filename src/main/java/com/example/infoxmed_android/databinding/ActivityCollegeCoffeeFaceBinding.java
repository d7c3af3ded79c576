/*
 * Binds the activity_college_coffee_face layout, whose only required child is a
 * CustomRefreshRecyclerView under a LinearLayout root. The inflate overloads produce the tree and
 * pass it to bind. If that child is absent, bind fails with a NullPointerException naming the
 * missing id; otherwise getRoot and customRecyclerView both stay available for the binding's
 * lifetime.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.weight.CustomRefreshRecyclerView;

public final class ActivityCollegeCoffeeFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The project's own refreshing list view; the lookup in bind casts to this type, so the layout
   * must declare that class under R.id.customRecyclerView.
   */
  @NonNull
  public final CustomRefreshRecyclerView customRecyclerView;

  private ActivityCollegeCoffeeFaceBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRefreshRecyclerView customRecyclerView) {
    this.rootView = rootView;
    this.customRecyclerView = customRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollegeCoffeeFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollegeCoffeeFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView below rather than by the inflater, so the returned view is
    // the layout root itself in both cases.
    View root = inflater.inflate(R.layout.activity_college_coffee_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollegeCoffeeFaceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.customRecyclerView;
      CustomRefreshRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      return new ActivityCollegeCoffeeFaceBinding((LinearLayout) rootView, customRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
