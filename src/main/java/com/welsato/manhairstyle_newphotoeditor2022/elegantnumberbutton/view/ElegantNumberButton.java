/*
 * A compound control with a minus button, a plus button and a counter text, which keeps an integer
 * clamped to an inclusive range. Each button click reads the number shown, adds or subtracts one
 * and passes it through changeNumber, then setNumber, then onButtonClicked. setNumber records the
 * old value, clamps the new one and shows it. onButtonClicked first calls the click listener, then
 * the value listener, but only when the clamped value really changed. The range and the starting
 * value come from XML attributes in init, and setRange can change the range later.
 */
package com.welsato.manhairstyle_newphotoeditor2022.elegantnumberbutton.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

public class ElegantNumberButton extends RelativeLayout {

    /**
     * Upper bound, inclusive, read from the finalNumber attribute.
     */
    private int maxValue;
    private int value;
    public Button subtractButton, addButton;
    private TextView counter;
    /**
     * Lower bound, inclusive, read from the initialNumber attribute, which also sets the starting
     * value.
     */
    private int minValue;
    /**
     * Value before the most recent setNumber call, compared with value to decide whether listeners
     * hear of a change.
     */
    private int previousValue;
    private final Context context;
    private AttributeSet attributes;
    private OnValueChangeListener valueChangeListener;
    private OnNumberClickListener clickListener;
    /**
     * Nothing in this class assigns it, so it stays 0 and obtainStyledAttributes gets no default
     * style attribute.
     */
    private int defStyleAttr;

    public ElegantNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attributes = attrs;
        init();
    }

    @FunctionalInterface
    public interface OnNumberClickListener {
        void onClick(View view);
    }

    public interface OnValueChangeListener {
        void onValueChange(ElegantNumberButton view, int oldValue, int newValue);
    }

    /**
     * The click listener fires on every user change, but the value listener fires only if clamping
     * left a different number. For example, at max 10 pressing plus stores previousValue 10 and
     * value 10, so only the click listener runs.
     */
    private void onButtonClicked(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        if (valueChangeListener != null && previousValue != value) {
            valueChangeListener.onValueChange(this, previousValue, value);
        }
    }

    private void init() {
        // The layout must be inflated first, because every findViewById below looks up its
        // children.
        View.inflate(context, R.layout.layout, this);
        Resources resources = getResources();
        int mButtonColor = resources.getColor(R.color.colorPrimary);
        int mTextColor = resources.getColor(R.color.colorText);
        Drawable mBackgroundDrawable = resources.getDrawable(R.drawable.background);
        // Text size defaults to 13 and maxValue to Integer.MAX_VALUE when unset.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attributes, R.styleable.ElegantNumberButton, defStyleAttr, 0);
        minValue = styledAttributes.getInt(R.styleable.ElegantNumberButton_initialNumber, 0);
        maxValue = styledAttributes.getInt(R.styleable.ElegantNumberButton_finalNumber, Integer.MAX_VALUE);
        float mTextSize = styledAttributes.getDimension(R.styleable.ElegantNumberButton_textSize, 13);
        mButtonColor = styledAttributes.getColor(R.styleable.ElegantNumberButton_backGroundColor, mButtonColor);
        mTextColor = styledAttributes.getColor(R.styleable.ElegantNumberButton_textColor, mTextColor);
        Drawable drawable1 = styledAttributes.getDrawable(R.styleable.ElegantNumberButton_backgroundDrawable);
        subtractButton = (Button) findViewById(R.id.subtract_btn);
        addButton = (Button) findViewById(R.id.add_btn);
        counter = (TextView) findViewById(R.id.number_counter);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
        subtractButton.setTextColor(mTextColor);
        addButton.setTextColor(mTextColor);
        counter.setTextColor(mTextColor);
        subtractButton.setTextSize(mTextSize);
        addButton.setTextSize(mTextSize);
        counter.setTextSize(mTextSize);
        Drawable d = (drawable1 == null) ? mBackgroundDrawable : drawable1;
        // Tints the chosen background, either the attribute drawable or the default, with the
        // button color before it is set on the inner layout.
        d.setColorFilter(new PorterDuffColorFilter(mButtonColor, PorterDuff.Mode.SRC));
        layout.setBackground(d);
        counter.setText(String.valueOf(minValue));
        // value and previousValue start equal, so no change is reported until a real step happens.
        value = minValue;
        previousValue = value;
        subtractButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shown text rather than value; the two agree because setNumber always
                // writes value back into the counter.
                int count = Integer.parseInt(counter.getText().toString());
                changeNumber(String.valueOf(count - 1), true);
            }
        });
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(counter.getText().toString());
                changeNumber(String.valueOf(count + 1), true);
            }
        });

        styledAttributes.recycle();
    }

    /**
     * With isFromUser false the number updates silently, and neither listener is called.
     */
    public void changeNumber(String num, boolean isFromUser) {
        setNumber(num);
        if (isFromUser) {
            onButtonClicked(this);
        }
    }

    /**
     * Unboxing a null argument throws NullPointerException. The current value and counter are not
     * re-clamped here; the new bounds apply from the next setNumber.
     */
    public void setRange(Integer minValue, Integer maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public String getNumber() {
        return String.valueOf(value);
    }

    /**
     * Integer.parseInt throws NumberFormatException for non-integer text. Max is checked before
     * min, so if min exceeds max the result is min. With range 0..15, "16" becomes 15 and "-2"
     * becomes 0.
     */
    public void setNumber(String number) {
        previousValue = value;
        value = Integer.parseInt(number);
        if (value > maxValue) {
            value = maxValue;
        }
        if (value < minValue) {
            value = minValue;
        }
        counter.setText(String.valueOf(value));
    }

    /**
     * This overloads View's setOnClickListener with a different parameter type. The listener
     * receives this whole view, not the inner button that was pressed.
     */
    public void setOnClickListener(OnNumberClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }
}
