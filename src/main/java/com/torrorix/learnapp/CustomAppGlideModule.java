/*
 * Empty AppGlideModule subclass with no overrides, so Glide's default settings apply.
 */
package com.torrorix.learnapp;

public final class CustomAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
