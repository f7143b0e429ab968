package com.fendevio.translator.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.TranslatorOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline translation through ML Kit: the text and languages chosen, the languages whose models
 * are downloaded, and the translation itself.
 */
public class TranslateViewModel extends ViewModel {
    public final MutableLiveData<String> sourceText = new MutableLiveData<>();
    public final MutableLiveData<Language> sourceLang = new MutableLiveData<>();
    public final MutableLiveData<Language> targetLang = new MutableLiveData<>();
    /** Codes of the languages whose models are on the device, such as "en" and "ur". */
    public final MutableLiveData<List<String>> downloadedLanguages = new MutableLiveData<>();
    private final RemoteModelManager modelManager = RemoteModelManager.getInstance();

    public void refreshDownloadedModels() {
        modelManager.getDownloadedModels(TranslateRemoteModel.class).addOnSuccessListener(models -> {
            List<String> languages = new ArrayList<>();
            for (TranslateRemoteModel model : models) {
                languages.add(model.getLanguage());
            }
            downloadedLanguages.setValue(languages);
        });
    }

    /**
     * Translates with the downloaded models of both languages; the task fails without them.
     */
    public Task<String> translate(String text, Language source, Language target) {
        TranslatorOptions options = new TranslatorOptions.Builder()
                .setSourceLanguage(source.code)
                .setTargetLanguage(target.code)
                .build();
        return Translation.getClient(options).translate(text);
    }

    public static class Language {
        private final String code;

        public Language(String code) {
            this.code = code;
        }
    }
}
