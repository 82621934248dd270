// Stand-in for Tencent's SuperPlayer demo model (com.tencent.liteav.demo.superplayer.SuperPlayerModel):
// what to play.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public String title;
    public String url;
}
