/*
 * Binds R.layout.activity_play_station2 to eighteen final fields. The layout has a LinearLayout
 * root holding a LiveWebView, a Lottie animation, a progress bar, and a set of title, image and
 * LinearLayout controls. The inflate overloads only create the view tree and forward it to bind.
 * bind resolves each id in the order the fields are declared and either returns a fully populated
 * binding or throws NullPointerException with the resource name of the first absent id. The object
 * keeps no state beyond these references and the root returned by getRoot.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.infoxmed_android.R;
import com.example.infoxmed_android.preview.LiveWebView;

public final class ActivityPlayStation2Binding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout, so the layout's top-level element must be that class for
   * bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Lottie library's view, so the layout must use that class for animation_view, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivErrorCorrection;

  @NonNull
  public final LinearLayout linDownload;

  @NonNull
  public final LinearLayout linInterpret;

  @NonNull
  public final LinearLayout linNotes;

  @NonNull
  public final LinearLayout linShare;

  @NonNull
  public final ImageView outlineButton;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final ProgressBar pbMainDownload;

  /**
   * Requires the layout to declare LiveWebView, or a subclass of it, for pdfView. Any other class
   * with that id makes bind throw ClassCastException.
   */
  @NonNull
  public final LiveWebView pdfView;

  @NonNull
  public final LinearLayout pptLinearLayout;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayout switcher;

  @NonNull
  public final ImageView titleLeftIco;

  @NonNull
  public final ImageView titleRightIco;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView translateStatus;

  /**
   * Typed as plain View, so any widget with the id view satisfies bind. Unlike the other fields,
   * it offers no type-specific methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Parameters follow bind's lookup order. Several share the ImageView or LinearLayout type, so
   * swapping two would compile and attach fields to the wrong views.
   */
  private ActivityPlayStation2Binding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView ivErrorCorrection,
      @NonNull LinearLayout linDownload, @NonNull LinearLayout linInterpret,
      @NonNull LinearLayout linNotes, @NonNull LinearLayout linShare,
      @NonNull ImageView outlineButton, @NonNull TextView pageNumber,
      @NonNull ProgressBar pbMainDownload, @NonNull LiveWebView pdfView,
      @NonNull LinearLayout pptLinearLayout, @NonNull ImageView shareButton,
      @NonNull LinearLayout switcher, @NonNull ImageView titleLeftIco,
      @NonNull ImageView titleRightIco, @NonNull TextView titleText,
      @NonNull ImageView translateStatus, @NonNull View view) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivErrorCorrection = ivErrorCorrection;
    this.linDownload = linDownload;
    this.linInterpret = linInterpret;
    this.linNotes = linNotes;
    this.linShare = linShare;
    this.outlineButton = outlineButton;
    this.pageNumber = pageNumber;
    this.pbMainDownload = pbMainDownload;
    this.pdfView = pdfView;
    this.pptLinearLayout = pptLinearLayout;
    this.shareButton = shareButton;
    this.switcher = switcher;
    this.titleLeftIco = titleLeftIco;
    this.titleRightIco = titleRightIco;
    this.titleText = titleText;
    this.translateStatus = translateStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayStation2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayStation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent is used only for LayoutParams, and the explicit
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_play_station2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayStation2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // pdfView is absent, the nine lookups before it succeed, the break happens with id =
    // R.id.pdfView, and the eight later ids are never checked.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ivErrorCorrection;
      ImageView ivErrorCorrection = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorCorrection == null) {
        break missingId;
      }

      id = R.id.lin_download;
      LinearLayout linDownload = ViewBindings.findChildViewById(rootView, id);
      if (linDownload == null) {
        break missingId;
      }

      id = R.id.lin_interpret;
      LinearLayout linInterpret = ViewBindings.findChildViewById(rootView, id);
      if (linInterpret == null) {
        break missingId;
      }

      id = R.id.lin_notes;
      LinearLayout linNotes = ViewBindings.findChildViewById(rootView, id);
      if (linNotes == null) {
        break missingId;
      }

      id = R.id.linShare;
      LinearLayout linShare = ViewBindings.findChildViewById(rootView, id);
      if (linShare == null) {
        break missingId;
      }

      id = R.id.outlineButton;
      ImageView outlineButton = ViewBindings.findChildViewById(rootView, id);
      if (outlineButton == null) {
        break missingId;
      }

      id = R.id.pageNumber;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.pb_main_download;
      ProgressBar pbMainDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbMainDownload == null) {
        break missingId;
      }

      id = R.id.pdfView;
      LiveWebView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.pptLinearLayout;
      LinearLayout pptLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (pptLinearLayout == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.switcher;
      LinearLayout switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.title_leftIco;
      ImageView titleLeftIco = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIco == null) {
        break missingId;
      }

      id = R.id.title_rightIco;
      ImageView titleRightIco = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIco == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.translateStatus;
      ImageView translateStatus = ViewBindings.findChildViewById(rootView, id);
      if (translateStatus == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. A root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new ActivityPlayStation2Binding((LinearLayout) rootView, animationView,
          ivErrorCorrection, linDownload, linInterpret, linNotes, linShare, outlineButton,
          pageNumber, pbMainDownload, pdfView, pptLinearLayout, shareButton, switcher,
          titleLeftIco, titleRightIco, titleText, translateStatus, view);
    }
    // getResourceName gives the package:type/entry form, so a missing translateStatus yields a
    // message ending in package:id/translateStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
