/*
 * Value object that carries an ad failure from an adapter to its listeners. Both fields are set
 * once, in a constructor, and have no setters.
 */
package com.mirimex.ad;

/**
 * Why an ad failed: a code (0 when only a message is given) and a message.
 */
public class DxAdError {
	private int errorCode;
	private String errorMsg;

	public DxAdError(int errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	public DxAdError(String errorMsg) {
		this(0, errorMsg);
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	@Override
	public String toString() {
		// The message is concatenated as it is, so a null message prints as null.
		return "DxAdError{errorCode=" + errorCode + ", errorMsg=" + errorMsg + "}";
	}
}
