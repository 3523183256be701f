/*
 * Provides two singleton maps, told apart by @Named, that share the same six body keys. The
 * "bodyTopResources" map points to the plain drawables, and the "bodyBottomResources" map points
 * to the matching "_marked" drawables. So one key picks both images. The maps are mutable and
 * shared, so a change made by one consumer is seen by every other consumer that injects the same
 * name.
 */
package com.torbevik.di.module

import com.torbevik.R

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class ResourceModule {
    @Provides
    @Singleton
    @Named("bodyTopResources")
    fun provideBodyTopResourceMap(): MutableMap<String, Int> = mutableMapOf(
        "body_child_back" to R.drawable.body_child_back,
        "body_child_front" to R.drawable.body_child_front,
        "body_man_back" to R.drawable.body_man_back,
        "body_man_front" to R.drawable.body_man_front,
        "body_woman_back" to R.drawable.body_woman_back,
        "body_woman_front" to R.drawable.body_woman_front
    )

    /**
     * Keys must match the top map exactly; a key present in only one map leaves the other lookup
     * returning null.
     */
    @Provides
    @Singleton
    @Named("bodyBottomResources")
    fun provideBodyBottomResourceMap(): MutableMap<String, Int> = mutableMapOf(
        "body_child_back" to R.drawable.body_child_back_marked,
        "body_child_front" to R.drawable.body_child_front_marked,
        "body_man_back" to R.drawable.body_man_back_marked,
        "body_man_front" to R.drawable.body_man_front_marked,
        "body_woman_back" to R.drawable.body_woman_back_marked,
        "body_woman_front" to R.drawable.body_woman_front_marked
    )
}
