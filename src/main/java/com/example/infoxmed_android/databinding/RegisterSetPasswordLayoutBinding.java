/*
 * Binds register_set_password_layout to typed references for a CountDownTimerTextView, three
 * ClearableEditText fields and two text views. inflate builds the tree without letting the
 * inflater attach it and forwards the root to bind. bind resolves all six ids in order and either
 * returns a complete binding or throws NullPointerException naming the first missing id. The
 * binding holds no other state, and the private constructor sets its fields once.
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
import com.example.infoxmed_android.weight.ClearableEditText;
import com.example.infoxmed_android.weight.CountDownTimerTextView;

public final class RegisterSetPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the camel-case id countDownTimerTextView, unlike the snake-case ids of the other
   * fields.
   */
  @NonNull
  public final CountDownTimerTextView countDownTimerTextView;

  @NonNull
  public final ClearableEditText etCode;

  @NonNull
  public final ClearableEditText etConfirmNewPassword;

  @NonNull
  public final ClearableEditText etNewPassword;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSure;

  /**
   * Reached only from bind, which guarantees every argument was found.
   */
  private RegisterSetPasswordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownTimerTextView countDownTimerTextView, @NonNull ClearableEditText etCode,
      @NonNull ClearableEditText etConfirmNewPassword, @NonNull ClearableEditText etNewPassword,
      @NonNull TextView tvPhone, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.countDownTimerTextView = countDownTimerTextView;
    this.etCode = etCode;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etNewPassword = etNewPassword;
    this.tvPhone = tvPhone;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterSetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, and bind
    // casts that root.
    View root = inflater.inflate(R.layout.register_set_password_layout, parent, false);
    // Attaching needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSetPasswordLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If et_new_password is missing, the three earlier lookups succeed, id ends as
    // et_new_password, and tv_phone and tv_sure are never looked up.
    missingId: {
      id = R.id.countDownTimerTextView;
      // The generic lookup assigns straight to the custom type. A view of another class under this
      // id fails with ClassCastException.
      CountDownTimerTextView countDownTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimerTextView == null) {
        break missingId;
      }

      id = R.id.et_code;
      ClearableEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_confirm_new_password;
      ClearableEditText etConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      ClearableEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new RegisterSetPasswordLayoutBinding((LinearLayout) rootView, countDownTimerTextView,
          etCode, etConfirmNewPassword, etNewPassword, tvPhone, tvSure);
    }
    // Runs only after a break, when id names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
