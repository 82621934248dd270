/*
 * Sends signed, encrypted product requests and downloads files, both through the queue from
 * RequestQueueHolder.getInstance(context). request builds a JSON envelope, queues it and returns
 * at once; its anonymous callbacks later pass the result or failure to a ResponseListener together
 * with the caller's ProductGroup. downloadFile instead blocks on a RequestFuture.
 */
package com.megvii.makeup.sdk;

import android.content.Context;

import com.megvii.http.volley.NetworkResponse;
import com.megvii.http.volley.Response;
import com.megvii.http.volley.VolleyError;
import com.megvii.http.volley.toolbox.JsonObjectRequest;
import com.megvii.http.volley.toolbox.RequestFuture;
import com.megvii.makeup.sdk.d.model.ProductGroup;
import com.megvii.makeup.sdk.listener.ResponseListener;
import com.megvii.makeup.sdk.model.CipherUtil;
import com.megvii.makeup.sdk.model.RequestQueueHolder;
import com.megvii.makeup.sdk.model.ResultRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MakeupRequests {
	
	private static MakeupRequests instance;

	/**
	 * Created on the first call and reused afterwards.
	 */
	public static MakeupRequests getInstance() {
		if (instance == null) {
			instance = new MakeupRequests();
		}

		return instance;
	}
	
	public final void request(Context context, String url, String sign, String token, String productInfo, 
			final ProductGroup productGroup, final ResponseListener responseListener) {
		JSONObject jsonObject = new JSONObject();
	    // The inner sign, product_info and timestamp object is serialised and encrypted with token
	    // as the key; the outer body holds that as data, plus the plain token and version 1. If
	    // productInfo is not a JSON array, the parse throws, the catch leaves the outer object
	    // empty, and it is still sent.
	    try {
	    	JSONObject jsonObject1 = new JSONObject();
			jsonObject1.put("sign", sign);
	    	JSONArray jsonArray = new JSONArray(productInfo) ;
		    jsonObject1.put("product_info", jsonArray);
		    jsonObject1.put("timestamp", System.currentTimeMillis() + "");
		    jsonObject.put("data", CipherUtil.encryptWithKey(token, jsonObject1.toString()));
			jsonObject.put("token", token);
			jsonObject.put("version", 1);
	    } catch (JSONException e) {
			e.printStackTrace();
		}
	    
		// a() below returns this empty map.
		final Map<String, String> map = new HashMap<>();
		JsonObjectRequest request = new JsonObjectRequest(url,
				jsonObject, new Response.Listener() {
			 @Override
			 public final void onResponse(Object response) {
				 JSONObject jsonObject = (JSONObject) response;
				 if (responseListener != null) {
					 // productGroup is handed back so the caller can tell which group this result
					 // belongs to.
					 responseListener.onSuccess(jsonObject, productGroup) ;
				 }
			 }
			}, new Response.ErrorListener() {
			 @Override
			 public final void onErrorResponse(VolleyError error) {
				 // A null error or a missing network response both report -1 with "timeout
				 // exception". Only a real response passes on its status code and body.
				 if (error == null) {
					 if (responseListener != null) {
						 responseListener.onFailure(-1, "timeout exception".getBytes(), productGroup) ;
					 }
					 return ;
				 }
				 if (error.networkResponse == null) {
					 if (responseListener != null) {
						 responseListener.onFailure(-1, "timeout exception".getBytes(), productGroup) ;
					 }
				 }

				 if (error.networkResponse != null) {
					  if (responseListener != null) {
						  responseListener.onFailure(error.networkResponse.statusCode, error.networkResponse.data, productGroup) ;
					  }

					  String data = new String(error.networkResponse.data);
				  }
			 }
			}) {
		 @Override
		 public final Map<String, String> a() {
		  return map;
		 }

		};

		RequestQueueHolder.getInstance(context).addToRequestQueue(request);
	}
	
	/**
	 * Blocks for up to 10 seconds waiting for the body of url, then writes all of it to localFile.
	 * Returns true only after both the write and the close succeed. Any interruption, request
	 * failure, timeout or file error prints the stack trace and returns false. If the write itself
	 * fails, a partial or empty localFile may remain.
	 */
	public static boolean downloadFile(Context context, String url, File localFile) {  
        long id = Thread.currentThread().getId() ; 
        // Parent folders are created first so that FileOutputStream can open the file.
        if (!localFile.getParentFile().exists()) {  
        	localFile.getParentFile().mkdirs();  
        }

		RequestFuture<NetworkResponse> future = RequestFuture.newFuture();
		ResultRequest request = new ResultRequest(url, future, future, (byte) 0);
		RequestQueueHolder.getInstance(context).addToRequestQueue(request);

		try {
			NetworkResponse netword = future.get(10000, TimeUnit.MILLISECONDS);

			FileOutputStream outputStream = new FileOutputStream(localFile);
			try {
				outputStream.write(netword.data);
			} finally {
				outputStream.close();
			}

			return true;

		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (TimeoutException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return false;
	}
}
