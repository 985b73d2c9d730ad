/*
 * Dagger qualifier that separates one binding from others of the same type. BINARY retention keeps
 * it in class files.
 */
package com.cydara.mytvsuper.atv.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiRetrofit
