/*
 * Parses the JSON array in json into ThemeEntity objects, each with group_id as its theme id and a
 * list of ThemeItems built from its item_list. Each item's product_type string is mapped to an
 * ItemType, and product_id, shape and clarity are copied across. Results are appended to the
 * themes field and that same list is returned, so it keeps the results of every call on this
 * parser.
 */
package com.megvii.makeup.sdk.parser;

import com.megvii.makeup.sdk.config.ItemType;
import com.megvii.makeup.sdk.config.ThemeEntity;
import com.megvii.makeup.sdk.config.ThemeItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键配色解析
 */
public final class ThemeParser {
    
    private final List<ThemeEntity> themes = new ArrayList<>();

    /**
     * Must hold a JSON array text before parseThemes; an empty string skips parsing and returns
     * the current list.
     */
    public String json = null;

    public final List<ThemeEntity> parseThemes() {
         
        if (!"".equals(json)) {
            // A JSONException stops the whole parse; themes finished before it stay in the list,
            // while the theme being built is dropped.
            try {
                JSONArray effectConfigs = new JSONArray(json);
                for (int i = 0; i < effectConfigs.length(); i++) {
                    JSONObject object = effectConfigs.getJSONObject(i);
                    if (object != null) {
                        ThemeEntity configEntity = new ThemeEntity();
                        List<ThemeItem> items = new ArrayList<>();
                        // optString yields an empty id when group_id is missing.
                        String groupId = object.optString("group_id");
                        // Throws when item_list is missing or not an array, ending the parse at
                        // this theme.
                        JSONArray itemList = object.getJSONArray("item_list");
                        for (int j = 0; j < itemList.length(); j++) {
                            JSONObject itemObject = itemList.getJSONObject(j);
                            if (itemObject != null) {
                                String productType = itemObject.optString("product_type");
                                // Missing or unknown product_type keeps LIPS; note that "shadow"
                                // maps to SHADING.
                                ItemType itemType = ItemType.LIPS;
                                if (productType.equals("lipstick")) {
                                    itemType = ItemType.LIPS;
                                } else if (productType.equals("eyeshadow")) {
                                    itemType = ItemType.EYESHADOW;
                                } else if (productType.equals("blusher")) {
                                    itemType = ItemType.BLUSHER;
                                } else if (productType.equals("eyebrow")) {
                                    itemType = ItemType.EYEBROW;
                                } else if (productType.equals("shadow")) {
                                    itemType = ItemType.SHADING;
                                } else if ("cosmetic_lenses".equals(productType)) {
                                    itemType = ItemType.COSMETIC_LENSES;
                                } else if ("foundation".equals(productType)) {
                                    itemType = ItemType.FOUNDATION;
                                }
                                ThemeItem themeItem = new ThemeItem();
                                // Missing keys give an empty id, shape 0 and clarity NaN.
                                themeItem.setProductId(itemObject.optString("product_id"));
                                themeItem.setShape(itemObject.optInt("shape"));
                                themeItem.setClarity((float) itemObject.optDouble("clarity"));
                                themeItem.setProductType(itemType);
                                items.add(themeItem);
                            }
                        }
                        configEntity.setThemeId(groupId);
                        configEntity.setItems(items);
                        // Added only after all its items parsed, so a theme is either complete or
                        // absent.
                        themes.add(configEntity);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return themes;
    }
}
