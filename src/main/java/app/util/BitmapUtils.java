/*
 * Decodes, rotates, crops and saves bitmaps. loadSampledBitmap opens the content Uri three times
 * in order: to read the EXIF orientation, to read only the bounds, and to decode with a
 * power-of-two sample size. It then rotates the result to the stored orientation. rotateBitmap and
 * makeRoundBitmap draw the source into a new bitmap through a Matrix or a Porter-Duff mask, and
 * saveBitmapAsPng writes a bitmap to a path it prepares first.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.common.AppConfig;

public class BitmapUtils {
	
	public static Bitmap rotateBitmap(Bitmap src, int degree) {
		Matrix matrix = new Matrix();
		// Rotating about the center leaves the image away from the origin. The translation read
		// back from the matrix below is where the source origin lands, and postTranslate moves it
		// to the target corner.
		matrix.setRotate(degree, src.getWidth() / 2f, src.getHeight() / 2f);

		float targetX, targetY;
		// For 90 degrees the source origin belongs at the output's top-right corner, (height, 0);
		// for 270 at its bottom-left corner, (0, width).
		if (degree == 90) {
			targetX = src.getHeight();
			targetY = 0;
		} else {
			targetX = 0;
			targetY = src.getWidth();
		}

		final float[] values = new float[9];
		matrix.getValues(values);

		float x1 = values[Matrix.MTRANS_X];
		float y1 = values[Matrix.MTRANS_Y];

		//  2. 结果矩阵转化后的坐标与目标坐标比较，得到偏移量。
		matrix.postTranslate(targetX - x1, targetY - y1);

		// Width and height are swapped because the output holds the image turned a quarter turn.
		Bitmap rotatedBitmap = Bitmap.createBitmap(src.getHeight(), src.getWidth(), Bitmap.Config.ARGB_8888);

		Paint paint = new Paint();

		//3-2. 绘制图片
		Canvas canvas = new Canvas(rotatedBitmap);
		canvas.drawBitmap(src, matrix, paint);
		return rotatedBitmap;
	}
	
	/**
	 * Converts a downscale ratio to the power of two at or below it, which is what BitmapFactory
	 * honors for inSampleSize. For example, 3.7 floors to 3 and becomes 2, and 4.0 gives 4.
	 * Anything below 1 gives highestOneBit(0) = 0, which is replaced by 1.
	 */
	public static int calcSampleSize(double ratio) {
		int whole = (int) Math.floor(ratio);
		int res = Integer.highestOneBit(whole);
		return res == 0 ? 1 : res;
	}

	public static Bitmap loadSampledBitmap(Uri uri, int maxLen) throws IOException {
		InputStream in = AppConfig.context.getContentResolver().openInputStream(uri);

		// Need to get exif orientation before decoding the stream
		int rotateAngle = 0;
		if (SdkUtils.getSdkVersion() >= Build.VERSION_CODES.N) {
			ExifInterface exifInterface = new ExifInterface(in);
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotateAngle = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotateAngle = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotateAngle = 270;
				break;
			}
		}
		// The EXIF reader consumes the stream, so each later pass opens the Uri again.
		in.close();

		// Decode image size (decode metadata only, not the whole image)
		in = AppConfig.context.getContentResolver().openInputStream(uri);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888; //optional
		BitmapFactory.decodeStream(in, null, options);
		in.close();

		// Set width/height of recreated image
		if (options.outWidth != -1 && options.outHeight != -1) {

			int longerSide = options.outHeight > options.outWidth ? options.outHeight : options.outWidth;

			// This is integer division. A 4000-pixel side with maxLen 1000 gives 4.0 and a sample
			// size of 4. A 3000-pixel side gives 3.0 and a sample size of 2, so the decoded side
			// can exceed maxLen.
			double sampleSize = longerSide > maxLen ? longerSide / maxLen : 1.0;

			// A fresh Options object clears inJustDecodeBounds, so this pass returns pixels.
			options = new BitmapFactory.Options();
			options.inSampleSize = calcSampleSize(sampleSize);
			options.inDither = true;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			//decode bitmap with inSampleSize set
			in = AppConfig.context.getContentResolver().openInputStream(uri);
			Bitmap srcBitmap = (BitmapFactory.decodeStream(in, null, options));
			in.close();

			// Create a new Matrix to rotate
			if (rotateAngle != 0) {
				Matrix matrix = new Matrix();
				int srcWidth = srcBitmap.getWidth();
				int srcHeight = srcBitmap.getHeight();
				matrix.setRotate(rotateAngle);
				// createBitmap with a matrix returns a new bitmap sized to the rotated image; at
				// 90 degrees a 400x300 source becomes 300x400.
				srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcWidth, srcHeight, matrix, true);
			}

			return srcBitmap;
		}

		return null;
	}

	public static Bitmap makeRoundBitmap(Bitmap bitmap, Bitmap border) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float radius = height / 2;
		int left = 0;
		int top = 0;
		// The longer side is trimmed equally at both ends so that rectSrc is the centered square.
		// For 300x200, left becomes 50 and rectSrc spans 50..250 by 0..200, giving a 200-pixel
		// output with radius 100.
		if (width > height) {
			left = (width - height) / 2;
			width = left + height;
		} else if (height > width) {
			top = (height - width) / 2;
			height = top + width;
			radius = width / 2;
		}

		int length = Math.min(width, height);
		Rect rectSrc = new Rect(left, top, width, height);
		Bitmap output = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		final Rect rectDest = new Rect(0, 0, length, length);
		final RectF rectF = new RectF(rectDest);

		paint.setAntiAlias(true);

		canvas.drawARGB(0, 0, 0, 0);
		// 先画出一个圆形
		canvas.drawRoundRect(rectF, radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rectSrc, rectDest, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		if (border != null) {
			Matrix matrix = new Matrix();
			// The border is scaled uniformly by the output length over its own width. A border
			// that is not square keeps its aspect ratio and may not match the output height.
			float scale = (float) length / border.getWidth();
			matrix.setScale(scale, scale);
			canvas.drawBitmap(border, matrix, paint);
		}

		return output;
	}
	
	public static boolean saveBitmapAsPng(Bitmap bitmap, String path) {
		File f = new File(path);
		try {
			// An existing file is deleted before writing, and missing parent directories are
			// created.
			if (f.exists()) {
				f.delete();
			}
			File parent = f.getParentFile();
			if (!parent.exists()) {
				parent.mkdirs();
			}
			OutputStream stream = new BufferedOutputStream(new FileOutputStream(f));
			// PNG is lossless, so the quality value 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			stream.close();
			return true;
		} catch (IOException e) {
			Log.e("EEE", "saveBitmapAsPng failed", e);
			e.printStackTrace();
		}
		
		return false;
	}
}
