package com.galvania.bean;

import java.util.List;

/**
 * A filter group of the screening popup: key is the query parameter, opend whether the group shows
 * all its options; clidIsOpen marks a picked option. Both are set on the client.
 */
public class ScreeningPopuBean {
    private String key;
    private String name;
    private List<OptionsBean> options;
    private boolean opend;

    /** Folds an unfolded group and unfolds a folded one. */
    public void setBackOpend() {
        opend = !opend;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public boolean isOpend() {
        return opend;
    }

    public static class OptionsBean {
        private int id;
        private String name;
        private boolean clidIsOpen;

        /** Picks the option, or drops it when it is picked. */
        public void setBackClidOpend() {
            clidIsOpen = !clidIsOpen;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isClidIsOpen() {
            return clidIsOpen;
        }
    }
}
