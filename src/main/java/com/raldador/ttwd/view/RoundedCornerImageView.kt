/*
 * An image view that clips its drawing to a rounded rectangle. Every constructor reads one default
 * radius and four per-corner radii from XML attributes into fields. onDraw then rebuilds a path
 * from those fields on each draw and clips the canvas before the image is drawn.
 */
package com.raldador.ttwd.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.raldador.ttwd.R

/**
 * 圆角Imageview
 */
class RoundedCornerImageView : AppCompatImageView {
    /**
     * Reused across draws and reset at the start of each onDraw.
     */
    private val path: Path = Path()

    // 默认圆角半径
    private var cornerRadius = 0f

    // 单独圆角半径
    private var topLeftCornerRadius = 0f
    private var topRightCornerRadius = 0f
    private var bottomLeftCornerRadius = 0f
    private var bottomRightCornerRadius = 0f

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Missing attributes read as 0, and the typed array is recycled once the five values are
     * copied out.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerImageView)
        cornerRadius =
            typedArray.getDimension(R.styleable.RoundedCornerImageView_cornerRadius, 0f)
        topLeftCornerRadius =
            typedArray.getDimension(R.styleable.RoundedCornerImageView_topLeftCornerRadius, 0f)
        topRightCornerRadius =
            typedArray.getDimension(R.styleable.RoundedCornerImageView_topRightCornerRadius, 0f)
        bottomLeftCornerRadius =
            typedArray.getDimension(R.styleable.RoundedCornerImageView_bottomLeftCornerRadius, 0f)
        bottomRightCornerRadius =
            typedArray.getDimension(R.styleable.RoundedCornerImageView_bottomRightCornerRadius, 0f)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        val width = width.toFloat()
        val height = height.toFloat()
        val rect = RectF(0f, 0f, width, height)
        // Holds x and y radius pairs for top-left, top-right, bottom-right and bottom-left, the
        // order Path.addRoundRect expects. A corner uses its own radius only when it is above 0.
        // With cornerRadius 8 and topLeftCornerRadius 16, top-left gets 16 and the other corners
        // get 8. A corner cannot be made square while cornerRadius is positive.
        val radii = FloatArray(8)
        radii[0] = if (topLeftCornerRadius > 0) topLeftCornerRadius else cornerRadius
        radii[1] = if (topLeftCornerRadius > 0) topLeftCornerRadius else cornerRadius
        radii[2] = if (topRightCornerRadius > 0) topRightCornerRadius else cornerRadius
        radii[3] = if (topRightCornerRadius > 0) topRightCornerRadius else cornerRadius
        radii[4] = if (bottomRightCornerRadius > 0) bottomRightCornerRadius else cornerRadius
        radii[5] = if (bottomRightCornerRadius > 0) bottomRightCornerRadius else cornerRadius
        radii[6] = if (bottomLeftCornerRadius > 0) bottomLeftCornerRadius else cornerRadius
        radii[7] = if (bottomLeftCornerRadius > 0) bottomLeftCornerRadius else cornerRadius
        path.addRoundRect(rect, radii, Path.Direction.CW)
        // Clipping before super.onDraw confines the drawn image to the rounded shape.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
