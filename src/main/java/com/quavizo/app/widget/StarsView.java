/*
 * Draws a single regular star, filled or outlined, centred in the view, with a configurable number
 * of points, colour, stroke width and style. The constructors read the XML attributes or fall back
 * to defaults and build one Paint. onSizeChanged derives the outer and inner radii from the
 * smaller side, and onDraw moves the origin to the centre before drawStars builds a closed path
 * that alternates outer and inner vertices. The setters update the field, and the Paint where it
 * depends on it, then request a redraw.
 */
package com.quavizo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.quavizo.app.newproject.R;

import app.util.DensityUtils;

/**
 * 星级控件
 */

public class StarsView extends View {

    //默认边长
    public static  int defaultSize;

    /**
     * Configured once in initView; the setters change it in place.
     */
    private Paint paint;
    /**
     * Created on the first draw, then reset and reused on each later draw.
     */
    private Path path;


    /**
     * Shows only when the style is STROKE.
     */
    private float  strokeWidth;//线宽

    private int angleColor;//角颜色
    private int angleNum;//角数量
    /**
     * 1 means fill and 2 means stroke; other values leave the Paint's default style.
     */
    private int angleStyle;//角风格

    private int viewWidth;
    private int viewHeight;

    /**
     * Outer radius is 95% of half the smaller side and inner radius is 50%, which gives the points
     * their depth.
     */
    private float outerRadius;//外部半径
    private float innerRadius;//内部半径

    public StarsView(Context context) {
        this(context, null);
    }

    public StarsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    /**
     * 画星星
     */
    private void drawStars(Canvas canvas) {
        //一个角所占角度
        float oneAngle = 360.0f / angleNum;
        //顶角到外侧角 开始的角度值
        float outsideStartAngle = 90.0f - oneAngle;
        //顶角到内侧角 开始的角度值
        float insideStartAngle = outsideStartAngle + oneAngle / 2.0f;
        //外侧点 用于标记位置
        Point outsidePoint = new Point();
        //内侧点 用于标记位置
        Point insidePoint = new Point();

        // Angles run counterclockwise from the x axis; with 5 points, oneAngle is 72, so the outer
        // vertices sit at 18, 90, 162, 234 and 306 degrees with one tip straight up, and the inner
        // vertices sit halfway between at 54, 126 and so on.
        if (path == null) {
            path = new Path();
        }
        path.reset();
        for (int i = 0; i < angleNum; i++) {

            float outsideAngle = outsideStartAngle + i * oneAngle;//顶角到外侧角 开始的角度值
            float insideAngle = insideStartAngle + i * oneAngle;//顶角到内侧角 开始的角度值

            //外侧点
            outsidePoint.x = (int) (outerRadius * Math.cos(toRadians(outsideAngle)));
            // Y is negated because canvas y grows downward; the int casts truncate toward zero.
            outsidePoint.y = -(int) (outerRadius * Math.sin(toRadians(outsideAngle)));
            //内侧点
            insidePoint.x = (int) (innerRadius * Math.cos(toRadians(insideAngle)));
            insidePoint.y = -(int) (innerRadius * Math.sin(toRadians(insideAngle)));


            // The first outer point starts the subpath, so the following lineTo to the same point
            // adds only a zero-length segment.
            if (i == 0) path.moveTo(outsidePoint.x, outsidePoint.y);
            //画线
            path.lineTo(outsidePoint.x, outsidePoint.y);//画外侧角
            path.lineTo(insidePoint.x, insidePoint.y);//画内侧角
        }
        // Joins the last inner vertex back to the first outer vertex.
        path.close();

        canvas.drawPath(path, paint);
    }

    ////////////////////////////基础方法///////////////////////////

    private double toRadians(float angdeg) {
        // Converts degrees to radians; 90 gives π/2.
        return angdeg / 180.0f * Math.PI;
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel; 1dp at density 2.75 gives
        // 3.25, which becomes 3.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * EXACTLY takes the spec size, AT_MOST caps the default at the spec, and UNSPECIFIED keeps the
     * default; a default of 45 px under AT_MOST 30 gives 30.
     */
    private int measureSize(int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);//模式
        int specSize = MeasureSpec.getSize(measureSpec);//大小
        if (specMode == MeasureSpec.EXACTLY) {//len:match_parent/xxxdp；
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {//len:wrap_content；
            result = Math.min(result, specSize);
        }
        return result;
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        initAttributes(context, attrs, defStyleAttr);

        //使用软件渲染
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        //画笔
        paint = new Paint();
        // The style follows the same 1 or 2 mapping that setAngleStyle uses.
        paint.setAntiAlias(true);
        if (angleStyle == 1) {
            paint.setStyle(Paint.Style.FILL);
        } else if (angleStyle == 2) {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setColor(angleColor);
        paint.setStrokeWidth(strokeWidth);

    }


    /**
     * 解析自定义属性
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The field is static, so each new StarsView reassigns it for every instance.
        defaultSize = DensityUtils.dp2px(context, 15);
        int defLineColor = Color.argb(0xff, 0, 0, 0);
        int defLineStroke = StarsView.dpToPx(context, 1);
        if (attrs != null) {
            //获取属性集合
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarsView, defStyleAttr, 0);
            //引用自定义属性并赋予默认值
            angleColor = typedArray.getColor(R.styleable.StarsView_starAngleColor, defLineColor);

            angleNum = typedArray.getInt(R.styleable.StarsView_starAngleNum, 5);
            // Any count of 2 or less becomes 2; setAngleNum applies no such floor.
            angleNum = angleNum > 2 ? angleNum : 2;//限制最小角数量

            strokeWidth = typedArray.getDimension(R.styleable.StarsView_starStrokeWidth, defLineStroke);
            // The default of 2 selects the outlined stroke style.
            angleStyle = typedArray.getInt(R.styleable.StarsView_starAngleStyle, 2);//描边

            //回收资源集合
            typedArray.recycle();
        } else {
            angleColor = defLineColor;

            angleNum = 5;
            strokeWidth = defLineStroke;
            angleStyle = 2;//描边
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division places the origin at the centre, rounded down for odd sizes.
        canvas.translate(viewWidth / 2, viewHeight / 2);//移动 0点

        //画星
        drawStars(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureSize(widthMeasureSpec);
        int height = measureSize(heightMeasureSpec);
        // Replaces the size that super.onMeasure recorded.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        float percentage = 0.95f;
        // A 100 × 60 view gives an outer radius of 28.5 and an inner radius of 15.
        outerRadius = Math.min(viewWidth, viewHeight) / 2.0f * percentage;

        innerRadius = Math.min(viewWidth, viewHeight) / 2.0f * 0.5f;
    }


    /**
     * 角颜色
     */
    public void setAngleColor(int angleColor) {
        // The Paint is updated at once, because drawStars never re-reads angleColor.
        this.angleColor = angleColor;
        paint.setColor(angleColor);
        invalidate();
    }


    /**
     * 设置角数量
     */
    public void setAngleNum(int angleNum) {
        // drawStars reads the count on every draw, so the new value shows after invalidate.
        this.angleNum = angleNum;
        invalidate();
    }

    public void setAngleStyle(int angleStyle) {
        this.angleStyle = angleStyle;
        // Values other than 1 or 2 leave the current Paint style unchanged.
        if (angleStyle == 1) {
            paint.setStyle(Paint.Style.FILL);
        } else if (angleStyle == 2) {
            paint.setStyle(Paint.Style.STROKE);
        }
        invalidate();
    }
}
