// Small working replacement for Shutterbug's FetchableImageView, which no registry here serves:
// an ImageView that fetches an image URL off the main thread, shows the decoded bitmap on the
// main thread and tells its listener, or tells it of the failure.
package com.applidium.shutterbug;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class FetchableImageView extends ImageView {

    public interface FetchableImageViewListener {
        void onImageFetched(Bitmap bitmap, String url);

        void onImageFailure(String url);
    }

    private FetchableImageViewListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FetchableImageView(Context context) {
        super(context);
    }

    public FetchableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(FetchableImageViewListener listener) {
        this.listener = listener;
    }

    public void setImage(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap fetched = null;
                try (InputStream stream = new URL(url).openStream()) {
                    fetched = BitmapFactory.decodeStream(stream);
                } catch (Exception e) {
                    fetched = null;
                }
                final Bitmap bitmap = fetched;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            setImageBitmap(bitmap);
                            if (listener != null) listener.onImageFetched(bitmap, url);
                        } else if (listener != null) {
                            listener.onImageFailure(url);
                        }
                    }
                });
            }
        }).start();
    }
}
