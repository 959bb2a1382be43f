/*
 * Draws and edits the crop quadrilateral. setImageCorners seeds the four corners and the drag
 * limits from the displayed image rectangle. onDraw strokes the closed outline with a handle at
 * each corner, and onTouchEvent moves one handle per gesture, clamped to those limits. Until
 * setImageCorners runs, nothing is drawn and touches are not consumed. getPoints hands out copies,
 * so callers cannot move the handles.
 */
package net.velsadex.i7app.ui.framework.ui.doc_capture

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.hypot
import net.velsadex.i7app.R

/**
 * Quadrilateral with four draggable corner handles, drawn over the image being cropped. Corners
 * are kept in view coordinates, in the order top-left, top-right, bottom-right, bottom-left, and
 * dragging keeps them inside the image's displayed rectangle.
 */
class PolygonView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val circleRadius = resources.getDimension(R.dimen.polygon_circle_width) / 2
    /**
     * Reach of a finger around a handle: twice the handle radius, but never under 24 dp; for
     * example, a radius of 10 px at density 2 gives max(20, 48) = 48 px.
     */
    private val touchRadius = maxOf(circleRadius * 2, 24 * resources.displayMetrics.density)

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(R.dimen.polygon_stroke_width)
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }
    private val circleFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.polygon_view_circle_bck)
    }
    private val circleStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(R.dimen.polygon_circle_stroke_width)
        color = ContextCompat.getColor(context, R.color.colorPrimary)
    }
    private val path = Path()

    /**
     * Always exactly four points, mutated in place by setImageCorners and by dragging.
     */
    private val points = List(4) { PointF() }
    /**
     * Null until setImageCorners runs, which is what onDraw and onTouchEvent check before doing
     * anything.
     */
    private var bounds: RectF? = null
    /**
     * -1 while no handle is held; otherwise the index into points for the current gesture.
     */
    private var draggedIndex = -1

    /**
     * Puts the four corners on the corners of [imageRect] and limits dragging to it.
     */
    fun setImageCorners(imageRect: RectF) {
        // Copied, so later changes to the caller's rect do not move the limits.
        bounds = RectF(imageRect)
        points[0].set(imageRect.left, imageRect.top)
        points[1].set(imageRect.right, imageRect.top)
        points[2].set(imageRect.right, imageRect.bottom)
        points[3].set(imageRect.left, imageRect.bottom)
        invalidate()
    }

    /**
     * Copies of the corners, top-left, top-right, bottom-right, bottom-left.
     */
    fun getPoints(): List<PointF> = points.map { PointF(it.x, it.y) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bounds == null) return
        // The single Path field is reused every frame, so it is reset before the outline is
        // rebuilt.
        path.reset()
        path.moveTo(points[0].x, points[0].y)
        for (i in 1 until points.size) path.lineTo(points[i].x, points[i].y)
        path.close()
        canvas.drawPath(path, linePaint)
        for (p in points) {
            // Fill first and ring second, so the ring is drawn over the fill.
            canvas.drawCircle(p.x, p.y, circleRadius, circleFillPaint)
            canvas.drawCircle(p.x, p.y, circleRadius, circleStrokePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no limits there is nothing to drag, so the gesture is declined.
        val limits = bounds ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearest handle within reach of the finger is picked up; a touch elsewhere is
                // not consumed.
                draggedIndex = points.indices
                    .minByOrNull { hypot(points[it].x - event.x, points[it].y - event.y) }
                    ?.takeIf { hypot(points[it].x - event.x, points[it].y - event.y) <= touchRadius }
                    ?: -1
                if (draggedIndex < 0) return false
                // Keeps a scrolling parent from taking over the gesture while a handle is held.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> if (draggedIndex >= 0) {
                // Clamping keeps each corner on the image, so cropAndFinish maps it inside the
                // bitmap; for bounds with a right edge of 680, a finger at x = 700 leaves the
                // corner at 680.
                points[draggedIndex].set(
                    event.x.coerceIn(limits.left, limits.right),
                    event.y.coerceIn(limits.top, limits.bottom)
                )
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A cancel drops the handle without counting as a click.
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                draggedIndex = -1
            }
        }
        return true
    }

    /**
     * Paired with the performClick call on lift, so this custom touch handling still reports
     * clicks.
     */
    override fun performClick(): Boolean = super.performClick()
}
