package com.galvania.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.galvania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MedalCustomViewTest {

    @Test
    public void drawsTheMedalAndItsTextInTheGivenColours() {
        MedalCustomView medal = new MedalCustomView(RuntimeEnvironment.getApplication());
        medal.setDrawable(R.color.color_red_e73036, "888888", R.color.color_white, 20f, 0f, 0f);
        medal.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        medal.layout(0, 0, 240, 80);
        Bitmap bitmap = Bitmap.createBitmap(240, 80, Bitmap.Config.ARGB_8888);
        medal.draw(new Canvas(bitmap));

        // the medal background fills the view; the white text lies over its middle only
        int red = Color.parseColor("#E73036");
        assertEquals(red, bitmap.getPixel(2, 2));
        assertEquals(red, bitmap.getPixel(237, 77));
        int textPixels = 0;
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 80; y++) {
                if (Color.green(bitmap.getPixel(x, y)) > 200) {
                    textPixels++;
                    assertTrue("text outside the middle at x=" + x, x > 40 && x < 200);
                }
            }
        }
        assertTrue("no text drawn", textPixels > 50);
    }
}
