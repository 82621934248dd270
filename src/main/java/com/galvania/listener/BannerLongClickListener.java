/*
 * Single-method callback interface taking an int position argument.
 */
package com.galvania.listener;

public interface BannerLongClickListener {
    void longClickListener(int position);
}
