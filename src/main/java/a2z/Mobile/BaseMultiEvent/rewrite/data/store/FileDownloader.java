/*
 * Downloads one file over HTTP with a shared OkHttp client, resolving the address against the
 * application's API URL. The body is written to a temporary file beside the target and renamed
 * into place only once it is fully written. The call blocks, so it must run off the main thread.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.store;

import a2z.Mobile.BaseMultiEvent.A2zApplication;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Fetches a file; an address without a host is taken relative to the server address.
 */
public final class FileDownloader {
    private static FileDownloader instance;

    private final OkHttpClient client = new OkHttpClient();

    private FileDownloader() {
    }

    public static synchronized FileDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /**
     * The file appears only once it is whole, so a failed download leaves nothing behind.
     */
    public void download(String url, File file) throws IOException {
        // A relative "files/a.pdf" is resolved against the API URL's directory, "/files/a.pdf"
        // replaces its whole path, and an address with its own scheme and host is used as it
        // stands.
        HttpUrl address = HttpUrl.get(A2zApplication.getInstance().getApiUrl()).resolve(url);
        try (Response response = client.newCall(new Request.Builder().url(address).build()).execute()) {
            // Any status outside 2xx fails before any file is touched; the message carries the
            // code, such as "HTTP 404 for ...".
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + address);
            }
            // The body goes to <target>.part next to the target; Okio.sink opens that file without
            // append, so a part file left from an earlier run is overwritten.
            File part = new File(file.getPath() + ".part");
            try (BufferedSink sink = Okio.buffer(Okio.sink(part))) {
                sink.writeAll(response.body().source());
            }
            // renameTo reports failure only by returning false, so that result is turned into an
            // IOException here.
            if (!part.renameTo(file)) {
                throw new IOException("Cannot write " + file);
            }
        }
    }
}
