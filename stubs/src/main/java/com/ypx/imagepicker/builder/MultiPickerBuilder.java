/*
 * Stand-in for the YImagePicker library: the options of a picking (how many pictures, which types)
 * and its start. pick() opens the system's picture picker (documents or gallery), copies each
 * chosen picture of an allowed type into the app's cache and passes them, at most maxCount, to
 * the listener. crop() picks one picture and also writes its centred square, as a JPEG, to the
 * file named by cropUrl (in DCIM when cropSaveInDCIM and writable, else in the cache).
 */
package com.ypx.imagepicker.builder;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class MultiPickerBuilder {

    final IPickerPresenter presenter;
    int columnCount = 4;
    int maxCount = 9;
    boolean showCamera;
    final Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);
    int cropStyle = 1;
    int cropRectMinMargin;
    boolean cropSaveInDCIM;
    boolean crop;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Kept for the caller; the system picker offers its own camera where it has one. */
    public MultiPickerBuilder showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        mimeTypes.clear();
        mimeTypes.addAll(types);
        return this;
    }

    public MultiPickerBuilder mimeTypes(MimeType... types) {
        return mimeTypes(EnumSet.copyOf(Arrays.asList(types)));
    }

    public MultiPickerBuilder filterMimeTypes(Set<MimeType> types) {
        mimeTypes.removeAll(types);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        mimeTypes.removeAll(Arrays.asList(types));
        return this;
    }

    public MultiPickerBuilder cropStyle(int style) {
        this.cropStyle = style;
        return this;
    }

    /** Least distance in pixels between the crop square and the picture's edges. */
    public MultiPickerBuilder cropRectMinMargin(int margin) {
        this.cropRectMinMargin = margin;
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean saveInDCIM) {
        this.cropSaveInDCIM = saveInDCIM;
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        crop = false;
        start(activity, listener);
    }

    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        crop = true;
        maxCount = 1;
        start(activity, listener);
    }

    private void start(Activity activity, OnImagePickCompleteListener listener) {
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("the picker needs a FragmentActivity");
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        PickerFragment fragment = new PickerFragment();
        fragment.setup(this, listener);
        manager.beginTransaction().add(fragment, PickerFragment.TAG).commitNow();
        fragment.launch();
    }
}
