package com.cyvedex.domain;

import lombok.Getter;
import lombok.Setter;

/**
 * What an upload to Tencent COS needs; endpoint is the service's base URL.
 */
@Setter
@Getter
public class CosAccess {
	private String secretId;
	private String secretKey;
	private String region;
	private String bucket;
	private String endpoint;
}
