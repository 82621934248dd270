// Stand-in for Baidu OCR UI's DimensionUtil (com.baidu.ocr.ui.util.DimensionUtil): dp to pixels
// on the system's display density.
package com.baidu.ocr.ui.util;

import android.content.res.Resources;

public class DimensionUtil {
    private DimensionUtil() {
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
