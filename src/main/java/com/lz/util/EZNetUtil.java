/*
 * Runs a GET on the shared HttpClient from EZShare and returns the body decoded as GB2312 on HTTP
 * 200, or null otherwise. EZShare.httpClientUseNum counts calls in flight, changed only under
 * EZShare._writeLock.
 */
package com.lz.util;

import com.lz.share.EZShare;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * 访问卡片的 http 请求
 * 
 * 
 */
public class EZNetUtil {

	/**
	 * 返回 http 200 的内容，其他状态或出错返回 null
	 */
	public static String doHttp(String url) {
		HttpGet get = null;
		HttpClient client;
		// The client is fetched and the count raised under one lock; the finally block lowers it,
		// so errors and early returns still balance it.
		synchronized (EZShare._writeLock) {
			client = EZShare.getHttpClient();
			EZShare.httpClientUseNum++;
		}
		try {
			get = new HttpGet(url);
			HttpResponse response = client.execute(get);
			HttpEntity entity = response.getEntity();
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				// Draining the body of a failed response lets the client release the connection.
				EntityUtils.consumeQuietly(entity);
				return null;
			}
			// A 200 with no entity gives "" rather than null, so callers can tell an empty reply
			// from a failure.
			return entity == null ? "" : EntityUtils.toString(entity, "GB2312");
		} catch (Exception e) {
			if (get != null) {
				get.abort();
			}
			System.out.println(e.getMessage());
			return null;
		} finally {
			synchronized (EZShare._writeLock) {
				EZShare.httpClientUseNum--;
			}
		}
	}
}
