// Stand-in for the Megvii makeup SDK's beautify parameters (com.megvii.makeup.sdk.jni.BeautifyEntity),
// the bean that the SDK hands to its native renderer (a device .so that can't be had). It only holds
// the values it is given.
package com.megvii.makeup.sdk.jni;

public class BeautifyEntity {
    private float transparency;
    private float coefficient;
    private float shadingStrength;
    private int[][] color;
    private int[] color_shining;
    private float deformed;
    private float defuseStrength;
    private int model;
    private int shininess;
    private float smoothRadius;
    private float specularStrength;
    private float specularThreshold;
    private float shining_size;
    private int version;
    private float brightness;
    private float radius;
    private String templateId;
    private float foundationSmooth;
    private float foundationBrightness;
    private float foundationMoist;
    private int foundationType;
    private int foundationSmoothType;
    private int beautyType;

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public void setCoefficient(float coefficient) {
        this.coefficient = coefficient;
    }

    public void setShadingStrength(float shadingStrength) {
        this.shadingStrength = shadingStrength;
    }

    public void setColor(int[][] color) {
        this.color = color;
    }

    public void setColor_shining(int[] color_shining) {
        this.color_shining = color_shining;
    }

    public float getDeformed() {
        return deformed;
    }

    public void setDeformed(float deformed) {
        this.deformed = deformed;
    }

    public void setDefuseStrength(float defuseStrength) {
        this.defuseStrength = defuseStrength;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setShininess(int shininess) {
        this.shininess = shininess;
    }

    public void setSmoothRadius(float smoothRadius) {
        this.smoothRadius = smoothRadius;
    }

    public void setSpecularStrength(float specularStrength) {
        this.specularStrength = specularStrength;
    }

    public void setSpecularThreshold(float specularThreshold) {
        this.specularThreshold = specularThreshold;
    }

    public void setShining_size(float shining_size) {
        this.shining_size = shining_size;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setFoundationSmooth(float foundationSmooth) {
        this.foundationSmooth = foundationSmooth;
    }

    public void setFoundationBrightness(float foundationBrightness) {
        this.foundationBrightness = foundationBrightness;
    }

    public void setFoundationMoist(float foundationMoist) {
        this.foundationMoist = foundationMoist;
    }

    public void setFoundationType(int foundationType) {
        this.foundationType = foundationType;
    }

    public void setFoundationSmoothType(int foundationSmoothType) {
        this.foundationSmoothType = foundationSmoothType;
    }

    public void setBeautyType(int beautyType) {
        this.beautyType = beautyType;
    }
}
