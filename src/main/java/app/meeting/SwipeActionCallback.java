/*
 * Turns left swipes on RecyclerView rows into a reveal of colored icon buttons that a subclass
 * supplies for each adapter position. onChildDraw creates and caches a row's buttons, clamps how
 * far the row slides, paints the buttons into the gap and stores each button's hit rectangle.
 * onSwiped records the row as the open one. A touch listener that the constructor installs on the
 * RecyclerView hit-tests the open row's buttons, runs their click listeners and then closes the
 * row by queuing its position and calling notifyItemChanged.
 */
package app.meeting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import in.quadanex.helpers.AppHelpers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class SwipeActionCallback extends ItemTouchHelper.SimpleCallback {
    public final RecyclerView recyclerView;
    /**
     * Adapter position of the row left open by the last swipe, or -1 when none is open; the touch
     * listener acts only while it is 0 or more.
     */
    public int swipedPosition;
    /**
     * Buttons for each adapter position, created lazily in onChildDraw and read by the touch
     * listener for hit-testing; nothing in this class removes an entry, so a position keeps the
     * list it first got.
     */
    public final Map<Integer, List<UnderlayButton>> underlayButtons;
    /**
     * Positions waiting for notifyItemChanged; duplicates are ignored, so a row queued twice
     * before draining is notified once.
     */
    public final UniqueIntQueue recoverQueue;
    public final View.OnTouchListener touchListener;

    /**
     * One button: a background color and an icon from resources, plus the listener to run when a
     * touch lands inside rect.
     */
    public static final class UnderlayButton {
        public final OnButtonClickListener clickListener;
        public final Context context;
        public final int drawableResId;
        /**
         * Set by onChildDraw each time the button is painted with a drawable; it stays null until
         * then, and a null rect never matches a touch.
         */
        public RectF rect;
        public final int colorResId;
        public final float weight = 200.0f;

        public UnderlayButton(Context context, int drawableResId, int colorResId, OnButtonClickListener clickListener) {
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            if (clickListener == null) {
                Intrinsics.checkNotNullParameter(clickListener, "clickListener");
                throw null;
            }
            this.context = context;
            this.drawableResId = drawableResId;
            this.colorResId = colorResId;
            this.clickListener = clickListener;
        }
    }

    /**
     * Supplies the buttons drawn under the row at this adapter position.
     */
    public abstract List<UnderlayButton> instantiateUnderlayButton(int position);

    /**
     * The constructor allows no drag directions, and returning false refuses any move.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * Keeps the swiped row open so its buttons stay drawn and take the next touch; a row open
     * before is queued and redrawn closed.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // Swiping the row that is already open queues nothing, so only a different, earlier row is
        // redrawn closed.
        if (this.swipedPosition >= 0 && this.swipedPosition != position) {
            this.recoverQueue.addUnique(this.swipedPosition);
        }
        this.swipedPosition = position;
        recoverSwipedItems();
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (canvas == null) {
            Intrinsics.checkNotNullParameter(canvas, "c");
            throw null;
        }
        if (recyclerView == null) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            throw null;
        }
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            throw null;
        }
        int position = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            if (!this.underlayButtons.containsKey(Integer.valueOf(position))) {
                Map<Integer, List<UnderlayButton>> map = this.underlayButtons;
                Integer valueOf = Integer.valueOf(position);
                // The buttons for a row are supplied by the subclass's instantiateUnderlayButton.
                map.put(valueOf, instantiateUnderlayButton(position));
            }
            List<UnderlayButton> list = this.underlayButtons.get(Integer.valueOf(position));
            // With no buttons the method returns before super.onChildDraw, so the base drawing for this row
            // is skipped as well.
            if (list == null) {
                return;
            }
            if (list.isEmpty()) {
                return;
            }
            // dX is clamped to no further left than -AppHelpers.buttonsWidth(list), so the row stops sliding at that
            // width.
            dX = Math.max(-AppHelpers.buttonsWidth(list), dX);
            int right = itemView.getRight();
            // Buttons are laid out right to left, each taking its weight's share of the swipe distance.
            for (UnderlayButton button : list) {
                // Example: with dX = -300 and AppHelpers.buttonsWidth(list) of 400, a button of weight 200 is 150 px
                // wide.
                float weightShare = button.weight / AppHelpers.buttonsWidth(list);
                float buttonWidth = Math.abs(dX) * weightShare;
                float rightEdge = right;
                float leftEdge = rightEdge - buttonWidth;
                RectF rectF = new RectF(leftEdge, itemView.getTop(), rightEdge, itemView.getBottom());
                Paint paint = new Paint();
                paint.setColor(ContextCompat.getColor(button.context, button.colorResId));
                canvas.drawRect(rectF, paint);
                Drawable drawable = AppCompatResources.getDrawable(button.context, button.drawableResId);
                if (drawable != null) {
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    Bitmap bitmap;
                    // A BitmapDrawable whose size matches is used as is and otherwise scaled; any
                    // other drawable is rendered into a new bitmap at its intrinsic size.
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        if (intrinsicWidth == bitmapDrawable.getIntrinsicWidth()
                                && intrinsicHeight == bitmapDrawable.getIntrinsicHeight()) {
                            bitmap = bitmapDrawable.getBitmap();
                            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                        } else {
                            bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth,
                                    intrinsicHeight, true);
                            Intrinsics.checkNotNullExpressionValue(bitmap, "Bitmap.createScaledBitma\u2026map, width, height, true)");
                        }
                    } else {
                        Rect bounds = drawable.getBounds();
                        int left = bounds.left;
                        int top = bounds.top;
                        int boundsRight = bounds.right;
                        int bottom = bounds.bottom;
                        // Bitmap.createBitmap rejects sizes of 0 or less, so drawableResId must
                        // name a drawable with a positive intrinsic size (drawables without one
                        // report -1).
                        bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                        // Bounds are set to the bitmap's size for rendering and then put back, so
                        // the drawable keeps its earlier bounds.
                        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                        drawable.draw(new Canvas(bitmap));
                        drawable.setBounds(left, top, boundsRight, bottom);
                        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                    }
                    // Centers the icon in the button: a 150 px wide rect and a 48 px wide icon
                    // give offsetX 51; an icon wider than the rect gets a negative offset and
                    // spills past it.
                    float offsetX = (rectF.width() - ((float) bitmap.getWidth())) / 2.0f;
                    float offsetY = (rectF.height() - ((float) bitmap.getHeight())) / 2.0f;
                    canvas.drawBitmap(bitmap, rectF.left + offsetX, rectF.top + offsetY, paint);
                    button.rect = rectF;
                }
                // Example: right 1080 and a 150 px button give leftEdge 930, the next button's
                // right edge; the cast drops any fraction.
                right = (int) leftEdge;
            }
        }
        // The base draw receives the clamped dX. Unless actionState is ACTION_STATE_SWIPE and dX is negative, it runs alone
        // with the original dX.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Drains recoverQueue and asks the adapter to rebind each position so the row is drawn closed;
     * with no adapter attached the positions are still removed, but nothing is redrawn.
     */
    public final void recoverSwipedItems() {
        while (!this.recoverQueue.isEmpty()) {
            Integer num = (Integer) this.recoverQueue.poll();
            if (num == null) {
                return;
            }
            int pos = num.intValue();
            RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(pos);
            }
        }
    }

    public SwipeActionCallback(RecyclerView recyclerView) {
        // No drag directions and swipes to the left only, which matches the dX < 0 check in
        // onChildDraw.
        super(0, ItemTouchHelper.LEFT);
        if (recyclerView == null) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            throw null;
        }
        this.recyclerView = recyclerView;
        this.swipedPosition = -1;
        this.underlayButtons = new LinkedHashMap<>();
        this.recoverQueue = new UniqueIntQueue();
        // Resets swipedPosition to -1 before returning, so only the first event that reaches this
        // listener after a row opens is tested against the buttons; later events return false.
        this.touchListener = new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public final boolean onTouch(View view, MotionEvent event) {
                int position = SwipeActionCallback.this.swipedPosition;
                if (position < 0) {
                    return false;
                }
                Iterable<SwipeActionCallback.UnderlayButton> iterable = SwipeActionCallback.this.underlayButtons.get(Integer.valueOf(position));
                if (iterable != null) {
                    for (SwipeActionCallback.UnderlayButton button : iterable) {
                        Intrinsics.checkNotNullExpressionValue(event, "event");
                        RectF rectF = button.rect;
                        // Both rect and the event use the RecyclerView's coordinates, since rect
                        // was built from the item view's edges within its parent.
                        if (rectF != null && rectF.contains(event.getX(), event.getY())) {
                            button.clickListener.onClick();
                        }
                    }
                }
                // Any touch closes the open row, whether or not it hit a button.
                UniqueIntQueue uniqueIntQueue = SwipeActionCallback.this.recoverQueue;
                int swiped = SwipeActionCallback.this.swipedPosition;
                uniqueIntQueue.addUnique(swiped);
                SwipeActionCallback swipeActionCallback = SwipeActionCallback.this;
                swipeActionCallback.swipedPosition = -1;
                swipeActionCallback.recoverSwipedItems();
                // Returning true marks the event as handled, so the RecyclerView's own
                // onTouchEvent isn't called for it.
                return true;
            }
        };
        // A view holds one OnTouchListener, so this replaces any listener set on the RecyclerView
        // before.
        this.recyclerView.setOnTouchListener(this.touchListener);
    }

    public interface OnButtonClickListener {
        void onClick();
    }
}
