/*
 * Data-binding adapters that let layouts set text, visibility and images through custom
 * attributes. Each static method is chosen by its BindingAdapter attribute names and runs when the
 * bound values change. Image loads go through Glide, word images are decoded from stored bytes,
 * and translation rows also toggle a sibling number view.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.selrilix.anyenglish.model.WordImage;

import app.dictionary.promo.BookResources;
import app.model.Book;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BindingAdapters {

    private static final String TAG = BindingAdapters.class.getSimpleName();

    private static String buildThumbnailUrl(long wordId, int position) {
        return "http://word.vocab-app.example:3000/thumb/" + wordId + "-thumb" + (position + 1) + ".jpg";
    }

    @BindingAdapter("headerTitle")
    public static void bindHeaderTitle(TextView textView, Book book) {
        textView.setText(book.getCategory() + " - " + book.getName());
    }

    @BindingAdapter("visible")
    public static void bindVisible(View view, boolean flag) {
        // Hides with INVISIBLE, so the view keeps its space in the layout; bindVisibility below
        // uses GONE instead.
        view.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter({"loadImage", "placeholder", "error"})
    public static void bindImage(ImageView view, String url, int placeHolderResId, int errorResId) {
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions().centerCrop();
            // Resource ids of 0 or less count as unset, so no placeholder or error drawable is
            // applied for them.
            if (placeHolderResId > 0) {
                options.placeholder(placeHolderResId);
            }
            if (errorResId > 0) {
                options.error(errorResId);
            }

            Glide.with(view.getContext())
                    .load(Uri.parse(url))
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks return false, so Glide still sets the drawable itself.
                        // They only switch the scale type: crop for a loaded image, and
                        // center-inside for the error drawable when the load fails.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            return false;
                        }
                    })
                    .into(view);
        } else if (placeHolderResId > 0) {
            // With no url, the placeholder is used before the error drawable. With neither, the
            // view keeps whatever image it had.
            view.setImageResource(placeHolderResId);
        } else if (errorResId > 0) {
            view.setImageResource(errorResId);
        }
    }

    @BindingAdapter({"wordImage", "index"})
    public static void bindWordImage(ImageView view, WordImage image, int position) {
        // A null image, or null bytes for this position, leaves the current bitmap in place. The
        // bytes are decoded at full size.
        byte[] bytes = image != null ? image.getImageBytes(position) : null;
        if (bytes != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            view.setImageBitmap(bitmap);
        }
    }

    @BindingAdapter("date")
    public static void bindDate(TextView view, long date) {
        // Creates a new formatter on each call and shows only month and day, in the default locale
        // and time zone, so the year is not shown.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.getDefault());
        view.setText(format.format(new Date(date)));
    }

    @BindingAdapter("visibility")
    public static void bindVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("src")
    public static void bindSrc(ImageView view, int resId) {
        Drawable drawable;
        // Context.getDrawable exists from API 21. Older versions use the Resources method, which
        // does not apply the theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = view.getContext().getDrawable(resId);
        } else {
            drawable = view.getResources().getDrawable(resId);
        }
        view.setImageDrawable(drawable);
    }

    @BindingAdapter("localText")
    public static void bindLocalText(TextView view, String text) {
        // The raw text is passed through BookResources.getBookName with the view's context, and
        // its result is shown.
        view.setText(BookResources.getBookName(view.getContext(), text));
    }

    /**
     * 번역어 목록에서 index 위치의 번역어를 표시하는 함수
     * 번역어가 없다면 -> numberText 표시되지 않도록 하고, 빈 문자열 설정
     * 번역어가 있다면 -> numberText 표시되도록 하고, 번역어 설정
     */
    @BindingAdapter({"translates", "index", "numberText"})
    public static void bindTranslates(TextView view, List<String> translates, int position, int numberText) {
        String translate = null;
        // position is a zero-based index. For example, with two translations and position 2, size
        // 2 is not greater than 2, so translate stays null, the number view turns INVISIBLE and
        // the text is set to empty.
        if (translates != null && translates.size() > position) {
            translate = translates.get(position);
        }
        if (!TextUtils.isEmpty(translate)) {
            // numberText is a view id looked up in this TextView's parent, so the layout must
            // place both views under the same ViewGroup.
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.findViewById(numberText).setVisibility(View.VISIBLE);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.findViewById(numberText).setVisibility(View.INVISIBLE);
            translate = "";
        }
        view.setText(translate);
        // Selecting the TextView lets a marquee ellipsize scroll long text.
        view.setSelected(true);
    }
}
