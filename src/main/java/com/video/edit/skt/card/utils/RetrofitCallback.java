/*
 * Retrofit callback that also hears an upload's progress: FileRequestBody reports the bytes written
 * through onLoading while the body is sent. A response with a 2xx code goes to onSuccess, any
 * other to onFailure.
 */
package com.video.edit.skt.card.utils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallback<T> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(call, response);
        } else {
            onFailure(call, new IOException("HTTP " + response.code()));
        }
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    /** Bytes of the body written so far out of total. */
    public void onLoading(long total, long progress) {
    }
}
