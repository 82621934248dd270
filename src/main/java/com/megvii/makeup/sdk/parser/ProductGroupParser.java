/*
 * Builds one EffectGroup per array entry. Each item in item_list becomes an EffectParam from
 * EffectCache.createParamHolder(), and the enabled_parts integers go into the group's colors.
 * Groups accumulate in groupMap across parse calls. A later group with the same group_id, or with
 * a missing one (read as ""), replaces the earlier value but keeps its position.
 */
package com.megvii.makeup.sdk.parser;

import com.megvii.makeup.sdk.effect.MakeupType;
import com.megvii.makeup.sdk.effect.builder.EffectCache;
import com.megvii.makeup.sdk.effect.data.EffectGroup;
import com.megvii.makeup.sdk.effect.data.EffectHolder;
import com.megvii.makeup.sdk.effect.data.EffectParam;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a JSON array of product groups (group_id, enabled_parts, item_list),
 * keyed by group_id.
 */

public final class ProductGroupParser {

	private final LinkedHashMap<Object, Object> groupMap = new LinkedHashMap<>();

	/**
	 * Set this before calling parse; an empty string returns the map unchanged.
	 */
	public String json = null;

	public final LinkedHashMap<Object, Object> parse() {
		if (!"".equals(json)) {
			try {
				// item_list and enabled_parts are required arrays, and enabled_parts is read after
				// all items. If either is missing, JSONException stops parsing, and only the
				// groups already put are kept.
				JSONArray jsonArray = new JSONArray(json);
				
				for (int i = 0; i < jsonArray.length(); i ++) {
					JSONObject productGroup = jsonArray.getJSONObject(i);
					if (productGroup == null) continue;
					
					EffectGroup group = new EffectGroup();
					List<EffectParam> effects = new ArrayList<EffectParam>();
					
					String group_id = productGroup.optString("group_id");
					JSONArray jsonArray2 = productGroup.getJSONArray("item_list");
					
					for (int j = 0; j < jsonArray2.length(); j ++) {
						JSONObject item = jsonArray2.getJSONObject(j);
						if (item == null) continue;
						
						String productType = item.optString("product_type");
						
						// Only five product types are recognised here; any other value, including
						// an empty product_type, keeps the lipstick level.
						int level = MakeupType.LIPSTICK ;
						if (productType.equals("lipstick")) {
							level = MakeupType.LIPSTICK ;
						}
						else if (productType.equals("eyeshadow")) {
							level = MakeupType.EYESHADOW ;
						}
						else if (productType.equals("blusher")) {
							level = MakeupType.BLUSHER ;
						}
						else if (productType.equals("eyebrow")) {
							level = MakeupType.EYEBROW ;
						}
						else if (productType.equals("shadow")) {
							level = MakeupType.SHADOW ;
						}
						
						EffectHolder holder = EffectCache.createParamHolder();
						holder.param.text = item.optString("product_id");
						holder.param.shape = item.optInt("shape");
						// optDouble yields NaN when clarity is missing, and optInt yields 0 for a
						// missing shape or color_count.
						holder.param.strength = (float)item.optDouble("clarity");
						holder.param.colorCount = item.optInt("color_count");
						holder.param.colorList = item.optString("color_list");
						holder.param.type = level;
						effects.add(holder.param);
					}
					
					JSONArray colorArray = productGroup.getJSONArray("enabled_parts");
					int[] colors = new int[colorArray.length()];
					for (int k = 0; k < colorArray.length(); k ++) {
						colors[k] = colorArray.getInt(k);
					}
					
					group.colors = colors ;
					group.groupId = group_id ;
					// Every parsed group gets count 1.
					group.count = 1 ;
					group.items = effects ;
					groupMap.put(group_id, group);
					
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return groupMap ;
	}
}
