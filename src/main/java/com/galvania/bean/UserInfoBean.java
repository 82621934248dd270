/*
 * Holds the signed-in user's profile as one Serializable object, so it can be passed whole between
 * screens or stored. It covers identity and verification, wallet, community role and invite codes,
 * profit and member counts, and order and coupon tallies. Only getters are exposed, so changing
 * any value needs a fresh object.
 */
package com.galvania.bean;

import java.io.Serializable;

/**
 * The signed-in user. communityRoleId 0 is a plain member, 1 to 3 the shop roles; status 1 means
 * the real name is verified.
 */
public class UserInfoBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing a field changes that value and stops objects written earlier from being read back.
     */
    private int id;
    private String phone;
    private String nickname;
    private String realname;
    private String avatar;
    private String introduction;
    private int status;
    private boolean pwdFlag;
    private boolean newCouponReceivedFlag;
    /**
     * balance is a String while frozenAmount is a double, so the two cannot be added directly;
     * balance must be parsed first.
     */
    private String balance;
    private double frozenAmount;
    private int storeAccountStatus;
    /**
     * communityRoleId reads 0 when absent, which the class comment treats as a plain member.
     */
    private int communityRoleId;
    private String communityInviteCode;
    private String parentInviteCode;
    private String communityAddProfit;
    private String communityTotalProfit;
    private int memberCount;
    private int lv1Count;
    private int lv2Count;
    private int couponCount;
    private int productCollectCount;
    /**
     * waitPayCount, waitReceiveCount and waitCommentCount each default to 0 when not supplied.
     */
    private int waitPayCount;
    private int waitReceiveCount;
    private int waitCommentCount;
    private int dresserAccountStatus;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRealname() {
        return realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getStatus() {
        return status;
    }

    public boolean isPwdFlag() {
        return pwdFlag;
    }

    public boolean isNewCouponReceivedFlag() {
        return newCouponReceivedFlag;
    }

    public String getBalance() {
        return balance;
    }

    public double getFrozenAmount() {
        return frozenAmount;
    }

    public int getStoreAccountStatus() {
        return storeAccountStatus;
    }

    public int getCommunityRoleId() {
        return communityRoleId;
    }

    public String getCommunityInviteCode() {
        return communityInviteCode;
    }

    public String getParentInviteCode() {
        return parentInviteCode;
    }

    public String getCommunityAddProfit() {
        return communityAddProfit;
    }

    public String getCommunityTotalProfit() {
        return communityTotalProfit;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getLv1Count() {
        return lv1Count;
    }

    public int getLv2Count() {
        return lv2Count;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getProductCollectCount() {
        return productCollectCount;
    }

    public int getWaitPayCount() {
        return waitPayCount;
    }

    public int getWaitReceiveCount() {
        return waitReceiveCount;
    }

    public int getWaitCommentCount() {
        return waitCommentCount;
    }

    public int getDresserAccountStatus() {
        return dresserAccountStatus;
    }
}
