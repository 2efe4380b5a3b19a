/*
 * Builds an ElegantNumberButton from an attribute set that limits it to 2 through 4. The test
 * records every value change and every tap, clicks its subtract and add buttons, then sets values
 * from code to check clamping and which changes are reported.
 */
package com.welsato.manhairstyle_newphotoeditor2022.elegantnumberbutton.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ElegantNumberButtonTest {

    @Test
    public void tapsStayWithinTheRangeAndOnlyRealChangesAreReported() {
        // The button starts at 2, the bottom of its range, so the first subtract click cannot
        // lower it.
        ElegantNumberButton button = new ElegantNumberButton(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.initialNumber, "2")
                        .addAttribute(R.attr.finalNumber, "4")
                        .build());
        final List<String> changes = new ArrayList<>();
        final int[] taps = {0};
        button.setOnValueChangeListener(new ElegantNumberButton.OnValueChangeListener() {
            @Override
            public void onValueChange(ElegantNumberButton view, int oldValue, int newValue) {
                changes.add(oldValue + ">" + newValue);
            }
        });
        button.setOnClickListener(new ElegantNumberButton.OnNumberClickListener() {
            @Override
            public void onClick(View view) {
                taps[0]++;
            }
        });

        assertEquals("2", button.getNumber());
        // Of the four taps, the subtract at 2 and the third add at 4 hit the ends and change
        // nothing. The tap listener therefore counts four clicks, but the change listener only
        // gets two.
        button.subtractButton.performClick();
        button.addButton.performClick();
        button.addButton.performClick();
        button.addButton.performClick();
        assertEquals("4", button.getNumber());
        assertEquals(4, taps[0]);
        assertEquals("[2>3, 3>4]", changes.toString());

        // Calls from code are clamped too, and tell no one.
        button.setRange(0, 15);
        // Under the new range of 0 to 15, 20 is clamped and -3 ends as 0. Neither call reaches the
        // change listener, so it still holds two entries.
        button.changeNumber("20", false);
        button.setNumber("-3");
        assertEquals("0", button.getNumber());
        assertEquals(2, changes.size());
    }
}
