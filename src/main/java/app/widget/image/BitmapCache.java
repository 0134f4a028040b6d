/*
 * Multipurpose helper whose four untyped fields take different roles depending on how it is built.
 * Built as a bounded queue, imageView holds an ArrayDeque guarded by lock, and tintInfo holds a
 * Dispatcher. Built as an image tint helper, imageView is the ImageView and tintInfo caches an
 * OverlayCollector. compileMaskPattern expects lock to be a LinkedHashMap cache and tintInfo a
 * LazyGraph yielding a Logger, while mode 4 sets up a DrawState, a list and a filtering Paint.
 * Each method casts the fields to its own types, so using an instance built for another role
 * throws ClassCastException.
 */
package app.widget.image;

import app.core.DrawableLoader;

import app.text.ErrorReporter;

import app.view.ViewStateCache;

import tint.OverlayCollector;

import runtime.LazyGraph;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.DrawableUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.PatternSyntaxException;

import attrs.TintedAttributes;

import log.Logger;

import dispatch.Dispatcher;

import matching.EmojiMatcher;

import options.CacheConfig;
import options.CacheDefaults;

import render.DrawState;

import styleable.Styleables;

public class BitmapCache {

    public Object imageView;
    public Object tintInfo;
    /**
     * Queue bound read by subclasses; it stays 0 for the ImageView and mode constructors.
     */
    public int capacity;
    public Object lock;

    // Constructeur par défaut
    public BitmapCache() {
    }

    // Constructeur avec capacité et gestionnaire
    public BitmapCache(int capacity, Dispatcher dispatcher) {
        // Created first because takeLast and isEmpty synchronize on it.
        this.lock = new Object();
        this.capacity = capacity;
        // The ArrayDeque argument is only an initial size; the bound is enforced by callers such
        // as FrameCaptureBuffer.
        this.imageView = new ArrayDeque(capacity);
        this.tintInfo = dispatcher;
    }

    // Crée une instance depuis un objet de configuration
    public static BitmapCache fromConfig(CacheConfig config) {
        // Copies the four fields unchanged, so the instance's role follows whatever the config
        // holds.
        BitmapCache cache = new BitmapCache();
        cache.imageView = config.imageView;
        cache.lock = config.lock;
        cache.tintInfo = config.tintInfo;
        cache.capacity = config.capacity;
        return cache;
    }

    // Compile un pattern de masquage de texte (mis en cache, null si invalide)
    public EmojiMatcher compileMaskPattern(String regex) {
        // A null regex returns null without touching the cache.
        if (regex == null) {
            return null;
        }

        LinkedHashMap<String, EmojiMatcher> map = (LinkedHashMap<String, EmojiMatcher>) this.lock;
        EmojiMatcher pattern = map.get(regex);

        // Compiled matchers are stored under their regex; a parse failure is logged through the
        // Logger from tintInfo, and null is stored.
        if (pattern == null) {
            try {
                pattern = new EmojiMatcher(regex);
            } catch (PatternSyntaxException e) {
                ErrorReporter.logError((Logger) ((LazyGraph) this.tintInfo).getValue(),
                        "Error while parsing remote text masking regex pattern",
                        e);
                pattern = null;
            }
            map.put(regex, pattern);
        }
        return pattern;
    }

