package com.seldavex.unknownwchat.retrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private var retrofit: Retrofit? = null

    @Synchronized
    fun getRetrofit(): Service {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl( "http://live.api-host.example:8080/neuclear/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit!!.create(Service::class.java)
    }
}
