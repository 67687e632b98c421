/*
 * Binds the views of the R.layout.activity_my_card_new layout to typed, final fields so screen
 * code can reach each child without its own findViewById calls. Callers use one of the inflate
 * methods or call bind on a view tree they already have. Either way, bind resolves every required
 * child under the root in a fixed order and builds the binding only once all of them are found. If
 * any child is absent, no binding is returned and a NullPointerException names the resource id
 * that failed. The nested title layout is handed to IncludeTitleBinding, so its rules also apply
 * here.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.video.edit.skt.card.view.ListViewForScrollView;

public final class ActivityMyCardNewBinding implements ViewBinding {
  /**
   * The root of the bound tree, exposed through getRoot. bind casts the given view to
   * RelativeLayout before storing it here, so a tree with another root type fails at that cast
   * rather than later.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final TextView ewm;

  /**
   * Typed as FlowLayout from the Material library's internal package. A layout that places a
   * different class under this id would fail at the assignment in bind with a ClassCastException,
   * not with the missing-view error.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView fxsz;

  @NonNull
  public final TextView grxx;

  /**
   * Not a view but a nested binding. bind wraps the child found under R.id.include with
   * IncludeTitleBinding.bind, so the title bar's own children are reached through this object.
   */
  @NonNull
  public final IncludeTitleBinding include;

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
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivMusic1;

  @NonNull
  public final ImageView ivMyImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVr;

  /**
   * Resolved by a literal numeric id in bind, not by an R constant. The R.id.ll_bottom constant is
   * bound to llBottom1 instead, so changing either lookup means checking both fields together.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llEmptyArticle;

  @NonNull
  public final LinearLayout llEmptyDisplay;

  @NonNull
  public final LinearLayout llEmptyVideo;

  @NonNull
  public final LinearLayout llEmptyVr;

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

  @NonNull
  public final TextView mpys;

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
   * Its id comes from the R class of the com.bridatix.common package rather than this app's R. The
   * layout must therefore use that package's progress id for this lookup to find it.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlVRContent;

  @NonNull
  public final RelativeLayout rlVideoContent;

  @NonNull
  public final RecyclerView rvArticle;

  /**
   * Typed as the app's own ListViewForScrollView. The layout has to declare that exact class (or a
   * subclass) under rv_display for the typed assignment in bind to succeed.
   */
  @NonNull
  public final ListViewForScrollView rvDisplay;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddArticle;

  @NonNull
  public final TextView tvAddDisplay;

  @NonNull
  public final TextView tvAddVideo;

  @NonNull
  public final TextView tvAddVr;

  @NonNull
  public final TextView tvArticles;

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

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVr;

  @NonNull
  public final TextView tvZw;

  /**
   * Looked up with the id from com.pritedex.base.R rather than this app's R. Renaming it in the
   * layout without updating bind would end binding at this step.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBar;

  @NonNull
  public final TextView wdxc;

  /**
   * Only stores the already-resolved references. It does no lookups or checks of its own; the
   * guarantee that nothing is null comes entirely from bind breaking out before this call on any
   * miss.
   */
  private ActivityMyCardNewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardImage,
      @NonNull TextView ewm, @NonNull FlowLayout flowLayout, @NonNull TextView fxsz,
      @NonNull TextView grxx, @NonNull IncludeTitleBinding include, @NonNull ImageView iv60,
      @NonNull ImageView iv80, @NonNull ImageView ivEdit, @NonNull ImageView ivEnd,
      @NonNull ImageView ivHead, @NonNull ImageView ivMusic, @NonNull ImageView ivMusic1,
      @NonNull ImageView ivMyImage, @NonNull ImageView ivVideo, @NonNull ImageView ivVr,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottom1,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llEmptyArticle, @NonNull LinearLayout llEmptyDisplay,
      @NonNull LinearLayout llEmptyVideo, @NonNull LinearLayout llEmptyVr,
      @NonNull LinearLayout llIntroduce, @NonNull LinearLayout llName, @NonNull LinearLayout llShow,
      @NonNull LinearLayout llType6, @NonNull LinearLayout llVoice, @NonNull TextView mpys,
      @NonNull ImageView personSetActivityPlayBt, @NonNull ImageView personSetActivityPlayBt1,
      @NonNull ImageView personSetActivityPlayingIv,
      @NonNull LinearLayout personSetActivityPlayingLL,
      @NonNull TextView personSetActivityPlayingTv,
      @NonNull ProgressBar personSetActivityRecordingWaitProgress,
      @NonNull RelativeLayout personSetActivityRecordingWaitProgressLL,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlVRContent,
      @NonNull RelativeLayout rlVideoContent, @NonNull RecyclerView rvArticle,
      @NonNull ListViewForScrollView rvDisplay, @NonNull TextView text, @NonNull TextView tvAdd,
      @NonNull TextView tvAddArticle, @NonNull TextView tvAddDisplay, @NonNull TextView tvAddVideo,
      @NonNull TextView tvAddVr, @NonNull TextView tvArticles, @NonNull TextView tvCompany,
      @NonNull TextView tvDisplay, @NonNull TextView tvMy, @NonNull TextView tvMyDecs,
      @NonNull TextView tvName, @NonNull TextView tvPercent, @NonNull TextView tvPhone,
      @NonNull TextView tvTip, @NonNull TextView tvVideo, @NonNull TextView tvVr,
      @NonNull TextView tvZw, @NonNull View view, @NonNull View viewBar, @NonNull TextView wdxc) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.ewm = ewm;
    this.flowLayout = flowLayout;
    this.fxsz = fxsz;
    this.grxx = grxx;
    this.include = include;
    this.iv60 = iv60;
    this.iv80 = iv80;
    this.ivEdit = ivEdit;
    this.ivEnd = ivEnd;
    this.ivHead = ivHead;
    this.ivMusic = ivMusic;
    this.ivMusic1 = ivMusic1;
    this.ivMyImage = ivMyImage;
    this.ivVideo = ivVideo;
    this.ivVr = ivVr;
    this.llBottom = llBottom;
    this.llBottom1 = llBottom1;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.llEmptyArticle = llEmptyArticle;
    this.llEmptyDisplay = llEmptyDisplay;
    this.llEmptyVideo = llEmptyVideo;
    this.llEmptyVr = llEmptyVr;
    this.llIntroduce = llIntroduce;
    this.llName = llName;
    this.llShow = llShow;
    this.llType6 = llType6;
    this.llVoice = llVoice;
    this.mpys = mpys;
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
    this.rvDisplay = rvDisplay;
    this.text = text;
    this.tvAdd = tvAdd;
    this.tvAddArticle = tvAddArticle;
    this.tvAddDisplay = tvAddDisplay;
    this.tvAddVideo = tvAddVideo;
    this.tvAddVr = tvAddVr;
    this.tvArticles = tvArticles;
    this.tvCompany = tvCompany;
    this.tvDisplay = tvDisplay;
    this.tvMy = tvMy;
    this.tvMyDecs = tvMyDecs;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvPhone = tvPhone;
    this.tvTip = tvTip;
    this.tvVideo = tvVideo;
    this.tvVr = tvVr;
    this.tvZw = tvZw;
    this.view = view;
    this.viewBar = viewBar;
    this.wdxc = wdxc;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without casting. Pass this to setContentView or add it to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach. The root is therefore
   * inflated without parent layout parameters; use the other overload when the root must pick up a
   * container's LayoutParams.
   */
  @NonNull
  public static ActivityMyCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView and a null parent throws there. With a parent and attachToParent false, the
   * root gets layout params from the parent but is not added to it.
   */
  @NonNull
  public static ActivityMyCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asked to attach. As a result, inflate returns
    // the layout's own root instead of the parent, and bind receives the RelativeLayout it
    // expects.
    View root = inflater.inflate(R.layout.activity_my_card_new, parent, false);
    // The attach is done by hand after inflation, so the root joins the parent as its last child.
    // When attachToParent is false the caller remains responsible for adding the returned root
    // somewhere.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so an inflate call can fail with the same
    // NullPointerException after the view has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree, for example one inflated elsewhere or recycled. The lookups
   * run in the order the fields are declared, and the first miss decides which id appears in the
   * exception. For example, if every view up to tv_tip exists and tv_tip does not, nothing after
   * it is looked up.
   */
  @NonNull
  public static ActivityMyCardNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends the lookup with its id.
    int id;
    // A break out of this labeled block skips the return at its end and lands on the throw below.
    // Because id is assigned just before each lookup, it still holds the failing id at that point.
    missingId: {
      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.ewm;
      TextView ewm = ViewBindings.findChildViewById(rootView, id);
      if (ewm == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.fxsz;
      TextView fxsz = ViewBindings.findChildViewById(rootView, id);
      if (fxsz == null) {
        break missingId;
      }

      id = R.id.grxx;
      TextView grxx = ViewBindings.findChildViewById(rootView, id);
      if (grxx == null) {
        break missingId;
      }

      // Looked up as a plain View because its own structure is checked by IncludeTitleBinding.bind
      // on the next step. Only its presence is checked here.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any failure inside the nested bind is not caught here and propagates straight to the
      // caller of this bind. It then surfaces as the nested binding's error instead of this
      // method's message.
      IncludeTitleBinding binding_include = IncludeTitleBinding.bind(include);

      id = R.id.iv_60;
      ImageView iv60 = ViewBindings.findChildViewById(rootView, id);
      if (iv60 == null) {
        break missingId;
      }

      id = R.id.iv_80;
      ImageView iv80 = ViewBindings.findChildViewById(rootView, id);
      if (iv80 == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivMusic1;
      ImageView ivMusic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic1 == null) {
        break missingId;
      }

      id = R.id.iv_my_image;
      ImageView ivMyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMyImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_vr;
      ImageView ivVr = ViewBindings.findChildViewById(rootView, id);
      if (ivVr == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The ll_bottom constant feeds llBottom1, not llBottom. Both the numeric id above and this
      // one must resolve for binding to continue.
      id = R.id.ll_bottom;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty_article;
      LinearLayout llEmptyArticle = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyArticle == null) {
        break missingId;
      }

      id = R.id.ll_empty_display;
      LinearLayout llEmptyDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyDisplay == null) {
        break missingId;
      }

      id = R.id.ll_empty_video;
      LinearLayout llEmptyVideo = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyVideo == null) {
        break missingId;
      }

      id = R.id.ll_empty_vr;
      LinearLayout llEmptyVr = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyVr == null) {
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

      id = R.id.ll_show;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.ll_type_6;
      LinearLayout llType6 = ViewBindings.findChildViewById(rootView, id);
      if (llType6 == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.mpys;
      TextView mpys = ViewBindings.findChildViewById(rootView, id);
      if (mpys == null) {
        break missingId;
      }

      id = R.id.personSetActivityPlayBt;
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

      // The id comes from another package's R class; if the layout marks its ProgressBar with this
      // app's own id, this lookup misses and binding ends here.
      id = com.bridatix.common.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_VR_content;
      RelativeLayout rlVRContent = ViewBindings.findChildViewById(rootView, id);
      if (rlVRContent == null) {
        break missingId;
      }

      id = R.id.rl_video_content;
      RelativeLayout rlVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoContent == null) {
        break missingId;
      }

      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      // The declared local type forces the found view into ListViewForScrollView. A plain ListView
      // at this id would throw ClassCastException on this assignment.
      id = R.id.rv_display;
      ListViewForScrollView rvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rvDisplay == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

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

      id = R.id.tv_articles;
      TextView tvArticles = ViewBindings.findChildViewById(rootView, id);
      if (tvArticles == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_display;
      TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_my_decs;
      TextView tvMyDecs = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDecs == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_vr;
      TextView tvVr = ViewBindings.findChildViewById(rootView, id);
      if (tvVr == null) {
        break missingId;
      }

      id = R.id.tv_zw;
      TextView tvZw = ViewBindings.findChildViewById(rootView, id);
      if (tvZw == null) {
        break missingId;
      }

      // Again an id from a library R class. The layout must use that exact id for this View to be
      // found.
      id = com.pritedex.base.R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.wdxc;
      TextView wdxc = ViewBindings.findChildViewById(rootView, id);
      if (wdxc == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast to RelativeLayout is the
      // last check: a non-RelativeLayout root throws ClassCastException here even though all
      // children were found.
      return new ActivityMyCardNewBinding((RelativeLayout) rootView, cardImage, ewm, flowLayout,
          fxsz, grxx, binding_include, iv60, iv80, ivEdit, ivEnd, ivHead, ivMusic, ivMusic1,
          ivMyImage, ivVideo, ivVr, llBottom, llBottom1, llContent, llEmpty, llEmptyArticle,
          llEmptyDisplay, llEmptyVideo, llEmptyVr, llIntroduce, llName, llShow, llType6, llVoice,
          mpys, personSetActivityPlayBt, personSetActivityPlayBt1, personSetActivityPlayingIv,
          personSetActivityPlayingLL, personSetActivityPlayingTv,
          personSetActivityRecordingWaitProgress, personSetActivityRecordingWaitProgressLL,
          progress, rlVRContent, rlVideoContent, rvArticle, rvDisplay, text, tvAdd, tvAddArticle,
          tvAddDisplay, tvAddVideo, tvAddVr, tvArticles, tvCompany, tvDisplay, tvMy, tvMyDecs,
          tvName, tvPercent, tvPhone, tvTip, tvVideo, tvVr, tvZw, view, viewBar, wdxc);
    }
    // getResourceName turns the numeric id into the form package:type/entry. For example, a
    // missing tv_tip yields a message ending in the app package followed by :id/tv_tip, which
    // points straight at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers are not forced to handle it. It
    // means the layout and this binding disagree, and the screen cannot be bound as shown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
