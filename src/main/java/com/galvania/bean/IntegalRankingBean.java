/*
 * Holds the caller's invite count and ranking for last month, plus a ranking list of phone and
 * invite-count pairs; with getters only, the fields stay null or 0 unless filled reflectively.
 */
package com.galvania.bean;

import java.util.List;

public class IntegalRankingBean {
    private int inviterNumLastMonth;
    private int rankingLastMonth;
    private List<RankingListBean> rankingList;

    public int getInviterNumLastMonth() {
        return inviterNumLastMonth;
    }

    public int getRankingLastMonth() {
        return rankingLastMonth;
    }

    /**
     * Null, not empty, when never filled; check before iterating.
     */
    public List<RankingListBean> getRankingList() {
        return rankingList;
    }

    public static class RankingListBean {
        private String phone;
        private int inviterNum;

        public String getPhone() {
            return phone;
        }

        public int getInviterNum() {
            return inviterNum;
        }
    }
}
