/*
 * Turns the same {key, value} product array into UserConfig lists: one UserConfig per keyed entry,
 * holding one Item per product with its optional programmes. Foundation entries start with the two
 * DefaultProducts items. If no foundation entry appears, a foundation UserConfig holding only
 * those two items is appended last. Results accumulate in userConfigs, so a second parse appends
 * another full set.
 */
package com.megvii.makeup.sdk.parser;

import com.megvii.makeup.sdk.config.Item;
import com.megvii.makeup.sdk.config.ItemType;
import com.megvii.makeup.sdk.config.Programme;
import com.megvii.makeup.sdk.config.UserConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserConfigParser {

	private final List<UserConfig> userConfigs = new ArrayList<>();

	/**
	 * Set this before calling parse; an empty string returns the list as it stands.
	 */
	public String json = null;

	public final List<UserConfig> parse() {
		if (!"".equals(json)) {
			try {
				JSONArray jsonArray = new JSONArray(json);
				// Records whether any entry mapped to FOUNDATION. Because it is local, each parse
				// call decides this afresh.
				boolean hasAutoFoundation = false;
				
				for (int i = 0; i < jsonArray.length(); i ++) {
					JSONObject config = jsonArray.getJSONObject(i);
					if (config == null) continue;

					String key = config.optString("key");
					if (key.equals("")) continue;

					// A missing value array throws JSONException. Configs already added stay, and
					// the fallback foundation config is not appended.
					JSONArray productArray = config.getJSONArray("value");
					
					UserConfig userConfig = new UserConfig();
					// Unknown keys fall back to LIPS, and shadow maps to SHADING.
					ItemType itemType = ItemType.LIPS ;
					if (key.equals("lipstick")) {
						itemType = ItemType.LIPS ;
					}
					else if (key.equals("eyeshadow")) {
						itemType = ItemType.EYESHADOW ;
					}
					else if (key.equals("blusher")) {
						itemType = ItemType.BLUSHER ;
					}
					else if (key.equals("eyebrow")) {
						itemType = ItemType.EYEBROW ;
					}
					else if (key.equals("shadow")) {
						itemType = ItemType.SHADING ;
					}
					else if("cosmetic_lenses".equals(key)) {
						itemType = ItemType.COSMETIC_LENSES;
					}
					else if("foundation".equals(key)){
						itemType = ItemType.FOUNDATION;
					}

					List<Item> items = new ArrayList<Item>();
					// The two built-in items go first, before the parsed ones, and each foundation
					// entry gets its own newly built pair.
					if(itemType == ItemType.FOUNDATION){
						items.addAll(defaultItems());
						hasAutoFoundation = true;
					}

					for (int j = 0; j < productArray.length(); j ++) {
						JSONObject product = productArray.getJSONObject(j);
						if (product == null) continue;

						int model = product.optInt("model");

						Item item = new Item();
						item.setId(product.optString("product_id"));
						item.setName(product.optString("product_name"));
						item.setBrand(product.optString("brand"));
						item.setProductColorNo(product.optString("product_colorno"));
						item.setProductBrand(product.optString("product_brand"));
						item.setCustomFieldOne(product.optString("custom_field_one"));
						item.setCustomFieldTwo(product.optString("custom_field_two"));

						// A product without programme gets an empty list, never null.
						List<Programme> programmes = new ArrayList<>() ;
						if (product.has("programme")) {
							JSONArray programmeArray = product.getJSONArray("programme");
							for (int k = 0; k < programmeArray.length(); k ++) {
								JSONObject progObj = programmeArray.getJSONObject(k);
								if (progObj == null) continue;

								Programme programme = new Programme();
								programme.setOrder(progObj.optString("programme_order"));
								programme.setIcon(progObj.optString("programme_icon"));
								programme.setTag(progObj.optString("programme_tag"));
								programme.setName(progObj.optString("programme_name"));
								programme.setShape(progObj.optInt("programme_shape"));

								if (progObj.has("color_index")) {
									JSONArray pci = progObj.getJSONArray("color_index");

									int[] count;
									if (pci != null) {
										count = new int[pci.length()];
										for (int m = 0; m < pci.length(); m ++) {
											// Each entry must be a JSON integer, because get
											// returns the stored object. A double or string entry
											// raises ClassCastException, which the JSONException
											// handler does not catch.
											count[m] = (Integer) pci.get(m) ;
										}

										programme.setColorIndex(count) ;
									}
								}

								programmes.add(programme) ;
							}
						}

						item.setProgrammes(programmes);
						items.add(item) ;
					}
					
					userConfig.setType(itemType) ;
					userConfig.setItems(items);
					userConfigs.add(userConfig) ;
				}
				
				if (!hasAutoFoundation) {//若列表中不包含内置粉底数据，添加。
					UserConfig userConfig = new UserConfig();
					List<Item> items = new ArrayList<>();
					items.addAll(defaultItems());
					userConfig.setItems(items);
					userConfig.setType(ItemType.FOUNDATION);

					userConfigs.add(userConfig);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return userConfigs ;
	}

	private static List<Item> defaultItems() {
		List<Item> items = new ArrayList<>();
		items.add(DefaultProducts.createTestItemOne());
		items.add(DefaultProducts.createTestItemTwo());
		return items;
	}
}
