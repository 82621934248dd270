package com.galvania.event;

/**
 * A cart action: 1 toggles one item, 2 recounts, 3 re-picks a spec, 4 shows coupons, 5 clears
 * invalid items, 6 and 7 carry an item id or a product id in group.
 */
public class ShopCarEven {

    private final int code;
    private int group;
    private int index;
    private boolean checked;
    private int id;

    public ShopCarEven(int code) {
        this.code = code;
    }

    public ShopCarEven(int code, int group) {
        this.code = code;
        this.group = group;
    }

    public ShopCarEven(int code, int group, int index, boolean checked) {
        this.code = code;
        this.group = group;
        this.index = index;
        this.checked = checked;
    }

    public ShopCarEven(int code, int group, int index, int id) {
        this.code = code;
        this.group = group;
        this.index = index;
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public int getGroup() {
        return group;
    }

    public int getIndex() {
        return index;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getId() {
        return id;
    }
}
