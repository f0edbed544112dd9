package com.seldavex.unknownwchat.retrofit

import android.os.Handler
import android.os.Looper
import com.seldavex.unknownwchat.utils.Constants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private var retrofit: Retrofit? = null

    @Synchronized
    fun getRetrofit(): Service {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                // System property unknownwchat.apps.url (e.g. the stubs/appsserver stand-in), read once
                .baseUrl(System.getProperty("unknownwchat.apps.url", Constants.BASE_URL))
                // Callbacks on the main thread, as Retrofit delivers them on a device
                .callbackExecutor(Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit!!.create(Service::class.java)
    }
}
