/*
 * Shows a bitmap behind a fixed card overlay, lets the user pan it with one finger and zoom it
 * with a pinch, and returns the framed part as a new bitmap. The shared state is effectiveRect, a
 * frame in bitmap pixel coordinates that is stretched over the whole output area. onDraw and
 * getIconBitmap draw the part of the bitmap inside that frame, while onTouchEvent and the scale
 * listener move or resize it. updateOriginalBitmapProperties runs calculateInitialEffectiveRect,
 * which builds the starting frame and the zoomed-out limit initialEffectiveRect. Pans and pinches
 * clamp the frame to lie inside the bitmap on an axis where it is smaller than the bitmap, and
 * around the bitmap where it is larger.
 */
package com.mellatia.crcardcreator.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.mellatia.crcardcreator.R;

public class CropBitmapView extends View {

    /**
     * Every size and ratio used below is read from this bitmap only by
     * updateOriginalBitmapProperties, so that method has to run again after this field is
     * replaced.
     */
    public Bitmap originalBitmap;
    public Context context;
    /**
     * Card frame drawn over the image; the constructor scales it to exactly the output size, so
     * onDraw draws it pixel for pixel over the whole area.
     */
    private Bitmap bit_cardOverlay;

    private Paint backgroundPaint;

    private ScaleGestureDetector scaleDetector;
    /**
     * Equals initialEffectiveRect size divided by effectiveRect size, so 1 means fully zoomed out
     * and larger values mean the frame is smaller and the image looks bigger.
     */
    private float totalScaleFactor = 1f;

    /**
     * Zoomed-out frame: the whole bitmap plus equal padding on the short axis so it has the view's
     * ratio; pinch zoom derives every frame size from it.
     */
    private Rect initialEffectiveRect;
    /**
     * Crop frame in bitmap pixels, stretched over the whole output area. It may run past the
     * bitmap edges, including negative values, and the uncovered part of the output is left empty.
     */
    private RectF effectiveRect;

    /**
     * Output size passed to the constructor rather than a measured size; touch positions are
     * divided by these values, so the touch mapping matches the picture only when the view is
     * drawn at this size.
     */
    private float view_width = 0f;
    private float view_height = 0f;
    private float view_ratio = 0f;

    private float org_img_width = 0f;
    private float org_img_height = 0f;
    private float org_img_ratio = 0f;

