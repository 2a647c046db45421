/*
 * Uploads a local file to a Tencent COS bucket and returns the object's URL. A new client is built
 * on each call from the CosAccess. The endpoint URL's scheme picks http or https, and its
 * authority becomes the host of every request in place of the SDK's region-based host names. The
 * client is shut down in the finally block, so it is released whether the upload returns or
 * throws.
 */
package com.cyvedex.base.advice;

import com.cyvedex.domain.CosAccess;
import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.BasicCOSCredentials;
import com.qcloud.cos.endpoint.EndpointBuilder;
import com.qcloud.cos.http.HttpProtocol;
import com.qcloud.cos.region.Region;

import java.io.File;
import java.net.URI;

public class FileUploadUtil {

	/**
	 * Uploads the file to COS as folder/name and answers the object's URL.
	 */
	public static String upload(File file, String name, String folder, CosAccess cosAccess) {
		URI endpoint = URI.create(cosAccess.getEndpoint());
		ClientConfig config = new ClientConfig(new Region(cosAccess.getRegion()));
		config.setHttpProtocol("https".equals(endpoint.getScheme()) ? HttpProtocol.https : HttpProtocol.http);
		config.setEndpointBuilder(new EndpointBuilder() {
			@Override
			public String buildGeneralApiEndpoint(String bucketName) {
				// Both overrides ignore bucketName and return the endpoint's host and optional
				// port, so every bucket is reached through that one host.
				return endpoint.getAuthority();
			}

			@Override
			public String buildGetServiceApiEndpoint() {
				return endpoint.getAuthority();
			}
		});
		COSClient client = new COSClient(new BasicCOSCredentials(cosAccess.getSecretId(), cosAccess.getSecretKey()), config);
		try {
			// Concatenation turns a null folder into the text "null", giving a key such as
			// "null/a.png".
			String key = folder + "/" + name;
			client.putObject(cosAccess.getBucket(), key, file);
			return client.getObjectUrl(cosAccess.getBucket(), key).toString();
		} finally {
			client.shutdown();
		}
	}
}
