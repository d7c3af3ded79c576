/*
 * Holds the three text views of the hot-video item layout under a LinearLayout root. Either
 * inflate method builds the tree from the layout resource and passes it to bind. bind resolves
 * tv_video1, tv_video2 and tv_video3 in that order and stops at the first that is absent.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.infoxmed_android.R;

public final class ItemCollegeHotVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVideo1;

  @NonNull
  public final TextView tvVideo2;

  @NonNull
  public final TextView tvVideo3;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ItemCollegeHotVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVideo1,
      @NonNull TextView tvVideo2, @NonNull TextView tvVideo3) {
    this.rootView = rootView;
    this.tvVideo1 = tvVideo1;
    this.tvVideo2 = tvVideo2;
    this.tvVideo3 = tvVideo3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeHotVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeHotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // while leaving attachment to the check below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_college_hot_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeHotVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_video1;
      TextView tvVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo1 == null) {
        break missingId;
      }

      id = R.id.tv_video2;
      TextView tvVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo2 == null) {
        break missingId;
      }

      id = R.id.tv_video3;
      TextView tvVideo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo3 == null) {
        break missingId;
      }

      return new ItemCollegeHotVideoBinding((LinearLayout) rootView, tvVideo1, tvVideo2, tvVideo3);
    }
    // Example: if tv_video1 and tv_video2 are found but tv_video3 is not, id still holds
    // tv_video3's id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
