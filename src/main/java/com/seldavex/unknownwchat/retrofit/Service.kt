/*
 * Declares the Retrofit GET endpoint that fetches the app list.
 */
package com.seldavex.unknownwchat.retrofit

import com.seldavex.unknownwchat.models.UWResponse

import retrofit2.Call
import retrofit2.http.GET

interface Service{
    @GET("apps")
    fun getApps() : Call<UWResponse>
}
