/*
 * Holds one points record: its name, creation time and changeReward, with the change kept as text.
 */
package com.galvania.bean;

public class MyIntegralBean {
    private String name;
    private String createTime;
    private String changeReward;

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getChangeReward() {
        return changeReward;
    }
}
