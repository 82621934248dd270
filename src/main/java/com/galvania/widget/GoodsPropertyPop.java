/*
 * Shows a product spec-selection popup with the product image, name and price, one row of values
 * per attribute in a RecyclerView, and a quantity stepper. Each tap reported by the adapter
 * rebuilds the value states from the SKU list. It records the choice in two parallel per-attribute
 * lists and greys out values that no matching SKU supports. changeInfoState then refreshes the
 * hint, price and clickability. Once every attribute is checked, the choices joined in attribute
 * order are matched against SKU mappings to set skusBean, which gates the quantity buttons and the
 * confirm, add-to-cart and buy-now callbacks registered through the three setters.
 */
package com.galvania.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.adapter.GoodsPropertyAdp;
import com.galvania.bean.PropertyBean;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsPropertyPop extends PopupWindow{

    private RecyclerView recyclerView;
    private Context mContext;
    /**
     * Starts at 1 and is kept equal to the number shown in propertyCount, which the add and
     * subtract handlers parse back before changing it.
     */
    private int count;
    private Button btn,addShopCar,buyNow;
    private TextView propertyCount;
    /**
     * Its attribute objects are the same ones held in attrsBeans, because addAll adds the elements
     * themselves, so states and checked flags set through either list are shared.
     */
    private PropertyBean response;
    private List<String> checkedInfo;//用作设置param参数
    private List<String> propertyList;//用作显示属性（key:重量,value:250g）
    private OnClickCommand clickCommand;
    private OnAddShopCarClickCommand addShopCarClickCommand;
    private OnBuyNowClickCommand buyNowClickCommand;
    private ImageView icon;
    private TextView productName;
    private TextView price;
    private TextView hints,subtract,add;
    private int type = 0;//0常规规格选择框，1只显示加入购物车/立即购买样式
    /**
     * Price mode: 3 shows the reward price plus points, 2 shows the new price, and any other value
     * falls back to the bargain or regular SKU price; it is ignored when isUnity is set.
     */
    private int inTypes;
    /**
     * Scratch list, refilled for each selected pair in the tap handler.
     */
    private List<PropertyBean.SkusBean> tempItem = new ArrayList<>();
    /**
     * isUnity switches to the together price and enforces the SKU limit count; changeabe set to
     * false turns both quantity buttons into a toast only.
     */
    private boolean isUnity,changeabe=true;
    /**
     * The SKU whose mapping equals the full selection; it is null while any attribute is
     * unselected, after a deselect, or when no mapping matches.
     */
    private PropertyBean.SkusBean skusBean;
    /**
     * Backing list of the adapter; it is cleared and refilled from response.getAttrs() on every
     * tap so the adapter shows the recomputed states.
     */
    private List<PropertyBean.AttrsBean> attrsBeans = new ArrayList<>();

    /**
     * Delegates with isUnity false.
     */
    public GoodsPropertyPop(final Context mContext, final PropertyBean response, int type,int inTypes) {
        this(mContext, response, type, inTypes, false);
    }

    /**
     * initView must run before initClick because the listeners attach to the views it finds.
     * initView already calls initOriginData, which reads response.getSkus().get(0), so the SKU
     * list must not be empty. Both string lists get one empty entry per attribute before any tap,
     * so set(index, ...) in the handler stays in range.
     */
    public GoodsPropertyPop(final Context mContext, final PropertyBean response, int type,int inTypes,boolean isUnity) {
        super(mContext);
        this.count=1;
        this.mContext = mContext;
        this.type = type;
        this.inTypes = inTypes;
        this.response = response;
        this.isUnity = isUnity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.color.black0_4));
        setOutsideTouchable(true);
        setFocusable(true);
        initView(mContext);
        initClick();
        checkedInfo = new ArrayList<>();
        propertyList = new ArrayList<>();
        for (int i = 0; i < response.getAttrs().size() ; i++){
            checkedInfo.add("");
            propertyList.add("");
        }
        // Runs before the adapter is built, so values that appear in no SKU start at state 2.
        initData(response.getSkus());
        attrsBeans.addAll(response.getAttrs());
        GoodsPropertyAdp adp = new GoodsPropertyAdp(attrsBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adp);
        // Runs once before any tap, so the hint, price and clickability reflect the attributes'
        // initial checked flags.
        changeInfoState();
        // isheck true means the tapped value was already selected, so the tap deselects it.
        adp.setOnClickListener((index, index_attr_child,isheck) -> {
            // initData resets every value not at state 1 to 0 or 2 against all SKUs, wiping the
            // greying from earlier taps before it is recomputed below.
            attrsBeans.clear();
            initData(response.getSkus());
            attrsBeans.addAll(response.getAttrs());
            if (isheck) {
                if (response.getAttrs().get(index).isChecked()){
                    response.getAttrs().get(index).setChecked(false);
                    attrsBeans.get(index).setChecked(false);
                }
                attrsBeans.get(index).getAttrValues().get(index_attr_child).setState(0);
                skusBean = null;
            } else {
                if (!attrsBeans.get(index).isChecked()){
                    response.getAttrs().get(index).setChecked(true);
                    attrsBeans.get(index).setChecked(true);
                }
                // Keeps at most one state-1 value per attribute: the tapped value gets 1, a
                // previously selected one drops to 0, and the others keep 0 or 2.
                for (int i = 0; i < attrsBeans.get(index).getAttrValues().size() ; i++){
                    if (i==index_attr_child || attrsBeans.get(index).getAttrValues().get(i).getState()==1){
                        attrsBeans.get(index).getAttrValues().get(i).setState(i==index_attr_child?1:0);
                    }
                }
            }
            // The pair has the form id:value, the same form as each item of a SKU mapping;
            // attribute id 1 with value red gives "1:red". An empty string marks no selection.
            checkedInfo.set(index, isheck ? "" : response.getAttrs().get(index).getId() + ":" + response.getAttrs().get(index).getValues().get(index_attr_child));
            propertyList.set(index, isheck ? "" : response.getAttrs().get(index).getValues().get(index_attr_child));
            // 根据已选属性过滤出可用的sku，其余属性中不在这些sku里的值标记为不可选(2)
            for (int i = 0; i < checkedInfo.size(); i++) {
                // Each selected pair is handled on its own, so a value is greyed if any single
                // selection excludes it. Example: color id 1 {red, blue}, size id 2 {S, M}, SKUs
                // "1:red,2:S" and "1:blue,2:M". Selecting red leaves only the first SKU in
                // tempItem, so "2:M" finds no match and M gets state 2, while S stays 0.
                String temp = checkedInfo.get(i);
                tempItem.clear();
                if (!TextUtils.isEmpty(temp)) {
                    for (int j = 0; j < response.getSkus().size(); j++) {
                        // Each comma-separated pair of the mapping is compared exactly.
                        if (mappingHasPair(response.getSkus().get(j).getMapping(), temp)) {
                            tempItem.add(response.getSkus().get(j));
                        }
                    }
                    for (int j = 0; j < attrsBeans.size(); j++) {
                        if (j != i) {
                            for (int k = 0; k < attrsBeans.get(j).getAttrValues().size() ; k++){
                                // Selected values are skipped, so they never become state 2.
                                if (attrsBeans.get(j).getAttrValues().get(k).getState()!=1){
                                    String title = attrsBeans.get(j).getId() + ":" + attrsBeans.get(j).getValues().get(k);
                                    boolean setState = false;
                                    for (int l = 0; l < tempItem.size(); l++) {
                                        if (mappingHasPair(tempItem.get(l).getMapping(), title)) {
                                            setState = true;
                                        }
                                    }
                                    if (!setState){
                                        attrsBeans.get(j).getAttrValues().get(k).setState(2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Called once after all state changes, so the list redraws with the final states.
            adp.notifyDataSetChanged();
            changeInfoState();
        });
    }

    /**
     * Updates the hint, price, image and clickability from the checked flags of attrsBeans and the
     * two selection lists.
     */
    private void changeInfoState() {
        StringBuilder builder = new StringBuilder("请选择： ");
        StringBuilder builder1 = new StringBuilder("已选择： ");
        // Stays true only if every attribute is checked, which includes the case of an empty
        // attribute list.
        boolean isCheck = true;
        for (int i = 0; i < attrsBeans.size(); i++) {
            if (!attrsBeans.get(i).isChecked()){
                isCheck = false;
            }
            if (!attrsBeans.get(i).isChecked()) {
                builder.append(attrsBeans.get(i).getName() + " ");
            }
        }
        // Incomplete selection: the hint lists the missing attribute names, and initOriginData
        // shows skusBean if set, otherwise the first SKU.
        if (!isCheck) {
            hints.setText(builder.toString());
            initOriginData();
        }else {
            for (int i = 0; i < propertyList.size(); i++) {
                builder1.append(propertyList.get(i));
                if (i != propertyList.size() - 1) {
                    builder1.append(" , ");
                }
            }
            hints.setText(builder1.toString());
            // Cleared first and reassigned only on an exact match. Without one, the price falls
            // back to the first SKU, the confirm buttons toast, and add does nothing.
            skusBean = null;
            initOriginData();
            for (int i = 0; i < response.getSkus().size() ; i++){
                // Plain equality, so a mapping must list its pairs in attribute order with no
                // spaces, such as "1:red,2:S". A SKU mapped as "2:S,1:red" never matches here,
                // even though mappingHasPair finds each pair.
                if (!TextUtils.isEmpty(appendSearchInfo())&&response.getSkus().get(i).getMapping().equals(appendSearchInfo())){
                    skusBean = response.getSkus().get(i);
                    ImageUtil.displayImage(mContext,icon,response.getSkus().get(i).getThumbnail());
                    // Same price precedence as initOriginData, applied to the matched SKU.
                    if (isUnity){
                        price.setText("¥ "+skusBean.getTogetherPrice());
                    }else {
                        if (inTypes==3){
                            price.setText("¥ "+ skusBean.getRewardPrice() + "+" + skusBean.getReward() + "积分");
                        }else if (inTypes==2){
                            price.setText("¥ "+skusBean.getNewPrice());
                        }else if (skusBean.getBargainFlag()==1){//秒杀标识
                            price.setText("¥ "+skusBean.getBargainPrice());
                        }else {
                            price.setText("¥ "+skusBean.getSkuPrice());
                        }
                    }
                }
            }
        }
        // Type 0 shows only btn, which stays clickable and checks skusBean on each tap instead.
        if (type!=0){
            addShopCar.setClickable(isCheck);
            buyNow.setClickable(isCheck);
        }
        subtract.setClickable(isCheck);
        add.setClickable(isCheck);
    }

    /**
     * Splits on commas without trimming, so the mapping "1:red, 2:S" yields " 2:S" and the pair
     * "2:S" is not found.
     */
    private boolean mappingHasPair(String mapping, String pair) {
        return Arrays.asList(mapping.split(",")).contains(pair);
    }

    /**
     * Values already at state 1 are left alone. Any other value gets 0 if some SKU in data
     * contains its pair, else 2; "2:M" absent from every SKU becomes 2.
     */
    private void initData(List<PropertyBean.SkusBean> data) {
        for (int i = 0; i < response.getAttrs().size(); i++) {
            for (int j = 0; j < response.getAttrs().get(i).getValues().size(); j++) {
                    if (response.getAttrs().get(i).getAttrValues().get(j).getState()!=1){
                        boolean setState = false;
                        for (PropertyBean.SkusBean skuBean : data) {
                            String title = response.getAttrs().get(i).getId() + ":" + response.getAttrs().get(i).getValues().get(j);
                            if (mappingHasPair(skuBean.getMapping(), title)) {
                                setState = true;
                                break;
                            }
                        }
                        if (setState) {
                            response.getAttrs().get(i).getAttrValues().get(j).setState(0);
                        } else {
                            response.getAttrs().get(i).getAttrValues().get(j).setState(2);
                        }
                    }
            }
        }
    }

    /**
     * Puts commas only between entries and keeps empty ones: ["1:red","2:S"] gives "1:red,2:S" and
     * ["1:red",""] gives "1:red,". The separator test uses propertyList.size(), which equals
     * checkedInfo's size because both are filled together and only ever set.
     */
    private String appendSearchInfo() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < checkedInfo.size(); i++) {
            builder.append(checkedInfo.get(i));
            if (i != propertyList.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    private void initClick(){
        add.setOnClickListener(v -> {
            if (changeabe){
                if (isUnity){//是组合商品
                    // A limit count of 0 means no limit; the check compares the displayed
                    // quantity, so with a limit of 2 and 2 shown, the toast appears.
                    if (skusBean!=null &&skusBean.getLimitCount()!=0  && Integer.valueOf(propertyCount.getText().toString()) >= skusBean.getLimitCount()) {
                        ToastUtil.showShort(mContext, "已经超出限购数量~");
                        return;
                    }
                }
                // Without a matched SKU the tap does nothing; with stock 3 and 3 shown, it toasts
                // instead of incrementing.
                if (skusBean != null &&Integer.valueOf(propertyCount.getText().toString()) < skusBean.getStock()) {
                    count++;
                    propertyCount.setText(String.valueOf(count));
                }
                else if (skusBean != null && Integer.valueOf(propertyCount.getText().toString()) >= skusBean.getStock()) {
                    ToastUtil.showShort(mContext, "已经是最大库存~");
                }
            }else {
                ToastUtil.showShort(mContext, "礼包只允许购买一件");
            }
        });

        subtract.setOnClickListener(v -> {
            if (changeabe){
                // The lower bound is 1, and a SKU is also required.
                if (skusBean != null &&Integer.valueOf(propertyCount.getText().toString()) > 1) {
                    count--;
                    propertyCount.setText(String.valueOf(count));
                }
            }else {
                ToastUtil.showShort(mContext, "礼包只允许购买一件");
            }
        });

        // The callback receives the SKU, the quantity and the hint text, which is the "已选择"
        // summary because skusBean is only set once every attribute is checked. The matching
        // setter must have been called first, since the field is invoked without a null check.
        btn.setOnClickListener(v -> {
            if (skusBean!=null){
                if(skusBean.getStock()>0){
                    if (hints.getText().toString()!=null){
                        clickCommand.clickCommand(skusBean, count, hints.getText().toString());
                    }
                }else {
                    ToastUtil.showShort(mContext, "库存不足");
                }
            }else {
                ToastUtil.showShort(mContext, "请选择规格属性");
            }
        });

        addShopCar.setOnClickListener(v -> {
            if (skusBean!=null){
                if(skusBean.getStock()>0){
                    if (hints.getText().toString()!=null){
                        addShopCarClickCommand.clickCommand(skusBean, count, hints.getText().toString());
                    }
                }else {
                    ToastUtil.showShort(mContext, "库存不足");
                }
            }else {
                ToastUtil.showShort(mContext, "请选择规格属性");
            }
        });

        buyNow.setOnClickListener(v -> {
            if (skusBean!=null){
                if(skusBean.getStock()>0){
                    if (hints.getText().toString()!=null) {
                        buyNowClickCommand.clickCommand(skusBean, count, hints.getText().toString());
                    }
                }else {
                    ToastUtil.showShort(mContext, "库存不足");
                }
            }else {
                ToastUtil.showShort(mContext, "请选择规格属性");
            }
        });
    }

    /**
     * Type 0 shows only btn, type 1 shows only the add-to-cart and buy-now row, and any other
     * value hides both. The initial hint names every attribute; the constructor's changeInfoState
     * call then replaces it.
     */
    private void initView(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.pop_goods_property, null);
        setContentView(mView);
        icon = mView.findViewById(R.id.property_img);
        productName = mView.findViewById(R.id.property_detail);
        price = mView.findViewById(R.id.property_price);
        hints = mView.findViewById(R.id.property_hints);
        recyclerView = mView.findViewById(R.id.property_rl);
        subtract = mView.findViewById(R.id.property_subtract);
        propertyCount = mView.findViewById(R.id.property_count);
        add = mView.findViewById(R.id.property_add);
        btn = mView.findViewById(R.id.property_btn);
        addShopCar = mView.findViewById(R.id.property_addshop);
        buyNow = mView.findViewById(R.id.property_buy);
        LinearLayout addBuyll = mView.findViewById(R.id.property_add_buy);
        btn.setVisibility(type==0?View.VISIBLE:View.GONE);
        addBuyll.setVisibility(type==1?View.VISIBLE:View.GONE);

        initOriginData();
        StringBuilder builder = new StringBuilder("请选择: ");
        for (PropertyBean.AttrsBean bean : response.getAttrs()) {
            builder.append(bean.getName()).append(" ");
        }
        hints.setText(builder.toString());
    }

    /**
     * The image always comes from the product summary, which is why changeInfoState calls this
     * before showing a matched SKU's thumbnail.
     */
    private void initOriginData(){
        ImageUtil.displayImage(mContext,icon,response.getSummary().getThumbnail());
        productName.setText(response.getProductName());
        // Falls back to the first SKU while no full selection matches.
        PropertyBean.SkusBean req = skusBean!=null?skusBean:response.getSkus().get(0);
        if (isUnity){
            price.setText("¥ "+req.getTogetherPrice());
        }else {
            if (inTypes==3){
                price.setText("¥ "+ req.getRewardPrice() + "+" + req.getReward() + "积分");
            }else if (inTypes==2){
                price.setText("¥ "+req.getNewPrice());
            }else if (req.getBargainFlag()==1){//秒杀标识
                price.setText("¥ "+req.getBargainPrice());
            } else {
                price.setText("¥ "+req.getSkuPrice());
            }
        }
    }

    /**
     * The setters store the callback fired by the corresponding button when a SKU with stock is
     * selected.
     */
    public void setOnClick(OnClickCommand clickCommand){
        this.clickCommand = clickCommand;
    }

    public interface OnClickCommand{
        /**
         * 按钮点击的监听
         * @param sku sku对应的信息
         * @param count 点击数量
         * @param propertyString 当前属性
         */
        void clickCommand(PropertyBean.SkusBean sku,int count,String propertyString);
    }

    public void setOnAddShopCarClick(OnAddShopCarClickCommand addShopCarClickCommand){
        this.addShopCarClickCommand = addShopCarClickCommand;
    }

    public interface OnAddShopCarClickCommand{
        /**
         * 按钮点击的监听
         * @param sku sku对应的信息
         * @param count 点击数量
         * @param propertyString 当前属性
         */
        void clickCommand(PropertyBean.SkusBean sku,int count,String propertyString);
    }

    public void setOnBuyNowClick(OnBuyNowClickCommand buyNowClickCommand){
        this.buyNowClickCommand = buyNowClickCommand;
    }

    public interface OnBuyNowClickCommand{
        /**
         * 按钮点击的监听
         * @param sku sku对应的信息
         * @param count 点击数量
         * @param propertyString 当前属性
         */
        void clickCommand(PropertyBean.SkusBean sku,int count,String propertyString);
    }

    /**
     * When false, the quantity stays at its current value and both stepper buttons show the
     * one-item toast.
     */
    public void setChangeabe(boolean changeabe) {
        this.changeabe = changeabe;
    }

    /**
     * Returns the same flag as isChangeabe.
     */
    public boolean getChangeabe() {
        return changeabe;
    }

    public boolean isChangeabe() {
        return changeabe;
    }
}