    /**
     * width and height are the output size in pixels and must be non-zero, because they feed
     * view_ratio and createScaledBitmap. A non-null preUsedCropBitmapEffectiveRect replaces the
     * computed crop. It is stored as is, so later drags and pinches change the
     * caller's object, while totalScaleFactor still comes from calculateInitialEffectiveRect.
     */
    public CropBitmapView(Context ctx, Bitmap bitmap, int width, int height, String out_img_type, RectF preUsedCropBitmapEffectiveRect) {
        super(ctx);

        context = ctx;

        this.view_width = width;
        this.view_height = height;
        this.view_ratio = this.view_width / this.view_height;

        this.originalBitmap = bitmap;

        // Must run after the view size is set, since the initial rects are built from view_ratio.
        updateOriginalBitmapProperties();

        if (preUsedCropBitmapEffectiveRect != null) {
            this.effectiveRect = preUsedCropBitmapEffectiveRect;
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        scaleDetector = new ScaleGestureDetector(context, new CustomViewScaleGestureListener());

        Resources resources = context.getResources();

        // out_img_type must be non-null because equals is called on it; any value other than
        // "Legendary" selects the normal overlay.
        if (out_img_type.equals("Legendary")) {
            bit_cardOverlay = BitmapFactory.decodeResource(resources, R.drawable.icon_edit_legendary_card_ovelay);
        } else {
            bit_cardOverlay = BitmapFactory.decodeResource(resources, R.drawable.icon_edit_normal_card_ovelay);
        }

        bit_cardOverlay = Bitmap.createScaledBitmap(bit_cardOverlay, (int) this.view_width, (int) this.view_height, true);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Source rect: effectiveRect clamped to the bitmap bounds, because drawBitmap can only
        // read pixels that exist.
        float org_img_src_rect_tl_x = this.effectiveRect.left < 0 ? 0 : this.effectiveRect.left;
        float org_img_src_rect_tl_y = this.effectiveRect.top < 0 ? 0 : this.effectiveRect.top;
        float org_img_src_rect_br_x = this.effectiveRect.right > this.org_img_width ? this.org_img_width : this.effectiveRect.right;
        float org_img_src_rect_br_y = this.effectiveRect.bottom > this.org_img_height ? this.org_img_height : this.effectiveRect.bottom;

        Rect org_img_src_rect = new Rect((int) org_img_src_rect_tl_x, (int) org_img_src_rect_tl_y, (int) org_img_src_rect_br_x, (int) org_img_src_rect_br_y);

        // Destination rect: where the clamped source falls inside the view. Each part of
        // effectiveRect beyond the bitmap becomes an empty margin of the same share. Example: view
        // 300x400 and frame (0,-266.67,1000,1066.67) on a 1000x800 bitmap give source
        // (0,0,1000,800) and destination top 266.67/1333.33*400 = 80, bottom 400-80 = 320.
        float view_dest_rect_tl_x = this.effectiveRect.left < 0 ? (Math.abs(this.effectiveRect.left) / this.effectiveRect.width()) * view_width : 0.0f;
        float view_dest_rect_tl_y = this.effectiveRect.top < 0 ? (Math.abs(this.effectiveRect.top) / this.effectiveRect.height()) * view_height : 0.0f;
        float view_dest_rect_br_x = this.effectiveRect.right > this.org_img_width ? this.view_width - (((this.effectiveRect.right - this.org_img_width) / this.effectiveRect.width()) * view_width) : this.view_width;
        float view_dest_rect_br_y = this.effectiveRect.bottom > this.org_img_height ? this.view_height - (((this.effectiveRect.bottom - this.org_img_height) / this.effectiveRect.height()) * view_height) : this.view_height;

        Rect view_dest_rect = new Rect((int) view_dest_rect_tl_x, (int) view_dest_rect_tl_y, (int) view_dest_rect_br_x, (int) view_dest_rect_br_y);

        // The image is drawn first so that the overlay drawn next covers it.
        canvas.drawBitmap(originalBitmap, org_img_src_rect, view_dest_rect, backgroundPaint);
        canvas.drawBitmap(bit_cardOverlay, null, new Rect(0, 0, (int) this.view_width, (int) this.view_height), backgroundPaint);

    }

    /**
     * Sets effectiveRect to the largest centred frame with the view's ratio that fits inside the
     * bitmap. It sets initialEffectiveRect to the smallest frame with that ratio that holds the
     * whole bitmap, and sets totalScaleFactor to the ratio between the two. When the ratios are
     * equal, neither branch runs: both frames cover the whole bitmap and totalScaleFactor keeps
     * its current value.
     */
    public void calculateInitialEffectiveRect() {

        float rect_tl_x = 0f, rect_tl_y = 0f, rect_br_x = org_img_width, rect_br_y = org_img_height;
        float rect2_tl_x = 0f, rect2_tl_y = 0f, rect2_br_x = org_img_width, rect2_br_y = org_img_height;

        // Example: a 1000x800 bitmap (ratio 1.25) in a 300x400 view (ratio 0.75) takes this
        // branch. The crop width is 800*0.75 = 600, centred at 500, giving x from 200 to 800.
        if (this.org_img_ratio > this.view_ratio) { // top bottom
            //Image is wider than the view: crop the sides, and allow padding above and below when zoomed out
            rect_tl_x = this.org_img_width / 2 - this.org_img_height * this.view_ratio / 2;
            rect_tl_y = 0f;
            rect_br_x = this.org_img_width / 2 + this.org_img_height * this.view_ratio / 2;
            rect_br_y = this.org_img_height;

            rect2_tl_x = 0f;
            // Half the padding height, (width/view_ratio - height)/2, written with ratios. In the
            // example, (1.25-0.75)/(1.25*0.75)*1000/2 = 266.67, so the padded frame spans y from
            // -266.67 to 1066.67.
            rect2_tl_y = -((this.org_img_ratio - this.view_ratio) / (this.org_img_ratio * this.view_ratio) * this.org_img_width / 2);
            rect2_br_x = this.org_img_width;
            rect2_br_y = this.org_img_height - rect2_tl_y;

            // Padded height over bitmap height: 1333.33/800 = 1.667 in the example, so the
            // starting crop already sits at a zoom of 1.667.
            this.totalScaleFactor = (rect2_br_y - rect2_tl_y) / rect_br_y;

        } else if (this.org_img_ratio < this.view_ratio) {  // left right
            rect_tl_x = 0f;
            rect_tl_y = this.org_img_height / 2 - this.org_img_width / this.view_ratio / 2;
            rect_br_x = this.org_img_width;
            rect_br_y = this.org_img_height / 2 + this.org_img_width / this.view_ratio / 2;

            // Half the padding width, (height*view_ratio - width)/2; the padded frame spans x from
            // minus that value to the width plus it.
            rect2_tl_x = -((this.view_ratio - this.org_img_ratio) / this.org_img_ratio * this.org_img_width / 2);
            rect2_tl_y = 0f;
            rect2_br_x = this.org_img_width - rect2_tl_x;
            rect2_br_y = this.org_img_height;

            this.totalScaleFactor = (rect2_br_x - rect2_tl_x) / rect_br_x;

        }

        // Rect stores ints, so the padded frame is truncated toward zero; pinch sizes are derived
        // from these truncated values.
        this.initialEffectiveRect = new Rect((int) rect2_tl_x, (int) rect2_tl_y, (int) rect2_br_x, (int) rect2_br_y);
        this.effectiveRect = new RectF(rect_tl_x, rect_tl_y, rect_br_x, rect_br_y);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The scale detector is given every event first, so by the time a pinch's ACTION_MOVE
        // reaches the code below, onScale has already resized effectiveRect.
        scaleDetector.onTouchEvent(event);

        int action = MotionEventCompat.getActionMasked(event);

        int index = MotionEventCompat.getActionIndex(event);
        event.getPointerCount();

        float touchCurrent_x = MotionEventCompat.getX(event, index);
        float touchCurrent_y = MotionEventCompat.getY(event, index);

        // lastX/lastY only change here and after each drag step, so the first move of a gesture
        // measures from the touch-down point.
        if (action == MotionEvent.ACTION_DOWN) {
            this.lastX = touchCurrent_x;
            this.lastY = touchCurrent_y;
            dragging = true;
        }

        if (action == MotionEvent.ACTION_MOVE) { // dragging

            // Stays false after a pinch begins, so panning resumes only with the next ACTION_DOWN.
            if (dragging) {

                // Negated so the image follows the finger. View pixels become bitmap pixels
                // through effectiveRect.width() / view_width: a 50 px finger move on a 500 px
                // view showing 1000 bitmap px moves the rect by 100.
                float dragged_x = -(touchCurrent_x - this.lastX);
                float dragged_y = -(touchCurrent_y - this.lastY);

                float rect_tl_x = this.effectiveRect.left + ((dragged_x / this.view_width) * this.effectiveRect.width());
                float rect_br_x = rect_tl_x + this.effectiveRect.width();
                float rect_tl_y = this.effectiveRect.top + ((dragged_y / this.view_height) * this.effectiveRect.height());
                float rect_br_y = rect_tl_y + this.effectiveRect.height();

                // Panning never changes the frame size; these values let a clamped edge carry the
                // other edge with it.
                float effectiveRectwidth = rect_br_x - rect_tl_x;
                float effectiveRectheight = rect_br_y - rect_tl_y;

                // With equal ratios, the frame is never larger than the bitmap, so on both axes it
                // is pushed back inside the bitmap.
                if (this.org_img_ratio == this.view_ratio) {
                    //Handling scenarios for same ratio images
                    if (rect_tl_x < 0f) {
                        rect_tl_x = 0f;
                        rect_br_x = effectiveRectwidth;
                    } else if (rect_br_x > this.org_img_width) {
                        rect_br_x = this.org_img_width;
                        rect_tl_x = rect_br_x - effectiveRectwidth;
                    }

                    if (rect_tl_y < 0f) {
                        rect_tl_y = 0f;
                        rect_br_y = effectiveRectheight;
                    } else if (rect_br_y > this.org_img_height) {
                        rect_br_y = this.org_img_height;
                        rect_tl_y = rect_br_y - effectiveRectheight;
                    }

                } else if (this.org_img_ratio > this.view_ratio) { // top bottom
                    //Handling scenario to limit x axis beyond view ratio
                    if (rect_tl_x < 0f) {
                        rect_tl_x = 0f;
                        rect_br_x = effectiveRectwidth;
                    } else if (rect_br_x > this.org_img_width) {
                        rect_br_x = this.org_img_width;
                        rect_tl_x = rect_br_x - effectiveRectwidth;
                    }

                    //Handling scenario to scroll / limit y-axis
                    if (effectiveRectheight <= this.org_img_height) { // effective rect height is not more than org image height
                        if (rect_tl_y < 0f) {
                            rect_tl_y = 0f;
                            rect_br_y = effectiveRectheight;
                        } else if (rect_br_y > this.org_img_height) {
                            rect_br_y = this.org_img_height;
                            rect_tl_y = rect_br_y - effectiveRectheight;
                        }
                    } else { // effective rect height is more than org image height

                        // Frame taller than the bitmap, zoomed out into the padding: the frame
                        // must enclose the bitmap, so top stays at or below 0 and bottom at or
                        // above the bitmap height. Example: a 1333-pixel frame over an 800-pixel
                        // bitmap can have top from -533 to 0.
                        if (rect_tl_y > 0f) {
                            rect_tl_y = 0f;
                            rect_br_y = effectiveRectheight;
                        } else if (rect_br_y < this.org_img_height) {
                            rect_br_y = this.org_img_height;
                            rect_tl_y = rect_br_y - effectiveRectheight;
                        }
                    }

                }

                // A separate if rather than else-if, but the ratio tests rule each other out, so
                // at most one clamp branch runs. This mirrors the branch above with the x and y
                // axes swapped.
                if (this.org_img_ratio < this.view_ratio) {

                    //Handling scenario to limit y axis beyond view ratio
                    if (rect_tl_y < 0f) {
                        rect_tl_y = 0f;
                        rect_br_y = effectiveRectheight;
                    } else if (rect_br_y > this.org_img_height) {
                        rect_br_y = this.org_img_height;
                        rect_tl_y = rect_br_y - effectiveRectheight;
                    }

                    //Handling scenario to scroll / limit x-axis
                    if (effectiveRectwidth <= this.org_img_width) { // effective rect width is not more than org image width

                        if (rect_tl_x < 0f) {
                            rect_tl_x = 0f;
                            rect_br_x = effectiveRectwidth;
                        } else if (rect_br_x > this.org_img_width) {
                            rect_br_x = this.org_img_width;
                            rect_tl_x = rect_br_x - effectiveRectwidth;
                        }

                    } else { // effective rect width is more than org image width

                        if (rect_tl_x > 0f) {
                            rect_tl_x = 0f;
                            rect_br_x = effectiveRectwidth;
                        } else if (rect_br_x < this.org_img_width) {
                            rect_br_x = this.org_img_width;
                            rect_tl_x = rect_br_x - effectiveRectwidth;
                        }
                    }
                }

                // The new edges are written into the existing RectF, so a rect handed to the
                // constructor changes with it.
                this.effectiveRect.top = rect_tl_y;
                this.effectiveRect.bottom = rect_br_y;
                this.effectiveRect.left = rect_tl_x;
                this.effectiveRect.right = rect_br_x;

                lastX = touchCurrent_x;
                lastY = touchCurrent_y;
            }

            // Runs on every move, including pinch moves. onScale never invalidates, so this call
            // is what redraws zoom changes too.
            invalidate();
        }

        if (action == MotionEvent.ACTION_UP) {
            dragging = false;
        }
        // Returning true keeps the later move and up events of the gesture coming to this view.
        return true;
    }

    /**
     * -1 only until the first ACTION_DOWN, which sets both before any drag uses them.
     */
    float lastX = -1.0f;
    float lastY = -1.0f;
    boolean dragging = false;
    boolean scaling = false;

    /**
     * Turns pinch span changes into a new effectiveRect size, anchored so that the bitmap point
     * under the fingers' focus stays under it.
     */
    private class CustomViewScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {

            scaling = true;
            // Stops the pan branch from also moving the frame while two fingers are down.
            dragging = false;
            return true;

        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            if (scaling) {

                float scaleDetectorCurrSpan = detector.getCurrentSpan();
                float scaleDetectorPrevSpan = detector.getPreviousSpan();

                float scaleDetectorfocusX = detector.getFocusX();
                float scaleDetectorfocusY = detector.getFocusY();

                // Span ratio for this step; spans going from 200 to 220 pixels give 1.1, so the
                // zoom grows by 10%.
                float factor = scaleDetectorCurrSpan / scaleDetectorPrevSpan;

                totalScaleFactor = totalScaleFactor * factor;

                // 1 means initialEffectiveRect, the whole image with padding, so zooming out stops
                // there; there is no upper limit. When pinned, effectiveRect becomes that frame.
                if (totalScaleFactor < 1.0f) {
                    totalScaleFactor = 1.0f;
                    effectiveRect.set(initialEffectiveRect);
                } else {

                    // Bitmap point currently under the focus. Example: focus x 150 in a 300-wide
                    // view with frame left 200 and width 600 gives 200+0.5*600 = 500.
                    float focusPoint_x = effectiveRect.left + ((scaleDetectorfocusX / CropBitmapView.this.view_width) * effectiveRect.width());
                    float focusPoint_y = effectiveRect.top + ((scaleDetectorfocusY / CropBitmapView.this.view_height) * effectiveRect.height());
                    // The size comes from the padded frame and the accumulated factor rather than
                    // from the current frame, so rounding does not build up over many steps.
                    // Example: a padded width of 1000 at factor 2 gives 500.
                    float rectTempWidth = initialEffectiveRect.width() / totalScaleFactor;
                    float rectTempHeight = initialEffectiveRect.height() / totalScaleFactor;
                    // Places the new frame so that the bitmap point keeps its share of the view:
                    // 500 - 0.5*500 = 250 for the example.
                    float rectTemp_tlx = focusPoint_x - scaleDetectorfocusX / view_width * rectTempWidth;
                    float rectTemp_tly = focusPoint_y - scaleDetectorfocusY / view_height * rectTempHeight;
                    float rectTemp_brx = rectTemp_tlx + rectTempWidth;
                    float rectTemp_bry = rectTemp_tly + rectTempHeight;

                    // Same clamping rules as panning, applied to the resized frame, so zooming
                    // near an edge shifts the frame instead of exposing more padding.
                    if (CropBitmapView.this.org_img_ratio == CropBitmapView.this.view_ratio) {
                        //Handling scenarios for same ratio images
                        if (rectTemp_tlx < 0f) {
                            rectTemp_tlx = 0f;
                            rectTemp_brx = rectTempWidth;
                        } else if (rectTemp_brx > CropBitmapView.this.org_img_width) {
                            rectTemp_brx = CropBitmapView.this.org_img_width;
                            rectTemp_tlx = rectTemp_brx - rectTempWidth;
                        }

                        if (rectTemp_tly < 0f) {
                            rectTemp_tly = 0f;
                            rectTemp_bry = rectTempHeight;
                        } else if (rectTemp_bry > CropBitmapView.this.org_img_height) {
                            rectTemp_bry = CropBitmapView.this.org_img_height;
                            rectTemp_tly = rectTemp_bry - rectTempHeight;
                        }

                    } else if (CropBitmapView.this.org_img_ratio > CropBitmapView.this.view_ratio) { // top bottom
                        //Handling scenario to limit x axis beyond view ratio
                        if (rectTemp_tlx < 0f) {
                            rectTemp_tlx = 0f;
                            rectTemp_brx = rectTempWidth;
                        } else if (rectTemp_brx > CropBitmapView.this.org_img_width) {
                            rectTemp_brx = CropBitmapView.this.org_img_width;
                            rectTemp_tlx = rectTemp_brx - rectTempWidth;
                        }

                        //Handling scenario to scroll / limit y-axis
                        if (rectTempHeight <= CropBitmapView.this.org_img_height) { // effective rect height is not more than org image height
                            if (rectTemp_tly < 0f) {
                                rectTemp_tly = 0f;
                                rectTemp_bry = rectTempHeight;
                            } else if (rectTemp_bry > CropBitmapView.this.org_img_height) {
                                rectTemp_bry = CropBitmapView.this.org_img_height;
                                rectTemp_tly = rectTemp_bry - rectTempHeight;
                            }
                        } else { // effective rect height is more than org image height

                            if (rectTemp_tly > 0f) {
                                rectTemp_tly = 0f;
                                rectTemp_bry = rectTempHeight;
                            } else if (rectTemp_bry < CropBitmapView.this.org_img_height) {
                                rectTemp_bry = CropBitmapView.this.org_img_height;
                                rectTemp_tly = rectTemp_bry - rectTempHeight;
                            }
                        }

                    } else if (CropBitmapView.this.org_img_ratio < CropBitmapView.this.view_ratio) { // left right

                        //Handling scenario to limit y axis beyond view ratio
                        if (rectTemp_tly < 0f) {
                            rectTemp_tly = 0f;
                            rectTemp_bry = rectTempHeight;
                        } else if (rectTemp_bry > CropBitmapView.this.org_img_height) {
                            rectTemp_bry = CropBitmapView.this.org_img_height;
                            rectTemp_tly = rectTemp_bry - rectTempHeight;
                        }

                        //Handling scenario to scroll / limit x-axis
                        if (rectTempWidth <= CropBitmapView.this.org_img_width) { // effective rect width is not more than org image width

                            if (rectTemp_tlx < 0f) {
                                rectTemp_tlx = 0f;
                                rectTemp_brx = rectTempWidth;
                            } else if (rectTemp_brx > CropBitmapView.this.org_img_width) {
                                rectTemp_brx = CropBitmapView.this.org_img_width;
                                rectTemp_tlx = rectTemp_brx - rectTempWidth;
                            }

                        } else { // effective rect width is more than org image width

                            if (rectTemp_tlx > 0f) {
                                rectTemp_tlx = 0f;
                                rectTemp_brx = rectTempWidth;
                            } else if (rectTemp_brx < CropBitmapView.this.org_img_width) {
                                rectTemp_brx = CropBitmapView.this.org_img_width;
                                rectTemp_tlx = rectTemp_brx - rectTempWidth;
                            }
                        }

                    }

                    // As in panning, this writes into the existing RectF object.
                    CropBitmapView.this.effectiveRect.left = rectTemp_tlx;
                    CropBitmapView.this.effectiveRect.right = rectTemp_brx;
                    CropBitmapView.this.effectiveRect.top = rectTemp_tly;
                    CropBitmapView.this.effectiveRect.bottom = rectTemp_bry;

                }
            }

            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Panning stays off after this until a new ACTION_DOWN sets dragging.
            scaling = false;
        }

    }

