// Stand-in for MaterialRangeBar's RangeBar (a widget library that is not served): a SeekBar used as
// a single-pin bar from 0 to its max; the pin's index is the right pin and its label is the index.
// The listener's a() and b() are the obfuscated names of onTouchStarted and onTouchEnded.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RangeBar extends SeekBar {

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onRangeChangeListener(RangeBar.this, 0, progress, "0", String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.a(RangeBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.b(RangeBar.this);
            }
        });
    }

    public interface OnRangeBarChangeListener {

        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);

        void a(RangeBar rangeBar);

        void b(RangeBar rangeBar);
    }
}
