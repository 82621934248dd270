// Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq.QQ): only its name, which ShareSDK.getPlatform takes.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
