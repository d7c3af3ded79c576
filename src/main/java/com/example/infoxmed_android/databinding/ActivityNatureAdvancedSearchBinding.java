/*
 * Holds the input fields, row containers and labels of R.layout.activity_nature_advanced_search as
 * final, non-null references. inflate creates the tree from the layout and passes its root to
 * bind, and bind may also be called directly with a root inflated elsewhere. bind looks up
 * eighteen ids in a fixed order (six EditTexts, then three RelativeLayouts, then nine TextViews).
 * It either builds the binding from all of them or throws NullPointerException naming the first
 * one missing. Nothing is cached, so each bind call produces a new instance over the given tree.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.infoxmed_android.R;

public final class ActivityNatureAdvancedSearchBinding implements ViewBinding {
  /**
   * The root of the inflated tree. getRoot hands it out as LinearLayout, which is why bind casts
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText fields give direct access to the text entered in the form. Being final, each
   * keeps referring to the view found by bind even if the tree is changed later.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etAmounts;

  @NonNull
  public final EditText etEnterProjectName;

  @NonNull
  public final EditText etProjectApprovalNumber;

  @NonNull
  public final EditText etResponsiblePersonName;

  @NonNull
  public final EditText etUnitName;

  @NonNull
  public final RelativeLayout relativeSecond;

  @NonNull
  public final RelativeLayout relativeThree;

  @NonNull
  public final RelativeLayout rlXkfl;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvLevelSubject;

  @NonNull
  public final TextView tvMedicalsCiences;

  @NonNull
  public final TextView tvSelectProject;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvThreeSubject;

  @NonNull
  public final TextView tvTwoSubject;

  @NonNull
  public final TextView tvVip;

  /**
   * Argument order must match the call in bind exactly. Most parameters share a type, so a swapped
   * pair would still compile and attach a field to the wrong view.
   */
  private ActivityNatureAdvancedSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAmount, @NonNull EditText etAmounts,
      @NonNull EditText etEnterProjectName, @NonNull EditText etProjectApprovalNumber,
      @NonNull EditText etResponsiblePersonName, @NonNull EditText etUnitName,
      @NonNull RelativeLayout relativeSecond, @NonNull RelativeLayout relativeThree,
      @NonNull RelativeLayout rlXkfl, @NonNull TextView tvFinishTime,
      @NonNull TextView tvLevelSubject, @NonNull TextView tvMedicalsCiences,
      @NonNull TextView tvSelectProject, @NonNull TextView tvStartTime, @NonNull TextView tvSure,
      @NonNull TextView tvThreeSubject, @NonNull TextView tvTwoSubject, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etAmounts = etAmounts;
    this.etEnterProjectName = etEnterProjectName;
    this.etProjectApprovalNumber = etProjectApprovalNumber;
    this.etResponsiblePersonName = etResponsiblePersonName;
    this.etUnitName = etUnitName;
    this.relativeSecond = relativeSecond;
    this.relativeThree = relativeThree;
    this.rlXkfl = rlXkfl;
    this.tvFinishTime = tvFinishTime;
    this.tvLevelSubject = tvLevelSubject;
    this.tvMedicalsCiences = tvMedicalsCiences;
    this.tvSelectProject = tvSelectProject;
    this.tvStartTime = tvStartTime;
    this.tvSure = tvSure;
    this.tvThreeSubject = tvThreeSubject;
    this.tvTwoSubject = tvTwoSubject;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNatureAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes are not turned into
    // LayoutParams, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNatureAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams for the root. The
    // view is added only by the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nature_advanced_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNatureAdvancedSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before every lookup, breaking out of this block leaves it holding the id
    // that failed, which the code after the block turns into a name.
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_amounts;
      EditText etAmounts = ViewBindings.findChildViewById(rootView, id);
      if (etAmounts == null) {
        break missingId;
      }

      id = R.id.et_enter_project_name;
      EditText etEnterProjectName = ViewBindings.findChildViewById(rootView, id);
      if (etEnterProjectName == null) {
        break missingId;
      }

      id = R.id.et_project_approval_number;
      EditText etProjectApprovalNumber = ViewBindings.findChildViewById(rootView, id);
      if (etProjectApprovalNumber == null) {
        break missingId;
      }

      id = R.id.et_responsible_person_name;
      EditText etResponsiblePersonName = ViewBindings.findChildViewById(rootView, id);
      if (etResponsiblePersonName == null) {
        break missingId;
      }

      id = R.id.et_unit_name;
      EditText etUnitName = ViewBindings.findChildViewById(rootView, id);
      if (etUnitName == null) {
        break missingId;
      }

      id = R.id.relative_second;
      RelativeLayout relativeSecond = ViewBindings.findChildViewById(rootView, id);
      if (relativeSecond == null) {
        break missingId;
      }

      id = R.id.relative_three;
      RelativeLayout relativeThree = ViewBindings.findChildViewById(rootView, id);
      if (relativeThree == null) {
        break missingId;
      }

      // The lookups run one after another, so a layout lacking several of these ids reports only
      // the first in this order. For example, with both rl_xkfl and tv_vip absent, the message
      // names rl_xkfl and tv_vip is never looked up.
      id = R.id.rl_xkfl;
      RelativeLayout rlXkfl = ViewBindings.findChildViewById(rootView, id);
      if (rlXkfl == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_level_subject;
      TextView tvLevelSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelSubject == null) {
        break missingId;
      }

      id = R.id.tv_medicals_ciences;
      TextView tvMedicalsCiences = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalsCiences == null) {
        break missingId;
      }

      id = R.id.tv_select_project;
      TextView tvSelectProject = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProject == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_three_subject;
      TextView tvThreeSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeSubject == null) {
        break missingId;
      }

      id = R.id.tv_two_subject;
      TextView tvTwoSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoSubject == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. A root that is not a LinearLayout makes
      // this cast throw ClassCastException instead of the NullPointerException used for missing
      // children.
      return new ActivityNatureAdvancedSearchBinding((LinearLayout) rootView, etAmount, etAmounts,
          etEnterProjectName, etProjectApprovalNumber, etResponsiblePersonName, etUnitName,
          relativeSecond, relativeThree, rlXkfl, tvFinishTime, tvLevelSubject, tvMedicalsCiences,
          tvSelectProject, tvStartTime, tvSure, tvThreeSubject, tvTwoSubject, tvVip);
    }
    // The numeric id is turned into its package:id/entry name, so a missing tv_sure produces a
    // message ending in package:id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
