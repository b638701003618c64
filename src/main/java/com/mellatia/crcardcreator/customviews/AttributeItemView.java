/*
 * Renders one attribute row of a card as a bitmap: a background tile, a square icon at the left, a
 * small dark name line, and a larger white value with a black outline and drop shadow. The
 * constructor derives every position, text size, shadow offset and stroke width from the given
 * width and height. It adjusts some of these for the activity's language setting, then decodes and
 * scales both bitmaps. getAttributeBitmap draws everything into a fresh ARGB_8888 bitmap,
 * shrinking each text until it fits the space to the right of where it starts. The view's onDraw
 * adds nothing to the default, and measuring only fixes its size to the constructor's values.
 */
package com.mellatia.crcardcreator.customviews;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import com.mellatia.crcardcreator.MainActivity;
import com.mellatia.crcardcreator.R;

public class AttributeItemView extends View {

	MainActivity activity;
	
	/**
	 * All three text paints use the same font asset; the value is drawn first with the stroke
	 * paint (shadow and outline) and then with the fill paint.
	 */
	public Paint iconPaint, attributeNameTextPaint, attributeValueTextPaint, attributeValueStrokePaint;
	public Bitmap bit_background, bit_attributeIcon;
	public Rect rectBackground, rectAttributeIcon;
	
	public String attributeName = "", attributeValue = "";
	public float attributeNameTextHeight = 0, attributeValueTextHeight = 0;
	/**
	 * Baseline origins in pixels, set as fractions of the view size; for example, width 500 and
	 * height 100 give nameX 98 and nameY 36.
	 */
	public int nameX = 0, nameY = 0, valueX = 0, valueY = 0;
	public int shadowOffset = 0, strokeWidth = 0;
	
	int viewWidth, viewHeight;
	
	/**
	 * The activity must be a MainActivity or the cast throws ClassCastException; number selects
	 * the background tone and iconResID the icon drawable.
	 */
	public AttributeItemView(Activity a, int width, int height, String name, String value, int iconResID, int number) {
		super(a);
		activity = (MainActivity) a;
		
		attributeName = name;
		attributeValue = value;
		
		viewWidth = width;
		viewHeight = height;
		
		attributeNameTextHeight = 0.31f * viewHeight;
		attributeValueTextHeight = 0.46f * viewHeight;
		
		nameX = (int) (0.196 * viewWidth);
		nameY = (int) (0.365 * viewHeight);
		valueX = (int) (0.195 * viewWidth);
		valueY = (int) (0.81 * viewHeight);
		
		// Integer division: height 100 gives a shadow offset of 3 (300/79) and a stroke width of 5
		// (600/110) pixels.
		shadowOffset = 3*viewHeight/79;
		strokeWidth = 6*viewHeight/110;
		
		// For these language values the value baseline moves lower, the value text shrinks by 4
		// percent and the shadow offset is recomputed; Russian gets only the 4 percent shrink.
		if(activity.language.equals("ChineseSimplify") || activity.language.equals("ChineseTraditional") || activity.language.equals("Japanese")) {
			valueY = (int) (0.835*viewHeight);
			attributeValueTextHeight = (int) (attributeValueTextHeight * 0.96);
			shadowOffset = 3*viewHeight/100;
		}
		else if(activity.language.equals("Russian"))
			attributeValueTextHeight = (int) (attributeValueTextHeight * 0.96);
	
		Typeface tf=Typeface.createFromAsset(activity.getAssets(), "fonts/supercell_magic_0.ttf");
		
		iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		attributeNameTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        attributeNameTextPaint.setTypeface(tf);
        attributeNameTextPaint.setColor(0xff333333);
        attributeNameTextPaint.setTextSize(attributeNameTextHeight);
        
        attributeValueTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        attributeValueTextPaint.setTypeface(tf);
        attributeValueTextPaint.setColor(0xffffffff);
        attributeValueTextPaint.setTextSize(attributeValueTextHeight);
        
        attributeValueStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        attributeValueStrokePaint.setTypeface(tf);
		attributeValueStrokePaint.setColor(0xff000000);
		attributeValueStrokePaint.setStyle(Paint.Style.STROKE);
		attributeValueStrokePaint.setStrokeWidth(strokeWidth);
		attributeValueStrokePaint.setTextSize(attributeValueTextHeight);

        final Resources res = activity.getResources();
		
        // Items 1, 2, 5, 6, 9 and 10 get the dark tile and every other number the light one, so
        // consecutive pairs alternate; for example, 3 and 4 are light.
        if(number == 1 || number == 2 || number == 5 || number == 6 || number == 9 || number == 10)
        	bit_background = BitmapFactory.decodeResource(res, R.drawable.card_creator_attribute_item_dark_background);
        else
        	bit_background = BitmapFactory.decodeResource(res, R.drawable.card_creator_attribute_item_light_background);
        // The tile is scaled to a height-by-height square and later stretched across the full
        // width by rectBackground, while the icon keeps that square at the left edge.
        bit_background = Bitmap.createScaledBitmap(bit_background, viewHeight, viewHeight, true);
        
        bit_attributeIcon = BitmapFactory.decodeResource(res, iconResID);
        bit_attributeIcon = Bitmap.createScaledBitmap(bit_attributeIcon, viewHeight, viewHeight, true);
        
        rectBackground = new Rect(0, 0, viewWidth, viewHeight);
        rectAttributeIcon = new Rect(0, 0, viewHeight, viewHeight);
	}
	
