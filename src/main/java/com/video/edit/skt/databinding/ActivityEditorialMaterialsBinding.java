/*
 * Binds the activity_editorial_materials layout, giving callers each of its thirty-three required
 * child views as a typed, non-null public field. Both inflate overloads create the view tree and
 * pass its root to bind, which can also be used alone on a tree inflated elsewhere. bind resolves
 * the ids one after another and stops at the first that is absent, throwing with that id's
 * resource name. Otherwise it builds the binding with a root that must be a LinearLayout. Nothing
 * is kept beyond the view references, so one binding matches one inflated tree.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ActivityEditorialMaterialsBinding implements ViewBinding {
  /**
   * Private and surfaced by getRoot, whose LinearLayout return type narrows the ViewBinding one;
   * it is the same object passed to bind, only cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView dayCenterIv;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editAuthorizedPhone;

  @NonNull
  public final EditText editCompany;

  @NonNull
  public final EditText editInfo;

  @NonNull
  public final EditText editMailbox;

  @NonNull
  public final EditText editMemoName;

  @NonNull
  public final EditText editMemoPhone;

  @NonNull
  public final EditText editPosition;

  @NonNull
  public final EditText editWeChat;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final RelativeLayout personSetActivityRecordingLL;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMan;

  @NonNull
  public final RadioButton radioWoman;

  @NonNull
  public final TextView text00;

  @NonNull
  public final TextView text01;

  @NonNull
  public final TextView text02;

  @NonNull
  public final TextView text03;

  @NonNull
  public final TextView text04;

  @NonNull
  public final TextView text05;

  @NonNull
  public final TextView text06;

  @NonNull
  public final TextView text07;

  @NonNull
  public final TextView text08;

  @NonNull
  public final TextView text09;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView textBirthday;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRegion;

  @NonNull
  public final View viewBar;

  @NonNull
  public final RelativeLayout viewBirthday;

  @NonNull
  public final RelativeLayout viewRegion;

  /**
   * Private, so the only way to get an instance is bind, after all thirty-three lookups came back
   * non-null; the final fields then never change.
   */
  private ActivityEditorialMaterialsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull ImageView dayCenterIv, @NonNull EditText editAddress,
      @NonNull EditText editAuthorizedPhone, @NonNull EditText editCompany,
      @NonNull EditText editInfo, @NonNull EditText editMailbox, @NonNull EditText editMemoName,
      @NonNull EditText editMemoPhone, @NonNull EditText editPosition, @NonNull EditText editWeChat,
      @NonNull ImageView imageHeader, @NonNull RelativeLayout personSetActivityRecordingLL,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioMan,
      @NonNull RadioButton radioWoman, @NonNull TextView text00, @NonNull TextView text01,
      @NonNull TextView text02, @NonNull TextView text03, @NonNull TextView text04,
      @NonNull TextView text05, @NonNull TextView text06, @NonNull TextView text07,
      @NonNull TextView text08, @NonNull TextView text09, @NonNull TextView text10,
      @NonNull TextView textBirthday, @NonNull TextView textName, @NonNull TextView textRegion,
      @NonNull View viewBar, @NonNull RelativeLayout viewBirthday,
      @NonNull RelativeLayout viewRegion) {
    // These assignments, the parameter list and the constructor call at the end of bind must stay
    // in the same order. Many neighbouring parameters share a type such as EditText or TextView,
    // so a swapped pair would still compile and wire the wrong view to a field.
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.dayCenterIv = dayCenterIv;
    this.editAddress = editAddress;
    this.editAuthorizedPhone = editAuthorizedPhone;
    this.editCompany = editCompany;
    this.editInfo = editInfo;
    this.editMailbox = editMailbox;
    this.editMemoName = editMemoName;
    this.editMemoPhone = editMemoPhone;
    this.editPosition = editPosition;
    this.editWeChat = editWeChat;
    this.imageHeader = imageHeader;
    this.personSetActivityRecordingLL = personSetActivityRecordingLL;
    this.radioGroup = radioGroup;
    this.radioMan = radioMan;
    this.radioWoman = radioWoman;
    this.text00 = text00;
    this.text01 = text01;
    this.text02 = text02;
    this.text03 = text03;
    this.text04 = text04;
    this.text05 = text05;
    this.text06 = text06;
    this.text07 = text07;
    this.text08 = text08;
    this.text09 = text09;
    this.text10 = text10;
    this.textBirthday = textBirthday;
    this.textName = textName;
    this.textRegion = textRegion;
    this.viewBar = viewBar;
    this.viewBirthday = viewBirthday;
    this.viewRegion = viewRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorialMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the layout root's own layout_* attributes have no
    // container to resolve against and the result stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorialMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned View is the layout root, which bind needs; a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_editorial_materials, parent, false);
    // Attachment happens only here, so passing true with a null parent fails with a
    // NullPointerException from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorialMaterialsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that cannot be found.
    int id;
    // The ids are tried in the order the fields are declared; if, say, both editCompany and
    // textName are missing, only editCompany is named in the exception because its check comes
    // first.
    missingId: {
      id = R.id.btnSure;
      // Each lookup searches the tree under rootView and returns null when no view there carries
      // the id, which sends control to the throw below.
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.dayCenterIv;
      ImageView dayCenterIv = ViewBindings.findChildViewById(rootView, id);
      if (dayCenterIv == null) {
        break missingId;
      }

      id = R.id.editAddress;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of an unrelated class throws ClassCastException here instead of taking the missing-id
      // path.
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editAuthorizedPhone;
      EditText editAuthorizedPhone = ViewBindings.findChildViewById(rootView, id);
      if (editAuthorizedPhone == null) {
        break missingId;
      }

      id = R.id.editCompany;
      EditText editCompany = ViewBindings.findChildViewById(rootView, id);
      if (editCompany == null) {
        break missingId;
      }

      id = R.id.editInfo;
      EditText editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.editMailbox;
      EditText editMailbox = ViewBindings.findChildViewById(rootView, id);
      if (editMailbox == null) {
        break missingId;
      }

      id = R.id.editMemoName;
      EditText editMemoName = ViewBindings.findChildViewById(rootView, id);
      if (editMemoName == null) {
        break missingId;
      }

      id = R.id.editMemoPhone;
      EditText editMemoPhone = ViewBindings.findChildViewById(rootView, id);
      if (editMemoPhone == null) {
        break missingId;
      }

      id = R.id.editPosition;
      EditText editPosition = ViewBindings.findChildViewById(rootView, id);
      if (editPosition == null) {
        break missingId;
      }

      id = R.id.editWeChat;
      EditText editWeChat = ViewBindings.findChildViewById(rootView, id);
      if (editWeChat == null) {
        break missingId;
      }

      id = R.id.imageHeader;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.personSetActivityRecordingLL;
      RelativeLayout personSetActivityRecordingLL = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityRecordingLL == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // Each radio button is looked up from rootView by its own id rather than through radioGroup,
      // so bind does not depend on where the buttons sit in the tree, only that each id exists.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioMan;
      RadioButton radioMan = ViewBindings.findChildViewById(rootView, id);
      if (radioMan == null) {
        break missingId;
      }

      id = R.id.radioWoman;
      RadioButton radioWoman = ViewBindings.findChildViewById(rootView, id);
      if (radioWoman == null) {
        break missingId;
      }

      // The eleven numbered TextViews text00 to text10 are all required; dropping any one from the
      // layout makes every bind call throw, so the layout and these checks have to change
      // together.
      id = R.id.text00;
      TextView text00 = ViewBindings.findChildViewById(rootView, id);
      if (text00 == null) {
        break missingId;
      }

      id = R.id.text01;
      TextView text01 = ViewBindings.findChildViewById(rootView, id);
      if (text01 == null) {
        break missingId;
      }

      id = R.id.text02;
      TextView text02 = ViewBindings.findChildViewById(rootView, id);
      if (text02 == null) {
        break missingId;
      }

      id = R.id.text03;
      TextView text03 = ViewBindings.findChildViewById(rootView, id);
      if (text03 == null) {
        break missingId;
      }

      id = R.id.text04;
      TextView text04 = ViewBindings.findChildViewById(rootView, id);
      if (text04 == null) {
        break missingId;
      }

      id = R.id.text05;
      TextView text05 = ViewBindings.findChildViewById(rootView, id);
      if (text05 == null) {
        break missingId;
      }

      id = R.id.text06;
      TextView text06 = ViewBindings.findChildViewById(rootView, id);
      if (text06 == null) {
        break missingId;
      }

      id = R.id.text07;
      TextView text07 = ViewBindings.findChildViewById(rootView, id);
      if (text07 == null) {
        break missingId;
      }

      id = R.id.text08;
      TextView text08 = ViewBindings.findChildViewById(rootView, id);
      if (text08 == null) {
        break missingId;
      }

      id = R.id.text09;
      TextView text09 = ViewBindings.findChildViewById(rootView, id);
      if (text09 == null) {
        break missingId;
      }

      id = R.id.text10;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      // textBirthday and viewBirthday are separate lookups of different types, TextView and
      // RelativeLayout; bind checks only that each id exists with a compatible class, not how the
      // two relate.
      id = R.id.textBirthday;
      TextView textBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textBirthday == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textRegion;
      TextView textRegion = ViewBindings.findChildViewById(rootView, id);
      if (textRegion == null) {
        break missingId;
      }

      id = R.id.viewBar;
      // Declared as plain View, so any widget class with this id is accepted; only a missing id
      // fails.
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.viewBirthday;
      RelativeLayout viewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthday == null) {
        break missingId;
      }

      id = R.id.viewRegion;
      RelativeLayout viewRegion = ViewBindings.findChildViewById(rootView, id);
      if (viewRegion == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise, even though all children were found.
      return new ActivityEditorialMaterialsBinding((LinearLayout) rootView, btnSure, dayCenterIv,
          editAddress, editAuthorizedPhone, editCompany, editInfo, editMailbox, editMemoName,
          editMemoPhone, editPosition, editWeChat, imageHeader, personSetActivityRecordingLL,
          radioGroup, radioMan, radioWoman, text00, text01, text02, text03, text04, text05, text06,
          text07, text08, text09, text10, textBirthday, textName, textRegion, viewBar, viewBirthday,
          viewRegion);
    }
    // Reached only via break, with id holding the lookup that failed; getResourceName turns it
    // into a package:type/entry string so the message names the missing view instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
