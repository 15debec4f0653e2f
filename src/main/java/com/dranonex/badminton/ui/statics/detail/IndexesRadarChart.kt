/*
 * Draws a five-axis radar chart of scores on a Compose Canvas, plus a separate composable that
 * paints rotated text labels around a circle of the same diameter. IndexesRadarChart scales the
 * data so the largest value maps to 100, then draws a shaded disc, four dashed grid rings and five
 * spokes, and finally a filled, outlined polygon with dot markers. It reads exactly indices 0 to 4
 * of data, so fewer than five values throws. Both composables start their first axis at the top
 * (-π/2) and step clockwise, since screen y grows downward.
 */
package com.dranonex.badminton.ui.statics.detail

import android.graphics.PointF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranonex.badminton.ui.theme.chartPathColor
import com.dranonex.badminton.ui.theme.workoutDetailMetricTitle
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

@Composable
fun IndexesRadarChart(
    diameter: Double,
    data: Array<Double>,
    labels:Array<String>,
    ) {

    println("indexes ${data.contentToString()}")

    // 找出最大值，用于归一化
    val maxValue = data.max().let { if (it == 0.0) 1.0 else it }
    // Example: [80, 50, 40, 70, 90] with max 90 becomes about [88.9, 55.6, 44.4, 77.8, 100].
    val normalizedIndexes = data.map { it / maxValue * 100 }.toTypedArray()

    // 创建雷达图
    Canvas(modifier = Modifier.size(diameter.dp)) {
        // 背景圆
        drawCircle(
            color = Color.Gray.copy(alpha = 0.16f),
            radius = size.minDimension / 2 - 4,
            style = Stroke(width = 3.dp.toPx())
        )

        drawCircle(
            color = Color.Gray.copy(alpha = 0.08f),
            radius = size.minDimension / 2 - 7,
            style = Fill
        )

        val centerX = size.minDimension / 2
        val centerY = size.minDimension / 2
        val maxRadius = size.minDimension / 2
        // Grid rings sit at 1 to 4 steps, i.e. 20% to 80% of the radius; the outer edge is marked
        // by the background circle.
        val step = maxRadius / 5

        // 绘制同心虚线圆网格
        for (i in 1..4) {
            val nowRadius = i * step
            val path = androidx.compose.ui.graphics.Path()

            // 72 arcs of 5° each (π/36); only even ones are added, giving 36 dashes separated by
            // 5° gaps.
            for (j in 0 until 72) {
                val angle = j * (Math.PI / 36)
                val nextAngle = angle + Math.PI / 36

                val x1 = centerX + nowRadius * cos(angle).toFloat()
                val y1 = centerY + nowRadius * sin(angle).toFloat()
                val x2 = centerX + nowRadius * cos(nextAngle).toFloat()
                val y2 = centerY + nowRadius * sin(nextAngle).toFloat()

                // 隔段绘制，形成虚线
                if (j % 2 == 0) {
                    path.moveTo(x1, y1)
                    path.lineTo(x2, y2)
                }
            }

            drawPath(
                path = path,
                color = Color.Gray.copy(alpha = 0.16f),
                style = Stroke(width = 1.dp.toPx())
            )
        }

        // 绘制辐射线
        for (i in 0 until 5) {
            // Spoke i points at -90° + i·72°, and spokes stop 8 px short of the edge.
            val angle = i * (2 * Math.PI / 5) - Math.PI / 2
            val endX = centerX + (maxRadius-8) * cos(angle).toFloat()
            val endY = centerY + (maxRadius-8) * sin(angle).toFloat()

            val path = androidx.compose.ui.graphics.Path()
            path.moveTo(centerX, centerY)
            path.lineTo(endX, endY)

            drawPath(
                path = path,
                color = Color.Gray.copy(alpha = 0.16f),
                style = Stroke(width = 1.dp.toPx())
            )
        }

        // 绘制数据
        val dataPath = androidx.compose.ui.graphics.Path()
        val points = ArrayList<PointF>()

        for (i in 0 until 5) {
            // Compute vertex positions
            val dis=max((size.minDimension / 2 * normalizedIndexes[i] / 100)-6f,5.0)
            val angle = i * (2 * Math.PI / 5) - Math.PI / 2
            val x=centerX+ cos(angle).toFloat()* dis
            val y=centerY+ dis* sin(angle).toFloat()
            points.add(PointF(x.toFloat(),y.toFloat()))
        }

        

        // The path is closed back to point 0; the stroke is drawn before the half-alpha fill, so
        // the fill tints the stroke's inner half.
        dataPath.moveTo(points[0].x,points[0].y)
        for(i in 1..4){
            dataPath.lineTo(points[i].x,points[i].y)
        }
        dataPath.lineTo(points[0].x,points[0].y)
        // Draw data area - solid stroke (border)
        drawPath(
            path = dataPath,
            color = chartPathColor,
            style = Stroke(width = 2.dp.toPx())
        )
        // Draw data area - filled fill
        drawPath(
            path = dataPath,
            color = chartPathColor.copy(alpha = 0.5f),
            style = Fill
        )
        // Draw data point markers
        for (i in 0 until 5) {
            // Markers sit 1 px further in than the polygon vertices and use an 8 px radius.
            val dis=max((size.minDimension / 2 * normalizedIndexes[i] / 100)-1f-6f,5.0)
            val angle = i * (2 * Math.PI / 5) - Math.PI / 2
            val x=centerX+ cos(angle).toFloat()* dis
            val y=centerY+ dis* sin(angle).toFloat()
            drawCircle(
                color = chartPathColor,
                radius = 8f,
                center = Offset(x.toFloat(), y.toFloat()),
                style = Fill
            )
        }
    }
}

