package com.galvania.bean;

/**
 * The popup goods query of the brand page; the page reads none of its fields.
 */
public class HomeItemPopuGoodBean {
}
