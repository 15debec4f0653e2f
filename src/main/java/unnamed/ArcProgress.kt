/*
 * Draws circular progress gauges on a Compose Canvas as two arcs on a square area: a faint
 * full-length track, with a foreground arc on top whose sweep animates. ArcProgressbar1 starts
 * from score and, after a pause, eases toward newScore through animateFloatAsState. ArcProgressbar
 * restarts an Animatable from zero whenever score or fraction changes. It stacks a score badge
 * from ScoreView, a percentage and an hours-and-minutes label over the arc. ArcProgressPreview
 * renders ArcProgressbar with fixed values for the design preview.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dranonex.badminton.R
import com.dranonex.badminton.ui.theme.darkCyan
import com.dranonex.badminton.ui.theme.getDisplayScore

import kotlinx.coroutines.delay

/**
 * Maps a score linearly onto the arc with 250 as the full sweep, so score 125 with the default
 * 300-degree sweep draws 150 degrees.
 */
@Composable
fun ArcProgressbar1(
    modifier: Modifier = Modifier,
    score: Float,
    newScore: Float,
    level: String,
    startAngle: Float = 120f,
    sweepAngle: Float = 300f,
    strokeWidth: Dp = 8.dp
) {
    // remember has no keys, so this state keeps its first score across recompositions, and a later
    // change to the score parameter does not move the arc.
    val scoreState = remember { mutableStateOf(score) }
    // On first composition the animated value equals the target at once, so the arc appears
    // already at score; only later target changes animate over 1000 ms.
    val animatedSweep by animateFloatAsState(
        targetValue = (scoreState.value / 250) * sweepAngle,
        animationSpec = tween(durationMillis = 1000)
    )
    // Trigger animation to the new score after 1.5 seconds
    LaunchedEffect(Unit) {
        delay(1500)
        // Changing the target makes animateFloatAsState ease from the current sweep to the new
        // one, so the arc settles about 2.5 seconds after the effect starts.
        scoreState.value = newScore
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // The canvas is made square by aspectRatio at 45% of the box width and centred, and the
        // padding shrinks the drawn circle inside it.
        Canvas(
            modifier = Modifier
                .fillMaxWidth(0.45f)
                .padding(10.dp)
                .aspectRatio(1f)
                .align(Alignment.Center)
        ) {

            // Drawn first so the foreground arc paints over it; angles run clockwise from three
            // o'clock, so 120 plus 300 ends at 60 degrees and leaves a 60-degree gap at the
            // bottom.
            drawArc(
                color = Color.Gray.copy(alpha = 0.3f),
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                size = Size(size.width, size.height),
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Square)
            )
            // Shares the track's start angle, so progress grows from the same end of the gap.
            drawArc(
                color = Color.Yellow.copy(alpha = 0.6f),
                startAngle = (startAngle),
                sweepAngle = (animatedSweep),
                useCenter = false,
                size = Size(size.width, size.height),
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Square)
            )
        }

    }
}

// Compose function to display the arc with a percentage text
@Composable
fun ArcProgressbar(
    fraction: Float,                  // The fraction of the score (0.0 to 1.0)
    progressText: String,
    score: Int,
    timeSeconds: Int,
    modifier: Modifier = Modifier,
    startAngle: Float = 126f,         // Starting angle (in degrees)
    sweepAngle: Float = 288f,         // Total sweep angle (in degrees)
    strokeWidth: Dp = 13.dp           // Stroke width
) {
    getDisplayScore(score)
    // Integer division drops leftover seconds, for example 3725 seconds gives 1 hour and 125
    // seconds, shown as "1h 2m".
    val format = "${timeSeconds / 3600}h ${(timeSeconds % 3600) / 60}m"
    val sweepAnimatable = remember { Animatable(0f) }
    // toInt truncates, so a fraction of 0.756 shows 75%.
    val percentage = (100 * fraction).toInt()
    // Start the animation on first display and whenever the day's score or fraction changes
    LaunchedEffect(score, fraction) {
        // Restarts from an empty arc on every change instead of continuing from the previous
        // sweep; a zero or negative score shows no arc.
        sweepAnimatable.snapTo(0f)
        if (score <= 0) return@LaunchedEffect
        delay(10)
        // The arc grows to the fraction's share of sweepAngle over 1000 ms.
        sweepAnimatable.animateTo(fraction * sweepAngle,
            animationSpec = tween(durationMillis = 1000))
    }

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Draw the arc
        Canvas(
            modifier = Modifier
                .padding(0.dp)
                .aspectRatio(1f)
                .align(Alignment.Center)
        ) {
            // With 126 plus 288 the track ends at 54 degrees, leaving a 72-degree gap centred at
            // the bottom; round caps reach half the stroke width past each end.
            drawArc(
                color = Color(44,132,169,255).copy(alpha = 0.1f),
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                size = Size(size.width, size.height),
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round),
            )
            // Reading sweepAnimatable.value inside the draw block redraws every animation frame; a
            // fraction of 0.5 ends at 144 degrees.
            drawArc(
                color = darkCyan,
                startAngle = (startAngle),
                sweepAngle = (sweepAnimatable.value),
                useCenter = false,
                size = Size(size.width, size.height),
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
            )
        }
        // Display the percentage text in the center
        Column (
            modifier = Modifier
                .offset(y = (-60).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
         // The Column's offset of -60 dp puts this badge above the centred percentage, and the
         // time label sits 60 dp below it.
         ScoreView(score.toString())
        }
        Text(
            text = "$percentage%",
            color = Color.White,
            style = MaterialTheme.typography.displayLarge.copy(fontWeight = FontWeight.Bold)
        )
        Text(
            text = "$format",
            color = Color(0xFF585858),
            modifier = Modifier.offset(y = 60.dp),
            fontSize = 15.sp
        )
    }
}

@Composable
fun ScoreView(scoreValue: String) {
    // Overlays the score text on a 34 dp circular icon tinted darkCyan, with the text raised 3 dp.
    Box(
        modifier = Modifier.size(34.dp), // Size of the Box
        contentAlignment = Alignment.Center // Center the content (icon and text)
    ) {
        // The image (icon)
        Image(
            painter = painterResource(R.drawable.score_icon),
            contentDescription = "Icon",
            modifier = Modifier
                .size(34.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(darkCyan)
        )

        // The text on top of the image
        Text(
            text = scoreValue,
            color = Color.White, // Adjust the text color
            fontSize = 10.sp, // Adjust the text size as needed
            modifier = Modifier.offset(y=-3.dp)// Offset to position text properly
        )
    }
}

// Preview function for testing the ArcProgressbar in Jetpack Compose
@Preview
@Composable
fun ArcProgressPreview() {
    // A fraction of 1 fills the whole 288-degree track, and timeSeconds of 10 shows "0h 0m".
    val progress1 = 1f
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ArcProgressbar(
            fraction = progress1,
            progressText = "",
            score = 10,
            timeSeconds = 10,
            modifier = Modifier.size(250.dp)
        )
    }
}
