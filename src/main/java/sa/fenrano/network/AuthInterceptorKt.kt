/*
 * Language tags for the Accept-Language header, chosen by layout direction.
 */
@file:JvmName("AuthInterceptorKt")

package sa.fenrano.network

const val LANGUAGE_HEADER_AR = "ar-SA"
const val LANGUAGE_HEADER_EN = "en-US"
