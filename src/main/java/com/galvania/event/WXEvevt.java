package com.galvania.event;

/**
 * A third-party sign-in to finish: type 1 is QQ, 2 is WeChat.
 */
public class WXEvevt {

    private final String uuid;
    private String openid;
    private final String name;
    private final int type;
    private String nikeNmae;
    private String headimgurl;

    public WXEvevt(String uuid, String name, int type) {
        this.uuid = uuid;
        this.name = name;
        this.type = type;
    }

    public WXEvevt(String uuid, String openid, String name, int type, String nikeNmae, String headimgurl) {
        this(uuid, name, type);
        this.openid = openid;
        this.nikeNmae = nikeNmae;
        this.headimgurl = headimgurl;
    }

    public String getUuid() {
        return uuid;
    }

    public String getOpenid() {
        return openid;
    }

    public int getType() {
        return type;
    }

    public String getNikeNmae() {
        return nikeNmae;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
