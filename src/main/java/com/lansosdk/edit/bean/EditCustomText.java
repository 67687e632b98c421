/*
 * Draws and measures one piece of editable styled text. The style fields feed one shared
 * TextPaint. reset, remeasure and loadTextInfo size textRectF from the font metrics, and move,
 * rotate, scale and setCenter then change its place and angle. showText paints it on a live canvas
 * with rotation, a white frame and a corner handle, while getTextBitmap renders the same
 * outline-then-fill layers into a new bitmap. textRectF stays null until reset, remeasure or
 * loadTextInfo runs, so one of them must come before any drawing or transform call.
 */
package com.lansosdk.edit.bean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class EditCustomText
{
	private String content;
	private TextPaint paint;

	private int backgroundColor;
	private int textColor;
	private int borderColor;
	private int shadowColor;

	private float whiteBorderWidth;
	private float textSize;
	private float normalStrokeWidth;
	private float borderStrokeWidth;
	private int textAlpha;

	private float shadowRadius;
	private float shadowDx;
	private float shadowDy;
	/**
	 * Square handle, 100 units a side, recomputed by each showText call so it sits centred on the
	 * bottom-right corner of textRectF.
	 */
	private RectF zoomRectF;
	private float centerX;
	private float centerY;
	private float textCenterX;
	private float textCenterY;
	/**
	 * Text bounds in canvas coordinates. remeasure sets the size; move, setCenter, scale and
	 * loadTextInfo set the position.
	 */
	private RectF textRectF;

	private float totalLeft;
	private float totalRight;

	private Rect rectText;

	/**
	 * Accumulated rotation in degrees, applied about the centre of textRectF when drawing.
	 */
	private float totalAngle;

	Bitmap bitmap;
	/**
	 * Stored by setConversionRatio and only passed on through getTextInfo; nothing in this class
	 * scales by them.
	 */
	private float conversionWidthRatio;
	private float conversionHeightRatio;

	/**
	 * Line-spacing multiplier and extra spacing passed to both StaticLayouts in getTextBitmap.
	 */
	private float spacingMult;
	private float spacingAdd;

	/**
	 * centerX and centerY stay 0 with this constructor, so reset centres the text on the origin.
	 */
	public EditCustomText()
	{
		paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		backgroundColor = Color.TRANSPARENT;
		textColor = Color.WHITE;
		borderColor = Color.WHITE;
		shadowColor = Color.TRANSPARENT;

		whiteBorderWidth = 5.0f;
		textSize = 100.0f;
		normalStrokeWidth = 5.0f;
		borderStrokeWidth = 5.0f;
		textAlpha = 255;
		shadowRadius = 8.0f;
		shadowDx = 5.0f;
		shadowDy = 5.0f;

		zoomRectF = new RectF();
		rectText = new Rect();

		totalAngle = 0.0f;

		spacingMult = 1.0f;
		spacingAdd = 0.0f;

	}

	public EditCustomText(float x, float y)
	{
		this();
		this.centerX = x;
		this.centerY = y;
	}

	public String getContent()
	{
		return content;
	}

	public int getBackgroundColor()
	{
		return backgroundColor;
	}

	public void setBackgroundColor(int backgroundColor)
	{
		this.backgroundColor = backgroundColor;
	}

	public int getTextColor()
	{
		return textColor;
	}

	public void setTextColor(int textColor)
	{
		this.textColor = textColor;
	}

	public int getBorderColor()
	{
		return borderColor;
	}

	public void setBorderColor(int borderColor)
	{
		this.borderColor = borderColor;
	}

	public int getShadowColor()
	{
		return shadowColor;
	}

	public void setShadowColor(int shadowColor)
	{
		this.shadowColor = shadowColor;
	}

	public float getWhiteBorderWidth()
	{
		return whiteBorderWidth;
	}

	public void setWhiteBorderWidth(float whiteBorderWidth)
	{
		this.whiteBorderWidth = whiteBorderWidth;
	}

	public float getTextSize()
	{
		return textSize;
	}

	public void setTextSize(float textSize)
	{
		this.textSize = textSize;
	}

	public float getNormalStrokeWidth()
	{
		return normalStrokeWidth;
	}

	public void setNormalStrokeWidth(float normalStrokeWidth)
	{
		this.normalStrokeWidth = normalStrokeWidth;
	}

	public float getBorderStrokeWidth()
	{
		return borderStrokeWidth;
	}

	public void setBorderStrokeWidth(float borderStrokeWidth)
	{
		this.borderStrokeWidth = borderStrokeWidth;
	}

	public int getTextAlpha()
	{
		return textAlpha;
	}

	public void setTextAlpha(int textAlpha)
	{
		this.textAlpha = textAlpha;
	}

	public float getShadowRadius()
	{
		return shadowRadius;
	}

	public void setShadowRadius(float shadowRadius)
	{
		this.shadowRadius = shadowRadius;
	}

	public float getShadowDx()
	{
		return shadowDx;
	}

	public void setShadowDx(float shadowDx)
	{
		this.shadowDx = shadowDx;
	}

	public float getShadowDy()
	{
		return shadowDy;
	}

	public void setShadowDy(float shadowDy)
	{
		this.shadowDy = shadowDy;

	}

	public float getCenterX()
	{
		return centerX;
	}

	public float getCenterY()
	{
		return centerY;
	}

	public RectF getTextRectF()
	{
		return textRectF;
	}

	public RectF getZoomRectF()
	{
		return zoomRectF;
	}

	public float getTotalAngle()
	{
		return totalAngle;
	}

	public void showText(Canvas canvas)
	{
		// Example: with textRectF right 300 and bottom 150, the handle becomes
		// (250,100)-(350,200).
		zoomRectF.left = textRectF.right - 50;
		zoomRectF.top = textRectF.bottom - 50;
		zoomRectF.right = zoomRectF.left + 100;
		zoomRectF.bottom = zoomRectF.top + 100;

		Paint.FontMetrics fm = paint.getFontMetrics();

		// save and restore keep the rotation from reaching whatever the caller draws next on this
		// canvas.
		canvas.save();
		canvas.rotate(totalAngle, textRectF.centerX(), textRectF.centerY());

		paint.setStyle(Paint.Style.FILL);

		// The background uses textAlpha instead of the colour's own alpha. A colour value of 0
		// skips the fill.
		if (this.backgroundColor != 0)
		{
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(backgroundColor);
			paint.setAlpha(textAlpha);
			canvas.drawRoundRect(textRectF, 0, 0, paint);
		}

		// The frame is always white, whatever backgroundColor and borderColor are, and its stroke
		// width is whiteBorderWidth.
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(whiteBorderWidth);
		canvas.drawRoundRect(textRectF, 0, 0, paint);

		// Outline pass: fill plus stroke in borderColor, widened by normalStrokeWidth and carrying
		// the shadow. It is drawn first so the plain fill pass below covers its centre and leaves
		// only a rim.
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setTextSize(textSize);
		paint.setAlpha(textAlpha);
		paint.setColor(borderColor);
		paint.setStrokeWidth(normalStrokeWidth);

		paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
		// setColor above replaced the alpha, so textAlpha is applied again after it.
		paint.setAlpha(textAlpha);

		// The baseline sits fm.bottom above the rect bottom, so descenders end on the bottom edge
		// of a rect whose height is fm.bottom - fm.top.
		canvas.drawText(content, textRectF.left, textRectF.bottom - fm.bottom,
				paint);

		// The shadow is cleared so that only the outline pass casts it, and later draws with this
		// shared paint do not.
		paint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);

		paint.setTextSize(textSize);
		paint.setColor(textColor);
		paint.setAlpha(textAlpha);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(borderStrokeWidth);
		canvas.drawText(content, textRectF.left, textRectF.bottom - fm.bottom,
				paint);
		canvas.restore();
	}

	/**
	 * Offsets are whole units. centerX and centerY are not updated, so a later reset still centres
	 * on the old point.
	 */
	public void move(int dx, int dy)
	{
		textRectF.offset(dx, dy);
	}

	public void rotate(float angle)
	{
		totalAngle += angle;
	}

	/**
	 * Non-positive factors are ignored. The text size, borderStrokeWidth and the shadow values
	 * scale together, while normalStrokeWidth and whiteBorderWidth stay fixed.
	 */
	public void scale(float scale)
	{
		if (scale <= 0)
		{
			return;
		}
		textSize *= scale;
		if (borderStrokeWidth != 0)
		{
			borderStrokeWidth *= scale;
		}
		if (shadowRadius != 0)
		{
			shadowRadius *= scale;
		}
		if (shadowDx != 0)
		{
			shadowDx *= scale;
		}
		if (shadowDy != 0)
		{
			shadowDy *= scale;
		}

		// The old size and corner are captured first, because remeasure rebuilds textRectF at the
		// origin.
		float tmpWidth = textRectF.width();
		float tmpHeight = textRectF.height();
		float left = textRectF.left;
		float top = textRectF.top;
		remeasure();
		// keep the text rectangle centred on its previous position
		float dx = (tmpWidth - textRectF.width()) / 2;
		float dy = (tmpHeight - textRectF.height()) / 2;
		// Example: a 200x100 rect at (10,20) scaled by 2 measures about 400x200. That gives dx
		// -100 and dy -50, so the rect moves to (-90,-30) and keeps its centre at (110,70).
		textRectF.offsetTo(left + dx, top + dy);

	}

	/**
	 * Applies one pinch gesture: a relative scale factor, and an angle in degrees added to
	 * totalAngle.
	 */
	public void zoom(float angle, float scale)
	{

		scale(scale);
		rotate(angle);
	}

	/**
	 * scale(1) leaves the sizes unchanged but remeasures the new string and keeps the rect centred
	 * where the old one was. textRectF must already exist.
	 */
	public void setContent(String content)
	{
		this.content = content;
		scale(1);
	}

	/**
	 * Moves the rect so its centre lands on (x, y) without changing its size.
	 */
	public void setCenter(float x, float y)
	{

		this.centerX = x;
		this.centerY = y;
		textRectF.offsetTo(centerX - textRectF.width() / 2,
				centerY - textRectF.height() / 2);
	}

	/**
	 * Puts a fixed placeholder string in content, clears the angle and builds textRectF at the
	 * measured size, centred on centerX and centerY. The colour and style set here are overwritten
	 * by showText before any drawing.
	 */
	public void reset()
	{
		content = "输入文字";
		totalAngle = 0;
		paint.setColor(Color.RED);
		paint.setStrokeWidth(normalStrokeWidth);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(textSize);
		paint.getTextBounds(content, 0, content.length(), rectText);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// The height spans the full font extent rather than this string's glyphs, so it depends
		// only on the text size.
		int height = (int) (fm.bottom - fm.top);
		int width = (int) paint.measureText(content);
		textRectF = new RectF(0, 0, width, height);
		textRectF.offsetTo(centerX - textRectF.width() / 2, centerY
				- textRectF.height() / 2);

	}

	/**
	 * Rebuilds textRectF at the origin: width from measureText, height from the font metrics, both
	 * truncated to int. Callers reposition it afterwards. content must be non-null. The existing
	 * RectF object is reused, so earlier references see the change.
	 */
	public void remeasure()
	{

		paint.setTextSize(textSize);
		paint.getTextBounds(content, 0, content.length(), rectText);
		Paint.FontMetrics fm = paint.getFontMetrics();

		int height = (int) (fm.bottom - fm.top);
		int width = (int) (paint.measureText(content));

		if (textRectF == null)
		{
			textRectF = new RectF();
		} else
		{
			textRectF.setEmpty();
		}

		textRectF.left = 0;
		textRectF.top = 0;
		textRectF.right = width;
		textRectF.bottom = height;

	}

	/**
	 * A null info is ignored. The style is copied before remeasure so the loaded text size is
	 * used. The size always comes from measuring; only the top-left corner is taken from the
	 * stored rect.
	 */
	public void loadTextInfo(EditTextInfo info)
	{

		if (info == null)
		{
			return;
		}
		this.content = info.getContent();
		this.totalAngle = info.getTotalAngle();
		this.backgroundColor = info.getBackgroundColor();
		this.borderColor = info.getBorderColor();
		this.borderStrokeWidth = info.getBorderStrokeWidth();
		this.normalStrokeWidth = info.getNormalStrokeWidth();
		this.shadowColor = info.getShadowColor();
		this.shadowDx = info.getShadowDx();
		this.shadowDy = info.getShadowDy();
		this.shadowRadius = info.getShadowRadius();
		this.textAlpha = info.getTextAlpha();
		this.textColor = info.getTextColor();
		this.textSize = info.getTextSize();
		this.whiteBorderWidth = info.getWhiteBorderWidth();
		remeasure();
		// With no stored rect, the text is centred on centerX and centerY, and a copy of that rect
		// is written back into info.
		if (info.getTextRectf() == null)
		{
			textRectF.offsetTo(centerX - textRectF.width() / 2, centerY
					- textRectF.height() / 2);
			info.setTextRectf(textRectF);
		} else
		{
			textRectF.offsetTo(info.getTextRectf().left,
					info.getTextRectf().top);

		}

	}

	public void setConversionRatio(float conversionWidthRatio,
			float conversionHeightRatio)
	{

		this.conversionWidthRatio = conversionWidthRatio;
		this.conversionHeightRatio = conversionHeightRatio;
	}

	/**
	 * Builds a detached snapshot: setTextRectf copies the rect, so later moves do not alter it.
	 * The conversion ratios are copied only when both are non-zero; otherwise info keeps its
	 * default of 0.
	 */
	public EditTextInfo getTextInfo()
	{
		EditTextInfo info = new EditTextInfo();

		info.setContent(content);
		info.setTextRectf(textRectF);
		info.setTotalAngle(totalAngle);
		if (this.conversionWidthRatio != 0.0f
				&& this.conversionHeightRatio != 0.0f)
		{
			info.setConversionWidthRatio(conversionWidthRatio);
			info.setConversionHeightRatio(conversionHeightRatio);
		}

		info.setBackgroundColor(backgroundColor);
		info.setBorderColor(borderColor);
		info.setBorderStrokeWidth(borderStrokeWidth);
		info.setNormalStrokeWidth(normalStrokeWidth);
		info.setShadowColor(shadowColor);
		info.setShadowDx(shadowDx);
		info.setShadowDy(shadowDy);
		info.setShadowRadius(shadowRadius);
		info.setTextAlpha(textAlpha);
		info.setTextColor(textColor);
		info.setTextSize(textSize);
		info.setWhiteBorderWidth(whiteBorderWidth);
		return info;
	}

	/**
	 * Renders the text without rotation into a new bitmap the size of textRectF, which is also
	 * kept in the bitmap field. StaticLayout wraps and centres the text at that width, drawing the
	 * shadowed borderColor outline first and the textColor fill over it. Empty content measures 0
	 * wide, which Bitmap.createBitmap rejects.
	 */
	public Bitmap getTextBitmap()
	{
		TextPaint bgPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		bgPaint.setTextSize(textSize);
		bgPaint.setColor(borderColor);
		bgPaint.setStrokeWidth(normalStrokeWidth);

		bgPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
		bgPaint.setAlpha(textAlpha);

		int layoutWidth = (int) Math.ceil(bgPaint.measureText(content));
		StaticLayout bgTextLayout = new StaticLayout(content, bgPaint,
				layoutWidth, Layout.Alignment.ALIGN_CENTER, spacingMult,
				spacingAdd, true);
		paint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
		bitmap = Bitmap.createBitmap((int) textRectF.width(),
				(int) textRectF.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		if (backgroundColor != 0)
		{
			int r = Color.red(backgroundColor);
			int g = Color.green(backgroundColor);
			int b = Color.blue(backgroundColor);
			canvas.drawARGB(textAlpha, r, g, b);
		}
		bgTextLayout.draw(canvas);
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		paint.setAlpha(textAlpha);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(borderStrokeWidth);

		StaticLayout textLayout = new StaticLayout(content, paint, layoutWidth, Layout.Alignment.ALIGN_CENTER, spacingMult,
				spacingAdd, true);
		textLayout.draw(canvas);
		return bitmap;
	}
}
