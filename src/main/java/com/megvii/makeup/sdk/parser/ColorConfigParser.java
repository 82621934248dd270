/*
 * Parses a JSON array of {key, value} entries into one EffectConfig per product, keyed by
 * product_id in first-insertion order. Each key selects a MakeupType level, and each product's
 * fields are copied onto an EffectCache builder's config. Foundation entries also pull in the two
 * DefaultProducts foundations. Results accumulate in productMap, which parse returns, so a second
 * parse adds to or overwrites the first's entries.
 */
package com.megvii.makeup.sdk.parser;

import com.megvii.makeup.sdk.effect.MakeupType;
import com.megvii.makeup.sdk.effect.builder.EffectBuilder;
import com.megvii.makeup.sdk.effect.builder.EffectCache;
import com.megvii.makeup.sdk.effect.builder.EffectConfig;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ColorConfigParser {

	private final EffectCache productBuilder = new EffectCache();

	private final LinkedHashMap<Object, Object> productMap = new LinkedHashMap<>();

	/**
	 * Set this before calling parse; an empty string returns the map as it stands.
	 */
	public String json = null;

	public final LinkedHashMap<Object, Object> parse() {
		if (!"".equals(json)) {
			try {
				// A missing value or color array, a non-array color_shining, or a non-integer
				// colour throws JSONException. Parsing stops at that point, products already put
				// stay in the map, and the final default-foundation check is skipped.
				JSONArray jsonArray = new JSONArray(json);
				
				for (int i = 0; i < jsonArray.length(); i ++) {
					JSONObject config = jsonArray.getJSONObject(i);
					if (config == null) continue;

					String key = config.optString("key");
					if (key.equals("")) continue;

					JSONArray productArray = config.getJSONArray("value");
					for (int j = 0; j < productArray.length(); j ++) {
						JSONObject product = productArray.getJSONObject(j);
						if (product == null) continue;

						JSONArray colorObject = product.getJSONArray("color");

						// Each row of color becomes one int array, and rows may differ in length.
						// For example, [[250,205,183],[10,20]] gives {{250,205,183},{10,20}}.
						int[][] colors = new int[colorObject.length()][] ;
						for (int k = 0; k < colors.length; k ++) {
							JSONArray colorList = colorObject.getJSONArray(k);
							int[] bgr = new int[colorList.length()] ;
							for (int m = 0; m < bgr.length; m ++) {
								bgr[m] = colorList.getInt(m) ;
							}

							colors[k] = bgr ;
						}
						
						// Any key outside the seven listed keeps the lipstick level.
						int level = MakeupType.LIPSTICK ;
						if (key.equals("lipstick")) {
							level = MakeupType.LIPSTICK ;
						}
						else if (key.equals("eyeshadow")) {
							level = MakeupType.EYESHADOW ;
						}
						else if (key.equals("blusher")) {
							level = MakeupType.BLUSHER ;
						}
						else if (key.equals("eyebrow")) {
							level = MakeupType.EYEBROW ;
						}
						else if (key.equals("shadow")) {
							level = MakeupType.SHADOW ;
						}
						else if("cosmetic_lenses".equals(key)) {
							level = MakeupType.COSMETIC_LENSES;
						}
						else if("foundation".equals(key)){
							level = MakeupType.FOUNDATION;
						}

						EffectBuilder builder = EffectCache.createBuilder()
								.setName(product.optString("product_id"))
								.setLevel(level)
								.enable();
						// The JSON names differ from the config fields they fill (specularStrength
						// goes to alpha, model to index), so edit by JSON key. Missing numbers
						// read as 0 from optInt and NaN from optDouble, so a product without
						// transparency gets strength NaN.
						builder.config.label = product.optString("product_name");
						builder.config.index = product.optInt("model");
						builder.config.alpha = (float)product.optDouble("specularStrength");
						builder.config.radius = (float)product.optDouble("specularThreshold");
						builder.config.size = product.optInt("shininess");
						builder.config.offset = (float)product.optDouble("defuseStrength");
						builder = builder.setStrength((float)product.optDouble("transparency"));
						builder.config.contrast = (float)product.optDouble("smoothRadius");
						builder.config.saturation = (float)product.optDouble("deformed");
						builder.config.brightness = (float)product.optDouble("shadingStrength");
						builder = builder.setMatrix(colors);
						builder.config.ratio = (float)product.optDouble("shining_size");
						builder.config.blendMode = product.optInt("version");
						builder.config.weight = (float)product.optDouble("radius");
						builder.config.texturePath = product.optString("template_id");
						builder.config.gamma = (float)product.optDouble("brightness");
						EffectConfig effectConfig = builder
								.setSmoothness((float)product.optDouble("foundation_moist"))
								.setLayer(product.optInt("foundation_type"))
								.setSharpness((float)product.optDouble("foundation_brightness"))
								.setTint((float)product.optDouble("foundation_smooth"))
								.setOrder(product.optInt("foundation_smooth_type"))
								.config;
						// color_shining is an optional flat int list stored in values.
						if (product.has("color_shining")) {
							JSONArray colorArray = product.getJSONArray("color_shining");
							int[] colors_shining;
							if (colorArray != null) {
								colors_shining = new int[colorArray.length()];
								for (int k = 0; k < colorArray.length(); k++) {
									colors_shining[k] = colorArray.getInt(k);
								}
								effectConfig.values = colors_shining;
							}
						}
						// Defaults are added before this product is put, so they come first in the
						// LinkedHashMap. A parsed product with a default's name replaces its value
						// but keeps the earlier position.
						if(level == MakeupType.FOUNDATION){
							addDefaultProducts();
						}

						productMap.put(effectConfig.name, effectConfig);

					}

				}

				// If the first default foundation's name is absent, both defaults are offered, and
				// each one is added only if its name is still missing.
				if (!productMap.containsKey("qQAFyQDF-IQJF-LyQI-JFLC-JHThPDtlmH4k")) {
					addDefaultProducts();
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return productMap ;
	}

	private void addDefaultProducts(){
		EffectConfig productFoundationOne = DefaultProducts.defaultFoundationOne();
		EffectConfig productFoundationTwo = DefaultProducts.defaultFoundationTwo();
		if (!productMap.containsKey(productFoundationOne.name)) {
			productMap.put(productFoundationOne.name, productFoundationOne);
		}

		if (!productMap.containsKey(productFoundationTwo.name)) {
			productMap.put(productFoundationTwo.name, productFoundationTwo);
		}
	}
}
