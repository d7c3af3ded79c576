/*
 * Holds typed references to the views of the upload-photo fragment layout so callers reach them
 * without repeated id lookups. Callers get an instance from either inflate method, which builds
 * the view tree and passes its root to bind, or call bind on a tree that already exists. bind
 * resolves six child views by id and wraps them with the RelativeLayout root, and every reference
 * is final and set once.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.infoxmed_android.R;

public final class FragmentUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivSamplePicture;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvSample;

  @NonNull
  public final LinearLayout tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes through bind, which has already checked that none of the six
   * views is null.
   */
  private FragmentUploadPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPicture,
      @NonNull ImageView ivSamplePicture, @NonNull ScrollView scrollview,
      @NonNull TextView tvSample, @NonNull LinearLayout tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivSamplePicture = ivSamplePicture;
    this.scrollview = scrollview;
    this.tvSample = tvSample;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, and the view is added by hand below, so bind receives the
    // inflated root rather than the parent; passing attachToParent true with a null parent fails
    // on addView.
    View root = inflater.inflate(R.layout.fragment_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when one comes back null the break
    // leaves id naming that first missing view for the error message below.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_sample_picture;
      ImageView ivSamplePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivSamplePicture == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_sample;
      TextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      LinearLayout tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentUploadPhotoBinding((RelativeLayout) rootView, ivPicture, ivSamplePicture,
          scrollview, tvSample, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
