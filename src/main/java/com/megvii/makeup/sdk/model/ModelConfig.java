package com.megvii.makeup.sdk.model;

import android.content.Context;

/**
 * Finds the SDK's model files among the app's raw resources by name.
 */
public final class ModelConfig {

    private static ModelConfig instance;

    private final Context context;

    private ModelConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ModelConfig getInstance(Context context) {
        if (instance == null) {
            instance = new ModelConfig(context);
        }
        return instance;
    }

    /** The raw resource id of the named model, or 0 when the app has none. */
    public int getModelId(String name) {
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }
}
