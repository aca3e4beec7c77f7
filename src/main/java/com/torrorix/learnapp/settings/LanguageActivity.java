/*
 * Lets the user pick the app language from five fixed language codes. onCreate builds the list and
 * marks one entry as selected. That is the view model's language if it already holds one;
 * otherwise it is the code stored in the app component, which is also copied into the view model.
 * The list is then shown in a RecyclerView. Tapping a row stores the choice in both the view model
 * and the component, sets RESULT_OK and finishes. The view model is scoped to this activity, so a
 * recreated screen keeps the choice made in this session.
 */
package com.torrorix.learnapp.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LanguageAdapter;
import app.ui.binding.ActivityLanguageBinding;

import com.torrorix.learn_technical_analysis.R;
import com.torrorix.learnapp.AppGlobals;
import com.torrorix.learnapp.BaseActivity;
import com.torrorix.learnapp.models.Language;

import com.torrorix.learnapp.view_models.SelectedLangVM;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import helpers.Logger;
import helpers.ScreenNameProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguageActivity extends BaseActivity implements ScreenNameProvider {


    public LanguageActivity() {
    }

    /**
     * The language marked or chosen on this screen; it stays null when no key matches the code
     * being compared.
     */
    private Language selectedLanguage;
    private final Lazy binding = LazyKt.lazy(new LanguageBindingProvider());

    final class LanguageBindingProvider extends Lambda<ActivityLanguageBinding> implements Function0<ActivityLanguageBinding> {
        LanguageBindingProvider() {
            super(0);
        }

        @Override
        public final ActivityLanguageBinding invoke() {
            ActivityLanguageBinding inflatedBinding = ActivityLanguageBinding.inflate(getLayoutInflater());
            return inflatedBinding;
        }
    }


    private final ActivityLanguageBinding getBinding() {
        return (ActivityLanguageBinding) binding.getValue();
    }

    @Override
    public String getScreenName() {
        // Delegates to the interface's default implementation.
        return ScreenNameProvider.DefaultImpls.getScreenName(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getBinding().getRoot();
        setContentView(root);
        setTitle(getString(R.string.change_language));
        ActionBar actionBar;
        // The support action bar can be null, so the up arrow is enabled only when one exists.
        if ((actionBar = getSupportActionBar()) != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // mapOf with several pairs keeps insertion order, so the list rows follow this declaration
        // order. New Language objects are built on every onCreate, so selected flags never carry
        // over from an earlier instance.
        final Map<String, Language> languages = MapsKt.mapOf(
                TuplesKt.to("en", new Language("en", "English")),
                TuplesKt.to("se", new Language("se", "Swedish")),
                TuplesKt.to("nb", new Language("nb", "Norwegian")),
                TuplesKt.to("da", new Language("da", "Danish")),
                TuplesKt.to("fi", new Language("fi", "Finnish"))
        );
        final SelectedLangVM selectedLanguageViewModel
                = ViewModelProviders.of(this).get(SelectedLangVM.class);
        List<Language> items;
        // The view model holds a language only after an earlier pass or a tap has set it for this
        // activity.
        if (selectedLanguageViewModel.getSelectedLang() != null) {
            items = new ArrayList<>(languages.size());
            for (Map.Entry<String, Language> entry : languages.entrySet()) {
                Language language = selectedLanguageViewModel.getSelectedLang();
                // Intrinsics.areEqual accepts nulls. For example, if the view model holds code
                // "nb", only the Norwegian entry is flagged and remembered.
                if (Intrinsics.areEqual(entry.getKey(), language != null ? language.getLanguageCode() : null)) {
                    entry.getValue().setSelected(true);
                    selectedLanguage = entry.getValue();
                }
                items.add(entry.getValue());
            }
        } else {
            // No language chosen in this session yet: mark the stored one and remember it in the view model
            items = new ArrayList<>(languages.size());
            for (Map.Entry<String, Language> entry : languages.entrySet()) {
                // If the stored code is "da", Danish is flagged and written into the view model,
                // so after a rotation the first branch runs instead. A stored code that matches no
                // key leaves every row unselected and the view model empty.
                if (Intrinsics.areEqual(entry.getKey(), AppGlobals.getComponent().getSelectedLanguageCode())) {
                    entry.getValue().setSelected(true);
                    selectedLanguage = entry.getValue();
                    selectedLanguageViewModel.setSelectedLang(selectedLanguage);
                }
                items.add(entry.getValue());
            }
        }

        // The adapter receives a mutable copy of the list and calls this function with the tapped
        // language.
        LanguageAdapter adapter = new LanguageAdapter(CollectionsKt.toMutableList(items), new Function1<Language, Unit>() {
            @Override
            public Unit invoke(Language language) {
                onLanguageSelected(language);
                return Unit.INSTANCE;
            }

            public final void onLanguageSelected(Language it) {
                Logger.debug$default(LanguageActivity.this, "Language " + it.getLanguageName() + " selected", null, 2, null);
                selectedLanguage = it;
                selectedLanguageViewModel.setSelectedLang(selectedLanguage);

                // Persists the chosen code so the second branch above finds it the next time the
                // screen opens.
                AppGlobals.getComponent().setSelectedLanguageCode(selectedLanguage.getLanguageCode());
                // The id is taken from the component's market code, which is read after the new
                // language code has been stored.
                AppGlobals.getComponent().setSelectedLanguageId(AppGlobals.getComponent().getLanguageMarketCode());
                // The result must be set before finish() to reach the caller.
                LanguageActivity.this.setResult(RESULT_OK);

                // Closing here returns control to the caller together with RESULT_OK.
                LanguageActivity.this.finish();

            }
        });

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list always has five rows, so its size never changes with the adapter contents.
        getBinding().recyclerView.setHasFixedSize(true);
        getBinding().recyclerView.setAdapter(adapter);
        RecyclerView.ItemAnimator itemAnimation = getBinding().recyclerView.getItemAnimator();
        if (itemAnimation != null) {

            // A zero change duration makes a row redraw at once when its selection changes, with
            // no crossfade.
            itemAnimation.setChangeDuration(0);
        }
    }



    @Override
    public boolean onSupportNavigateUp() {
        // Leaving by up goes through back without setting a result, so the caller receives
        // Android's default RESULT_CANCELED.
        onBackPressed();
        return true;
    }



    public static final LanguageActivity.Companion Companion = new LanguageActivity.Companion();
    private static final String TAG = "LanguageActivity";

    public static final class Companion {
        public Companion() {
        }
    }
}
