// Stand-in for ShareSDK's QZone platform (cn.sharesdk.tencent.qzone.QZone): only its name, which ShareSDK.getPlatform takes.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }
}
