/*
 * Feeds a two-level shopping cart list: each NewShopCarBean is a group row with a title and one
 * action label, and its items are child rows drawn in one of several layouts chosen by the item's
 * type string. Most taps are not acted on here but posted on the default EventBus as a ShopCarEven
 * carrying a numeric code plus positions, ids or a check state. Opening the detail or add-on
 * screen happens directly. A quantity change calls the cart update request through changeNum and
 * updates the bean and count text only when the reply succeeds. The list is held by reference, so
 * callers edit it and then call notifyDataSetChanged.
 */
package com.galvania.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvania.R;
import com.galvania.bean.ItemsBean;
import com.galvania.bean.NewShopCarBean;
import com.galvania.event.ShopCarEven;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.home.NewShopDetailAty;
import com.galvania.ui.shopcar.AddOnItemsAty;
import com.galvania.utils.AppUtils;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.EasySwipeMenuLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Group positions index carBeanList directly and child positions index that group's getItems(), so
 * listeners and network replies that reuse captured positions rely on both lists keeping their
 * order in between.
 */
public class NewShopCarAdp extends BaseExpandableListAdapter {
    private Context mContext;
    private List<NewShopCarBean> carBeanList;
    private LayoutInflater mInflater;

    /**
     * The list is raw-typed here, but every bean method call casts its elements to NewShopCarBean,
     * so any other element type fails with a ClassCastException at the first such call.
     */
    public NewShopCarAdp(Context context, List carsBeanList) {
        this.mContext = context;
        this.carBeanList = carsBeanList;
        mInflater = LayoutInflater.from(context);
    }

    public void setEditMode(boolean edit) {
        this.editMode = edit;
    }

    private boolean editMode;

