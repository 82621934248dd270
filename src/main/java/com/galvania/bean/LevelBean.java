/*
 * Holds one member level: its name, a background image URL and the consumeAmount text, read
 * through getters only.
 */
package com.galvania.bean;

public class LevelBean {
    private String name;
    private String backgroundUrl;
    private String consumeAmount;

    public String getName() {
        return name;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getConsumeAmount() {
        return consumeAmount;
    }
}
