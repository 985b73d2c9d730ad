/*
 * Wraps a call result with its status; the companion factories fix which fields are set for each
 * status.
 */
package com.cydara.mytvsuper.atv.model

/**
 * A generic class that contains data and status about loading this data.
 */
data class ApiResult<T>(val status: Status, val data: T?, val error: Error?, val message: String?) {

    enum class Status {SUCCESS, ERROR, LOADING}


    /**
     * Prints as Result(...), not ApiResult(...), replacing the data class default.
     */
    override fun toString(): String {
        return "Result(status=$status, data=$data, error=$error, message=$message)"
    }

    companion object {

        fun <T> success(data: T?): ApiResult<T> {
            return ApiResult(Status.SUCCESS, data, null, null)
        }

        /**
         * Error results always carry null data.
         */
        fun <T> error(message: String, error: Error?): ApiResult<T> {
            return ApiResult(Status.ERROR, null, error, message)
        }

        /**
         * Loading may carry data, null by default.
         */
        fun <T> loading(data: T? = null): ApiResult<T> {
            return ApiResult(Status.LOADING, data, null, null)
        }
    }
}
