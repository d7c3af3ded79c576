/*
 * Holds the seven views of a college recommendation item: text views for author, subtitle, time
 * and title, two image views and a RelativeLayout, all under a LinearLayout root. Either inflate
 * method builds the tree and passes the root to bind. bind resolves the seven ids in a fixed order
 * and returns an instance only when each is found. Every field is final and non-null once
 * constructed, so holders of this binding read them without further lookups.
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

import com.example.infoxmed_android.R;

public final class ItemCollegeRecommendationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final RelativeLayout rlId;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private; reached only from bind after all seven lookups have succeeded.
   */
  private ItemCollegeRecommendationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView author, @NonNull ImageView imageVip, @NonNull ImageView pic,
      @NonNull RelativeLayout rlId, @NonNull TextView subTitle, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.imageVip = imageVip;
    this.pic = pic;
    this.rlId = rlId;
    this.subTitle = subTitle;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating rather than passed through, so bind always gets
    // the layout's root; a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_college_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeRecommendationsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run author, imageVip, pic, rl_id, subTitle, time, title, and id is updated before
    // each, so a break leaves it on the failed one. Example: a layout lacking rl_id exits after
    // pic succeeds, and the message names rl_id even if subTitle is also absent.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.imageVip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.rl_id;
      RelativeLayout rlId = ViewBindings.findChildViewById(rootView, id);
      if (rlId == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCollegeRecommendationsBinding((LinearLayout) rootView, author, imageVip, pic,
          rlId, subTitle, time, title);
    }
    // getResourceName turns the numeric id into its resource name so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
