@file:JvmName("ExceptionHelper")

package app.http.exception

import java.io.IOException

import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Returns the body of a successful response; a failed one is closed and an IOException naming
 * its HTTP status is thrown.
 */
fun throwIfFatal(response: Response): ResponseBody {
    if (!response.isSuccessful) {
        response.close()
        throw IOException("HTTP ${response.code()} ${response.message()}")
    }
    return response.body()!!
}
