/*
 * Holds a chapter list in a ViewModel, replaced whole by the setter.
 */
package com.torrorix.learnapp.view_models;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;

import com.torrorix.learnapp.models.Chapter;

import java.util.List;

public final class ChaptersVM extends ViewModel {
    /**
     * Empty at start, so reads before any set get no null.
     */
    private List<Chapter> chapters = CollectionsKt.emptyList();

    public final void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    public final List<Chapter> getChapters() {
        return chapters;
    }
}
