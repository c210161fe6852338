/*
 * Holds typed references to the views of one inflated layout, so callers reach each widget through
 * a field rather than a lookup. The protected constructor takes every view and passes the binding
 * component, root view and observable-field count to ViewDataBinding. It then stores each view in
 * a public final field. Fields, constructor parameters and assignments all follow one order, and
 * callers must pass views in exactly that order. A concrete subclass calls this constructor and
 * supplies the binding logic that ViewDataBinding requires.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so it is never instantiated itself. A subclass must call the protected constructor and
 * implement the abstract methods ViewDataBinding declares, such as executeBindings,
 * hasPendingBindings and setVariable. Everything specific to this layout is the set of view fields
 * below.
 */
public abstract class TibotLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * AppCompatSeekBar extends the framework SeekBar. Code that accepts a plain SeekBar, such as an
   * OnSeekBarChangeListener callback, still works with this field.
   */
  @NonNull
  public final AppCompatSeekBar seekBar1;

  /**
   * The framework android.widget.Switch, not an AppCompat or Material switch. Casts and listener
   * code written against these fields must use this exact type.
   */
  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final AppCompatSeekBar seekBar2;

  /**
   * The only container typed LinearLayoutCompat. LinearLayoutCompat extends ViewGroup, not
   * LinearLayout, so code that treats all the containers alike must use ViewGroup rather than
   * LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat1;

  @NonNull
  public final Switch switch2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Switch switch3;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final AppCompatSeekBar seekBar3;

  @NonNull
  public final Switch switch4;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final AppCompatSeekBar seekBar4;

  @NonNull
  public final Switch switch5;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView23;

  /**
   * This class sets no adapter or selection on the Spinner. Its entries and chosen position depend
   * entirely on whatever code or layout attributes configure the referenced widget.
   */
  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Switch switch6;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final AppCompatSeekBar seekBar5;

  @NonNull
  public final Switch switch7;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Switch switch8;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final AppCompatSeekBar seekBar6;

  @NonNull
  public final Switch switch9;

  @NonNull
  public final LinearLayout linearLayout11;

  /**
   * Stored independently of radioGroup1. This class records no parent-child link between the two,
   * so only the actual view tree decides whether checking this button affects that group.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final AppCompatSeekBar seekBar7;

  @NonNull
  public final Switch switch10;

  @NonNull
  public final TextView textView41;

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
  public final TextView textView47;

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
  public final LinearLayout linearLayout13;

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
  public final LinearLayout linearLayout14;

  @NonNull
  public final Switch switch11;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView68;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar. This is the type an
   * AppCompatActivity's setSupportActionBar expects, and the two types are not interchangeable in
   * a cast.
   */
  @NonNull
  public final Toolbar toolbar1;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final Switch switch12;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final Switch switch13;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView85;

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
  public final TextView textView94;

  /**
   * A RadioGroup keeps at most one of its child RadioButtons checked. Its getCheckedRadioButtonId
   * returns -1 when none is checked, so readers of this field must handle that value.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final Switch switch14;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView textView99;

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
  public final TextView textView105;

  /**
   * Another RadioButton held apart from radioGroup1. As with radioButton1, whether it belongs to
   * the group is not visible from this class.
   */
  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final LinearLayout linearLayout18;

  /**
   * The last field, and the last constructor parameter and assignment. A view added after it has
   * to be appended in all three places to keep the shared order.
   */
  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Takes the three ViewDataBinding arguments first, then one argument per view in field order.
   * Most parameters share the TextView type, so swapping two of them still compiles but binds each
   * field to the wrong widget. Protected, so only subclasses and classes in this package can call
   * it.
   */
  protected TibotLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, LinearLayout linearLayout1, AppCompatSeekBar seekBar1, Switch switch1,
      TextView textView2, TextView textView3, LinearLayout linearLayout2, TextView textView4,
      AppCompatSeekBar seekBar2, LinearLayoutCompat linearLayoutCompat1, Switch switch2,
      TextView textView5, TextView textView6, LinearLayout linearLayout3, TextView textView7,
      Switch switch3, TextView textView8, LinearLayout linearLayout4, TextView textView9,
      AppCompatSeekBar seekBar3, Switch switch4, TextView textView10, TextView textView11,
      TextView textView12, TextView textView13, TextView textView14, TextView textView15,
      TextView textView16, LinearLayout linearLayout5, TextView textView17, TextView textView18,
      TextView textView19, AppCompatSeekBar seekBar4, Switch switch5, TextView textView20,
      TextView textView21, TextView textView22, LinearLayout linearLayout6, TextView textView23,
      Spinner spinner1, Switch switch6, TextView textView24, LinearLayout linearLayout7,
      TextView textView25, TextView textView26, TextView textView27, TextView textView28,
      TextView textView29, LinearLayout linearLayout8, TextView textView30, TextView textView31,
      TextView textView32, AppCompatSeekBar seekBar5, Switch switch7, TextView textView33,
      TextView textView34, TextView textView35, LinearLayout linearLayout9, TextView textView36,
      Spinner spinner2, Switch switch8, TextView textView37, LinearLayout linearLayout10,
      TextView textView38, AppCompatSeekBar seekBar6, Switch switch9, LinearLayout linearLayout11,
      RadioButton radioButton1, TextView textView39, LinearLayout linearLayout12, TextView textView40,
      AppCompatSeekBar seekBar7, Switch switch10, TextView textView41, TextView textView42,
      TextView textView43, TextView textView44, TextView textView45, TextView textView46,
      TextView textView47, TextView textView48, TextView textView49, TextView textView50,
      TextView textView51, TextView textView52, TextView textView53, LinearLayout linearLayout13,
      TextView textView54, TextView textView55, TextView textView56, TextView textView57,
      TextView textView58, TextView textView59, TextView textView60, TextView textView61,
      LinearLayout linearLayout14, Switch switch11, TextView textView62, TextView textView63,
      TextView textView64, TextView textView65, TextView textView66, TextView textView67,
      TextView textView68, Toolbar toolbar1, TextView textView69, TextView textView70,
      TextView textView71, TextView textView72, TextView textView73, TextView textView74,
      TextView textView75, TextView textView76, TextView textView77, TextView textView78,
      TextView textView79, TextView textView80, TextView textView81, TextView textView82,
      LinearLayout linearLayout15, Switch switch12, TextView textView83, LinearLayout linearLayout16,
      Switch switch13, TextView textView84, TextView textView85, TextView textView86,
      TextView textView87, TextView textView88, TextView textView89, TextView textView90,
      TextView textView91, TextView textView92, TextView textView93, TextView textView94,
      RadioGroup radioGroup1, TextView textView95, LinearLayout linearLayout17, Switch switch14,
      TextView textView96, TextView textView97, TextView textView98, TextView textView99,
      TextView textView100, TextView textView101, TextView textView102, TextView textView103,
      TextView textView104, TextView textView105, RadioButton radioButton2,
      LinearLayout linearLayout18, ProgressBar progressBar1) {
    // The super call must come first, as Java requires. _root becomes the view ViewDataBinding
    // returns from getRoot. _localFieldCount sizes the table of observable local fields it tracks;
    // for example, 0 means no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the reference only. The field and the caller's argument point to the
    // same view object, so changes made through either show up in the inflated layout.
    this.textView1 = textView1;
    this.linearLayout1 = linearLayout1;
    this.seekBar1 = seekBar1;
    this.switch1 = switch1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.linearLayout2 = linearLayout2;
    this.textView4 = textView4;
    this.seekBar2 = seekBar2;
    // A misplaced argument here fails to compile rather than binding silently, because
    // LinearLayoutCompat is not a LinearLayout. The same holds for the other single-type
    // arguments: toolbar1, radioGroup1 and progressBar1.
    this.linearLayoutCompat1 = linearLayoutCompat1;
    this.switch2 = switch2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.linearLayout3 = linearLayout3;
    this.textView7 = textView7;
    this.switch3 = switch3;
    this.textView8 = textView8;
    this.linearLayout4 = linearLayout4;
    this.textView9 = textView9;
    this.seekBar3 = seekBar3;
    this.switch4 = switch4;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.linearLayout5 = linearLayout5;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.seekBar4 = seekBar4;
    this.switch5 = switch5;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.linearLayout6 = linearLayout6;
    this.textView23 = textView23;
    // Spinner arguments are checked by type, but spinner1 and spinner2 share that type. Only their
    // position in the parameter list tells them apart, just as with the paired RadioButtons.
    this.spinner1 = spinner1;
    this.switch6 = switch6;
    this.textView24 = textView24;
    this.linearLayout7 = linearLayout7;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.linearLayout8 = linearLayout8;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.seekBar5 = seekBar5;
    this.switch7 = switch7;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.linearLayout9 = linearLayout9;
    this.textView36 = textView36;
    this.spinner2 = spinner2;
    this.switch8 = switch8;
    this.textView37 = textView37;
    this.linearLayout10 = linearLayout10;
    this.textView38 = textView38;
    this.seekBar6 = seekBar6;
    this.switch9 = switch9;
    this.linearLayout11 = linearLayout11;
    this.radioButton1 = radioButton1;
    this.textView39 = textView39;
    this.linearLayout12 = linearLayout12;
    this.textView40 = textView40;
    this.seekBar7 = seekBar7;
    this.switch10 = switch10;
    // textView41 through textView53 arrive as thirteen consecutive TextView parameters. In a run
    // this long, an ordering slip in the caller is hardest to notice, because the compiler cannot
    // catch it.
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.linearLayout13 = linearLayout13;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.linearLayout14 = linearLayout14;
    this.switch11 = switch11;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.toolbar1 = toolbar1;
    // textView69 through textView82 form the longest unbroken run of TextView parameters, fourteen
    // in a row. A single shifted argument here would move every following TextView field by one
    // position.
    this.textView69 = textView69;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.textView72 = textView72;
    this.textView73 = textView73;
    this.textView74 = textView74;
    this.textView75 = textView75;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.textView78 = textView78;
    this.textView79 = textView79;
    this.textView80 = textView80;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.linearLayout15 = linearLayout15;
    this.switch12 = switch12;
    this.textView83 = textView83;
    this.linearLayout16 = linearLayout16;
    this.switch13 = switch13;
    this.textView84 = textView84;
    this.textView85 = textView85;
    this.textView86 = textView86;
    this.textView87 = textView87;
    this.textView88 = textView88;
    this.textView89 = textView89;
    this.textView90 = textView90;
    this.textView91 = textView91;
    this.textView92 = textView92;
    this.textView93 = textView93;
    this.textView94 = textView94;
    // radioGroup1 is the only RadioGroup argument, so the compiler rejects any other view type
    // passed in this position.
    this.radioGroup1 = radioGroup1;
    this.textView95 = textView95;
    this.linearLayout17 = linearLayout17;
    this.switch14 = switch14;
    this.textView96 = textView96;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.textView99 = textView99;
    this.textView100 = textView100;
    this.textView101 = textView101;
    this.textView102 = textView102;
    this.textView103 = textView103;
    this.textView104 = textView104;
    this.textView105 = textView105;
    this.radioButton2 = radioButton2;
    this.linearLayout18 = linearLayout18;
    // The last assignment. Every final field must be assigned on each path through this
    // constructor, so adding a field without a matching assignment here fails to compile.
    this.progressBar1 = progressBar1;
  }
}
