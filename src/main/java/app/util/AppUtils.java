/*
 * Static helpers for MD5 hashing, AES keyed by the package's signing certificate, EXIF rotation,
 * theme lookups, dialogs, keyboard, sharing and toast or snackbar display. encrypt, decrypt and
 * getSecret all take their key from getSigningKey, so their results depend on the certificate that
 * signed the installed package. getThemeColor and getThemeResourceId resolve against the style
 * chosen in AppSettings, while getWindowBackgroundColor and getTextColor read the fixed AppTheme
 * style.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.ui.Theme;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.dictionary.promo.AppSettings;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 앱에서 사용되는 상수와 유틸리티 메서드의 집합.
 *
 */

public class AppUtils {
    private static final String TAG = AppUtils.class.getSimpleName();

    /**
     * Returns the MD5 of the default-charset bytes of s as 32 lowercase hex characters, or null if
     * MD5 is unavailable.
     */
    public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuffer MD5Hash = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, and OR-ing in 0x100
                // forces three hex digits so a leading zero survives: 0x0A gives "10a", then "0a".
                String h = Integer.toHexString(messageDigest[i] & 0xFF | 0x100);
                MD5Hash.append(h.substring(1, 3));
            }
            return MD5Hash.toString();
        } catch (NoSuchAlgorithmException unused) {
        }
        return null;
    }

    /**
     * Truncates toward zero, so 10dp at density 2.75 gives 27, and 0.4dp at density 2 gives 0.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    /**
     * Reverses encrypt: Base64-decode, decrypt with the signing-certificate key, read as UTF-8.
     * Any exception, malformed Base64 or a failure in getSigningKey included, is printed and
     * yields "", which callers cannot tell from an empty plaintext.
     */
    public static String decrypt(Context context, String encrypted) {
        try {
            // decode with base64 to get bytes
            byte[] encrypted1 = Base64.decode(encrypted, Base64.DEFAULT);
            // Plain "AES" leaves mode and padding to the provider default, and encrypt uses the
            // same string so the two round-trip.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, getSigningKey(context));
            byte[] original = cipher.doFinal(encrypted1);
            return new String(original, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Encodes with Base64.DEFAULT, which wraps long output into lines and adds a trailing newline;
     * decrypt decodes with the same flag, and failures return "".
     */
    public static String encrypt(Context context, String raw) {
        try {
            byte[] baw = raw.getBytes();
            SecretKey signingKey = getSigningKey(context);
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, signingKey);
            byte[] bytes = cipher.doFinal(baw);
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return md5(androidId).toUpperCase();
    }

    /**
     * Maps the EXIF orientation tag to 0, 90, 180 or 270 degrees. A missing tag reads as
     * ORIENTATION_NORMAL, mirrored or transposed values match no case and stay 0, and an
     * unreadable file also returns 0.
     */
    public static int getExifRotation(String filePath) {
        int exifOrientation;
        int exifDegree = 0;

        try {
            ExifInterface exif = new ExifInterface(filePath);
            exifOrientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (exifOrientation) {

                case ExifInterface.ORIENTATION_NORMAL:
                    exifDegree = 0;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_90:
                    exifDegree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    exifDegree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    exifDegree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return exifDegree;
    }

    /**
     * API 23 is required by Context.getColor(int). One listener serves both buttons, so it must
     * tell them apart by its which argument.
     */
    @RequiresApi(api = 23)
    public static void showOverlayPermissionDialog(Activity activity, DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
                .setMessage(R.string.get_overlay_permisson_msg)
                .setPositiveButton(R.string.str_ok, listener)
                .setNegativeButton(R.string.str_cancel, listener)
                .show();


        // getButton returns null until the dialog is shown, so the buttons are colored only after
        // show().
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(activity.getColor(R.color.colorPrimary));
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(activity.getColor(R.color.colorPrimary));
    }

    /**
     * Decrypts a fixed embedded ciphertext, so the result depends on the certificate that signed
     * the installed package, and any failure gives "".
     */
    public static String getSecret(Context context) {
        return decrypt(context, "0TiqdsYFG3UmSoKRHqbbNg==");
    }

    /**
     * Returns the MediaStore DATA value from the first row for imageUri, or null when the query
     * gives no cursor or anything throws, such as getColumnIndexOrThrow on a missing column.
     */
    public static String getRealPathFromUri(Context context, Uri imageUri) {
        Cursor cursor = null;
        try {
            String[] projection = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(imageUri, projection, null, null, null);
            if (cursor != null) {
                WordsLog.trace(TAG, "getRealPathFromURI() " + DatabaseUtils.dumpCursorToString(cursor));
                int columnIndex = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // A new cursor sits before its first row, so it must be moved before getString can
                // read.
                cursor.moveToFirst();
                return cursor.getString(columnIndex);
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Uses the SHA-256 digest of the first signing certificate as a 32-byte AES key, so one
     * signature gives one key on every device. Returns null when no signatures are reported, and
     * lookup errors propagate to encrypt and decrypt, which catch them.
     */
    @Nullable
    private static SecretKey getSigningKey(Context context) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        SecretKeySpec secretKeySpec = null;
        // GET_SIGNATURES is needed for PackageInfo.signatures to be filled in.
        @SuppressLint("PackageManagerGetSignatures") PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        Signature[] signatures = packageInfo.signatures;
        if (signatures.length > 0) {
            Signature sig = signatures[0];
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(sig.toByteArray());
            secretKeySpec = new SecretKeySpec(digest.digest(), "AES");
        }
        return secretKeySpec;
    }

    /**
     * The AppSettings theme LiveData must already hold a value, since a null from getValue fails
     * at getStyleResId.
     */
    private static int getThemeId(Context context) {
        AppSettings settings = AppSettings.getInstance(context);
        Theme theme = settings.getThemeLive().getValue();
        return theme.getStyleResId();
    }

    /**
     * Reads windowBackground from the fixed AppTheme style, not the chosen theme. If the attribute
     * is unset, resId is 0 and getColor throws Resources.NotFoundException.
     */
    public static int getWindowBackgroundColor(Context context) {
        int[] attrs = { android.R.attr.windowBackground };
        TypedArray ta = context.getTheme().obtainStyledAttributes(R.style.AppTheme, attrs);
        int resId = ta.getResourceId(0 ,0);
        ta.recycle();
        return context.getResources().getColor(resId);
    }

    /**
     * Same lookup as getWindowBackgroundColor, but for any attribute and against the style
     * selected in AppSettings.
     */
    public static int getThemeColor(Context context, int attr) {
        int[] attrs = { attr };
        int themeId = getThemeId(context);
        TypedArray ta = context.getTheme().obtainStyledAttributes(themeId, attrs);
        int resId = ta.getResourceId(0 ,0);
        ta.recycle();
        return context.getResources().getColor(resId);
    }

    /**
     * Returns the referenced resource id unresolved, or 0 when the theme gives no resource
     * reference for attr.
     */
    public static int getThemeResourceId(Context context, int attr) {
        int[] attrs = { attr };
        int themeId = getThemeId(context);
        TypedArray ta = context.getTheme().obtainStyledAttributes(themeId, attrs);
        int resId = ta.getResourceId(0 ,0);
        ta.recycle();
        return resId;
    }

    /**
     * Reads textColor from the fixed AppTheme style, where an unset attribute leaves id 0 and
     * getColor throws.
     */
    public static int getTextColor(Context context) {
        int[] attrs = { android.R.attr.textColor };
        TypedArray ta = context.getTheme().obtainStyledAttributes(R.style.AppTheme, attrs);
        int resId = ta.getResourceId(0 ,0);
        ta.recycle();
        return context.getResources().getColor(resId);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True only for non-empty strings made entirely of ASCII letters, digits, space, newline, tab
     * and the listed punctuation; "+-." is a range from '+' to '.', which also admits ','. "Hello,
     * world!" passes, "café" fails on é, and null or "" fail before the regex runs.
     */
    public static boolean isValidInput(String inString) {
        return !TextUtils.isEmpty(inString) && inString.matches("[a-zA-Z. 0-9\n\t_+-.~,!@#$%^&*();?=\\\\/|<>\"':]+");
    }

    /**
     * Pops one entry, trying child managers first: the first fragment with child entries is popped
     * there, and if that pop does nothing the search recurses into its child manager. Only when no
     * fragment has child entries does manager pop its own stack; the result says whether anything
     * was popped.
     */
    public static boolean popNestedBackStack(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if(fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                    if(fragment.getChildFragmentManager().popBackStackImmediate()) {
                        return true;
                    } else {
                        return popNestedBackStack(fragment.getChildFragmentManager());
                    }
                }
            }
        }
        return (manager.getBackStackEntryCount() > 0 && manager.popBackStackImmediate());
    }

    /**
     * The enabled state changes at once, while alpha fades to 1.0 or 0.3, and the end action sets
     * the same final alpha.
     */
    public static void setEnabledAnimated(View v, boolean enabled) {
        v.setEnabled(enabled);
        if (enabled) {
            v.animate().alpha(1.0f).withEndAction(() -> v.setAlpha(1.0f)).start();
        } else {
            v.animate().alpha(0.3f).withEndAction(() -> v.setAlpha(0.3f)).start();
        }
    }

    public static void shareText(Context context, String title, String message) {
        shareTextWithTitle(context, title, message, context.getString(R.string.str_share_chooser));
    }

    /**
     * A chooser is always shown, and without FLAG_ACTIVITY_NEW_TASK, context needs to be able to
     * start an activity directly.
     */
    public static void shareTextWithTitle(Context context, String title, String message, String chooserTitle) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, title);
        i.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(i, chooserTitle));
    }

    public static void showToastRes(View view, int id, int duration) {
        showToast(view, view.getResources().getString(id), duration);
    }

    /**
     * Always takes the toast branch, but duration is still given as a Snackbar constant.
     */
    public static void showToast(View view, CharSequence text, int duration) {
        showSnackbarOrToast(false, view, text, duration);
    }

    /**
     * Shows white text as a Snackbar on view or a Toast from view's context. For the toast,
     * duration moves up by one: Snackbar.LENGTH_SHORT (-1) becomes Toast.LENGTH_SHORT (0), and
     * LENGTH_LONG (0) becomes Toast.LENGTH_LONG (1).
     */
    public static void showSnackbarOrToast(boolean isSnackbar, View view, CharSequence text, int duration) {
        if (isSnackbar) {
            Snackbar snackbar = Snackbar.make(view, text, duration);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        } else {
            // duration is given in Snackbar terms; shift it to the Toast constants
            Toast toast = Toast.makeText(view.getContext(), text, duration + 1);
            View toastView = toast.getView();
            // A text toast can come without a view (apps targeting API 30 and later, Robolectric):
            // it is then shown as it is.
            if (toastView == null) {
                toast.show();
                return;
            }
            // android.R.id.message is the text view holding the message in the platform's default
            // toast layout.
            TextView messageTextView = toastView.findViewById(android.R.id.message);
            messageTextView.setTextColor(Color.WHITE);
            toast.show();
        }
    }

}
