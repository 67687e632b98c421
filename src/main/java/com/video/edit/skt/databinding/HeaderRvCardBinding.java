/*
 * Binds the views of the header_rv_card layout into one object of typed fields so callers reach
 * each child without their own lookups. A caller either inflates the layout through inflate, which
 * hands the new root to bind, or passes an already inflated root straight to bind. bind resolves
 * every required child id under that root in a fixed order, and only when all are found does it
 * call the private constructor, which stores them in final fields. getRoot then returns the
 * FrameLayout the whole tree hangs from. The object keeps no other state and is not updated after
 * construction.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.internal.FlowLayout;
import com.video.edit.skt.R;

public final class HeaderRvCardBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot; bind fills it by casting the view it was
   * given, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the child view that bind found for the matching id. They are
   * final and never null once an instance exists, because bind throws before building one if any
   * lookup fails.
   */
  @NonNull
  public final CardView cardImage;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView iv60;

  @NonNull
  public final ImageView iv80;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMusic1;

  @NonNull
  public final ImageView ivMyImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVr;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llEmptyArticle;

  @NonNull
  public final LinearLayout llEmptyDisplay;

  @NonNull
  public final LinearLayout llEmptyProduct;

  @NonNull
  public final LinearLayout llEmptyVideo;

  @NonNull
  public final LinearLayout llEmptyVr;

  /**
   * Filled from the id llHeader_display; underscores in layout ids become camel case in the field
   * name, so the field and id names differ here.
   */
  @NonNull
  public final LinearLayout llHeaderDisplay;

  /**
   * Filled from ll_introduce, and llName just below from ll_name, following the same underscore to
   * camel case mapping.
   */
  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final LinearLayout llType6;

  @NonNull
  public final LinearLayout llVoice;

  /**
   * Filled from personSetActivity_playBt, while the next field is filled from
   * personSetActivityPlayBt1, an id without an underscore, so the two field names differ by more
   * than the trailing 1.
   */
  @NonNull
  public final ImageView personSetActivityPlayBt;

  @NonNull
  public final ImageView personSetActivityPlayBt1;

  @NonNull
  public final ImageView personSetActivityPlayingIv;

  @NonNull
  public final LinearLayout personSetActivityPlayingLL;

  @NonNull
  public final TextView personSetActivityPlayingTv;

  @NonNull
  public final ProgressBar personSetActivityRecordingWaitProgress;

  @NonNull
  public final RelativeLayout personSetActivityRecordingWaitProgressLL;

  /**
   * Filled from an id declared in com.bridatix.common.R rather than this package's R, so renaming
   * that id in its own module changes what bind looks up.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlVRContent;

  @NonNull
  public final RelativeLayout rlVideoContent;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView text;

  /**
   * The tv_add family of ids (tv_add, tv_add_article, tv_add_display, tv_add_product,
   * tv_add_video, tv_add_vr) map to the tvAdd fields through the same underscore to camel case
   * rule.
   */
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddArticle;

  @NonNull
  public final TextView tvAddDisplay;

  @NonNull
  public final TextView tvAddProduct;

  @NonNull
  public final TextView tvAddVideo;

  @NonNull
  public final TextView tvAddVr;

  @NonNull
  public final TextView tvArticles;

  @NonNull
  public final TextView tvCardShow;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDisplay;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvMyDecs;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  /**
   * Filled from tv_phone; most other TextView ids in this class are already camel case, so only
   * the few with underscores change form.
   */
  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVr;

  @NonNull
  public final TextView tvZw;

  /**
   * Typed as plain View because bind reads it with no narrower type; its id comes from
   * com.pritedex.base.R, not this package's R.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, once every lookup has returned a view, so every argument arrives
   * non-null and in the same order as the fields are declared.
   */
  private HeaderRvCardBinding(@NonNull FrameLayout rootView, @NonNull CardView cardImage,
      @NonNull FlowLayout flowLayout, @NonNull ImageView iv60, @NonNull ImageView iv80,
      @NonNull ImageView ivEdit, @NonNull ImageView ivEnd, @NonNull ImageView ivHead,
      @NonNull ImageView ivMusic1, @NonNull ImageView ivMyImage, @NonNull ImageView ivVideo,
      @NonNull ImageView ivVr, @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llEmptyArticle,
      @NonNull LinearLayout llEmptyDisplay, @NonNull LinearLayout llEmptyProduct,
      @NonNull LinearLayout llEmptyVideo, @NonNull LinearLayout llEmptyVr,
      @NonNull LinearLayout llHeaderDisplay, @NonNull LinearLayout llIntroduce,
      @NonNull LinearLayout llName, @NonNull LinearLayout llShow, @NonNull LinearLayout llType6,
      @NonNull LinearLayout llVoice, @NonNull ImageView personSetActivityPlayBt,
      @NonNull ImageView personSetActivityPlayBt1, @NonNull ImageView personSetActivityPlayingIv,
      @NonNull LinearLayout personSetActivityPlayingLL,
      @NonNull TextView personSetActivityPlayingTv,
      @NonNull ProgressBar personSetActivityRecordingWaitProgress,
      @NonNull RelativeLayout personSetActivityRecordingWaitProgressLL,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlVRContent,
      @NonNull RelativeLayout rlVideoContent, @NonNull RecyclerView rvArticle,
      @NonNull RecyclerView rvProduct, @NonNull TextView text, @NonNull TextView tvAdd,
      @NonNull TextView tvAddArticle, @NonNull TextView tvAddDisplay,
      @NonNull TextView tvAddProduct, @NonNull TextView tvAddVideo, @NonNull TextView tvAddVr,
      @NonNull TextView tvArticles, @NonNull TextView tvCardShow, @NonNull TextView tvCompany,
      @NonNull TextView tvDisplay, @NonNull TextView tvMy, @NonNull TextView tvMyDecs,
      @NonNull TextView tvName, @NonNull TextView tvPercent, @NonNull TextView tvPhone,
      @NonNull TextView tvProduct, @NonNull TextView tvTip, @NonNull TextView tvVideo,
      @NonNull TextView tvVr, @NonNull TextView tvZw, @NonNull View view) {
    // Plain field assignments with no checks or copies; the views stay owned by the inflated
    // hierarchy, and this object only holds references to them.
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.flowLayout = flowLayout;
    this.iv60 = iv60;
    this.iv80 = iv80;
    this.ivEdit = ivEdit;
    this.ivEnd = ivEnd;
    this.ivHead = ivHead;
    this.ivMusic1 = ivMusic1;
    this.ivMyImage = ivMyImage;
    this.ivVideo = ivVideo;
    this.ivVr = ivVr;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.llEmptyArticle = llEmptyArticle;
    this.llEmptyDisplay = llEmptyDisplay;
    this.llEmptyProduct = llEmptyProduct;
    this.llEmptyVideo = llEmptyVideo;
    this.llEmptyVr = llEmptyVr;
    this.llHeaderDisplay = llHeaderDisplay;
    this.llIntroduce = llIntroduce;
    this.llName = llName;
    this.llShow = llShow;
    this.llType6 = llType6;
    this.llVoice = llVoice;
    this.personSetActivityPlayBt = personSetActivityPlayBt;
    this.personSetActivityPlayBt1 = personSetActivityPlayBt1;
    this.personSetActivityPlayingIv = personSetActivityPlayingIv;
    this.personSetActivityPlayingLL = personSetActivityPlayingLL;
    this.personSetActivityPlayingTv = personSetActivityPlayingTv;
    this.personSetActivityRecordingWaitProgress = personSetActivityRecordingWaitProgress;
    this.personSetActivityRecordingWaitProgressLL = personSetActivityRecordingWaitProgressLL;
    this.progress = progress;
    this.rlVRContent = rlVRContent;
    this.rlVideoContent = rlVideoContent;
    this.rvArticle = rvArticle;
    this.rvProduct = rvProduct;
    this.text = text;
    this.tvAdd = tvAdd;
    this.tvAddArticle = tvAddArticle;
    this.tvAddDisplay = tvAddDisplay;
    this.tvAddProduct = tvAddProduct;
    this.tvAddVideo = tvAddVideo;
    this.tvAddVr = tvAddVr;
    this.tvArticles = tvArticles;
    this.tvCardShow = tvCardShow;
    this.tvCompany = tvCompany;
    this.tvDisplay = tvDisplay;
    this.tvMy = tvMy;
    this.tvMyDecs = tvMyDecs;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvPhone = tvPhone;
    this.tvProduct = tvProduct;
    this.tvTip = tvTip;
    this.tvVideo = tvVideo;
    this.tvVr = tvVr;
    this.tvZw = tvZw;
    this.view = view;
  }

  /**
   * Returns the FrameLayout that bind cast from its argument, which is the same object the inflate
   * methods created or the caller passed in.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params come only from the
   * layout itself; the caller must add getRoot to a container to show it.
   */
  @NonNull
  public static HeaderRvCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true the parent is
   * dereferenced to add the root, so a caller asking to attach must pass a non-null parent.
   */
  @NonNull
  public static HeaderRvCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root from it, but
    // attach is always false here. With attach true, LayoutInflater returns the parent instead of
    // the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.header_rv_card, parent, false);
    // The root is added to the parent by hand after inflating, so the view handed to bind is
    // always the new root, whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as a NullPointerException thrown by bind, after the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView and builds the binding from them. Lookups run in a
   * fixed order and stop at the first id that yields null. That id's resource name is then put
   * into a NullPointerException, so an error names exactly one missing view even when several are
   * absent.
   */
  @NonNull
  public static HeaderRvCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so the code
    // after the block can still read which id failed.
    int id;
    // Labeled block: any break missingId jumps past the return to the throw below, and a normal
    // finish of the block always returns, so the throw runs only when a lookup fails.
    missingId: {
      // Set before each lookup so that, on a break, id still names the view just searched for
      // rather than the previous one.
      id = R.id.cardImage;
      // The result type comes from the declared local, so a view found under this id that is not a
      // CardView fails with a ClassCastException rather than the missing id error.
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout had no cardImage, id still holds R.id.cardImage, the break skips
      // every later lookup, and the exception message ends in that id's resource name.
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv60;
      ImageView iv60 = ViewBindings.findChildViewById(rootView, id);
      if (iv60 == null) {
        break missingId;
      }

      id = R.id.iv80;
      ImageView iv80 = ViewBindings.findChildViewById(rootView, id);
      if (iv80 == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivMusic1;
      ImageView ivMusic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic1 == null) {
        break missingId;
      }

      id = R.id.ivMyImage;
      ImageView ivMyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMyImage == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ivVr;
      ImageView ivVr = ViewBindings.findChildViewById(rootView, id);
      if (ivVr == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llEmptyArticle;
      LinearLayout llEmptyArticle = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyArticle == null) {
        break missingId;
      }

      id = R.id.llEmptyDisplay;
      LinearLayout llEmptyDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyDisplay == null) {
        break missingId;
      }

      id = R.id.llEmptyProduct;
      LinearLayout llEmptyProduct = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyProduct == null) {
        break missingId;
      }

      id = R.id.llEmptyVideo;
      LinearLayout llEmptyVideo = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyVideo == null) {
        break missingId;
      }

      id = R.id.llEmptyVr;
      LinearLayout llEmptyVr = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyVr == null) {
        break missingId;
      }

      // The lookup uses llHeader_display, the underscore form of the id, while the local and field
      // are named llHeaderDisplay.
      id = R.id.llHeader_display;
      LinearLayout llHeaderDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderDisplay == null) {
        break missingId;
      }

      id = R.id.ll_introduce;
      LinearLayout llIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduce == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llShow;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.llType6;
      LinearLayout llType6 = ViewBindings.findChildViewById(rootView, id);
      if (llType6 == null) {
        break missingId;
      }

      id = R.id.llVoice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      // This id keeps its underscore, personSetActivity_playBt, while the next lookup uses
      // personSetActivityPlayBt1. Both ids must exist in the layout for bind to succeed.
      id = R.id.personSetActivity_playBt;
      ImageView personSetActivityPlayBt = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityPlayBt == null) {
        break missingId;
      }

      id = R.id.personSetActivityPlayBt1;
      ImageView personSetActivityPlayBt1 = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityPlayBt1 == null) {
        break missingId;
      }

      id = R.id.personSetActivityPlayingIv;
      ImageView personSetActivityPlayingIv = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityPlayingIv == null) {
        break missingId;
      }

      id = R.id.personSetActivityPlayingLL;
      LinearLayout personSetActivityPlayingLL = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityPlayingLL == null) {
        break missingId;
      }

      id = R.id.personSetActivityPlayingTv;
      TextView personSetActivityPlayingTv = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityPlayingTv == null) {
        break missingId;
      }

      id = R.id.personSetActivityRecordingWaitProgress;
      ProgressBar personSetActivityRecordingWaitProgress = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityRecordingWaitProgress == null) {
        break missingId;
      }

      id = R.id.personSetActivityRecordingWaitProgressLL;
      RelativeLayout personSetActivityRecordingWaitProgressLL = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityRecordingWaitProgressLL == null) {
        break missingId;
      }

      // This lookup reads its id from com.bridatix.common.R, so the child must carry that module's
      // id and not one of the same name from this package.
      id = com.bridatix.common.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlVRContent;
      RelativeLayout rlVRContent = ViewBindings.findChildViewById(rootView, id);
      if (rlVRContent == null) {
        break missingId;
      }

      id = R.id.rlVideoContent;
      RelativeLayout rlVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoContent == null) {
        break missingId;
      }

      id = R.id.rvArticle;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // From here the tv_add ids are looked up in a row. If one is missing, the break skips every
      // later lookup, including tvArticles through the last one.
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_article;
      TextView tvAddArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddArticle == null) {
        break missingId;
      }

      id = R.id.tv_add_display;
      TextView tvAddDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDisplay == null) {
        break missingId;
      }

      id = R.id.tv_add_product;
      TextView tvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProduct == null) {
        break missingId;
      }

      id = R.id.tv_add_video;
      TextView tvAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVideo == null) {
        break missingId;
      }

      id = R.id.tv_add_vr;
      TextView tvAddVr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVr == null) {
        break missingId;
      }

      id = R.id.tvArticles;
      TextView tvArticles = ViewBindings.findChildViewById(rootView, id);
      if (tvArticles == null) {
        break missingId;
      }

      id = R.id.tvCardShow;
      TextView tvCardShow = ViewBindings.findChildViewById(rootView, id);
      if (tvCardShow == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvDisplay;
      TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = R.id.tvMy;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tvMyDecs;
      TextView tvMyDecs = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDecs == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvVr;
      TextView tvVr = ViewBindings.findChildViewById(rootView, id);
      if (tvVr == null) {
        break missingId;
      }

      id = R.id.tvZw;
      TextView tvZw = ViewBindings.findChildViewById(rootView, id);
      if (tvZw == null) {
        break missingId;
      }

      // The last lookup reads its id from com.pritedex.base.R. Because it runs last, every other
      // view has already been found when this one is checked.
      id = com.pritedex.base.R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. The cast throws ClassCastException if the root
      // is some other ViewGroup, even though all children were found.
      return new HeaderRvCardBinding((FrameLayout) rootView, cardImage, flowLayout, iv60, iv80,
          ivEdit, ivEnd, ivHead, ivMusic1, ivMyImage, ivVideo, ivVr, llBottom, llContent, llEmpty,
          llEmptyArticle, llEmptyDisplay, llEmptyProduct, llEmptyVideo, llEmptyVr, llHeaderDisplay,
          llIntroduce, llName, llShow, llType6, llVoice, personSetActivityPlayBt,
          personSetActivityPlayBt1, personSetActivityPlayingIv, personSetActivityPlayingLL,
          personSetActivityPlayingTv, personSetActivityRecordingWaitProgress,
          personSetActivityRecordingWaitProgressLL, progress, rlVRContent, rlVideoContent,
          rvArticle, rvProduct, text, tvAdd, tvAddArticle, tvAddDisplay, tvAddProduct, tvAddVideo,
          tvAddVr, tvArticles, tvCardShow, tvCompany, tvDisplay, tvMy, tvMyDecs, tvName, tvPercent,
          tvPhone, tvProduct, tvTip, tvVideo, tvVr, tvZw, view);
    }
    // getResourceName gives the full name in package:type/entry form, such as a name ending in
    // id/llEmptyVr, which is easier to trace than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the missing id's name, raised instead of returning a binding
    // with a null field, so callers can rely on every field being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
