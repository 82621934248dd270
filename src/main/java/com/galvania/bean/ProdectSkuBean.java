/*
 * Nests only a name and result pair two levels deep; the outer classes have no fields of their
 * own.
 */
package com.galvania.bean;

public class ProdectSkuBean {
    public static class AttrNameBean {
        public static class ListBean {
            private String name;
            /**
             * False when never set.
             */
            private boolean result;

            public String getName() {
                return name;
            }

            public boolean isResult() {
                return result;
            }
        }
    }
}
