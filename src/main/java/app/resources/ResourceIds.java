package app.resources;

import com.welsato.manhairstyle_newphotoeditor2022.R;

/**
 * Attribute sets read by the custom views.
 */
public class ResourceIds {
    // ElegantNumberButton: backGroundColor, backgroundDrawable, finalNumber, initialNumber,
    // textColor, textSize, at the indices its init() reads.
    public static final int[] resourceIdSet53 = R.styleable.ElegantNumberButton;
}
