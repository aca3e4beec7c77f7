package com.torrorix.learnapp;

public final class CustomAppGlideModule extends j1.a_2 {
}
