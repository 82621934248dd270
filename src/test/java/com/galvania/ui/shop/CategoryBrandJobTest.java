/*
 * Walks the categories page against the server from AppRun.server(): recommended brands, one
 * brand's goods with a load-more pull that must add nothing, the all-brands list, and a category's
 * children and goods. Each screen is opened by a tap on the same ShopClassIfyAty, and tearDown
 * closes all of them after the test.
 */
package com.galvania.ui.shop;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.AppRun;
import com.galvania.R;
import com.galvania.ui.home.BrandAty;
import com.galvania.ui.shopmall.ShopClassIfyAty;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static com.galvania.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The categories page (opened from the mall toolbar's 分类) lists recommended brands, all brands and a category's goods. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryBrandJobTest {

    @After
    public void tearDown() {
        AppRun.closeAll();
    }

    @Test
    public void brandsAndCategoriesLeadToTheirGoods() {
        // Started inside the test, since this class has no @Before.
        AppRun.server();
        ShopClassIfyAty classify = AppRun.start(ShopClassIfyAty.class, new Intent(RuntimeEnvironment.getApplication(), ShopClassIfyAty.class));
        AppRun.until("the recommended brands", () -> AppRun.shows(classify, "花漾") && AppRun.shows(classify, "晨露"));
        // The recommended list must leave out brands that are not recommended.
        assertFalse("not a recommended brand", AppRun.shows(classify, "木棉香舍"));
        AppRun.png(classify, "category-brand-1-classify-brands");
        tap(classify.getWindow().getDecorView(), "素颜集");
        BrandAty brand = AppRun.next(classify, BrandAty.class);
        AppRun.until("the brand's goods", () -> AppRun.shows(brand, "素颜集轻透粉底液") && AppRun.shows(brand, "素颜集定妆散粉"));
        assertFalse(AppRun.shows(brand, "花漾丝绒雾面口红"));
        // The count is kept before the pull to compare with the count after it.
        RecyclerView list = brand.findViewById(R.id.brand_recycleview);
        int shown = list.getAdapter().getItemCount();
        SmartRefreshLayout pull = brand.findViewById(R.id.pullLayout);
        pull.autoLoadMore();
        // The layout's state goes back to None once the load ends; an equal count then means the
        // pull added no goods, repeats included.
        AppRun.until("the next page", () -> pull.getState() == RefreshState.None);
        assertEquals("a pull past the brand's last goods repeats none", shown, list.getAdapter().getItemCount());
        assertTrue(AppRun.shows(brand, "素颜集轻透粉底液"));

        // Taps go to the categories screen's own view tree, so the brand screen need not be closed
        // first.
        tap(classify.getWindow().getDecorView(), "全部品牌");
        AllBarandActivity all = AppRun.next(classify, AllBarandActivity.class);
        AppRun.until("the recommended brands", () -> AppRun.shows(all, "花漾") && AppRun.shows(all, "素颜集") && AppRun.shows(all, "晨露"));

        tap(classify.getWindow().getDecorView(), "彩妆");
        AppRun.until("the category's children", () -> AppRun.shows(classify, "口红") && AppRun.shows(classify, "粉底"));
        // Choosing a category replaces the brand panel, so 全部品牌 must no longer show.
        assertFalse(AppRun.shows(classify, "全部品牌"));
        AppRun.png(classify, "category-brand-2-classify-category");
        tap(classify.getWindow().getDecorView(), "眼影");
        ClassifyActivity goods = AppRun.next(classify, ClassifyActivity.class);
        // The chosen child category's id is 12 in the intent's id extra; a missing extra would
        // read as 0.
        assertEquals(12, goods.getIntent().getIntExtra("id", 0));
        AppRun.until("the category's goods", () -> AppRun.shows(goods, "花漾四色眼影盘"));
        assertFalse(AppRun.shows(goods, "花漾丝绒雾面口红"));
    }
}
