/*
 * Static helpers for an Android app: map distances, reduced-size bitmap decoding, anchoring and
 * tiling drawables, byte serialization, manifest metadata, text wrapping, day checks, dialogs,
 * toasts, private text files, input checks, vibration and speech. computeSampleSize feeds
 * decodeSampledBitmap, serialize and deserialize form a pair, and startOfDay and
 * getStartOfDayOffset supply the windows for isToday and isTomorrow. Many helpers use
 * WaybookApp.getInstance() as their context, so that application object must exist before they are
 * called. Most failures are printed and turned into a null result instead of being thrown.
 */
package com.syvezo.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.iflytek.speech.SynthesizerPlayer;
import com.syvezo.common.R;
import com.syvezo.common.WaybookApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.util.EncodingUtils;

public class CommonUtils {

    /**
     * Location.distanceBetween writes the distance in meters into the first slot; a one-slot array
     * is enough because bearings are not requested.
     */
    public static float distanceMeters(double lat1, double lon1, double lat2,
            double lon2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0];
    }

    /**
     * Finds an unrounded shrink factor from the bounds in options. lowerBound is the smallest
     * factor that keeps width*height within maxNumOfPixels, and upperBound is the largest that
     * keeps both sides at least minSideLength; -1 turns either limit off. If the limits conflict,
     * the pixel cap wins; otherwise a set minSideLength decides. Example: 2000x1000 with
     * minSideLength 100 and maxNumOfPixels 20000 gives lowerBound ceil(sqrt(100)) = 10 and
     * upperBound min(20, 10) = 10, so 10.
     */
    private static int computeRawSampleSize(Options options, int minSideLength,
            int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
                .sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
                .floor(w / minSideLength), Math.floor(h / minSideLength));
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * Rounds the raw factor up, to a power of two when it is 8 or less (3 becomes 4, 5 becomes 8),
     * otherwise to a multiple of 8 (10 becomes (10 + 7) / 8 * 8 = 16). decodeSampledBitmap stores
     * the result in inSampleSize.
     */
    public static int computeSampleSize(Options options, int minSideLength,
            int maxNumOfPixels) {
        int initialSize = computeRawSampleSize(options, minSideLength,
                maxNumOfPixels);
        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    /**
     * Returns null when the file is null or missing, or when decoding runs out of memory. A width
     * or height of zero or less leaves opts null, so the image is decoded at full size.
     */
    public static Bitmap decodeSampledBitmap(File file, int width, int height) {
        Bitmap bmp = null;
        BitmapFactory.Options opts = null;
        if (file != null && file.exists()) {
            if (width > 0 && height > 0) {
                opts = new BitmapFactory.Options();
                // This first pass only fills outWidth and outHeight and allocates no pixels.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), opts);
                // The smaller target side becomes the minimum side and width * height becomes the
                // pixel cap, so the shrink stops before either side drops below min(width, height)
                // unless the pixel cap needs more.
                opts.inSampleSize = CommonUtils.computeSampleSize(opts, Math
                        .min(width, height), width * height);
                // This must be reset before the second call, or decodeFile would again return only
                // the bounds.
                opts.inJustDecodeBounds = false;
                opts.inInputShareable = true;
                opts.inPurgeable = true;
            }
            try {
                bmp = BitmapFactory.decodeFile(file.getPath(), opts);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return bmp;
    }

    /**
     * Changes and returns the same drawable, with its bounds moved so that the origin is the
     * anchor. It is always centered horizontally, centered vertically for CENTER, has its bottom
     * edge at 0 for CENTER_BOTTOM and its top edge at 0 for CENTER_TOP. A 40x20 drawable ends at
     * (-20,-10,20,10), (-20,-20,20,0) or (-20,0,20,20) respectively.
     */
    public static Drawable alignDrawable(Drawable drawable, Alignment align) {
        if (drawable == null || align == null) {
            return null;
        }
        Rect rect = drawable.getBounds();
        // Unset bounds take the intrinsic size so that the offsets below have a real width and
        // height.
        if (rect.height() == 0 || rect.width() == 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                    .getIntrinsicHeight());
        }
        rect = drawable.getBounds();
        int offsetX, offsetY;
        offsetX = -rect.width() / 2;
        offsetY = -rect.height() / 2;
        if (align == Alignment.CENTER) {
            offsetX += 0;
            offsetY += 0;
        } else if (align == Alignment.CENTER_BOTTOM) {
            offsetX += 0;
            // Doubling -height/2 gives -height, which puts the bottom edge on the origin.
            offsetY += offsetY;
        } else {
            // The only alignment left here is CENTER_TOP, which keeps the top edge at 0.
            offsetY = 0;
        }
        drawable.setBounds(offsetX, offsetY, offsetX + rect.width(), offsetY
                + rect.height());
        return drawable;
    }

    /**
     * Reads a public static field by reflection, and getField also finds inherited public fields.
     * Any failure, such as an unknown class or a missing or non-public field, gives defValue. A
     * field that exists but holds null returns null.
     */
    public static Object getStaticFieldValue(String className,
            String fieldName, Object defValue) {
        Object value = defValue;
        try {
            Class<?> cls = Class.forName(className);
            Field field = cls.getField(fieldName);
            value = field.get(cls);
        } catch (Exception e) {
            // ignore to show only default one.
        }
        return value;
    }


    /**
     * Uses Java serialization into memory. Any failure, for example a member that is not
     * serializable, is printed and returns null.
     */
    public static byte[] serialize(Serializable obj) {
        byte[] rv = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream os = new ObjectOutputStream(bos);
            os.writeObject(obj);
            rv = bos.toByteArray();
            bos.close();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rv;
    }

    /**
     * The stations of a bus line as the bytes BusLine keeps in stationSerial.
     */
    public static byte[] toStationSerial(List<?> stations) {
        // Copying into an ArrayList gives serialize a Serializable list whatever List type is
        // passed, but an element that cannot be serialized still makes the result null.
        return serialize(new ArrayList<Object>(stations));
    }

    /**
     * Reads back one object written by serialize, which the caller must cast. Null, truncated or
     * incompatible bytes, or an unknown class, give null after the stack trace is printed.
     */
    public static Object deserialize(byte[] bytes) {
        Object rv = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            ObjectInputStream is = new ObjectInputStream(bis);
            rv = is.readObject();
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rv;
    }

    /**
     * It needs no Activity because it goes through the application object; the platform requires
     * the phone-state permission for this call.
     */
    public static String getDeviceId() {
        WaybookApp app = WaybookApp.getInstance();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(
                Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * An absent key, a value that is not a string, or a failed lookup all give def.
     */
    public static String getMetaDataOrDefault(Context context, String key,
            String def) {
        String value = readMetaData(context, key);
        return value == null ? def : value;
    }

    /**
     * GET_META_DATA is needed here; without it metaData stays null.
     */
    private static String readMetaData(Context context, String key) {
        String value = null;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo app = pm.getApplicationInfo(context
                    .getPackageName(), PackageManager.GET_META_DATA);
            if (app != null && app.metaData != null) {
                value = app.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // errors shall be ignored.
        }
        return value;
    }

    /**
     * Wraps text into lines no wider than maxLineWidth. For each pass, breakText counts the
     * characters that fit. The line then ends at the first newline in that span, which is dropped.
     * Otherwise, if text remains, it ends after the last space, which is kept. Otherwise it takes
     * the whole span. With room for 10 characters, "hello world again" gives "hello ", "world "
     * and "again". Empty text gives an empty list.
     */
    public static ArrayList<String> splitTextToLines(int maxLineWidth,
            String text, Paint textPaint) {
        int len = 0;
        ArrayList<String> lines;
        lines = new ArrayList<String>();
        len = text.length();
        float[] measuredWidth = new float[1];
        int count = 0;
        for (int i = 0; i < len;) {
            count = textPaint.breakText(text, i, len, true, maxLineWidth,
                    measuredWidth);
            String substr = text.substring(i, i + count);
            int nextLinePos = substr.indexOf('\n');
            int lastSpacePos = substr.lastIndexOf(' ');
            if (nextLinePos > 0) {
                lines.add(text.substring(i, i + nextLinePos));
                i += nextLinePos + 1;
            } else if (lastSpacePos > 0 && i + count < len) {
                lines.add(text.substring(i, i + lastSpacePos + 1));
                i += lastSpacePos + 1;
            } else {
                lines.add(text.substring(i, i + count));
                i += count;
            }
        }
        return lines;
    }

    /**
     * Works in the default time zone and sets hour, minute and second of the given date to zero.
     */
    public static Calendar startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    /**
     * Returns the start of the day that lies the given number of days from today.
     */
    public static Calendar getStartOfDayOffset(int offset) {
        Calendar c = Calendar.getInstance();
        // Calendar is lenient by default, so days past the month's end roll over: offset 1 on the
        // 31st gives the 1st of the next month.
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + offset);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    /**
     * Compares full instants, and both comparisons are strict: after the start of today and before
     * the start of tomorrow.
     */
    public static boolean isToday(Calendar day) {
        return day.after(startOfDay(new Date()))
                && day.before(getStartOfDayOffset(1));
    }

    /**
     * Same test, shifted one day: after tomorrow's start and before the start of the day after.
     */
    public static boolean isTomorrow(Calendar day) {
        return day.after(getStartOfDayOffset(1))
                && day.before(getStartOfDayOffset(2));
    }

    /**
     * Builds a one-button dialog whose confirm button has no listener, so the button only
     * dismisses it. context must be able to show a window, such as an Activity.
     */
    public static void showAlertDialog(Context context, int resId) {
        AlertDialog.Builder dlg = new AlertDialog.Builder(context).setTitle(
                R.string.alert).setMessage(resId).setPositiveButton(
                R.string.confirm, null);
        dlg.create().show();
    }
    
    /**
     * Same dialog, but with a title and message from the caller.
     */
    public static void showAlertDialog(Context context, String title, CharSequence message) {
        AlertDialog.Builder dlg = new AlertDialog.Builder(context).setTitle(
                title).setMessage(message).setPositiveButton(
                R.string.confirm, null);
        dlg.create().show();
    }
    
    /**
     * Same as the resource version, but with a literal message.
     */
    public static void showAlertDialog(Context context, String message) {
        AlertDialog.Builder dlg = new AlertDialog.Builder(context).setTitle(
                R.string.alert).setMessage(message).setPositiveButton(
                R.string.confirm, null);
        dlg.create().show();
    }

    /**
     * The toast helpers use the application object, so they work without an Activity; like any
     * Toast they must be made on a thread with a Looper, normally the main one.
     */
    public static void showShortToast(int resId) {
        WaybookApp app = WaybookApp.getInstance();
        Toast.makeText(app, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(int resId) {
        WaybookApp app = WaybookApp.getInstance();
        Toast.makeText(app, resId, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(String message) {
        WaybookApp app = WaybookApp.getInstance();
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String message) {
        WaybookApp app = WaybookApp.getInstance();
        Toast.makeText(app, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The view only supplies the window token. HIDE_NOT_ALWAYS leaves a keyboard that was shown
     * with SHOW_FORCED open.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager im = (InputMethodManager) WaybookApp.getInstance()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
    
    /**
     * Writes UTF-8 into the app's private files directory. MODE_PRIVATE replaces earlier content,
     * and errors are only printed, so the caller cannot tell whether the write worked.
     */
    public static void saveTextFile(String filename, String text) {
        try {
            WaybookApp app = WaybookApp.getInstance();
            FileOutputStream fos = app.openFileOutput(filename, Context.MODE_PRIVATE);
            fos.write(text.getBytes("UTF-8"));
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Reads back what saveTextFile wrote, decoding it as UTF-8. The buffer is sized by available()
     * and filled with one read. It returns null if the file is missing or reading fails.
     */
    public static String readTextFile(String filename) {
        String data = null;
        try {
            WaybookApp app = WaybookApp.getInstance();
            FileInputStream fi = app.openFileInput(filename);
            byte[] buf = new byte[fi.available()];
            fi.read(buf);
            data = EncodingUtils.getString(buf, "UTF-8");
            fi.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
    
    public static boolean isValidUsername(String username) {
        if (username == null) {
            return false;
        }
        // matches() needs the whole string to fit, so this accepts 3 to 18 letters, digits,
        // underscores or hyphens: "ab" fails and "road_trip-7" passes.
        Pattern p = Pattern.compile("[\\w\\-]{3,18}$");
        Matcher m = p.matcher(username);
        return m.matches();
    }
    
    public static boolean isValidPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return false;
        }
        // Allows an optional +86 and an optional 0, then 11 digits starting 13, 15 or 18.
        // "+8613812345678" and "013812345678" pass; "14712345678" fails.
        Pattern p = Pattern.compile("^(\\+86|)(|0)1[358]\\d{9}$");
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }
    
    /**
     * pattern alternates wait and vibrate durations in milliseconds. With isRepeat it loops from
     * index 1, the first vibrate entry, until cancelled; otherwise it plays once.
     */
    public static void vibrate(long[] pattern ,boolean isRepeat) {
        Vibrator vibrator = (Vibrator) WaybookApp.getInstance()
                .getSystemService(
                        Context.VIBRATOR_SERVICE);
        vibrator.vibrate( pattern , isRepeat ? 1 : -1 );
    }
    
    /**
     * Draws the drawable tiled along tileAxis into a new bitmap, which then becomes the view's
     * background. X repeats across the view's width at the image's height, Y repeats down the
     * view's height at the image's width, and XY fills the whole view. The view must already be
     * laid out, because a zero width or height makes createBitmap throw. The resource must be a
     * bitmap because of the cast.
     */
    public static void tileBackground(Context context, View view, int drawable, TileAxis tileAxis) {
        int width = 0;
        int height = 0;
        BitmapDrawable bmpDrawable = (BitmapDrawable) context.getResources().getDrawable(drawable);
        
        switch (tileAxis) {
        case X:
            width = view.getWidth();
            height = bmpDrawable.getIntrinsicHeight();
            bmpDrawable.setTileModeX(Shader.TileMode.REPEAT);
            break; 
        case Y:
            width = bmpDrawable.getIntrinsicWidth();
            height = view.getHeight();
            bmpDrawable.setTileModeY(Shader.TileMode.REPEAT);
            break;
        default:
            width = view.getWidth();
            height = view.getHeight();
            bmpDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
        
        Rect bounds = new Rect(0, 0, width, height); 
        bmpDrawable.setBounds(bounds);
        
        // Taking the source bitmap's config keeps the same pixel format in the copy.
        Bitmap bmp = Bitmap.createBitmap(bounds.width(), 
                bounds.height(), bmpDrawable.getBitmap().getConfig());
        
        Canvas canvas = new Canvas(bmp);
        bmpDrawable.draw(canvas);
        
        Drawable rv = new BitmapDrawable(bmp);  
        view.setBackgroundDrawable(rv);
    }
    
    /**
     * Passes no extra parameters and no listener, so completion and errors are not handled here.
     */
    public static void speakText(String text) {
        SynthesizerPlayer synthesizerPlayer = SynthesizerPlayer.getSynthesizerPlayer();
        synthesizerPlayer.playText(text, null, null);
    }
}