    @Override
    public int getGroupCount() {
        return carBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty items list gives a group with no child rows; a null one throws
        // NullPointerException.
        return carBeanList.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return carBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return carBeanList.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they shift when groups move, and hasStableIds returning
        // false tells the list not to rely on them.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are unique only within one group, since the group position is not part of
        // them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // Rows are inflated once and then reused, with the GroupHolder kept in the view tag so the
        // lookups are not repeated on every bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_list_shop_car_title_layout, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        NewShopCarBean shopsBean = carBeanList.get(groupPosition);
        holder.item_shop_car_store_name.setText(shopsBean.getTitle());
        // Only the literal "shop" gets the red label; any other type, null included, gets the grey
        // one, and calling equals on the literal keeps a null type from throwing.
        if ("shop".equals(carBeanList.get(groupPosition).getType())) {
            holder.item_shop_car_store_type.setText("领券");
            holder.item_shop_car_store_type.setTextColor(parent.getResources().getColor(R.color.color_red_e73036));
        } else {
            holder.item_shop_car_store_type.setText("清空");
            holder.item_shop_car_store_type.setTextColor(parent.getResources().getColor(R.color.color_333333));
        }
        // A new listener replaces the old one on each bind, so a recycled row never fires for the
        // group it showed before.
        holder.item_shop_car_store_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is chosen from the label text set just above rather than from the group
                // type, so text and event always match: the first label posts code 4, the second
                // posts code 5, and no group position is sent.
                if ("领券".equals(holder.item_shop_car_store_type.getText().toString())) {
                    EventBus.getDefault().post(new ShopCarEven(4));
                } else if ("清空".equals(holder.item_shop_car_store_type.getText().toString())) {
                    EventBus.getDefault().post(new ShopCarEven(5));
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Same reuse scheme as the group rows, with the ViewHolder kept in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_item_shop_car_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listeners below capture goodBean and so act on the item bound now, though some of
        // them re-read the list by position when tapped.
        ItemsBean goodBean = carBeanList.get(groupPosition).getItems().get(childPosition);
        // Set for every item type; it posts code 3 with both positions and the item id, the same
        // event that item_shop_car_new_select posts below.
        holder.item_shop_car_sku_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ShopCarEven(3, groupPosition, childPosition, carBeanList.get(groupPosition).getItems().get(childPosition).getId()));
            }
        });
        // Each branch shows one of three containers and hides the other two; a type matching none
        // of the four strings changes no visibility, so a recycled view keeps whatever its
        // previous row showed.
        if ("activity".equals(carBeanList.get(groupPosition).getItems().get(childPosition).getType())) {
            Log.i("xiao", "请问这里进行了吗？");
            holder.item_shop_car_failure_relative.setVisibility(View.GONE);
            holder.item_shop_car_relative.setVisibility(View.GONE);
            holder.item_shop_car_relative_activity.setVisibility(View.VISIBLE);
            holder.itam_shop_car_no_inventory.setVisibility(View.GONE);
            holder.item_shop_car_activity_type.setVisibility(View.VISIBLE);
            holder.item_shop_car_activity_desc.setVisibility(View.VISIBLE);
            // Action types 1, 2 and 3 each set their own label; any other value leaves the text
            // from the row this view showed before.
            if (goodBean.getActType() == 1) {
                holder.item_shop_car_activity_type.setText("满减");
            } else if (goodBean.getActType() == 2) {
                holder.item_shop_car_activity_type.setText("满折");
            } else if (goodBean.getActType() == 3) {
                holder.item_shop_car_activity_type.setText("满赠");
            }
            holder.item_shop_car_activity_desc.setText(goodBean.getDesc());
            holder.item_shop_car_no_activity.setVisibility(View.GONE);
            holder.item_shop_car_goto_activity.setVisibility(View.VISIBLE);
            holder.item_shop_car_goto_activity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the add-on screen with the item's nowTarget, id and action type as
                    // extras.
                    mContext.startActivity(
                            new Intent(mContext, AddOnItemsAty.class)
                                    .putExtra("nowTarget", goodBean.getNowTarget())
                                    .putExtra("id", goodBean.getId())
                                    .putExtra("type", goodBean.getActType()));
                }
            });

        } else if ("invalid".equals(carBeanList.get(groupPosition).getItems().get(childPosition).getType())) {
            // Items of this type use the separate failure layout with only image, name and
            // description, and this branch attaches no delete, collect or check handlers.
            holder.item_shop_car_failure_relative.setVisibility(View.VISIBLE);
            holder.item_shop_car_relative.setVisibility(View.GONE);
            holder.item_shop_car_relative_activity.setVisibility(View.GONE);
            ImageUtil.displayImage(mContext, holder.iv_item_item_shop_car_failure_img, goodBean.getThumbnail());
            holder.item_item_shop_car_failure_shopName.setText(goodBean.getName());
            holder.item_item_shop_car_failure_shopPrompt.setText(goodBean.getDesc());
        } else if ("cartItem".equals(carBeanList.get(groupPosition).getItems().get(childPosition).getType())) {
            holder.item_shop_car_failure_relative.setVisibility(View.GONE);
            holder.item_shop_car_relative.setVisibility(View.VISIBLE);
            holder.item_shop_car_relative_activity.setVisibility(View.GONE);
            holder.item_item_shop_car_num_linear.setVisibility(View.VISIBLE);
            // An item that is not valid keeps its row but disables the check image and hides
            // price, quantity and spec, showing the no-inventory block instead; the valid branch
            // re-shows each of these because the view may have been recycled from an invalid row.
            if (carBeanList.get(groupPosition).getItems().get(childPosition).isValid()) {
                holder.cbox_item_item_shop_car.setEnabled(true);
                holder.item_shop_car_sku_select.setVisibility(View.VISIBLE);
                holder.item_item_shop_car_shopSpecifications.setVisibility(View.VISIBLE);
                holder.itam_shop_car_no_inventory.setVisibility(View.GONE);
                holder.item_item_shop_car_shopPrice.setVisibility(View.VISIBLE);
                holder.item_item_shop_car_num_linear.setVisibility(View.VISIBLE);
                holder.item_item_shop_car_shopSpecifications.setVisibility(View.VISIBLE);
                holder.item_item_shop_car_shopName.setTextColor(parent.getResources().getColor(R.color.color_333333));
            } else {
                holder.cbox_item_item_shop_car.setEnabled(false);
                holder.item_item_shop_car_shopSpecifications.setVisibility(View.GONE);
                holder.itam_shop_car_no_inventory.setVisibility(View.VISIBLE);
                holder.item_item_shop_car_shopPrice.setVisibility(View.GONE);
                holder.item_item_shop_car_num_linear.setVisibility(View.GONE);
                holder.item_item_shop_car_shopSpecifications.setVisibility(View.GONE);
                holder.item_item_shop_car_shopName.setTextColor(parent.getResources().getColor(R.color.color_666666));
            }
            holder.item_item_shop_car_shopName.setText(goodBean.getName());
            // A bargain flag of 1 puts a discount prefix before the price and any other value
            // shows the plain price, so a price of 9.9 with flag 1 shows the prefix followed by "¥
            // 9.9".
            holder.item_item_shop_car_shopPrice.setText(goodBean.getIsBargainProduct() == 1 ? "折扣价¥ " + goodBean.getPrice() : "¥ " + goodBean.getPrice());
            holder.item_item_shop_car_shopSpecifications.setText(goodBean.getDesc());
            // A count of 0 is shown as 1 and also written back into the bean while binding, so
            // later quantity changes and totals start from 1, not 0.
            if (goodBean.getCount() == 0) {
                holder.itemitemshopcarnum.setText(String.valueOf(1));
                carBeanList.get(groupPosition).getItems().get(childPosition).setCount(1);
            } else {
                holder.itemitemshopcarnum.setText(String.valueOf(goodBean.getCount()));
            }
            ImageUtil.displayImage(mContext, holder.iv_item_item_shop_car_img, goodBean.getThumbnail());
            // Delete posts code 6 with the item id; after posting it resets the swipe menu so the
            // row returns to its closed state.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new ShopCarEven(6, goodBean.getId()));
                    holder.easySwipeMenulayout.resetStatus();
                }
            });
            // Collect posts code 7 with the product id rather than the item id, then resets the
            // swipe menu the same way.
            holder.collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new ShopCarEven(7, goodBean.getProductId()));
                    holder.easySwipeMenulayout.resetStatus();
                }
            });
            // Tapping either the name or the image opens the product detail screen for this item's
            // product id.
            holder.item_item_shop_car_shopName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(
                            new Intent(mContext, NewShopDetailAty.class)
                                    .putExtra("productId", goodBean.getProductId()));
                }
            });

            holder.iv_item_item_shop_car_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(
                            new Intent(mContext, NewShopDetailAty.class)
                                    .putExtra("productId", goodBean.getProductId()));
                }
            });
            // 勾选状态
            holder.cbox_item_item_shop_car.setImageResource(
                    carBeanList.get(groupPosition).getItems().get(childPosition).isChecked() ? R.mipmap.icons_select : R.mipmap.icons_choosable);
            // 勾选
            holder.cbox_item_item_shop_car.setOnClickListener(new View.OnClickListener() {
                // The bean is flipped first so the image and the posted code 1 event both carry
                // the new state, and the next bind redraws the image from the bean.
                @Override
                public void onClick(View v) {
                    goodBean.setChecked(!goodBean.isChecked());
                    holder.cbox_item_item_shop_car.setImageResource(goodBean.isChecked() ?
                            R.mipmap.icons_select : R.mipmap.icons_choosable);
                    // 发送Item选择
                    EventBus.getDefault().post(new ShopCarEven(1, groupPosition, childPosition, goodBean.isChecked()));
                }
            });
        } else if ("noactivity".equals(carBeanList.get(groupPosition).getItems().get(childPosition).getType())) {
            holder.item_shop_car_failure_relative.setVisibility(View.GONE);
            holder.item_shop_car_relative.setVisibility(View.GONE);
            holder.item_shop_car_relative_activity.setVisibility(View.VISIBLE);
            holder.itam_shop_car_no_inventory.setVisibility(View.GONE);
            holder.item_shop_car_activity_type.setVisibility(View.GONE);
            holder.item_shop_car_activity_desc.setVisibility(View.GONE);
            holder.item_shop_car_goto_activity.setVisibility(View.GONE);
            holder.item_shop_car_no_activity.setVisibility(View.VISIBLE);
            holder.item_shop_car_no_activity.setText(goodBean.getName());
        }
        // Posts the same code 3 event as the spec icon and is set for every item type.
        holder.item_shop_car_new_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ShopCarEven(3, groupPosition, childPosition, carBeanList.get(groupPosition).getItems().get(childPosition).getId()));
            }
        });
        holder.item_item_shop_car_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped so one press does not send two update requests.
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                // The count is read back from the shown text rather than the bean, and
                // Integer.valueOf throws NumberFormatException if that text is not a plain
                // integer; a shown 3 calls changeNum with 2 and a delta of -1, while a shown 1
                // does nothing, so the count never drops below 1.
                int num = Integer.valueOf(holder.itemitemshopcarnum.getText().toString());
                if (num > 1) {
                    changeNum(num - 1, holder.itemitemshopcarnum, groupPosition, childPosition, -1);
                }

            }
        });
        holder.item_item_shop_car_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                int num = Integer.valueOf(holder.itemitemshopcarnum.getText().toString());
                // Increase is allowed only below stock: with stock 5, a shown 4 sends +1 and a
                // shown 5 does nothing.
                if (num < carBeanList.get(groupPosition).getItems().get(childPosition).getStock()) {
                    changeNum(num + 1, holder.itemitemshopcarnum, groupPosition, childPosition, 1);
                }

            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps reach only the listeners set on views inside each
        // row.
        return false;
    }

    /**
     * Holds the two group row views, looked up once when the row is inflated.
     */
    static class GroupHolder {
        private TextView item_shop_car_store_type;
        private TextView item_shop_car_store_name;

        GroupHolder(View view) {
            item_shop_car_store_type = (TextView) view.findViewById(R.id.item_shop_car_store_type);
            item_shop_car_store_name = (TextView) view.findViewById(R.id.item_shop_car_store_name);
        }
    }

    /**
     * Holds every child row view, looked up once per inflation; one layout carries all three
     * containers, and getChildView shows or hides them by item type.
     */
    static class ViewHolder {
        public EasySwipeMenuLayout easySwipeMenulayout;
        public Button collect;
        public Button delete;
        public ImageView cbox_item_item_shop_car;
        public ImageView iv_item_item_shop_car_img;
        public TextView item_item_shop_car_shopName;
        public TextView item_item_shop_car_shopSpecifications;
        public TextView item_item_shop_car_shopPrice;
        public TextView item_item_shop_car_jian;
        public TextView item_item_shop_car_jia;
        public TextView itemitemshopcarnum;
        public LinearLayout item_item_shop_car_num_linear;
        public TextView item_shop_car_activity_type;
        public TextView item_shop_car_activity_desc;
        public TextView item_shop_car_goto_activity;
        public TextView item_shop_car_no_activity;
        public RelativeLayout item_shop_car_relative_activity;
        private LinearLayout item_shop_car_relative;
        public RelativeLayout itam_shop_car_no_inventory;
        public ImageView item_shop_car_sku_select;
        public TextView item_shop_car_new_select;
        private LinearLayout item_shop_car_failure_relative;
        public ImageView iv_item_item_shop_car_failure_img;
        public TextView item_item_shop_car_failure_shopName;
        public TextView item_item_shop_car_failure_shopPrompt;

        ViewHolder(View view) {
            easySwipeMenulayout = (EasySwipeMenuLayout) view.findViewById(R.id.easySwipeMenulayout);
            collect = (Button) view.findViewById(R.id.collect);
            delete = (Button) view.findViewById(R.id.delete);
            cbox_item_item_shop_car = (ImageView) view.findViewById(R.id.cbox_item_item_shop_car);
            iv_item_item_shop_car_img = (ImageView) view.findViewById(R.id.iv_item_item_shop_car_img);
            item_item_shop_car_shopName = (TextView) view.findViewById(R.id.item_item_shop_car_shopName);
            item_item_shop_car_shopSpecifications = (TextView) view.findViewById(R.id.item_item_shop_car_shopSpecifications);
            item_item_shop_car_shopPrice = (TextView) view.findViewById(R.id.item_item_shop_car_shopPrice);
            item_item_shop_car_jian = (TextView) view.findViewById(R.id.item_item_shop_car_jian);
            item_item_shop_car_jia = (TextView) view.findViewById(R.id.item_item_shop_car_jia);
            itemitemshopcarnum = (TextView) view.findViewById(R.id.item_item_shop_car_num);
            item_item_shop_car_num_linear = (LinearLayout) view.findViewById(R.id.item_item_shop_car_num_linear);
            item_shop_car_activity_type = (TextView) view.findViewById(R.id.item_shop_car_activity_type);
            item_shop_car_activity_desc = (TextView) view.findViewById(R.id.item_shop_car_activity_desc);
            item_shop_car_goto_activity = (TextView) view.findViewById(R.id.item_shop_car_goto_activity);
            item_shop_car_no_activity = (TextView) view.findViewById(R.id.item_shop_car_no_activity);
            item_shop_car_relative_activity = (RelativeLayout) view.findViewById(R.id.item_shop_car_relative_activity);
            item_shop_car_relative = (LinearLayout) view.findViewById(R.id.item_shop_car_relative);
            itam_shop_car_no_inventory = (RelativeLayout) view.findViewById(R.id.itam_shop_car_no_inventory);
            item_shop_car_sku_select = (ImageView) view.findViewById(R.id.item_shop_car_sku_select);
            item_shop_car_new_select = (TextView) view.findViewById(R.id.item_shop_car_new_select);
            item_shop_car_failure_relative = (LinearLayout) view.findViewById(R.id.item_shop_car_failure_relative);
            iv_item_item_shop_car_failure_img = (ImageView) view.findViewById(R.id.iv_item_item_shop_car_failure_img);
            item_item_shop_car_failure_shopName = (TextView) view.findViewById(R.id.item_item_shop_car_failure_shopName);
            item_item_shop_car_failure_shopPrompt = (TextView) view.findViewById(R.id.item_item_shop_car_failure_shopPrompt);
        }
    }

    /**
     * num is the count as tapped, while changedCount is the +1 or -1 delta sent to the server. The
     * count shown and stored changes only after the server reports success, so a failed call
     * leaves both as they were.
     */
    private void changeNum(final int num, final TextView edit, final int groupPos, final int childPos, int changedCount) {
        // Sends a GET with the token header, the item id read from the list at the captured
        // positions and the signed delta; the reply is parsed as a String and handled in onResult
        // below.
        NetService.create(mContext)
                .get()
                .addHeaderToken()
                .addUrl("https://api.shop.example/app/cart/update")
                .addParam("itemId", Integer.valueOf(this.carBeanList.get(groupPos).getItems().get(childPos).getId()))
                .addParam("changedCount", Integer.valueOf(changedCount))
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String msg, String data) {
                        // The base class's handling runs before the result is checked.
                        super.onResult(success, msg, data);
                        if (success) {
                            // On success the bean count moves by the delta sent and the text
                            // follows, so taps whose replies overlap each count. Code 2 tells the
                            // screen that totals may have changed.
                            NewShopCarAdp.this.notifyDataSetChanged();
                            ItemsBean bean = carBeanList.get(groupPos).getItems().get(childPos);
                            // For example a count of 2 with a delta of -1 becomes 1, and the text
                            // is then set from the bean, not from num.
                            bean.setCount(bean.getCount() + changedCount);
                            edit.setText(String.valueOf(bean.getCount()));
                            ToastUtil.showShort(mContext, "修改成功");
                            EventBus.getDefault().post(new ShopCarEven(2));
                        } else {
                            // On failure only the server message is shown; bean and text stay
                            // unchanged.
                            ToastUtil.showShort(mContext, msg);
                        }


                    }
                }, String.class);
    }
}
