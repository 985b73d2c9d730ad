package com.cydara.mytvsuper.atv.di

import dagger.Module

/**
 * Activity-scoped module listed in the component's ActivityC. The kept component takes no binding
 * from it, so it provides nothing.
 */
@Module
object PlayerModule
