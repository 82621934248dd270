/*
 * Builds the home screen: an auto-turning banner, three horizontal lists (series, tutorials,
 * brands), a two-column goods grid, and a grid of activity image slots whose layout depends on a
 * server model type. Each section has its own GET request. Its callback fills a list owned by this
 * fragment and shared by reference with that section's adapter, then notifies the adapter.
 * Pull-to-refresh resets the goods page to 0 and re-fires all six requests, while load-more fires
 * only the goods request. Taps on tutorials and activity slots check a stored access token first
 * and open the login screen when it is empty.
 */
package com.galvania.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.HomeItemMakeUpTeachAdp;
import com.galvania.adapter.HomeItemPopuGoodAdp;
import com.galvania.adapter.HomeItemPopularBrandAdp;
import com.galvania.adapter.HomeItemSelectAdp;
import com.galvania.base.BaseFragment;
import com.galvania.model.bean.BrandItem;
import com.galvania.bean.HomeActivityBean;
import com.galvania.bean.HomeImageTypeBean;
import com.galvania.bean.HomeItemSelectBean;
import com.galvania.bean.ImageViewAndId;
import com.galvania.bean.SearchResultsBean;
import com.galvania.bean.SeriesBean;
import com.galvania.bean.TopMakeupTutorialBean;
import com.galvania.databinding.FragmentHomeItemBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.tools.Constant;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.ui.comm.WebViewAty;
import com.galvania.ui.me.InviteActivity;
import com.galvania.ui.me.integral.IntegralActivity;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.SPutils;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页模块
 */
public class HomeItemFrag extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in createView and dereferenced by every other method and network callback, so
     * createView must run before viewCreated and before any request is sent.
     */
    private FragmentHomeItemBinding homeItemBinding;
    private HomeItemSelectAdp homeItemSelectAdp;
    private HomeItemMakeUpTeachAdp homeItemMakeUpTeachAdp;
    private HomeItemPopularBrandAdp homeItemPopularBrandAdp;
    private HomeItemPopuGoodAdp homeItemPopuGoodAdp;

    /**
     * Banner entries in page order. getBanner replaces the whole list, and the banner page click
     * reads it by the page's position.
     */
    private List<HomeItemSelectBean> homeItemSelectBeans = new ArrayList<>();
    /**
     * Handed by reference to the tutorial adapter in viewCreated, so callbacks must clear and
     * refill this object rather than assign a new list, or the adapter would keep showing the old
     * one.
     */
    private List<TopMakeupTutorialBean> makeupTutorialBeanList = new ArrayList<>();
    /**
     * Shared by reference with the brand adapter. The brand click reads it by adapter position.
     */
    private List<BrandItem> brandBeanList = new ArrayList<>();
    /**
     * Shared by reference with the series adapter. The series click reads both id and brand id
     * from it by position.
     */
    private List<SeriesBean.SeriesListBean> seriesBeanList = new ArrayList<>();
    /**
     * Backing list of the goods grid, appended page by page by searchPopuShop and cleared only
     * when page 0 succeeds.
     */
    private List<SearchResultsBean> searchResultsBeanList = new ArrayList<>();
    /**
     * Zero-based index of the next goods page to request. For example, after pages 0 and 1 have
     * loaded it holds 2, and a refresh sets it back to 0.
     */
    private int shopPage = 0;

    /**
     * Slot and server item pairs built by getActivityPrefecture. onClick searches this list to
     * find which item a tapped slot shows.
     */
    private List<HomeImageTypeBean> imageTypeBeans = new ArrayList<>();
    /**
     * Candidate slots of the current activity layout: nine from initTypeOne or six from
     * initTypeTwo. The switch in getActivityPrefecture picks from them by index in the order they
     * were added.
     */
    private List<ImageViewAndId> allTypes = new ArrayList<>();
    /**
     * Slots chosen for the current model type, in the order items are assigned to them. Item i
     * goes to the i-th entry.
     */
    private List<ImageViewAndId> tempTypeBean = new ArrayList<>();

    /**
     * Starts at -1. The slot initialisation in getActivityPrefecture runs only when the incoming
     * model type differs from this value.
     */
    private int oldType = -1;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment machinery attaches the returned root
        // itself.
        homeItemBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_item, container, false);
        return homeItemBinding.getRoot();
    }

    @Override
    public void viewCreated(View parent, Bundle savedInstanceState) {
        // The activity header, brand header and tutorial header all route to this fragment's
        // onClick, which switches on the view id.
        homeItemBinding.tvHomeItemActivity.setOnClickListener(this);
        homeItemBinding.tvHomeItemPopularBrand.setOnClickListener(this);
        homeItemBinding.homeMakeupTeacher.setOnClickListener(this);
        // On refresh shopPage is reset before searchPopuShop runs, so the goods request asks for
        // page 0 and its callback replaces the grid contents instead of appending.
        homeItemBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                shopPage = 0;
                getBanner();
                getSeries();
                searchPopuShop();
                getActivityPrefecture();
                getVideoList();
                getBrandList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Requests the page held in shopPage, which advances only after a successful
                // non-empty page.
                searchPopuShop();
            }
        });
        // Each adapter wraps the field list itself, so later in-place changes plus
        // notifyDataSetChanged are what update the screen.
        homeItemSelectAdp = new HomeItemSelectAdp(seriesBeanList);
        homeItemMakeUpTeachAdp = new HomeItemMakeUpTeachAdp(makeupTutorialBeanList);
        homeItemPopularBrandAdp = new HomeItemPopularBrandAdp(brandBeanList);
        // Every goods cell gets the full column width and the shared height
        // Constant.height56.
        homeItemPopuGoodAdp = new HomeItemPopuGoodAdp(searchResultsBeanList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Constant.height56));

        // The goods grid does not scroll by itself; with nested scrolling off it moves with the
        // surrounding pull layout instead.
        homeItemBinding.homeItemPopularityOfGoodRv.setHasFixedSize(true);
        homeItemBinding.homeItemPopularityOfGoodRv.setNestedScrollingEnabled(false);


        // Series, tutorial and brand rows each get their own horizontal LinearLayoutManager,
        // because a layout manager can serve only one RecyclerView.
        LinearLayoutManager meLinearLayoutManager = new LinearLayoutManager(getContext());
        meLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeItemBinding.homeItemSelectRv.setLayoutManager(meLinearLayoutManager);
        homeItemBinding.homeItemSelectRv.setAdapter(homeItemSelectAdp);
        // Passes both the series id and its brand id of the tapped entry to the brand screen.
        homeItemSelectAdp.setOnRecyclerViewItemClickListener((view, i) -> {
            startActivity(new Intent(mContext, BrandAty.class).putExtra("seriesId", seriesBeanList.get(i).getId())
                    .putExtra("brandId", seriesBeanList.get(i).getBrandId()));
        });

        LinearLayoutManager tLinearLayoutManager = new LinearLayoutManager(getContext());
        tLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeItemBinding.homeItemMakeupTeachingRv.setLayoutManager(tLinearLayoutManager);
        homeItemBinding.homeItemMakeupTeachingRv.setAdapter(homeItemMakeUpTeachAdp);
        homeItemMakeUpTeachAdp.setOnRecyclerViewItemClickListener((view, i) -> {
            // The stored token is read with default "" and turned into a string. An empty string
            // means not logged in, so the login screen opens instead of the video detail.
            if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", ""))))
                startActivity(new Intent(mContext, LoginActivity.class));
            else
                startActivity(new Intent(mContext, VideoDetailsAty.class).putExtra("id", makeupTutorialBeanList.get(i).getId()));
        });

        LinearLayoutManager pLinearLayoutManager = new LinearLayoutManager(getContext());
        pLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeItemBinding.homeItemPopularBrandRv.setLayoutManager(pLinearLayoutManager);
        homeItemBinding.homeItemPopularBrandRv.setAdapter(homeItemPopularBrandAdp);
        homeItemPopularBrandAdp.setOnRecyclerViewItemClickListener((view, i) -> {
            // Unlike the series row, a brand tap passes only brandId and no seriesId.
            startActivity(new Intent(mContext, BrandAty.class).putExtra("brandId", brandBeanList.get(i).getId()));
        });

        // Two equal columns; each cell is full column width with the height set on the adapter
        // above.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        homeItemBinding.homeItemPopularityOfGoodRv.setLayoutManager(gridLayoutManager);
        homeItemBinding.homeItemPopularityOfGoodRv.setAdapter(homeItemPopuGoodAdp);
        homeItemPopuGoodAdp.setOnRecyclerViewItemClickListener((view, i) -> {
            startActivity(new Intent(mContext, NewShopDetailAty.class).putExtra("productId", searchResultsBeanList.get(i).getId()));
        });
        // Initial load. The six requests are independent, so their callbacks may arrive and update
        // sections in any order.
        getBanner();
        getSeries();
        getBrandList();
        searchPopuShop();
        getActivityPrefecture();
        getVideoList();

    }

    /**
     * Fetches recommended tutorials (recommended=1). A successful empty result hides both the
     * tutorial header and its list. A failed or null result leaves whatever was shown before.
     */
    private void getVideoList() {
        NetService.create(mContext).get().addUrl("https://api.shop.example/public/dresser-video/list")
                .addParam("recommended", 1).execute(new NetCallbackBase<List<TopMakeupTutorialBean>>() {
            @Override
            public void onResult(boolean isSucceed, String error_msg, List<TopMakeupTutorialBean> data) {
                super.onResult(isSucceed, error_msg, data);
                if (isSucceed && data != null) {
                    makeupTutorialBeanList.clear();
                    if (data.size() == 0) {
                        homeItemBinding.homeMakeupTeacher.setVisibility(View.GONE);
                        homeItemBinding.homeItemMakeupTeachingRv.setVisibility(View.GONE);
                    } else {
                        homeItemBinding.homeMakeupTeacher.setVisibility(View.VISIBLE);
                        homeItemBinding.homeItemMakeupTeachingRv.setVisibility(View.VISIBLE);
                        makeupTutorialBeanList.addAll(data);
                    }
                    homeItemMakeUpTeachAdp.notifyDataSetChanged();
                }
            }
        }, new TypeToken<List<TopMakeupTutorialBean>>() {
        });
    }

    /**
     * imageView初始化
     */
    private void initTypeOne() {
        // Registers the nine slots of the first layout in index order 0 to 8, which the switch
        // indices refer to. Every slot is hidden and given the click listener, so only slots later
        // paired with an item become visible.
        allTypes.clear();
        allTypes.add(new ImageViewAndId(homeItemBinding.homeModeOne, R.id.home_mode_one));
        allTypes.add(new ImageViewAndId(homeItemBinding.homeModeTwo, R.id.home_mode_two));
        allTypes.add(new ImageViewAndId(homeItemBinding.homeModeThree, R.id.home_mode_three));
        allTypes.add(new ImageViewAndId(homeItemBinding.homeModeFour, R.id.home_mode_four));
        allTypes.add(new ImageViewAndId(homeItemBinding.homeModeFive, R.id.home_mode_five));
        allTypes.add(new ImageViewAndId(homeItemBinding.homeModeSix, R.id.home_mode_six));
        allTypes.add(new ImageViewAndId(homeItemBinding.homeModeSeven, R.id.home_mode_seven));
        allTypes.add(new ImageViewAndId(homeItemBinding.homeModeEight, R.id.home_mode_eight));
        allTypes.add(new ImageViewAndId(homeItemBinding.homeModeNine, R.id.home_mode_nine));

        for (ImageViewAndId id : allTypes) {
            id.getImageView().setVisibility(View.GONE);
            id.getImageView().setOnClickListener(this);
        }

    }

    /**
     * imageView初始化
     */
    private void initTypeTwo() {
        // Registers the six slots of the second layout in index order 0 to 5. They are hidden and
        // wired to onClick the same way as in initTypeOne.
        allTypes.clear();
        allTypes.add(new ImageViewAndId(homeItemBinding.modeOne, R.id.mode_one));
        allTypes.add(new ImageViewAndId(homeItemBinding.modeTwo, R.id.mode_two));
        allTypes.add(new ImageViewAndId(homeItemBinding.modeThree, R.id.mode_three));
        allTypes.add(new ImageViewAndId(homeItemBinding.modeFour, R.id.mode_four));
        allTypes.add(new ImageViewAndId(homeItemBinding.modeFive, R.id.mode_five));
        allTypes.add(new ImageViewAndId(homeItemBinding.modeSix, R.id.mode_six));

        for (ImageViewAndId id : allTypes) {
            id.getImageView().setVisibility(View.GONE);
            id.getImageView().setOnClickListener(this);
        }
    }

    /**
     * Loads the activity area. Model type 0 only hides the activity header. Types 1, 2, 5 and 6
     * use the nine-slot group homeTypesOne, and types 3, 4, 7 and 8 use the six-slot group
     * homeTypesTwo. For example, type 2 selects slots 0, 1, 3 and 4; with three items they fill
     * slots 0, 1 and 3, and slot 4 is not made visible.
     */
    private void getActivityPrefecture() {
        NetService.create(mContext).get().addUrl("https://api.shop.example/public/activity/home-activity").execute(new NetCallbackBase<HomeActivityBean>() {
            @Override
            public void onResult(boolean isSucceed, String error_msg, HomeActivityBean data) {
                super.onResult(isSucceed, error_msg, data);
                if (isSucceed && data != null) {
                    // The header shows for any nonzero model type, including values outside 1 to
                    // 8.
                    homeItemBinding.tvHomeItemActivity.setVisibility(data.getModelType() == 0 ? View.GONE : View.VISIBLE);
                    if (data.getModelType() != 0) {
                        // Re-registering the slots hides every slot of the chosen group, which
                        // clears images shown for a previous layout before the new ones are
                        // revealed.
                        if (oldType != data.getModelType()) {
                            if (data.getModelType() == 1 || data.getModelType() == 2 || data.getModelType() == 5 || data.getModelType() == 6) {
                                initTypeOne();
                            } else {
                                initTypeTwo();
                                if (data.getModelType() == 3 || data.getModelType() == 4) {
                                    // Types 3 and 4 set homeTypesTwo to a height of 400.
                                    // LayoutParams heights are in pixels, so the on-screen size
                                    // varies with density.
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) homeItemBinding.homeTypesTwo.getLayoutParams();
                                    layoutParams.height = 400;
                                    homeItemBinding.homeTypesTwo.setLayoutParams(layoutParams);
                                }
                            }
                        }
                        // Both lists are emptied before rebuilding, so onClick never matches a
                        // slot left over from the previous response.
                        tempTypeBean.clear();
                        imageTypeBeans.clear();
                        // For model types 1 to 8 exactly one group is visible. Any other nonzero
                        // type hides both groups and leaves tempTypeBean empty.
                        homeItemBinding.homeTypesOne.setVisibility((data.getModelType() == 1 || data.getModelType() == 2 || data.getModelType() == 5 || data.getModelType() == 6 ? View.VISIBLE : View.GONE));
                        homeItemBinding.homeTypesTwo.setVisibility((data.getModelType() == 3 || data.getModelType() == 4 || data.getModelType() == 7 || data.getModelType() == 8 ? View.VISIBLE : View.GONE));
                        switch (data.getModelType()) {
                            case 1:
                                // Type 1 also sizes the modeOneHeight row to full width and height
                                // Constant.height5 before using the first two slots.
                                homeItemBinding.modeOneHeight.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        Constant.height5));
                                tempTypeBean.add(allTypes.get(0));
                                tempTypeBean.add(allTypes.get(1));
                                break;
                            case 2:
                                tempTypeBean.add(allTypes.get(0));
                                tempTypeBean.add(allTypes.get(1));
                                tempTypeBean.add(allTypes.get(3));
                                tempTypeBean.add(allTypes.get(4));
                                break;
                            case 3:
                                tempTypeBean.add(allTypes.get(0));
                                tempTypeBean.add(allTypes.get(3));
                                tempTypeBean.add(allTypes.get(4));
                                break;
                            case 4:
                                tempTypeBean.add(allTypes.get(0));
                                tempTypeBean.add(allTypes.get(3));
                                tempTypeBean.add(allTypes.get(4));
                                tempTypeBean.add(allTypes.get(5));
                                break;
                            case 5:
                                tempTypeBean.add(allTypes.get(0));
                                tempTypeBean.add(allTypes.get(1));
                                tempTypeBean.add(allTypes.get(2));
                                tempTypeBean.add(allTypes.get(3));
                                tempTypeBean.add(allTypes.get(4));
                                tempTypeBean.add(allTypes.get(5));
                                break;
                            case 6:
                                tempTypeBean.add(allTypes.get(0));
                                tempTypeBean.add(allTypes.get(1));
                                tempTypeBean.add(allTypes.get(2));
                                tempTypeBean.add(allTypes.get(3));
                                tempTypeBean.add(allTypes.get(4));
                                tempTypeBean.add(allTypes.get(5));
                                tempTypeBean.add(allTypes.get(6));
                                tempTypeBean.add(allTypes.get(7));
                                tempTypeBean.add(allTypes.get(8));
                                break;
                            case 7:
                                // Types 7 and 8 list slot 2 before slot 1, so the second item
                                // lands in slot index 2 and the third in slot index 1.
                                tempTypeBean.add(allTypes.get(0));
                                tempTypeBean.add(allTypes.get(2));
                                tempTypeBean.add(allTypes.get(1));
                                tempTypeBean.add(allTypes.get(3));
                                tempTypeBean.add(allTypes.get(4));
                                break;
                            case 8:
                                tempTypeBean.add(allTypes.get(0));
                                tempTypeBean.add(allTypes.get(2));
                                tempTypeBean.add(allTypes.get(1));
                                tempTypeBean.add(allTypes.get(3));
                                tempTypeBean.add(allTypes.get(4));
                                tempTypeBean.add(allTypes.get(5));
                                break;
                            // An unknown type chooses no slots, so any item in the response would
                            // find no slot to pair with.
                            default:
                                break;
                        }

                        // Pairs items and chosen slots by position. The response must carry no
                        // more items than slots chosen for its type; an extra item makes
                        // tempTypeBean.get(i) throw IndexOutOfBoundsException.
                        for (int i = 0; i < data.getItems().size(); i++) {
                            imageTypeBeans.add(new HomeImageTypeBean(tempTypeBean.get(i), data.getItems().get(i)));
                        }

                        // Only slots that received an item are shown and given their picture URL.
                        // The rest keep the GONE state set during slot initialisation.
                        for (HomeImageTypeBean imageTypeBean : imageTypeBeans) {
                            imageTypeBean.getImageViewAndId().getImageView().setVisibility(View.VISIBLE);

                            ImageUtil.displayImagess(mContext, imageTypeBean.getImageViewAndId().getImageView(), imageTypeBean.getItemsBean().getPicUrl());
                        }

                    }
                }
            }
        }, HomeActivityBean.class);
    }

    /**
     * 搜索人气好货
     */
    private void searchPopuShop() {
        // The token header is added only for a logged-in user. Anonymous users still get the goods
        // list.
        NetService service = NetService.create(mContext).get();
        if (!TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", ""))))
            service.addHeaderToken();
        // Asks for ten goods per page, ordered by soldCount descending, starting at the page held
        // in shopPage.
        service.addUrl("https://api.shop.example/public/product/index").addParam("page", String.valueOf(shopPage)).addParam("size", "10")
                .addParam("sort", "soldCount").addParam("order", "desc");
        service.execute(new NetCallbackBase<List<SearchResultsBean>>() {
            @Override
            public void onResult(boolean isSucceed, String error_msg, List<SearchResultsBean> data) {
                super.onResult(isSucceed, error_msg, data);
                // Stops the spinner before the data check, so a failed or empty response still
                // ends the refresh or load. shopPage == 0 tells the layout which of the two it
                // was.
                homeItemBinding.pullLayout.stopRefreshOrLoad(shopPage == 0, isSucceed);
                if (isSucceed && data != null && data.size() > 0) {
                    // Page 0 replaces the list and later pages append. shopPage advances only on a
                    // non-empty success, so a failed or empty page is asked for again on the next
                    // load-more.
                    if (shopPage == 0)
                        searchResultsBeanList.clear();
                    searchResultsBeanList.addAll(data);

                    homeItemPopuGoodAdp.notifyDataSetChanged();
                    shopPage++;
                }
            }
        }, new TypeToken<List<SearchResultsBean>>() {
        });
    }

    /**
     * Empties the series row before looking at the result, so a failed request leaves it empty. On
     * success, the row and its header are both hidden when the series list is null or empty.
     */
    private void getSeries() {
        NetService.create(mContext).get().addUrl("https://api.shop.example/public/brand/selection").execute(new NetCallbackBase<SeriesBean>() {
            @Override
            public void onResult(boolean isSucceed, String error_msg, SeriesBean data) {
                super.onResult(isSucceed, error_msg, data);
                seriesBeanList.clear();
                homeItemSelectAdp.notifyDataSetChanged();
                if (isSucceed && data != null) {
                    homeItemBinding.homeItemSelectRv.setVisibility(data.getSeriesList() != null && data.getSeriesList().size() > 0 ? View.VISIBLE : View.GONE);
                    homeItemBinding.homeItemZfcSelect.setVisibility(data.getSeriesList() != null && data.getSeriesList().size() > 0 ? View.VISIBLE : View.GONE);
                    if (data.getSeriesList() != null && data.getSeriesList().size() > 0) {
                        seriesBeanList.addAll(data.getSeriesList());
                        homeItemSelectAdp.notifyDataSetChanged();
                    }
                }
            }
        }, SeriesBean.class);
    }

    /**
     * Like getSeries, the brand row is emptied first, so a failed request clears it while the
     * header keeps its previous visibility.
     */
    private void getBrandList() {
        NetService.create(mContext).get().addUrl("https://api.shop.example/public/brand/index").execute(new NetCallbackBase<List<BrandItem>>() {
            @Override
            public void onResult(boolean isSucceed, String error_msg, List<BrandItem> data) {
                super.onResult(isSucceed, error_msg, data);
                brandBeanList.clear();
                homeItemPopularBrandAdp.notifyDataSetChanged();
                if (isSucceed) {
                    // The brand header hides when the list is empty.
                    homeItemBinding.tvHomeItemPopularBrand.setVisibility(data != null && data.size() > 0 ? View.VISIBLE : View.GONE);
                    if (data != null) {
                        brandBeanList.addAll(data);
                        homeItemPopularBrandAdp.notifyDataSetChanged();
                    }
                }
            }
        }, new TypeToken<List<BrandItem>>() {
        });
    }

    /**
     * 获取首页轮播图
     */
    private void getBanner() {
        // Requests banner adverts for position "1". Only a successful non-null result rebuilds the
        // banner; otherwise the current pages stay.
        NetService.create(mContext).get().addUrl("https://api.shop.example/public/advert/index").addParam("position", "1")
                .execute(new NetCallbackBase<List<HomeItemSelectBean>>() {
                    @Override
                    public void onResult(boolean isSucceed, String error_msg, List<HomeItemSelectBean> data) {
                        super.onResult(isSucceed, error_msg, data);
                        if (isSucceed && data != null) {
                            homeItemSelectBeans.clear();
                            // The field now refers to the received list, so page i of the banner
                            // and entry i used by the page click come from the same list.
                            homeItemSelectBeans = data;
                            initBunner(homeItemSelectBeans);
                        }
                    }
                }, new TypeToken<List<HomeItemSelectBean>>() {
                });
    }

    /**
     * Collects picture URLs in list order, so banner page i shows homeItemSelectBeans entry i.
     */
    private void initBunner(List<HomeItemSelectBean> data) {
        List<String> picUrls = new ArrayList<>();

        for (HomeItemSelectBean bannerBean : data) {
            picUrls.add(bannerBean.getPicUrl());
        }
        homeItemBinding.bunnerHomeLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Asks every ancestor not to intercept touch events once the banner is attached,
                // so swipes on it page the banner instead of being taken by the pull layout.
                homeItemBinding.bunnerHomeLayout.requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        // The banner height comes from Constant.height5, the same value used for type 1's
        // spacer row.
        homeItemBinding.bunnerHomeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Constant.height5));
        // Each page gets a new NetworkImageHolderView from the creator lambda. The two drawables
        // are the indicator images, and the indicator row is centred.
        homeItemBinding.bunnerHomeLayout.setPages(() -> new NetworkImageHolderView(), picUrls).setPageIndicator(new int[]{R.drawable.shouye_lunbo_50,
                R.drawable.shouye_lunbo_90}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Pages flip every 3000 ms.
        homeItemBinding.bunnerHomeLayout.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-turning when the fragment pauses. Turning starts again only when initBunner
        // runs, which happens after a later successful banner request.
        if (homeItemBinding.bunnerHomeLayout.isTurning())
            homeItemBinding.bunnerHomeLayout.stopTurning();
    }


    @Override
    public void onClick(View view) {
        // All fifteen slot ids share one branch. It looks up the pair whose stored id equals the
        // tapped view's id, so a slot with no paired item does nothing.
        switch (view.getId()) {
            case R.id.mode_one:
            case R.id.mode_two:
            case R.id.mode_three:
            case R.id.mode_four:
            case R.id.mode_five:
            case R.id.mode_six:
            case R.id.home_mode_one:
            case R.id.home_mode_two:
            case R.id.home_mode_three:
            case R.id.home_mode_four:
            case R.id.home_mode_five:
            case R.id.home_mode_six:
            case R.id.home_mode_seven:
            case R.id.home_mode_eight:
            case R.id.home_mode_nine:
                for (HomeImageTypeBean imageTypeBean : imageTypeBeans) {
                    if (view.getId() == imageTypeBean.getImageViewAndId().getId()) {
                        intoMode(imageTypeBean.getItemsBean());
                    }
                }
                break;
            // The brand and tutorial headers each open their full list screen; taps on other views
            // fall through the switch and do nothing.
            case R.id.tv_home_item_popular_brand:
                startActivity(new Intent(mContext, PopularBrandAty.class));
                break;
            case R.id.home_makeup_teacher:
                startActivity(new Intent(mContext, MakeupTutorialAty.class));
                break;
        }
    }

    /**
     * Opens the screen for an activity item after the same empty-token login check used for
     * tutorials. Types 1 to 7 map to fixed screens, and any other type does nothing.
     */
    private void intoMode(HomeActivityBean.ItemsBean itemsBean) {
        if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", ""))))
            startActivity(new Intent(mContext, LoginActivity.class));
        else {
            switch (itemsBean.getType()) {
                case 1:
                    // Type 1 passes the activity id under the key "id", while type 2 passes the
                    // same value under "activityId".
                    startActivity(new Intent(mContext, HomeActivityAty.class).putExtra("id", itemsBean.getActivityId()));
                    break;
                case 2:
                    startActivity(new Intent(mContext, DiscountAty.class).putExtra("activityId", itemsBean.getActivityId()));
                    break;
                case 3:
                    startActivity(new Intent(mContext, InviteActivity.class));
                    break;
                case 4:
                    // The web page URL ends with the stored userId, read with default "", so an
                    // absent id leaves the query value empty.
                    startActivity(new Intent(mContext, WebViewAty.class).putExtra("title", "大转盘").putExtra("url", "https://api.shop.example/public/slyderAdventures?userId=" + SPutils.get(mContext, "userId", "")));
                    break;
                case 5:
                    startActivity(new Intent(mContext, NewsExclusiveAty.class));
                    break;
                case 6:
                    startActivity(new Intent(mContext, IntegralActivity.class));
                    break;
                case 7:
                    startActivity(new Intent(mContext, NewTicketActivity.class));
                    break;
            }
        }
    }

    private float startY;
    private boolean intercepted;

    /**
     * Builds one page of the banner. It is an inner class so it can reach the banner list,
     * mContext and startActivity of the fragment. createView makes one ImageView per holder,
     * stretched with FIT_XY to fill the page.
     */
    public class NetworkImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Shows the default picture first, so the page is not blank while the remote image
            // loads.
            imageView.setImageResource(R.drawable.ico_default_720_320);

            ImageUtil.displayImagess(getContext(), imageView, data);
            Glide.with(context).load(data).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the banner list at click time by page position. Type 2 opens a web
                    // page with the advert's title and link, type 3 opens the product detail, and
                    // other types ignore the tap.
                    HomeItemSelectBean bean = homeItemSelectBeans.get(position);
                    switch (bean.getType()) {
                        case 2:
                            startActivity(new Intent(mContext, WebViewAty.class).putExtra("title", bean.getTitle()).putExtra("url", bean.getLinkUrl()));
                            break;
                        case 3:
                            startActivity(new Intent(mContext, NewShopDetailAty.class).putExtra("productId", bean.getProductId()));
                            break;
                    }
                }
            });
        }
    }
}
