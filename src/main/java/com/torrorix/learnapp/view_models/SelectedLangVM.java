/*
 * Holds one selected Language in a ViewModel, set and read through plain accessors.
 */
package com.torrorix.learnapp.view_models;

import androidx.lifecycle.ViewModel;

import com.torrorix.learnapp.models.Language;

public final class SelectedLangVM extends ViewModel {
    /**
     * Stays null until setSelectedLang is first called.
     */
    private Language selectedLang;

    public final void setSelectedLang(Language selectedLang) {
        this.selectedLang = selectedLang;
    }

    public final Language getSelectedLang() {
        return this.selectedLang;
    }


}
