package com.galvania.listener;

public interface TimeMachDetailsPopuListen {
    /**
     * Reports which item was clicked as an int type code.
     */
    void  clickItem( int type);
}
