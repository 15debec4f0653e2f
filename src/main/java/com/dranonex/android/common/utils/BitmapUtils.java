/*
 * Static Bitmap helpers that resize, crop, pad, decode and save images, with no shared state.
 * Transforms work out sizes and offsets from the source dimensions and pass them to
 * Bitmap.createBitmap, createScaledBitmap or a Canvas draw. cropToSquareAndScale chains a centered
 * crop into the private scaleBitmap. Only scaleCenterCrop, cropToSquareAndScale and scaleBitmap
 * accept a null bitmap.
 */
package com.dranonex.android.common.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Scales each axis on its own, so the aspect ratio is not kept: 200x100 to 100x100 uses
     * factors 0.5 and 1.0.
     */
    public static Bitmap resizeBitmap(Bitmap original, int newWidth, int newHeight) {
        int width = original.getWidth();
        int height = original.getHeight();

        //Matrix to scale the image
        Matrix matrix = new Matrix();
        // The float cast keeps factors below 1 from truncating to zero.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        //Scale matrix
        matrix.postScale(scaleWidth, scaleHeight);
        //Create resized Bitmap
        return Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
    }

    /**
     * Returns the centered min(width, height) square without scaling; 100x160 gives side 100 at
     * yOffset 30.
     */
    public static Bitmap cropCenterSquare(Bitmap original) {
        int oldWidth = original.getWidth();
        int oldHeight = original.getHeight();
        int newSize = Math.min(oldWidth, oldHeight);
        int xOffset = 0;
        int yOffset = 0;
        if (newSize == oldWidth) {
            //oldHeight >= oldWidth
            yOffset = (oldHeight - newSize) / 2;
        } else {
            //oldHeight < oldWidth
            xOffset = (oldWidth - newSize) / 2;
        }
        Bitmap scaledBitmap = Bitmap.createBitmap(oldWidth, oldHeight, original.getConfig());
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.drawBitmap(original, null, new Rect(oldWidth / 2 - newSize / 2, oldHeight / 2 - newSize / 2, oldWidth / 2 + newSize / 2, oldHeight / 2 + newSize / 2), null);

        return Bitmap.createBitmap(original, xOffset, yOffset, newSize, newSize);
    }

    /**
     * 将Bitmap进行放大或缩小，达到指定宽度和高度；进行居中裁剪
     */
    public static Bitmap scaleCenterCrop(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            return null;
        }

        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();

        float scale;
        float dx = 0, dy = 0;

        // Calculate the scale and the destination rectangle
        scale = Math.max((float) newWidth / sourceWidth,
                (float) newHeight / sourceHeight);
        // The larger factor makes the scaled image cover both target sides. For 200x100 into
        // 100x100, scale 1.0 gives dx = -50 and dy = 0, which keeps the middle 100 columns.
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;
        dx = (newWidth - scaledWidth) / 2;
        dy = (newHeight - scaledHeight) / 2;
        RectF destRect = new RectF(dx, dy, dx + scaledWidth, dy + scaledHeight);

        // Create a bitmap with the new dimensions
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, bitmap.getConfig());

        // Draw the old bitmap to the new bitmap with the scale and destination rectangle
        Canvas canvas = new Canvas(scaledBitmap);
        // A null source rect draws the whole bitmap, and anything outside the canvas is clipped,
        // which does the crop.
        canvas.drawBitmap(bitmap, null, destRect, null);

        return scaledBitmap;
    }

    //将原图不做缩放地放置到黑色正方形背景上，左对齐、垂直居中
    public static Bitmap convertToSquareBitmapWithPadding(Bitmap originalBitmap, int squareSize) {
        // The image is drawn unscaled, so any overflow past squareSize is clipped, and a taller
        // image gets a negative top offset. The output is always ARGB_8888.
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
    
        // 创建一个新的黑色背景图像
        Bitmap squareBitmap = Bitmap.createBitmap(squareSize, squareSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(squareBitmap);
        canvas.drawColor(Color.BLACK); // 设置背景颜色为黑色
    
        // 将原始Bitmap放置在黑色背景图像的左侧，垂直居中
        canvas.drawBitmap(originalBitmap, 0, (squareSize - height) / 2, null);
    
        return squareBitmap;
    }

    /**
     * Writes a JPEG at fixed quality 50, replacing outputFile. Errors are printed, not thrown, and
     * the stream is closed in finally.
     */
    public static void saveBitmapAsJpeg(Bitmap bitmap, File outputFile) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outputFile);

            // 您可以根据需要调整压缩质量（0-100）,100表示最高质量
            int quality = 50;

            if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)) {
                System.out.println("Image saved successfully to " + outputFile.getAbsoluteFile());
            } else {
                System.out.println("Failed to save image.");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Returns null if opening or decoding throws, or if the data cannot be decoded;
     * try-with-resources closes the stream.
     */
    public static Bitmap getBitmapFromUri(ContentResolver resolver, Uri uri) {
        Bitmap bitmap = null;
        try (InputStream input = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The output is w x w because the crop is square, so scaleBitmap's ratio is the same on both
     * axes. For example, 300x400 with w = 100 crops at yOffset 50 and then scales by 1/3.
     */
    public static Bitmap cropToSquareAndScale(Bitmap originalBitmap, int w) {
        if (originalBitmap == null) {
            return null;
        }

        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        int squareSize = Math.min(width, height);
        int xOffset = (width - squareSize) / 2;
        int yOffset = (height - squareSize) / 2;
        
        // 从原图中裁剪正方形
        Bitmap croppedBitmap = Bitmap.createBitmap(originalBitmap, xOffset, yOffset, squareSize, squareSize);

        // 等比例缩放到 w x w
        return scaleBitmap(croppedBitmap, w, w);
    }

    /**
     * Fits the bitmap inside the target while keeping its aspect ratio by using the smaller
     * factor. For example, 400x200 into 100x100 gives 100x50, rounded rather than truncated.
     */
    private static Bitmap scaleBitmap(Bitmap originalBitmap, int targetWidth, int targetHeight) {
        if (originalBitmap == null) {
            return null;
        }
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        float ratio = Math.min((float) targetWidth / width, (float) targetHeight / height);
        int newWidth = Math.round(width * ratio);
        int newHeight = Math.round(height * ratio);
        return Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);
    }
}
