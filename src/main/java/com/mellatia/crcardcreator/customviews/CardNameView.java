/*
 * Renders a card title as a bitmap: white text with a black outline and a black drop shadow,
 * centered horizontally and shrunk to fit the width. A positive level prefixes the name with
 * "Level n ". The constructor sets the text size and stroke width from the height.
 * getCardNameBitmap fits and draws the name into a new ARGB_8888 bitmap, and measuring fixes the
 * view to the given size.
 */
package com.mellatia.crcardcreator.customviews;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import com.mellatia.crcardcreator.MainActivity;

public class CardNameView extends View {

	MainActivity activity;
	
	public Paint cardNameTextPaint, cardNameStrokePaint, cardNameShadowPaint;
	
	public String cardName = "";
	public float cardNameTextHeight = 0;
	
	int viewWidth, viewHeight;
	
	public CardNameView(Activity a, int width, int height, String rawName, int lvl) {
		super(a);
		activity = (MainActivity) a;
		
		// Zero or negative levels leave the raw name unchanged; level 3 with a raw name of Golem
		// gives "Level 3 Golem".
		if(lvl > 0)
			cardName = "Level " + lvl + " " + rawName;
		else
			cardName = rawName;
		
		viewWidth = width;
		viewHeight = height;

		cardNameTextHeight = viewHeight * 0.75f;
		
		Typeface tf=Typeface.createFromAsset(activity.getAssets(), "fonts/supercell_magic_0.ttf");
		
		cardNameTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cardNameTextPaint.setTypeface(tf);
        cardNameTextPaint.setColor(0xffffffff);
        cardNameTextPaint.setTextSize(cardNameTextHeight);
         
        cardNameStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cardNameStrokePaint.setTypeface(tf);
        cardNameStrokePaint.setColor(0xff000000);
        cardNameStrokePaint.setStyle(Paint.Style.STROKE);
        // Integer arithmetic: height 60 gives a 5 pixel stroke and, from the 0.75 factor, a 45
        // pixel text size.
        cardNameStrokePaint.setStrokeWidth(viewHeight*5/60);
        cardNameStrokePaint.setTextSize(cardNameTextHeight);

        cardNameShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cardNameShadowPaint.setTypeface(tf);
        cardNameShadowPaint.setColor(0xff000000);
        cardNameShadowPaint.setTextSize(cardNameTextHeight);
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
	
	public Bitmap getCardNameBitmap() {
		final Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		
		// Shrink the name until it fits the width, then draw shadow, outline and fill centered
		for(int j=(int)(cardNameTextHeight+1)-1;;j--) {
			cardNameTextPaint.setTextSize(j);
			cardNameStrokePaint.setTextSize(j);
			cardNameShadowPaint.setTextSize(j);
			
			Rect cardNameTextBounds = new Rect();
			cardNameTextPaint.getTextBounds(cardName, 0, cardName.length(), cardNameTextBounds);
			
			int w = cardNameTextBounds.width();
			int h = cardNameTextBounds.height();
			// ascent is negative, so this is the ascent height minus the descent; adding half of
			// it to the vertical midpoint places the baseline so the text sits roughly centered.
			float totalYOffset = - cardNameTextPaint.descent() - cardNameTextPaint.ascent();

			// The first size that fits the width, or any size of 10 or below, is drawn and ends
			// the loop; the x start is the middle minus half the measured width, using integer
			// division.
			if(w <= viewWidth || j<=10) {
				// The stroke is drawn first, lowered by 4*viewHeight/69 as the shadow (4 pixels at
				// height 69), then in place as the outline, and then the fill goes on top.
				canvas.drawText(cardName, viewWidth/2 - w/2, viewHeight/2 + (totalYOffset)/2 + 4*viewHeight/69, cardNameStrokePaint);
				canvas.drawText(cardName, viewWidth/2 - w/2, viewHeight/2 + (totalYOffset)/2, cardNameStrokePaint);
				canvas.drawText(cardName, viewWidth/2 - w/2, viewHeight/2 + (totalYOffset)/2, cardNameTextPaint);
				break;
			}
		}		
		
		return bitmap;
	}
}
