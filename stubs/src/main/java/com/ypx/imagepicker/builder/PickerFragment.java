/*
 * Stand-in for the YImagePicker library: the headless fragment that opens the system picker for a
 * MultiPickerBuilder and turns its answer into ImageItems (see MultiPickerBuilder).
 */
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system chooser for documents or the gallery, so columnCount, showCamera and cropStyle
 * have no effect here, unlike YImagePicker, which shows its own grid of pictures where these
 * options apply.
 */
public class PickerFragment extends Fragment {

    static final String TAG = "ypx.imagepicker";
    private static final int REQUEST_PICK = 0x1F00;

    private MultiPickerBuilder builder;
    private OnImagePickCompleteListener listener;

    void setup(MultiPickerBuilder builder, OnImagePickCompleteListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    void launch() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        List<String> types = new ArrayList<>();
        for (MimeType type : builder.mimeTypes) types.add(type.getMimeTypeName());
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, builder.maxCount > 1);
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        if (builder == null) { // recreated without its options: nothing to answer
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        Context context = requireContext();
        ArrayList<ImageItem> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                ImageItem item = copy(context, uri);
                if (item != null) items.add(item);
            }
            // The system chooser cannot cap the selection, so any pictures beyond maxCount are
            // dropped after the pick, with a tip. YImagePicker instead stops further selection in
            // its own grid once maxCount is reached.
            if (items.size() > builder.maxCount) {
                if (builder.presenter != null) builder.presenter.tip(context, "最多只能选择" + builder.maxCount + "张图片");
                items = new ArrayList<>(items.subList(0, builder.maxCount));
            }
            // Crops without asking: the user gets no crop screen to move or resize the square.
            // YImagePicker's crop lets the crop box be adjusted before the picture is saved.
            if (builder.crop && !items.isEmpty() && !cropSquare(context, items.get(0))) items.clear();
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!items.isEmpty() && listener != null) listener.onImagePickComplete(items);
    }

    /** Copies the picture at uri into the cache, or returns null when its type is not allowed. */
    private ImageItem copy(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String mime = resolver.getType(uri);
        if (mime == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        MimeType type = MimeType.of(mime);
        if (type == null || !builder.mimeTypes.contains(type)) return null;
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File dir = new File(context.getCacheDir(), "imagepicker");
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, System.nanoTime() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        ImageItem item = new ImageItem();
        item.setPath(file.getAbsolutePath());
        item.setUri(uri.toString());
        item.setMimeType(mime);
        item.setWidth(bounds.outWidth);
        item.setHeight(bounds.outHeight);
        item.setSize(file.length());
        return item;
    }

    /** Writes the centred square of the picture (inside cropRectMinMargin) and sets cropUrl. */
    private boolean cropSquare(Context context, ImageItem item) {
        Bitmap source = BitmapFactory.decodeFile(item.getPath());
        if (source == null) return false;
        int margin = Math.max(0, Math.min(builder.cropRectMinMargin, Math.min(source.getWidth(), source.getHeight()) / 4));
        int side = Math.min(source.getWidth(), source.getHeight()) - 2 * margin;
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        File dir = null;
        if (builder.cropSaveInDCIM) {
            File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (dcim != null && (dcim.isDirectory() || dcim.mkdirs()) && dcim.canWrite()) dir = dcim;
        }
        if (dir == null) dir = new File(context.getCacheDir(), "imagepicker");
        if (!dir.exists()) dir.mkdirs();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        item.setCropUrl(file.getAbsolutePath());
        return true;
    }
}
