/*
 * Opens a product's detail, follows its "查看全部评价" link to the full review list, then switches the
 * list's filters and checks which reviews each one keeps. Every filter click is followed by a wait
 * on a review text appearing or going away, not by an immediate check.
 */
package com.galvania.ui.shopmall;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.home.CheckoutJobTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A product's reviews from its detail, with their filters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentsJobTest {

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed.
        AppRun.closeAll();
    }

    @Test
    public void allReviewsFilterByRatingAndPictures() {
        AppRun.server();
        GoodsDetailMallActivity detail = GoodsDetailJobTest.detail("1", "花漾丝绒雾面口红");
        // The link sits below the first reviews, so the detail is scrolled to "有点干" before it is
        // scrolled to the link.
        AppRun.until("the first reviews", () -> AppRun.scrolledTo(detail, "有点干"));
        AppRun.scrolledTo(detail, "查看全部评价");
        AppRun.tap(detail.getWindow().getDecorView(), "查看全部评价");
        CommentsActivity comments = AppRun.next(detail, CommentsActivity.class);
        AppRun.until("all reviews", () -> AppRun.shows(comments, "颜色很正") && AppRun.shows(comments, "有点干"));
        assertTrue(AppRun.shows(comments, "有图("));
        AppRun.png(comments, "comments-1-reviews");

        // Traced by two reviews: numev keeps "有点干" and drops "颜色很正", imgev keeps only "颜色很正", and
        // badev keeps neither.
        comments.findViewById(R.id.numev).performClick();
        AppRun.until("the middling reviews", () -> !AppRun.shows(comments, "颜色很正"));
        assertTrue(AppRun.shows(comments, "有点干"));
        comments.findViewById(R.id.imgev).performClick();
        AppRun.until("the reviews with pictures", () -> AppRun.shows(comments, "颜色很正") && !AppRun.shows(comments, "有点干"));
        comments.findViewById(R.id.badev).performClick();
        AppRun.until("no bad review", () -> !AppRun.shows(comments, "颜色很正"));
        assertFalse(AppRun.shows(comments, "有点干"));
        AppRun.png(comments, "comments-2-bad");
    }
}
