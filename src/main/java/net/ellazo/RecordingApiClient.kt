/*
 * Sends recording API calls through one HttpClient. Each JSON call converts its request object
 * with JsonConversionHandler, wraps it in a JsonRequest with a fixed path or a given URL, and
 * forwards the HttpClient result to the typed Callback. Transport exceptions go to onFailure. A
 * received response goes to onResponse with its status code and parsed body, so judging the status
 * is left to the caller, as ListenerAdapter does. The multipart upload skips conversion and
 * reports a null value.
 */
package net.ellazo

import client.HttpClient
import di.DependencyProvider
import event.Event
import http.Query
import http.Response
import json.JsonConversionHandler
import model.CheckRequest
import model.CheckResponse
import model.CommonResponse
import model.IdentifyRequest
import model.InitRequest
import model.InitResponse
import model.UpdateRequest
import request.JsonRequest
import request.MultipartRequest
import upload.Part

/**
 * This class handles communication between client app and recording api
 */
class RecordingApiClient {

    /**
     * Lazy, so DependencyProvider is asked for the client only when the first request is sent, and
     * the instance reuses it afterwards.
     */
    private val httpClient  : HttpClient by lazy { DependencyProvider.httpClient() }
    /**
     * Also lazy: uploadParts never uses it, so a client that only uploads never resolves it.
     */
    private val jsonConversionHandler  : JsonConversionHandler by lazy { DependencyProvider.jsonConversionHandler() }

    /**
     * onResponse gets the status code even for error responses, and value is nullable because
     * uploadParts passes null.
     */
    interface Callback<T> {
        fun onResponse(code: Int, value: T?)
        fun onFailure(exception: Exception)
    }

    companion object

    /**
     * Initialize recording
     * Response: json
     */
    fun init(initRequest: InitRequest, queries: List<Query>, callback: Callback<InitResponse>) {
        // Conversion runs before any request exists, so an exception thrown here propagates to the
        // caller of init instead of reaching callback.onFailure.
        val json = jsonConversionHandler.toJson(initRequest)

        // Of the JSON calls, only init and sendEvents forward query parameters.
        val httpRequest = JsonRequest.create("rec/init/mobile/", json, queries = queries)
        httpClient.sendJsonRequest(httpRequest, object : HttpClient.ResponseCallback {
            override fun onFailure(exception: Exception) {
                callback.onFailure(exception)
            }

            override fun onResponse(response: Response) {
                // The body is parsed whatever the status code, so an error response is still
                // decoded and reported together with its code.
                val value = InitResponse.fromJson(response.body()) as InitResponse
                callback.onResponse(response.code(), value)
            }
        })
    }

    /**
     * Check recording
     * Response: json
     */
    fun checkRecord(checkRequest: CheckRequest, callback: Callback<CheckResponse>) {
        val json = jsonConversionHandler.toJson(checkRequest)

        val httpRequest = JsonRequest.create("rec/check/mobile/", json)
        httpClient.sendJsonRequest(httpRequest, object : HttpClient.ResponseCallback {
            override fun onFailure(exception: Exception) {
                callback.onFailure(exception)
            }

            override fun onResponse(response: Response) {
                val value = CheckResponse.fromJson(response.body()) as CheckResponse
                callback.onResponse(response.code(), value)
            }

        })
    }

    /**
     * Identify recording
     * Response: json
     */
    fun identify(identifyRequest: IdentifyRequest, callback: Callback<CommonResponse>) {
        val json = jsonConversionHandler.toJson(identifyRequest)

        // identify and update differ only in path and request type, and both decode a
        // CommonResponse.
        val httpRequest = JsonRequest.create("rec/identify/", json)
        httpClient.sendJsonRequest(httpRequest, object : HttpClient.ResponseCallback {
            override fun onFailure(exception: Exception) {
                callback.onFailure(exception)
            }

            override fun onResponse(response: Response) {
                val value = CommonResponse.fromJson(response.body()) as CommonResponse
                callback.onResponse(response.code(), value)
            }
        })
    }

    /**
     * Update recording
     * Response: json
     */
    fun update(updateRequest: UpdateRequest, callback: Callback<CommonResponse>) {
        val json = jsonConversionHandler.toJson(updateRequest)

        val httpRequest = JsonRequest.create("rec/update/", json)
        httpClient.sendJsonRequest(httpRequest, object : HttpClient.ResponseCallback {
            override fun onFailure(exception: Exception) {
                callback.onFailure(exception)
            }

            override fun onResponse(response: Response) {
                val value = CommonResponse.fromJson(response.body()) as CommonResponse
                callback.onResponse(response.code(), value)
            }

        })
    }

    /**
     * @param url Recording processing endpoint
     * Response: json
     */
    fun sendEvents(url: String, events: List<Event>, queries: List<Query>, callback: Callback<CommonResponse>) {
        // The whole event list becomes one JSON value, and nothing checks for an empty list, so an
        // empty list still sends a request.
        val json = jsonConversionHandler.toJson(events)

        // createWithUrl uses the caller's url in place of a fixed path, so the endpoint comes from
        // outside this class.
        val httpRequest = JsonRequest.createWithUrl(url, json, queries = queries)
        httpClient.sendJsonRequest(httpRequest, object : HttpClient.ResponseCallback {
            override fun onFailure(exception: Exception) {
                callback.onFailure(exception)
            }

            override fun onResponse(response: Response) {
                val value = CommonResponse.fromJson(response.body()) as CommonResponse
                callback.onResponse(response.code(), value)
            }
        })
    }

    /**
     * Uploads the parts as a multipart request, the response carries no value
     */
    fun uploadParts(url: String, parts: List<Part>, queries: List<Query>, callback: Callback<Void>) {
        // Parts go to MultipartRequest unchanged and are sent through sendMultipartRequest, not
        // sendJsonRequest.
        val httpRequest = MultipartRequest.create(url, parts, queries)
        httpClient.sendMultipartRequest(httpRequest, object : HttpClient.ResponseCallback {
            override fun onFailure(exception: Exception) {
                callback.onFailure(exception)
            }

            override fun onResponse(response: Response) {
                // The body is never read; with Callback<Void>, null is the only value, so the
                // caller judges success by the code alone.
                callback.onResponse(response.code(), null)
            }
        })
    }

}