	@Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
    }
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        setMeasuredDimension(viewWidth, viewHeight);
    }
	
	public Bitmap getAttributeBitmap() {
		final Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);

	
		// Background first, icon over it, then the texts, so each later draw covers the earlier
		// ones.
		canvas.drawBitmap(bit_background, null, rectBackground, iconPaint);
		canvas.drawBitmap(bit_attributeIcon, null, rectAttributeIcon, iconPaint);
		
		// Shrink the text until it fits, but not below half the original size
		Rect attributeNameTextBounds = new Rect();
		int maxAttributeNameWidth = (int) ((viewWidth-nameX)*0.99);
		// Starts at the whole-number part of the stored size and steps down one pixel at a time,
		// stopping at the first size that fits or at half the stored size. At height 100 (size 31)
		// it never goes below 15, and the text may then run past the bitmap edge. The field itself
		// is not changed, so each call restarts from the full size.
		for(int j=(int)(attributeNameTextHeight+1)-1;;j--) {
			attributeNameTextPaint.setTextSize(j);
			attributeNameTextBounds = new Rect();
			attributeNameTextPaint.getTextBounds(attributeName, 0, attributeName.length(), attributeNameTextBounds);
			
			if(attributeNameTextBounds.width() <= maxAttributeNameWidth || j<=attributeNameTextHeight/2) break;	
		}
		canvas.drawText(attributeName, nameX, nameY, attributeNameTextPaint);

		// Shrink the value until it fits, but not below two thirds of the original size
		Rect attributeValueTextBounds = new Rect();
		int maxAttributeValueWidth = (int) ((viewWidth-valueX)*0.99);
		// The same search for the value, keeping both value paints at the same size, with a floor
		// of two thirds: size 46 stops no lower than 30.
		for(int j=(int)(attributeValueTextHeight+1)-1;;j--) {
			attributeValueStrokePaint.setTextSize(j);
			attributeValueTextPaint.setTextSize(j);
			
			attributeValueTextBounds = new Rect();
			attributeValueTextPaint.getTextBounds(attributeValue, 0, attributeValue.length(), attributeValueTextBounds);
			
			if(attributeValueTextBounds.width() <= maxAttributeValueWidth  || j<=2*attributeValueTextHeight/3) break;	
		}
		// The stroke is drawn once shifted down by shadowOffset as the shadow, then in place as
		// the outline, and the white fill goes last so it covers the inner half of the outline.
		canvas.drawText(attributeValue, valueX, valueY + shadowOffset, attributeValueStrokePaint);
		canvas.drawText(attributeValue, valueX, valueY, attributeValueStrokePaint);
		canvas.drawText(attributeValue, valueX, valueY, attributeValueTextPaint);
		return bitmap;
	}
}
