/* Stand-in for ML Kit translation (not served here): it keeps downloaded models as files of the app and translates word by word from a small word list. */
package com.google.mlkit.common.model;

import android.app.ActivityThread;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class RemoteModelManager {
  private static final RemoteModelManager instance = new RemoteModelManager();

  public static RemoteModelManager getInstance() {
    return instance;
  }

  private static File directory() {
    File directory = new File(ActivityThread.currentApplication().getNoBackupFilesDir(), "mlkit_translate");
    directory.mkdirs();
    return directory;
  }

  /** The file that marks a language's model as downloaded. */
  public static File modelFile(String language) {
    return new File(directory(), language);
  }

  public Task<Set<TranslateRemoteModel>> getDownloadedModels(Class<TranslateRemoteModel> type) {
    Set<TranslateRemoteModel> models = new HashSet<>();
    for (String language : directory().list()) {
      models.add(new TranslateRemoteModel(language));
    }
    return Tasks.forResult(models);
  }
}