    // Applique une teinte à l'image associée
    public void applyTint() {
        ImageView imageView = (ImageView) this.imageView;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            // The drawable is fixed before any tint work.
            DrawableUtils.fixDrawable(drawable);
        }
        if (drawable != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // The condition reduces to SDK 21 exactly; only there are the view's own tint list and
            // mode copied into a reused OverlayCollector and applied by hand.
            if (sdkInt <= 21 && sdkInt == 21) {
                OverlayCollector overlay = (OverlayCollector) this.tintInfo;
                if (overlay == null) {
                    overlay = new OverlayCollector(0);
                    this.tintInfo = overlay;
                }
                // Both flags are reset on every call so that a tint removed from the view since
                // the last call is not reapplied.
                overlay.tintList = null;
                overlay.hasTintList = false;
                overlay.tintMode = null;
                overlay.hasTintMode = false;

                ColorStateList imageTintList = imageView.getImageTintList();
                if (imageTintList != null) {
                    overlay.hasTintList = true;
                    overlay.tintList = imageTintList;
                }
                PorterDuff.Mode imageTintMode = imageView.getImageTintMode();
                if (imageTintMode != null) {
                    overlay.hasTintMode = true;
                    overlay.tintMode = imageTintMode;
                }
                // When neither tint is set, execution falls through to the fallback tint held in
                // lock.
                if (overlay.hasTintList || overlay.hasTintMode) {
                    AppCompatDrawableManager.tintDrawable(drawable, overlay, imageView.getDrawableState());
                    return;
                }
            }

            // Fallback tint for this role; without one, the drawable is left untinted.
            OverlayCollector overlay = (OverlayCollector) this.lock;
            if (overlay != null) {
                AppCompatDrawableManager.tintDrawable(drawable, overlay, imageView.getDrawableState());
            }
        }
    }

    public Object takeLast() {
        // removeLast throws NoSuchElementException on an empty deque, so callers should check
        // isEmpty under the same lock.
        synchronized (this.lock) {
            return ((ArrayDeque) this.imageView).removeLast();
        }
    }

    public boolean isEmpty() {
        synchronized (this.lock) {
            return ((ArrayDeque) this.imageView).isEmpty();
        }
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        ImageView imageView = (ImageView) this.imageView;
        Context context = imageView.getContext();
        int[] styleable = Styleables.IMAGE_VIEW;
        // Reads ImageView styleable attributes; below, index 1 is read as the source drawable, 2
        // as the tint list and 3 as the tint mode.
        TintedAttributes tintedAttributes = TintedAttributes.obtain(context, attrs, styleable, defStyleAttr, 0);
        // Records the attributes for the view before they are read; the typed array is recycled in
        // finally and is invalid after this method.
        ViewStateCache.saveAttributeData(
                imageView,
                imageView.getContext(),
                styleable,
                attrs,
                (TypedArray) tintedAttributes.typedArray,
                defStyleAttr
        );
        try {
            Drawable drawable = imageView.getDrawable();
            TypedArray typedArray = (TypedArray) tintedAttributes.typedArray;
            if (drawable == null) {
                // Runs only when the view has no drawable yet; -1 means the attribute named no
                // resource.
                int drawableId = typedArray.getResourceId(1, -1);
                if (drawableId != -1) {
                    drawable = DrawableLoader.getDrawable(imageView.getContext(), drawableId);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }

            if (drawable != null) {
                DrawableUtils.fixDrawable(drawable);
            }

            if (typedArray.hasValue(2)) {
                ColorStateList imageTintList = tintedAttributes.getColorStateList(2);
                int apiLevel = Build.VERSION.SDK_INT;
                imageView.setImageTintList(imageTintList);
                // On SDK 21 the drawable gets the current state and is set again so the new tint
                // shows at once; other levels skip this step.
                if (apiLevel == 21) {
                    Drawable originalDrawable = imageView.getDrawable();
                    if (originalDrawable != null && imageView.getImageTintList() != null) {
                        if (originalDrawable.isStateful()) {
                            originalDrawable.setState(imageView.getDrawableState());
                        }
                        imageView.setImageDrawable(originalDrawable);
                    }
                }
            }

            if (typedArray.hasValue(3)) {
                // A missing or unknown value gives parseTintMode's null default, which clears the
                // mode.
                PorterDuff.Mode mode = DrawableUtils.parseTintMode(typedArray.getInt(3, -1), null);
                int apiLevel = Build.VERSION.SDK_INT;
                imageView.setImageTintMode(mode);
                if (apiLevel == 21) {
                    Drawable originalDrawable = imageView.getDrawable();
                    if (originalDrawable != null && imageView.getImageTintList() != null) {
                        if (originalDrawable.isStateful()) {
                            originalDrawable.setState(imageView.getDrawableState());
                        }
                        imageView.setImageDrawable(originalDrawable);
                    }
                }
            }
        } finally {
            // Runs even if a read above throws.
            tintedAttributes.recycle();
        }
    }

    public void setImageResourceWithTint(int resId) {
        ImageView imageView = (ImageView) this.imageView;
        // Resource id 0 clears the image; in either case the tint is reapplied afterwards.
        if (resId != 0) {
            Drawable drawable = DrawableLoader.getDrawable(imageView.getContext(), resId);
            if (drawable != null) {
                DrawableUtils.fixDrawable(drawable);
            }
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageDrawable(null);
        }

        applyTint();  // delegue à la méthode qui applique la teinte
    }

    // Constructeur associé à une image
    public BitmapCache(ImageView imageView) {
        // In the image-helper role, lock and tintInfo start null, so applyTint creates its
        // OverlayCollector on first SDK 21 use and has no fallback tint.
        this.capacity = 0;
        this.imageView = imageView;
    }

    // Constructeur selon le mode (4 : état de dessin avec pinceau filtré)
    public BitmapCache(int mode) {
        // Mode 4 builds a drawing state; any other mode leaves the instance at
        // CacheDefaults.INITIAL with its other fields empty.
        switch (mode) {
            case 4: {
                DrawState drawState = new DrawState();
                this.imageView = drawState;
                this.lock = new ArrayList<>();
                Paint paint = new Paint();
                paint.setFilterBitmap(true);
                this.tintInfo = paint;
                return;
            }
            default:
                this.imageView = CacheDefaults.INITIAL;
                this.lock = null;
                this.tintInfo = null;
                this.capacity = 0;
                return;
        }
    }

}
