package com.galvania.ui.me

/**
 * 我的页面各入口的点击监听共用的持有者: 监听通过它拿到 fragment 的状态.
 */
class NewMeFragmentClicks(val fragment: NewMeFragment)