@Composable
fun ArcLabels(
    diameter: Double,
    labels:Array<String>
) {
    val labelCount=labels.size

    Canvas(modifier = Modifier.size(diameter.dp)) {
        val radius = size.minDimension / 2
        // With an empty array this is infinite, but the loop below does not run.
        val angleStep = 2 * Math.PI / labelCount

        for (i in labels.indices) {
            val angle = -Math.PI / 2 + i * angleStep
            // 下方两个标签向外多偏移一些
            val newRadius = (if (i == 2 || i == 3) 27f else 0f) + radius
            // radius doubles as the centre coordinate because the canvas is square.
            val textX = radius + newRadius * cos(angle).toFloat()
            val textY = radius + newRadius * sin(angle).toFloat()

            // 保存当前画布状态
            val canvas = drawContext.canvas.nativeCanvas
            canvas.save()

            // 移动到特定位置并旋转
            canvas.translate(textX, textY)
            // angle + 90° lays the baseline along the tangent, upright at the top; the lower pair
            // uses 270° so their text is not upside down. Example: i = 2 of five, angle 54°, total
            // 324°.
            if(i==2||i==3){
                canvas.rotate(270f)
            }else {
                canvas.rotate(90f)
            }
            canvas.rotate(Math.toDegrees(angle).toFloat())

            // 绘制文本
            val paint = android.graphics.Paint().apply {
                color = workoutDetailMetricTitle.toArgb()
                textAlign = android.graphics.Paint.Align.CENTER
                // textSize is in raw pixels, not scaled by density.
                textSize = 45f
            }

            // After translating, the text is drawn at the origin: centred horizontally, with its
            // baseline on the anchor point.
            canvas.drawText(labels[i], 0f, 0f, paint)

            // 恢复画布状态
            canvas.restore()
        }
    }
}


@Preview
@Composable
fun IndexesRadarChartPreview(){
    // Passes five values, the count the chart reads.
    IndexesRadarChart(data= arrayOf(80.0,50.0,40.0,70.0,90.0), diameter = 200.0, labels = arrayOf())
}
