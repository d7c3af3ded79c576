/*
 * Binds the short-video item layout: a LinearLayout root holding a RecyclerView found by the id
 * shortVideo. Both inflate overloads build the tree and defer to bind. bind performs that one
 * lookup and either returns the binding or throws a NullPointerException naming the id.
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

public final class ItemCollegeShortVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView shortVideo;

  private ItemCollegeShortVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView shortVideo) {
    this.rootView = rootView;
    this.shortVideo = shortVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent only when requested, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_college_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeShortVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shortVideo;
      RecyclerView shortVideo = ViewBindings.findChildViewById(rootView, id);
      if (shortVideo == null) {
        break missingId;
      }

      // Only the root is cast; it must be a LinearLayout or a ClassCastException results.
      return new ItemCollegeShortVideoBinding((LinearLayout) rootView, shortVideo);
    }
    // Reached only when the shortVideo lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
