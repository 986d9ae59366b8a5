package com.mirimex.ad;

import java.util.List;

public interface IDxResponse<T> extends IDxAdListener {
	public void onResponse(List<T> view);

	public void onAdClose(T view);
}
