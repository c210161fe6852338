/*
 * Holds direct references to 141 views of one screen layout, so other code can reach each view
 * through a field instead of looking it up. A concrete subclass of the abstract class below passes
 * the binding component, the root view, a local field count and every view, in a fixed order, to
 * the protected constructor. The constructor hands the first three values to ViewDataBinding and
 * stores each view in a public final field. After construction the set of references cannot
 * change, and callers only read these fields to work with the views.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Abstract, so it is never created directly; a subclass supplies every view through the
 * constructor. Its state is only the final view fields, and it declares no methods beyond those
 * inherited from ViewDataBinding.
 */
public abstract class ContentBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ImageView imageView9;

  /**
   * One of nine fields whose name does not follow the numbered pattern; it takes the tenth view
   * argument, which the constructor declares as linearLayout10. Its type is still LinearLayout, so
   * code that uses it relies on LinearLayout methods.
   */
  @NonNull
  public final LinearLayout adMessageAltLayout;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final LinearLayout addUserDetails;

  @NonNull
  public final TextView textView18;

  /**
   * The type comes from the imported third-party CircularProgressBar library, not from
   * android.widget. Its methods therefore differ from those of progressBar138 and progressBar140
   * near the end, and the two kinds cannot replace each other without changing the field type and
   * the constructor parameter.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar19;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final FrameLayout frameLayout21;

  /**
   * Typed as a TextView even though its name reads like an action. It holds the twenty-second view
   * argument, the parameter textView22, so code that uses it gets TextView methods and nothing
   * more.
   */
  @NonNull
  public final TextView analyseLogNow;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final LinearLayout linearLayout25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final LinearLayout linearLayout27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final TextView textView31;

  /**
   * The second of the two library progress bars; it holds the thirty-second view argument, the
   * parameter of the same name.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar32;

  @NonNull
  public final FrameLayout frameLayout33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final LinearLayout linearLayout35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final TextView textView38;

  /**
   * The import makes this androidx.appcompat.widget.Toolbar, not android.widget.Toolbar. A
   * subclass that passes the platform Toolbar instead will not compile against this constructor.
   */
  @NonNull
  public final Toolbar toolbar39;

  @NonNull
  public final LinearLayout linearLayout40;

  @NonNull
  public final LinearLayout linearLayout41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final LinearLayout linearLayout47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final LinearLayout linearLayout66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final RelativeLayout relativeLayout69;

  @NonNull
  public final LinearLayout linearLayout70;

  @NonNull
  public final LinearLayout linearLayout71;

  @NonNull
  public final LinearLayout linearLayout72;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final LinearLayout linearLayout74;

  @NonNull
  public final LinearLayout linearLayout75;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final LinearLayout linearLayout78;

  @NonNull
  public final LinearLayout linearLayout79;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final LinearLayout linearLayout85;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final LinearLayout linearLayout94;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final LinearLayout linearLayout97;

  @NonNull
  public final LinearLayout linearLayout98;

  @NonNull
  public final LinearLayout linearLayout99;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final LinearLayout linearLayout105;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView113;

  /**
   * Holds the 114th view argument, the parameter textView114, under a descriptive name. Renaming
   * it only touches this declaration and its one assignment, because the constructor refers to the
   * view by position.
   */
  @NonNull
  public final TextView severityViewDetails;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final LinearLayout linearLayout117;

  @NonNull
  public final ImageView imageView118;

  @NonNull
  public final LinearLayout sponsoredLayout;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final LinearLayout linearLayout121;

  @NonNull
  public final LinearLayout linearLayout122;

  @NonNull
  public final TextView textView123;

  @NonNull
  public final ImageView imageView124;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView126;

  @NonNull
  public final LinearLayout linearLayout127;

  @NonNull
  public final TextView textView128;

  @NonNull
  public final TextView textView129;

  @NonNull
  public final LinearLayout linearLayout130;

  @NonNull
  public final ImageView imageView131;

  @NonNull
  public final LinearLayout userBlogArticleLayout;

  @NonNull
  public final TextView textView133;

  @NonNull
  public final LinearLayout linearLayout134;

  @NonNull
  public final LinearLayout linearLayout135;

  @NonNull
  public final TextView textView136;

  @NonNull
  public final ImageView imageView137;

  @NonNull
  public final ProgressBar progressBar138;

  /**
   * An ImageView that takes the 139th view argument, imageView139. It sits between progressBar138
   * and progressBar140 in the parameter order, so those three arguments must keep that order.
   */
  @NonNull
  public final ImageView userWeather;

  @NonNull
  public final ProgressBar progressBar140;

  /**
   * The last view argument, textView141, the 141st in the list. Any view added after it needs a
   * new parameter at the end of the signature and a new assignment after the last one.
   */
  @NonNull
  public final TextView viewDetails;

  /**
   * Positional: the 141 view parameters must arrive in exactly this order, since each is copied
   * into the field at the same place in the list. Many neighbouring parameters share a type, with
   * long runs of TextView, so swapping two arguments of the same type still compiles but stores
   * the wrong view in both fields. Adding or removing a view means changing the field list, this
   * signature and the assignments together, and updating every caller.
   */
  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spinner1, RelativeLayout relativeLayout2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView6,
      TextView textView7, LinearLayout linearLayout8, ImageView imageView9,
      LinearLayout linearLayout10, TextView textView11, LinearLayout linearLayout12,
      LinearLayout linearLayout13, TextView textView14, ImageView imageView15, TextView textView16,
      LinearLayout linearLayout17, TextView textView18,
      CircularProgressBar circularProgressBar19, LinearLayout linearLayout20, FrameLayout frameLayout21,
      TextView textView22, TextView textView23, TextView textView24, LinearLayout linearLayout25,
      TextView textView26, LinearLayout linearLayout27, TextView textView28, TextView textView29,
      ImageView imageView30, TextView textView31, CircularProgressBar circularProgressBar32,
      FrameLayout frameLayout33, TextView textView34, LinearLayout linearLayout35, TextView textView36,
      LinearLayout linearLayout37, TextView textView38, Toolbar toolbar39,
      LinearLayout linearLayout40, LinearLayout linearLayout41, TextView textView42,
      TextView textView43, TextView textView44, TextView textView45, TextView textView46,
      LinearLayout linearLayout47, TextView textView48, TextView textView49, TextView textView50,
      TextView textView51, TextView textView52, TextView textView53, TextView textView54,
      TextView textView55, TextView textView56, TextView textView57, TextView textView58,
      TextView textView59, TextView textView60, TextView textView61, TextView textView62,
      TextView textView63, TextView textView64, TextView textView65, LinearLayout linearLayout66,
      TextView textView67, TextView textView68, RelativeLayout relativeLayout69,
      LinearLayout linearLayout70, LinearLayout linearLayout71, LinearLayout linearLayout72,
      TextView textView73, LinearLayout linearLayout74, LinearLayout linearLayout75,
      TextView textView76, TextView textView77, LinearLayout linearLayout78, LinearLayout linearLayout79,
      TextView textView80, TextView textView81, TextView textView82, TextView textView83,
      TextView textView84, LinearLayout linearLayout85, TextView textView86, TextView textView87,
      TextView textView88, TextView textView89, TextView textView90, TextView textView91,
      TextView textView92, TextView textView93, LinearLayout linearLayout94, TextView textView95,
      TextView textView96, LinearLayout linearLayout97, LinearLayout linearLayout98,
      LinearLayout linearLayout99, TextView textView100, TextView textView101, TextView textView102,
      TextView textView103, TextView textView104, LinearLayout linearLayout105, TextView textView106,
      TextView textView107, TextView textView108, TextView textView109, TextView textView110,
      TextView textView111, TextView textView112, TextView textView113, TextView textView114,
      TextView textView115, TextView textView116, LinearLayout linearLayout117,
      ImageView imageView118, LinearLayout linearLayout119, TextView textView120,
      LinearLayout linearLayout121, LinearLayout linearLayout122, TextView textView123,
      ImageView imageView124, TextView textView125, TextView textView126, LinearLayout linearLayout127,
      TextView textView128, TextView textView129, LinearLayout linearLayout130,
      ImageView imageView131, LinearLayout linearLayout132, TextView textView133,
      LinearLayout linearLayout134, LinearLayout linearLayout135, TextView textView136,
      ImageView imageView137, ProgressBar progressBar138, ImageView imageView139,
      ProgressBar progressBar140, TextView textView141) {
    // Must come first, as Java requires for a superclass constructor call. ViewDataBinding
    // receives the binding component, the root view and _localFieldCount unchanged, and this class
    // keeps none of them in its own fields.
    super(_bindingComponent, _root, _localFieldCount);
    // From here on each argument is stored once, in the same order as the parameter list. Because
    // every field is final, none can be reassigned later, so the views stay fixed for the life of
    // the binding.
    this.spinner1 = spinner1;
    this.relativeLayout2 = relativeLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.linearLayout8 = linearLayout8;
    this.imageView9 = imageView9;
    // The first line where the parameter name and the field name differ: linearLayout10 is stored
    // in adMessageAltLayout. The renamed lines below follow the same rule, since position, not
    // name, decides which view each field gets.
    this.adMessageAltLayout = linearLayout10;
    this.textView11 = textView11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.textView14 = textView14;
    this.imageView15 = imageView15;
    this.textView16 = textView16;
    // Stores the seventeenth view argument, linearLayout17, in addUserDetails. Of the nine renamed
    // fields, this and adMessageAltLayout are the two that come before the first progress bar.
    this.addUserDetails = linearLayout17;
    this.textView18 = textView18;
    this.circularProgressBar19 = circularProgressBar19;
    this.linearLayout20 = linearLayout20;
    this.frameLayout21 = frameLayout21;
    this.analyseLogNow = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.linearLayout25 = linearLayout25;
    this.textView26 = textView26;
    this.linearLayout27 = linearLayout27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.imageView30 = imageView30;
    this.textView31 = textView31;
    this.circularProgressBar32 = circularProgressBar32;
    this.frameLayout33 = frameLayout33;
    this.textView34 = textView34;
    this.linearLayout35 = linearLayout35;
    this.textView36 = textView36;
    // Stores linearLayout37 in feedbackLayout; the parameter keeps its numbered name, so callers
    // count positions, not names.
    this.feedbackLayout = linearLayout37;
    this.textView38 = textView38;
    this.toolbar39 = toolbar39;
    this.linearLayout40 = linearLayout40;
    this.linearLayout41 = linearLayout41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.linearLayout47 = linearLayout47;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.linearLayout66 = linearLayout66;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.relativeLayout69 = relativeLayout69;
    this.linearLayout70 = linearLayout70;
    this.linearLayout71 = linearLayout71;
    this.linearLayout72 = linearLayout72;
    this.textView73 = textView73;
    this.linearLayout74 = linearLayout74;
    this.linearLayout75 = linearLayout75;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.linearLayout78 = linearLayout78;
    this.linearLayout79 = linearLayout79;
    this.textView80 = textView80;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.textView83 = textView83;
    this.textView84 = textView84;
    this.linearLayout85 = linearLayout85;
    this.textView86 = textView86;
    this.textView87 = textView87;
    this.textView88 = textView88;
    this.textView89 = textView89;
    this.textView90 = textView90;
    this.textView91 = textView91;
    this.textView92 = textView92;
    this.textView93 = textView93;
    this.linearLayout94 = linearLayout94;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.linearLayout97 = linearLayout97;
    this.linearLayout98 = linearLayout98;
    this.linearLayout99 = linearLayout99;
    this.textView100 = textView100;
    this.textView101 = textView101;
    this.textView102 = textView102;
    this.textView103 = textView103;
    this.textView104 = textView104;
    this.linearLayout105 = linearLayout105;
    this.textView106 = textView106;
    this.textView107 = textView107;
    this.textView108 = textView108;
    this.textView109 = textView109;
    this.textView110 = textView110;
    this.textView111 = textView111;
    this.textView112 = textView112;
    this.textView113 = textView113;
    this.severityViewDetails = textView114;
    this.textView115 = textView115;
    this.textView116 = textView116;
    this.linearLayout117 = linearLayout117;
    this.imageView118 = imageView118;
    // Stores linearLayout119, the 119th view, in sponsoredLayout; the field stays a LinearLayout
    // like its parameter.
    this.sponsoredLayout = linearLayout119;
    this.textView120 = textView120;
    this.linearLayout121 = linearLayout121;
    this.linearLayout122 = linearLayout122;
    this.textView123 = textView123;
    this.imageView124 = imageView124;
    this.textView125 = textView125;
    this.textView126 = textView126;
    this.linearLayout127 = linearLayout127;
    this.textView128 = textView128;
    this.textView129 = textView129;
    this.linearLayout130 = linearLayout130;
    this.imageView131 = imageView131;
    // Stores linearLayout132 in userBlogArticleLayout. Every renamed assignment keeps the
    // parameter's type, so no cast is involved and a type mismatch shows up when the code is
    // compiled.
    this.userBlogArticleLayout = linearLayout132;
    this.textView133 = textView133;
    this.linearLayout134 = linearLayout134;
    this.linearLayout135 = linearLayout135;
    this.textView136 = textView136;
    this.imageView137 = imageView137;
    this.progressBar138 = progressBar138;
    this.userWeather = imageView139;
    this.progressBar140 = progressBar140;
    // The final assignment; once it runs, all 141 fields hold their views, so code that reads the
    // fields only gets a fully wired binding after the constructor returns.
    this.viewDetails = textView141;
  }
}
