/*
 * Runs one online translation off the main thread and hands the result to a listener. The caller
 * builds it with a context and listener, calls setParams, then executes it. The background step
 * fills the shared static Constants.urlTemplate with the source and target languages and appends
 * the URL-encoded text. It then reads the whole response and pulls the translated segments out of
 * a nested JSON array. onPostExecute delivers the text on the UI thread. The constructor fills the
 * template from FileIOUtils.readProvider only while it is still empty.
 */
package com.fendevio.translator;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fendevio.helper.FileIOUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;

public class Translator_Online extends AsyncTask<String, Void, String> {
    /**
     * These three stay empty until setParams runs, so setParams must come before execute.
     */
    private String text = "";
    private String sourceLang = "";
    private String targetLang = "";
    private TranslateListener listener;

    @Override
    protected String doInBackground(String... strings) {
        String translatedText = "";
        // Any network, encoding or JSON failure is swallowed here. The listener then receives an
        // empty string rather than an error.
        try {
            translatedText = fetchTranslation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return translatedText;
    }

    private String fetchTranslation() throws IOException, JSONException {
        // String.replace swaps every "##" and "**" in the template. The text is appended at the
        // very end, so the template must end where the query text belongs. For example, "hello
        // world" encodes to "hello+world".
        String urlString = Constants.urlTemplate.replace("##", sourceLang).replace("**", targetLang);
        urlString += URLEncoder.encode(text, "UTF-8");
        Log.e("urls", urlString);
        URL url = new URL(urlString);
        URLConnection connection = url.openConnection();
        connection.setRequestProperty("User-Agent", "Mozilla/5.0");
        // Reads with the platform default charset.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        StringBuffer responseBuffer = new StringBuffer();
        String line;

        try {
            // readLine strips line breaks, so the lines are joined with no separator before
            // parsing.
            while ((line = bufferedReader.readLine()) != null) {
                responseBuffer.append(line);
            }
        } finally {
            // The reader is closed in finally even when a read throws.
            bufferedReader.close();
        }
        return parseTranslation(responseBuffer.toString());
    }

    private String parseTranslation(String response) throws JSONException {
        // Expects an array whose first element is a list of segments, each segment an array with
        // the translated text first. For example, [[["Hola","Hello"],["mundo","world"]]] becomes
        // "Hola mundo".
        JSONArray jsonArray = new JSONArray(response);
        JSONArray array = jsonArray.getJSONArray(0);
        String translatedText = "";

        for (int i = 0; i < array.length(); i++) {
            String nextTranslatedText = array.getJSONArray(i).getString(0);
            // A JSON null in that slot comes back from getString as the text "null", so both forms
            // are skipped.
            if (nextTranslatedText != null && !nextTranslatedText.equals("null")) {
                translatedText = translatedText + " " + nextTranslatedText;
            }
        }

        // trim removes the leading space added before the first segment. A response with no
        // segments yields "".
        return translatedText.trim();
    }

    public void setParams(String text, String sourceLang, String targetLang) {
        this.text = text;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
    }

    @Override
    protected void onPostExecute(String translatedText) {
        listener.onTranslated(translatedText);
    }

    public interface TranslateListener {
        void onTranslated(String translatedText);
    }

    public Translator_Online(Context context, TranslateListener listener) {
        this.listener = listener;
        // The template is static and shared by all instances, so it is read from the provider only
        // once while empty.
        if (Constants.urlTemplate.equals("")) {
            Constants.urlTemplate = FileIOUtils.readProvider(context);
        }
    }
}