    /**
     * Reads the bitmap size and rebuilds both frames, so any pan or zoom done so far is replaced
     * by the default crop.
     */
    public void updateOriginalBitmapProperties() {

        this.org_img_width = (float) originalBitmap.getWidth();
        this.org_img_height = (float) originalBitmap.getHeight();
        this.org_img_ratio = this.org_img_width / this.org_img_height;

        calculateInitialEffectiveRect();
        invalidate();

    }

    /**
     * Draws the bitmap with the same mapping as onDraw, but without the overlay, into a new
     * output-sized bitmap, then returns a fixed inner part of it.
     */
    public Bitmap getIconBitmap() {
        Bitmap returnDrawingBitmap = Bitmap.createBitmap((int) view_width, (int) view_height, Bitmap.Config.ARGB_8888);
        Canvas drawingCanvas = new Canvas(returnDrawingBitmap);

        float org_img_src_rect_tl_x = this.effectiveRect.left < 0 ? 0 : this.effectiveRect.left;
        float org_img_src_rect_tl_y = this.effectiveRect.top < 0 ? 0 : this.effectiveRect.top;
        float org_img_src_rect_br_x = this.effectiveRect.right > this.org_img_width ? this.org_img_width : this.effectiveRect.right;
        float org_img_src_rect_br_y = this.effectiveRect.bottom > this.org_img_height ? this.org_img_height : this.effectiveRect.bottom;

        Rect org_img_src_rect = new Rect((int) org_img_src_rect_tl_x, (int) org_img_src_rect_tl_y, (int) org_img_src_rect_br_x, (int) org_img_src_rect_br_y);

        float view_dest_rect_tl_x = this.effectiveRect.left < 0 ? (Math.abs(this.effectiveRect.left) / this.effectiveRect.width()) * view_width : 0.0f;
        float view_dest_rect_tl_y = this.effectiveRect.top < 0 ? (Math.abs(this.effectiveRect.top) / this.effectiveRect.height()) * view_height : 0.0f;
        float view_dest_rect_br_x = this.effectiveRect.right > this.org_img_width ? this.view_width - (((this.effectiveRect.right - this.org_img_width) / this.effectiveRect.width()) * view_width) : this.view_width;
        float view_dest_rect_br_y = this.effectiveRect.bottom > this.org_img_height ? this.view_height - (((this.effectiveRect.bottom - this.org_img_height) / this.effectiveRect.height()) * view_height) : this.view_height;

        Rect view_dest_rect = new Rect((int) view_dest_rect_tl_x, (int) view_dest_rect_tl_y, (int) view_dest_rect_br_x, (int) view_dest_rect_br_y);
        drawingCanvas.drawBitmap(originalBitmap, org_img_src_rect, view_dest_rect, backgroundPaint);

        // The cut starts at 7.87% of the width and 3.3% of the height and covers 84.26% by 93.4%;
        // both axes add up to less than 100%, so it stays inside the bitmap. For 300x400 this
        // gives x 23, y 13, size 252x373.
        returnDrawingBitmap = Bitmap.createBitmap(returnDrawingBitmap, (int) (0.0787 * view_width), (int) (0.033 * view_height), (int) (0.8426 * view_width), (int) (0.934 * view_height));

        return returnDrawingBitmap;
    }

    /**
     * Returns a copy, so the caller's rect is not changed by later gestures and can be passed back
     * to the constructor.
     */
    public RectF getEffectiveRect() {
        return new RectF(effectiveRect.left, effectiveRect.top, effectiveRect.right, effectiveRect.bottom);
    }

}
