/*
 * Builds a detached business-card style View from a card_showStyleResponse, choosing one of six
 * layouts by item.getType(). It fills name, position, phone, company and address text, loads
 * background and portrait images through Glide, and tints the text with an optional hex font
 * colour. Any exception, an unknown type or a null item makes buildCardShowStyle return null.
 * convertViewToBitmap then measures, lays out and captures such a view as a Bitmap.
 * getRoundBitmapByShader redraws a bitmap, stretched to a given size, inside a rounded rectangle
 * with an optional border.
 */
package com.video.edit.skt.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.video.edit.skt.R;
import com.video.edit.skt.card.StringPrintUtilsKt;
import com.video.edit.skt.card.response.card_showStyleResponse;
import com.video.edit.skt.card.view.TextViewVertical;

public class CardShowStyleUtils {

    public static View buildCardShowStyle(Context context, card_showStyleResponse item) {


        // The outer try turns any failure inside a case, such as a null item or a null getData(),
        // into a null return. Values of getType() outside 1 to 6 fall out of the switch and reach
        // the same null.
        try {
            switch (item.getType()) {
                case 1:


                    // Inflating with a null parent leaves the view detached and ignores the root
                    // layout parameters of card_style_1, so the caller must attach it or render it
                    // with convertViewToBitmap.
                    View view = LayoutInflater.from(context).inflate(R.layout.card_style_1, null);

                    // Every layout must contain views with these ids and types. A missing id gives
                    // null, the later setText throws, and the outer catch turns that into a null
                    // return.
                    ImageView image = view.findViewById(R.id.image);
                    ImageView rootBg = view.findViewById(R.id.rootBg);

                    TextView nameTv = view.findViewById(R.id.nameTv);
                    TextView descTv = view.findViewById(R.id.descTv);
                    TextView phoneTv = view.findViewById(R.id.phoneTv);
                    TextView companyTv = view.findViewById(R.id.adress);
                    TextView addressTv = view.findViewById(R.id.adress2);
                    // Both images are center-cropped and then passed through
                    // RoundedCornersTransformation, with a radius from DpUtils.convertDpToPixel
                    // truncated to int; this style uses 1 for both. image_empty00 shows until a
                    // load finishes. Glide loads asynchronously, so the view is returned before
                    // images may have arrived, and a bitmap captured right away may still show
                    // placeholders.
                    Glide.with(context).load(item.getBgimg()).apply(new RequestOptions().transforms(new CenterCrop(),
                            new RoundedCornersTransformation((int) DpUtils.convertDpToPixel(1, context), 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.image_empty00)).into(rootBg);
                    Glide.with(context).load(item.getData().getImg()).apply(new RequestOptions().transforms(new CenterCrop(),
                            new RoundedCornersTransformation((int) DpUtils.convertDpToPixel(1, context), 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.image_empty00)).into(image);
                    // Every text value passes through StringPrintUtilsKt.printNoNull before
                    // reaching its view.
                    nameTv.setText(StringPrintUtilsKt.printNoNull(item.getData().getName()));
                    descTv.setText(StringPrintUtilsKt.printNoNull(item.getData().getPosition()));
                    phoneTv.setText(StringPrintUtilsKt.printNoNull(item.getData().getPhone()));
                    companyTv.setText(StringPrintUtilsKt.printNoNull(item.getData().getCompany_name()));
                    addressTv.setText(StringPrintUtilsKt.printNoNull(item.getData().getAddress()));

                    // The font colour is stored without a leading '#', so "#" is prepended before
                    // Color.parseColor; for example "333333" becomes "#333333". A null or empty
                    // value keeps the layout colours. If parseColor rejects the value, the first
                    // call throws inside this inner try, so no text view changes colour but the
                    // filled view is still returned.
                    try {
                        if (!StringUtils.isEmpty(item.getFont_color())) {
                            nameTv.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            descTv.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            phoneTv.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            companyTv.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            addressTv.setTextColor(Color.parseColor("#" + item.getFont_color()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return view;

                // Same fields as style 1 on card_style_2, except that the portrait is rounded with
                // radius 80 instead of 1.
                case 2:
                    View view2 = LayoutInflater.from(context).inflate(R.layout.card_style_2, null);

                    ImageView image2 = view2.findViewById(R.id.image);
                    ImageView rootBg2 = view2.findViewById(R.id.rootBg);
                    TextView nameTv2 = view2.findViewById(R.id.nameTv);
                    TextView descTv2 = view2.findViewById(R.id.descTv);
                    TextView phoneTv2 = view2.findViewById(R.id.phoneTv);
                    TextView companyTv2 = view2.findViewById(R.id.adress);
                    TextView addressTv2 = view2.findViewById(R.id.adress2);

                    Glide.with(context).load(item.getBgimg()).apply(new RequestOptions().transforms(new CenterCrop(),
                            new RoundedCornersTransformation((int) DpUtils.convertDpToPixel(1, context), 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.image_empty00)).into(rootBg2);
                    Glide.with(context).load(item.getData().getImg()).apply(new RequestOptions().transforms(new CenterCrop(),
                            new RoundedCornersTransformation((int) DpUtils.convertDpToPixel(80, context), 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.image_empty00)).into(image2);
                    nameTv2.setText(StringPrintUtilsKt.printNoNull(item.getData().getName()));
                    descTv2.setText(StringPrintUtilsKt.printNoNull(item.getData().getPosition()));
                    phoneTv2.setText(StringPrintUtilsKt.printNoNull(item.getData().getPhone()));
                    companyTv2.setText(StringPrintUtilsKt.printNoNull(item.getData().getCompany_name()));
                    addressTv2.setText(StringPrintUtilsKt.printNoNull(item.getData().getAddress()));

                    try {
                        if (!StringUtils.isEmpty(item.getFont_color())) {
                            nameTv2.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            descTv2.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            phoneTv2.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            companyTv2.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            addressTv2.setTextColor(Color.parseColor("#" + item.getFont_color()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return view2;

                // Style 3 differs from style 2 only in its layout and a background radius of 0.
                case 3:
                    View view3 = LayoutInflater.from(context).inflate(R.layout.card_style_3, null);

                    ImageView image3 = view3.findViewById(R.id.image);
                    ImageView rootBg3 = view3.findViewById(R.id.rootBg);
                    TextView nameTv3 = view3.findViewById(R.id.nameTv);
                    TextView descTv3 = view3.findViewById(R.id.descTv);
                    TextView phoneTv3 = view3.findViewById(R.id.phoneTv);
                    TextView companyTv3 = view3.findViewById(R.id.adress);
                    TextView addressTv3 = view3.findViewById(R.id.adress2);

                    Glide.with(context).load(item.getBgimg()).apply(new RequestOptions().transforms(new CenterCrop(),
                            new RoundedCornersTransformation((int) DpUtils.convertDpToPixel(0, context), 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.image_empty00)).into(rootBg3);
                    Glide.with(context).load(item.getData().getImg()).apply(new RequestOptions().transforms(new CenterCrop(),
                            new RoundedCornersTransformation((int) DpUtils.convertDpToPixel(80, context), 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.image_empty00)).into(image3);
                    nameTv3.setText(StringPrintUtilsKt.printNoNull(item.getData().getName()));
                    descTv3.setText(StringPrintUtilsKt.printNoNull(item.getData().getPosition()));
                    phoneTv3.setText(StringPrintUtilsKt.printNoNull(item.getData().getPhone()));
                    companyTv3.setText(StringPrintUtilsKt.printNoNull(item.getData().getCompany_name()));
                    addressTv3.setText(StringPrintUtilsKt.printNoNull(item.getData().getAddress()));

                    try {
                        if (!StringUtils.isEmpty(item.getFont_color())) {
                            nameTv3.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            descTv3.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            phoneTv3.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            companyTv3.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            addressTv3.setTextColor(Color.parseColor("#" + item.getFont_color()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return view3;


                // Style 4 fills card_style_4 with the same radii as style 3: 0 for the background
                // and 80 for the portrait.
                case 4:
                    View view4 = LayoutInflater.from(context).inflate(R.layout.card_style_4, null);

                    ImageView image4 = view4.findViewById(R.id.image);
                    ImageView rootBg4 = view4.findViewById(R.id.rootBg);
                    TextView nameTv4 = view4.findViewById(R.id.nameTv);
                    TextView descTv4 = view4.findViewById(R.id.descTv);
                    TextView phoneTv4 = view4.findViewById(R.id.phoneTv);
                    TextView companyTv4 = view4.findViewById(R.id.adress);
                    TextView addressTv4 = view4.findViewById(R.id.adress2);

                    Glide.with(context).load(item.getBgimg()).apply(new RequestOptions().transforms(new CenterCrop(),
                            new RoundedCornersTransformation((int) DpUtils.convertDpToPixel(0, context), 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.image_empty00)).into(rootBg4);
                    Glide.with(context).load(item.getData().getImg()).apply(new RequestOptions().transforms(new CenterCrop(),
                            new RoundedCornersTransformation((int) DpUtils.convertDpToPixel(80, context), 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.image_empty00)).into(image4);
                    nameTv4.setText(StringPrintUtilsKt.printNoNull(item.getData().getName()));
                    descTv4.setText(StringPrintUtilsKt.printNoNull(item.getData().getPosition()));
                    phoneTv4.setText(StringPrintUtilsKt.printNoNull(item.getData().getPhone()));
                    companyTv4.setText(StringPrintUtilsKt.printNoNull(item.getData().getCompany_name()));
                    addressTv4.setText(StringPrintUtilsKt.printNoNull(item.getData().getAddress()));

                    try {
                        if (!StringUtils.isEmpty(item.getFont_color())) {
                            nameTv4.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            descTv4.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            phoneTv4.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            companyTv4.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            addressTv4.setTextColor(Color.parseColor("#" + item.getFont_color()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return view4;

                // Style 5 uses a TextViewVertical for the position and an extra view, bg1, whose
                // background takes the divider colour. Neither image is rounded (radius 0).
                case 5:
                    View view5 = LayoutInflater.from(context).inflate(R.layout.card_style_5, null);

                    ImageView image5 = view5.findViewById(R.id.image);
                    ImageView rootBg5 = view5.findViewById(R.id.rootBg);
                    TextView nameTv5 = view5.findViewById(R.id.nameTv);
                    TextViewVertical descTv5 = view5.findViewById(R.id.descTv);
                    TextView phoneTv5 = view5.findViewById(R.id.phoneTv);
                    TextView companyTv5 = view5.findViewById(R.id.adress);
                    TextView addressTv5 = view5.findViewById(R.id.adress2);
                    View bg1 = view5.findViewById(R.id.bg1);

                    Glide.with(context).load(item.getBgimg()).apply(new RequestOptions().transforms(new CenterCrop(),
                            new RoundedCornersTransformation((int) DpUtils.convertDpToPixel(0, context), 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.image_empty00)).into(rootBg5);
                    Glide.with(context).load(item.getData().getImg()).apply(new RequestOptions().transforms(new CenterCrop(),
                            new RoundedCornersTransformation((int) DpUtils.convertDpToPixel(0, context), 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.image_empty00)).into(image5);
                    nameTv5.setText(StringPrintUtilsKt.printNoNull(item.getData().getName()));
                    descTv5.setText(StringPrintUtilsKt.printNoNull(item.getData().getPosition()));
                    phoneTv5.setText(StringPrintUtilsKt.printNoNull(item.getData().getPhone()));
                    companyTv5.setText(StringPrintUtilsKt.printNoNull(item.getData().getCompany_name()));
                    addressTv5.setText(StringPrintUtilsKt.printNoNull(item.getData().getAddress()));
                    // Grey and size 12 are defaults set before the font-colour block, so a valid
                    // font colour replaces the grey while the size stays.
                    descTv5.setTextColor(Color.parseColor("#A7A7A7"));
                    descTv5.setTextSize(12);

                    try {
                        if (!StringUtils.isEmpty(item.getFont_color())) {
                            nameTv5.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            descTv5.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            phoneTv5.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            companyTv5.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            addressTv5.setTextColor(Color.parseColor("#" + item.getFont_color()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The divider colour has its own try, so a bad font colour does not stop bg1
                    // from being tinted, and the reverse also holds. It also expects hex without
                    // '#'.
                    try {
                        if (!StringUtils.isEmpty(item.getDiv_color())) {
                            bg1.setBackgroundColor(Color.parseColor("#" + item.getDiv_color()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return view5;

                // Style 6 has no phone field and reads the companyTv and tvAddress ids. Its
                // background placeholder is fill_info_header rather than image_empty00.
                case 6:
                    View view6 = LayoutInflater.from(context).inflate(R.layout.card_style_6, null);

                    ImageView image6 = view6.findViewById(R.id.image);
                    ImageView rootBg6 = view6.findViewById(R.id.rootBg);
                    TextView nameTv6 = view6.findViewById(R.id.nameTv);
                    TextView descTv6 = view6.findViewById(R.id.descTv);
                    TextView companyTv6 = view6.findViewById(R.id.companyTv);
                    TextView tvAddress6 = view6.findViewById(R.id.tvAddress);

                    Glide.with(context).load(item.getBgimg()).apply(new RequestOptions().transforms(new CenterCrop(),
                            new RoundedCornersTransformation((int) DpUtils.convertDpToPixel(0, context), 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.fill_info_header)).into(rootBg6);
                    Glide.with(context).load(item.getData().getImg()).apply(new RequestOptions().transforms(new CenterCrop(),
                            new RoundedCornersTransformation((int) DpUtils.convertDpToPixel(80, context), 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.image_empty00)).into(image6);
                    nameTv6.setText(StringPrintUtilsKt.printNoNull(item.getData().getName()));
                    descTv6.setText(StringPrintUtilsKt.printNoNull(item.getData().getPosition()));
                    tvAddress6.setText(StringPrintUtilsKt.printNoNull(item.getData().getAddress()));
                    // The company gets a " | " prefix only when both position and company are
                    // non-empty, so it reads as a continuation of the position. For example,
                    // position "Editor" and company "Studio" give " | Studio", while an empty
                    // position gives just the printed company name.
                    if (!TextUtils.isEmpty(item.getData().getPosition()) && !TextUtils.isEmpty(item.getData().getCompany_name())) {
                        companyTv6.setText(" | " + item.getData().getCompany_name());
                    } else {
                        companyTv6.setText(StringPrintUtilsKt.printNoNull(item.getData().getCompany_name()));
                    }

                    // Only name, position and company take the font colour here; the address keeps
                    // its layout colour.
                    try {
                        if (!StringUtils.isEmpty(item.getFont_color())) {
                            nameTv6.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            descTv6.setTextColor(Color.parseColor("#" + item.getFont_color()));
                            companyTv6.setTextColor(Color.parseColor("#" + item.getFont_color()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return view6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs with size 0 let the view take whatever size its content asks for, so
        // the bitmap matches the content rather than any parent or screen size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout must follow measure so the view has bounds at the origin before the drawing cache
        // is built; without it the view would have no size to draw into.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The returned Bitmap is the view's own drawing cache, not a copy, so it stays tied to the
        // view and its cache state.
        return view.getDrawingCache();
    }

    /**
     * Draws the bitmap scaled to the output size inside a rounded rectangle,
     * with a light grey border when borderWidth is positive.
     */
    public static Bitmap getRoundBitmapByShader(Bitmap bitmap, int outWidth, int outHeight, int radius, int borderWidth) {
        // A null source gives null instead of an empty bitmap.
        if (bitmap == null) {
            return null;
        }
        int width = outWidth;
        int height = outHeight;

        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        // Width and height scale independently, so the aspect ratio is not kept. A 200x100 source
        // drawn into 100x100 gives widthScale 0.5 and heightScale 1.0, squeezing the image
        // horizontally.
        float widthScale = width * 1f / bmpWidth;
        float heightScale = height * 1f / bmpHeight;

        Matrix matrix = new Matrix();
        matrix.setScale(widthScale, heightScale);
        // The target is ARGB_8888 and starts transparent, so the corners outside the rounded
        // rectangle stay transparent.
        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP repeats edge pixels wherever the scaled image does not reach; with the matrix
        // above it exactly covers outWidth by outHeight.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        bitmapPaint.setShader(bitmapShader);
        // The rectangle is inset by borderWidth on every side. With 100x100 output and borderWidth
        // 4, the image fills 4..96 on both axes, leaving a transparent margin outside the rounded
        // shape.
        RectF rect = new RectF(borderWidth, borderWidth, width - borderWidth, height - borderWidth);
        canvas.drawRoundRect(rect, radius, radius, bitmapPaint);


        // The stroke is centred on the same rectangle edge, so half its width falls over the image
        // edge and half into the margin. With borderWidth 4 it covers 2..6 and 94..98.
        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(Color.parseColor("#ffd8d8d8"));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
        }

        return target;
    }

}
