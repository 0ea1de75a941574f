package com.cyberia.common.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows the placeholder at once, then an http image fetched with OkHttp. Round and corner
 * shapes are not drawn; the picture is shown as fetched.
 */
public class ImageLoaderUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    // The url each view was last asked to show (main thread only).
    private static final Map<ImageView, String> wanted = new WeakHashMap<>();

    public static void displayRound(Context context, ImageView imageView, String url, int placeholder) {
        load(imageView, url, placeholder);
    }

    public static void displayCorners(Context context, ImageView imageView, String url, int placeholder) {
        load(imageView, url, placeholder);
    }

    public static void displayFITXY(Context context, ImageView imageView, String url, int placeholder) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        load(imageView, url, placeholder);
    }

    /** px is the corner radius, not drawn here. */
    public static void displayFITXY(Context context, ImageView imageView, String url, int placeholder, int px) {
        displayFITXY(context, imageView, url, placeholder);
    }

    private static void load(final ImageView imageView, final String url, int placeholder) {
        imageView.setImageResource(placeholder);
        wanted.put(imageView, url);
        if (url == null || !url.startsWith("http")) {
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                response.close();
                if (bitmap == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A recycled row may show another url by now.
                        if (url.equals(wanted.get(imageView))) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }
}
